package app.textfield;

/**
 * The end icon of a text field and the delegate (clear, dropdown or password) that drives it.
 */
public final class EndIconHolder {
    public Object delegate;
}
