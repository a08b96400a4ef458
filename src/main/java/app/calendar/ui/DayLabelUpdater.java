/*
 * Runnable that writes one countdown label into a CalendarFragment. Mode 0 fills titleText with
 * the days left until the year named in label ends. Any other mode fills hideLabel with a day
 * count before the named event.
 */
package app.calendar.ui;

public final class DayLabelUpdater implements Runnable {
    public final int mode;

    public final CalendarFragment owner;
    public final String label;
    public final int days;

    public DayLabelUpdater(CalendarFragment owner, String label, int days, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.label = label;
        this.days = days;
    }

    @Override
    public final void run() {
        String text;
        switch (this.mode) {
            case 0:
                this.owner.titleText.setText("距离" + this.label + "年结束还剩" + this.days + "天");
                break;
            default:
                String name = this.label;
                text = "今天" + name;
                int days = this.days;
                // Only a positive count gets the "N天后" prefix, and zero or a negative count shows
                // "今天". For example, days 3 with label X gives "3天后X".
                if (days > 0) {
                    text = days + "天后" + name;
                }
                this.owner.hideLabel.setText(text);
                break;
        }
    }
}
