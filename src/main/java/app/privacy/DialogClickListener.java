/*
 * Handles clicks on this package's dialog buttons, choosing behavior by the action code fixed at
 * construction: 0 copies the feedback email address and closes the email dialog, 1 only closes it,
 * 2 records a refusal and shows a notice dialog, and any other code closes that notice. It works
 * on dialog fields held by PrivacyBaseActivity, so the email dialog must exist for codes 0 and 1,
 * and the notice dialog for any other code above 2.
 */
package app.privacy;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.cc.common.SharePrefInstance;
import com.prilavik.calendar.R;

/**
 * @Desc: 对话框监听事件
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PrivacyBaseActivity activity;
    public final int action;

    public DialogClickListener(PrivacyBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (action) {
            case 0:
                String email = activity.getString(R.string.feedback_email);
                Integer version;

                try {
                    // Build.VERSION.SDK is a string; a value that does not parse as an integer
                    // becomes 0 and takes the first branch.
                    version = Integer.valueOf(Build.VERSION.SDK);
                } catch (NumberFormatException e) {
                    version = 0;
                }

                // Below API level 11 only the older text clipboard manager exists, so the address
                // is set as plain text; otherwise it is stored as a ClipData with no label.
                if (version < 11) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    cmb.setText(email);
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) activity.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, email));
                }

                Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                activity.emailDialog.dismiss();
                break;
            case 1:
                activity.emailDialog.dismiss();
                break;
            case 2:
                SharePrefInstance.getInstance(activity).prefUtil.putInt(0, "showPrivate");
                // Built once and cached on the activity; its close button uses action 3, which
                // lands in the default branch and dismisses it.
                if (activity.noticeDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_ZQ);
                    View viewDialog = LayoutInflater.from(activity).inflate(R.layout.private_copy, null);
                    builder.setPositiveButton("关闭", new DialogClickListener(activity, 3));
                    builder.setView(viewDialog);
                    activity.noticeDialog = builder.create();
                }
                activity.noticeDialog.show();
                // Closes the clicked dialog, the privacy prompt, and leaves the notice on screen.
                dialog.dismiss();
                break;
            default:
                activity.noticeDialog.dismiss();
                break;
        }
    }
}
