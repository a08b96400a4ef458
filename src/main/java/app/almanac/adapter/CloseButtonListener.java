package app.almanac.adapter;

import android.content.DialogInterface;

/**
 * The "关闭" button of the JiaZi 宜/忌 dialog (kind 0): closes it. The dialog is kept for reuse.
 */
public final class CloseButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CloseButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
