package pickerlistener;

import java.util.Date;

/** Receives the date a picker was confirmed with. */
public interface OnDismissListener {
    void onDatePicked(Date date);
}
