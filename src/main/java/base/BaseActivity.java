package base;

import android.content.DialogInterface;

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
}
