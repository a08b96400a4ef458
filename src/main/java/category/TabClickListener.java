package category;

import android.content.Intent;
import android.view.View;

import com.prilavik.calendar.lhl.zeri.ZeriCategoryActivity;

/**
 * Clicks on the top of ZeriCategoryActivity: index 0 selects the first tab (宜), 1 the second (忌),
 * 2 (the collection row) opens the liked days.
 */
public final class TabClickListener implements View.OnClickListener {
    public static final String LIKES_ACTIVITY = "com.prilavik.calendar.lhl.like.LikesActivity";
    public final ZeriCategoryActivity activity;
    public final int index;

    public TabClickListener(ZeriCategoryActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 2) {
            activity.startActivity(new Intent().setClassName(activity, LIKES_ACTIVITY));
        } else {
            activity.applyTabSelection(index == 0);
        }
    }
}
