/*
 * Stand-in for a library internal: runs the callback for its source when asked.
 */
package app.click;

import app.callback.ActionCallback;

public final class ClickHandler {
    public final ClickSource source;
    public final ActionCallback callback;

    public ClickHandler(ClickSource source, ActionCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    public void run() {
        callback.onAction(source);
    }
}
