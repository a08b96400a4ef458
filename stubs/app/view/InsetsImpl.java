/*
 * Stand-in for androidx-core's window insets state: the system-window insets, which can be consumed (set to zero).
 */
package app.view;

import app.graphics.InsetValues;

/**
 * Holds four system-window insets; consuming gives a new all-zero set, which isConsumed then
 * reports as true.
 */
public final class InsetsImpl {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsImpl(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean isConsumed() {
        return left == 0 && top == 0 && right == 0 && bottom == 0;
    }

    public InsetValues getSystemInsets() {
        return InsetValues.of(left, top, right, bottom);
    }

    public WindowInsets2 consumeSystemInsets() {
        return new WindowInsets2(new InsetsImpl(0, 0, 0, 0));
    }

    public WindowInsets2 consumeSystemWindowInsets() {
        return consumeSystemInsets();
    }
}
