package base;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * A notice the user must answer: "我已知晓" runs onClickOk, "不再提示" runs onClickCancel. It is
     * not cancelable, so one of the two buttons closes it.
     */
    public final void showTip(String msg, DialogInterface.OnClickListener onClickCancel, DialogInterface.OnClickListener onClickOk) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("我已知晓", onClickOk)
                .setNegativeButton("不再提示", onClickCancel)
                .setCancelable(false)
                .show();
    }

    /** Bottom padding kept free for a navigation bar, in pixels; 0 until a screen measures it. */
    public int statusBarHeight;

    /** The back arrow of a screen's title bar: the same as the back key. */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    /** A short message at the bottom of the screen. */
    public final void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Feedback by mail about the screen named in note. Screens with a feedback button (the term
     * lists) give it their mail; the base has none.
     */
    public void sendEmail(String note) {
    }
}
