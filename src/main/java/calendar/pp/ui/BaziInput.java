package calendar.pp.ui;

import android.content.DialogInterface;

import com.cc.common.SharePrefInstance;

/**
 * "不再提示" of a record screen's notice: stores 1 under the screen's tip key (e.g. "0_tips"), so
 * the notice is not shown again.
 */
public final class BaziInput implements DialogInterface.OnClickListener {
    public final BzRecordActivity activity;
    public final String key;

    public BaziInput(BzRecordActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharePrefInstance.getInstance(activity).prefUtil.putInt(1, key);
    }
}
