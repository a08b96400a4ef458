package app.listener;

/**
 * The connectivity listener AppEventReceiver (kind 0) calls: clickListener (an
 * app.lifecycle.ClickListener) runs while holding owner's lock.
 */
public final class CalendarSelectListener {
    public Object owner;
    public Object clickListener;
}
