package dialogs;

import android.content.DialogInterface;

/**
 * The "不" button of the storage-permission explanation (kinds 4 and 5): it only closes the
 * dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
