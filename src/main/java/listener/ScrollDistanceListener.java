package listener;

import android.widget.AbsListView;

/**
 * Scroll listener the observable grid and list views install on themselves. They pass it no
 * listener to report to, so both callbacks have nothing to do.
 */
public final class ScrollDistanceListener implements AbsListView.OnScrollListener {
    public ScrollDistanceListener(AbsListView view) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
