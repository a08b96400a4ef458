package ui;

import android.view.View;

import com.prilavik.calendar.R;

import app.calendar.ui.ToolsFragment;
import app.privacy.PrivacyBaseActivity;
import com.prilavik.calendar.lhl.zeri.ZeriDetailActivity;
import pickerview.CalendarView2;

/**
 * A tap on a picker dialog's background (kind 2) closes the picker. Kind 11, the Tools tab's
 * footer (target a ToolsFragment), opens a feedback mail to the app's address. Kind 1, a term
 * screen's mail button (target the screen), mails feedback about that screen. Kind 16, the
 * auspicious-day screen's date header (target the screen), opens its date picker.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            base.BaseActivity screen = (base.BaseActivity) target;
            screen.sendEmail(String.valueOf(screen.getTitle()));
            return;
        }
        if (kind == 11) {
            PrivacyBaseActivity activity = (PrivacyBaseActivity) ((ToolsFragment) target).requireActivity();
            activity.sendFeedbackEmail(activity.getString(R.string.app_name));
            return;
        }
        if (kind == 16) {
            ((ZeriDetailActivity) target).datePicker.show();
            return;
        }
        ((CalendarView2) target).dismiss();
    }
}
