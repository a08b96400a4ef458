/*
 * Answers a dialog button by asking for WRITE_EXTERNAL_STORAGE through PermissionHelper. The two
 * types differ only in the request code: 2222 for type 0 and 1111 for any other type, so the
 * permission result can tell which dialog led to it.
 */
package app.luban.listeners;

import android.content.DialogInterface;

import com.prilavik.calendar.luban.LuBanActivity;

import permissions.PermissionHelper;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LuBanActivity activity;

    public StoragePermissionDialogListener(LuBanActivity luBanActivity, int i) {
        this.type = i;
        this.activity = luBanActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                PermissionHelper.requestPermissions(this.activity, permissions, 2222);
                return;
            default:
                String[] permissions1 = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                PermissionHelper.requestPermissions(this.activity, permissions1, 1111);
                return;
        }
    }
}
