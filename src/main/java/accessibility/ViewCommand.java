package accessibility;

import android.view.View;

/**
 * An accessibility action on a view (ViewPager2's "next page"); true when it was handled.
 */
public interface ViewCommand {
    boolean onNextClick(View v);
}
