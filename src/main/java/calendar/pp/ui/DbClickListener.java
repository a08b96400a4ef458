/*
 * Click handler for the date picker dialog's finish and cancel views wired by QmppDialogListener:
 * action 0 confirms the yearPicker selection and then dismisses it, and any other action only
 * dismisses it.
 */
package calendar.pp.ui;

import android.view.View;

public final class DbClickListener implements View.OnClickListener {
    public final int action;
    public final QmppDialogListener listener;

    public DbClickListener(QmppDialogListener listener, int i) {
        this.action = i;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                var dialogListener = this.listener;
                dialogListener.activity.yearPicker.confirm();
                dialogListener.activity.yearPicker.dismiss();
                break;
            default:
                QmppDialogListener owner = this.listener;
                owner.activity.yearPicker.dismiss();
                break;
        }
    }
}
