package app.textfield;

/**
 * The password end icon and the watcher it keeps on the field.
 */
public final class PasswordDelegate {
    public TextFieldListener textWatcher;
}
