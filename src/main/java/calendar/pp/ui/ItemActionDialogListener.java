package calendar.pp.ui;

import android.content.DialogInterface;
import android.database.Cursor;

import com.prilavik.calendar.pp.QmppAct;

/**
 * The 查看 / 删除 choice on a long-pressed record: item 0 opens it, item 1 deletes its row and
 * reloads the list. kind 1 is the Qimen screen, any other kind a record screen.
 */
public final class ItemActionDialogListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int position;
    public final int kind;

    public ItemActionDialogListener(Object activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            QmppAct act = (QmppAct) activity;
            if (which == 0) {
                act.openRecord(position);
            } else if (delete(act.cursor, act.dbHelper)) {
                act.reloadRecords();
            }
        } else {
            BzRecordActivity act = (BzRecordActivity) activity;
            if (which == 0) {
                act.onRecordSelected(position);
            } else if (delete(act.cursor, act.dbHelper)) {
                act.reloadRecords();
            }
        }
    }

    /** Deletes the row the cursor has at this position; false when there is none. */
    private boolean delete(Cursor cursor, android.database.sqlite.SQLiteOpenHelper helper) {
        if (!cursor.moveToPosition(position)) {
            return false;
        }
        long id = cursor.getLong(cursor.getColumnIndex("id"));
        helper.getWritableDatabase().delete("bzpp", "id=?", new String[]{String.valueOf(id)});
        return true;
    }
}
