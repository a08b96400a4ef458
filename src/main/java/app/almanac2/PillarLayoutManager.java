package app.almanac2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays out one of the pillar lists of the BaZi chart in a row (orientation 0, horizontal) or a
 * column (1). The list number only tells the lists apart.
 */
public final class PillarLayoutManager extends LinearLayoutManager {
    public final int list;

    public PillarLayoutManager(int orientation, int list) {
        // LinearLayoutManager keeps no reference to the context it is given.
        super(null, orientation, false);
        this.list = list;
    }
}
