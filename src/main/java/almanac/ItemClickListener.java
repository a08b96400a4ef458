package almanac;

import app.zeri.ZeriItem;

/**
 * What an auspicious-day list reports: a tapped row, and a row liked or unliked with its heart.
 */
public interface ItemClickListener {
    void onSelected(ZeriItem item);

    void onLike(ZeriItem item);

    void onUnlike(ZeriItem item);
}
