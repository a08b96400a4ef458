/*
 * Stand-in for an androidx accessibility-command internal that the merged DelegateHolder implements: the "dismiss" action of a swipe-dismiss view or a drawer.
 */
package accessibility;

import android.view.View;

public interface Callback {
    boolean dismissView(View child);
}
