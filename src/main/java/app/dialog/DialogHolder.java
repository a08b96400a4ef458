package app.dialog;

import android.content.DialogInterface;

/**
 * A list dialog and its item listener: o gets each tapped item, and the dialog closes afterwards
 * unless q (single-choice list) is set.
 */
public final class DialogHolder {
    public DialogInterface dialog;
    public DialogInterface.OnClickListener o;
    public boolean q;
}
