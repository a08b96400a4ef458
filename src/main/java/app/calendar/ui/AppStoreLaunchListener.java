/*
 * Click listener whose stored action picks one of two fixed pairs of package name and display
 * label. onClick passes the host's activity, the stored title and the chosen pair to c.K. Action 0
 * takes the first pair and any other value takes the second.
 */
package app.calendar.ui;

import android.view.View;

public final class AppStoreLaunchListener implements View.OnClickListener {
    public final int action;
    public final CalendarFragment host;
    public final String title;

    public AppStoreLaunchListener(CalendarFragment calendarFragment, String str, int action) {
        this.action = action;
        this.host = calendarFragment;
        this.title = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                com.bumptech.glide.c.K(this.host.requireActivity(), this.title, "com.sankuai.meituan", "美团APP");
                return;
            default:
                com.bumptech.glide.c.K(this.host.requireActivity(), this.title, "me.ele", "饿了么APP");
                return;
        }
    }
}
