package app.calendar.ui;

/**
 * The views of one collapsible group that ExpandableFragment.addGroup fills.
 */
public final class ExpandableViewHolder {
    public Object expandableLayout;
    public Object titleView;
    public Object descView;
    public Object arrowView;
    public Object listView;
}
