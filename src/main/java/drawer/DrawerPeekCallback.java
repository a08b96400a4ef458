package drawer;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import drag.DragHelper;

/**
 * Lets the drawer on one edge (gravity 3 left, 5 right) peek out (UiTaskRunnable kind 16).
 * childrenCanceledTouch is set once the layout's children got the cancel event.
 */
public final class DrawerPeekCallback {
    public final DrawerLayout drawerLayout;
    public final DragHelper dragHelper;
    public final int gravity;
    public boolean childrenCanceledTouch;

    public DrawerPeekCallback(DrawerLayout drawerLayout, DragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }

    /** The drawer child on the edge (3 left, 5 right), or null. */
    public static View findDrawer(DrawerLayout layout, int gravity) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, layout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }
}
