/*
 * Click handler for the time picker dialog's finish and cancel views: action 0 confirms the
 * timePicker selection and then dismisses it, and any other action only dismisses it.
 */
package calendar.pp.ui;

import android.view.View;

public final class TimeClickListener implements View.OnClickListener {
    public final int action;
    public final QmppDialogListener listener;

    public TimeClickListener(QmppDialogListener listener, int i) {
        this.action = i;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                QmppDialogListener dialogListener = this.listener;
                dialogListener.activity.timePicker.confirm();
                dialogListener.activity.timePicker.dismiss();
                break;
            default:
                this.listener.activity.timePicker.dismiss();
                break;
        }
    }
}
