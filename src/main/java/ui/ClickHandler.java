package ui;

import android.view.View;

import com.prilavik.calendar.R;

import app.calendar.ui.ToolsFragment;
import app.privacy.PrivacyBaseActivity;
import pickerview.CalendarView2;

/**
 * A tap on a picker dialog's background (kind 2) closes the picker. Kind 11, the Tools tab's
 * footer (target a ToolsFragment), opens a feedback mail to the app's address. Kind 1, a term
 * screen's mail button (target the screen), mails feedback about that screen.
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
        ((CalendarView2) target).dismiss();
    }
}
