/*
 * A dialog whose two text rows are built in code. The share row dismisses the dialog, then finds
 * the owning JieQiViewActivity by unwrapping the dialog's context. It reads that screen's
 * shareImagePath, wraps the file in a FileProvider content URI and opens a system chooser with a
 * PNG ACTION_SEND intent.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.prilavik.calendar.calendar.display.activity.JieQiViewActivity;

import java.io.File;

/**
 * Offers to share the picture its screen last saved (JieQiViewActivity.shareImagePath) through
 * the system share sheet, or to cancel.
 */
public final class ShareDialog extends Dialog {
    public ShareDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView share = new TextView(context);
        share.setText("分享图片");
        share.setPadding(48, 32, 48, 32);
        share.setOnClickListener(v -> {
            dismiss();
            share();
        });
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(48, 32, 48, 32);
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(share);
        layout.addView(cancel);
        setContentView(layout);
    }

    private void share() {
        Context context = getContext();
        String path = ((JieQiViewActivity) getOwnerActivityOrContext()).shareImagePath;
        // The authority is the package name plus ".provider", which has to match the FileProvider
        // declared for the app. A path outside that provider's configured folders makes
        // getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the app picked in the chooser could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /** The screen the dialog was made for. */
    private Context getOwnerActivityOrContext() {
        Context context = getContext();
        // Unwraps wrappers, such as the themed context a Dialog builds, until it reaches a
        // JieQiViewActivity or a context that is not a ContextWrapper.
        while (context instanceof android.content.ContextWrapper && !(context instanceof JieQiViewActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
