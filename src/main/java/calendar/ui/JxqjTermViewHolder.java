/*
 * Caches the title and body text views of one list row.
 */
package calendar.ui;

import android.widget.TextView;

public final class JxqjTermViewHolder {
    public TextView titleText;
    public TextView contentText;
}
