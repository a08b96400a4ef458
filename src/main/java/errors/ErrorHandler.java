package errors;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Reports the failures the screens catch: a date that can't be parsed (the screen then goes on
 * with the current time) or a result that could not be computed.
 */
public final class ErrorHandler {

    /** Logs the failure; safe on any thread. */
    public static void report(Context context) {
        Log.w("ErrorHandler", "date could not be read in " + context.getClass().getSimpleName());
    }

    public static void onDateError(Context context) {
        report(context);
    }

    /** Tells the user on screen; main thread only. */
    public static void show(Context context) {
        report(context);
        Toast.makeText(context, "排盘失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
