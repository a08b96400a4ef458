package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Layout params of a drawer child: peeking while it shows its edge.
 */
public final class DrawerItemParams extends DrawerLayout.LayoutParams {
    public boolean peeking;

    public DrawerItemParams(int width, int height) {
        super(width, height);
    }
}
