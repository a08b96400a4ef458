/*
 * Immutable tool entry bound by FeedAdapter; note that the constructor takes the icon resource id
 * second, before title and subtitle.
 */
package app.calendar.ui;

public final class FeedItem {
    public final int sortOrder;
    public final String title;
    public final String subtitle;
    public final int imageResId;

    public FeedItem(int sortOrder, int imageResId, String title, String subtitle) {
        this.sortOrder = sortOrder;
        this.title = title;
        this.subtitle = subtitle;
        this.imageResId = imageResId;
    }
}
