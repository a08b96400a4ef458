/*
 * Stand-in for androidx-core's window insets holder as the merged insets listeners use it: the four system-window insets and the state behind them.
 */
package app.view;

public final class WindowInsets2 {
    public final InsetsImpl impl;

    public WindowInsets2(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.left;
    }

    public int getTop() {
        return impl.top;
    }

    public int getRight() {
        return impl.right;
    }

    public int getBottom() {
        return impl.bottom;
    }
}
