package app.home;

import android.app.Activity;
import android.content.DialogInterface;

import com.cc.common.SharePrefInstance;

/**
 * Dialog button handler; the kind picks the action. Kind 0 ("退出" in the home exit dialog)
 * finishes the activity. Kinds 1 and 2 are the "不再提示" button of a tip dialog: they store 1
 * under the screen's tip key ("test_tips" for the name test, "3_tips" for the Qimen chart), so the
 * tip is not shown again.
 */
public final class StarMap implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public StarMap(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                SharePrefInstance.getInstance(activity).prefUtil.putInt(1, "test_tips");
                return;
            default:
                SharePrefInstance.getInstance(activity).prefUtil.putInt(1, "3_tips");
        }
    }
}
