/*
 * Finishes the activity when the back key is released while the dialog is showing, and consumes
 * that event; every other key event passes through.
 */
package app.privacy;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * @Desc: 对话框按键监听事件
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final PrivacyBaseActivity activity;

    public DialogKeyListener(PrivacyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.finish();
            return true;
        }
        return false;
    }
}
