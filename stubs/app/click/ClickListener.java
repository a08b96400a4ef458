/*
 * Stand-in for a library internal: a pending click, its source and the callback to run.
 */
package app.click;

public final class ClickListener {
    public final Object source;
    public final Object callback;

    public ClickListener(Object source, Object callback) {
        this.source = source;
        this.callback = callback;
    }
}
