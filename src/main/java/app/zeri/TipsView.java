/*
 * Handles the result from the favourites screen. Every listed item whose dateKey was removed there
 * loses its liked flag, and the list then redraws.
 */
package app.zeri;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;

import java.util.ArrayList;

/**
 * Back from the favourites: the days removed there (their dateKeys, extra "resultKey") lose their
 * heart in the auspicious-day list.
 */
public final class TipsView implements ActivityResultCallback<ActivityResult> {
    public final ZeriDetailActivity activity;

    public TipsView(ZeriDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled result, or one without data, leaves the hearts as they are.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        ArrayList<String> removed = result.getData().getStringArrayListExtra("resultKey");
        if (removed == null) {
            return;
        }
        // Each entry of activity.items must be a ZeriItem, or the cast throws.
        for (Object o : activity.items) {
            ZeriItem item = (ZeriItem) o;
            if (removed.contains(item.dateKey)) {
                item.liked = false;
            }
        }
        // The whole list redraws, since any number of rows may have changed.
        activity.adapter.notifyDataSetChanged();
    }
}
