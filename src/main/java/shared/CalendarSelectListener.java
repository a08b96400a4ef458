package shared;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callback.UiTaskRunnable;

/**
 * Pull-to-refresh of the test list: first is the SwipeRefreshLayout, second the list's adapter.
 * After 800 ms UiTaskRunnable case 1 redraws the list and stops the spinner.
 */
public final class CalendarSelectListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public CalendarSelectListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        ((View) first).postDelayed(new UiTaskRunnable(1, this), 800L);
    }

    /**
     * As the picture preview's sizer (MagicalView.r): first is the content's layout params,
     * second the content view; the new width or height is applied at once.
     */
    public final void setWidth(float width) {
        ((android.view.ViewGroup.LayoutParams) first).width = (int) width;
        ((View) second).setLayoutParams((android.view.ViewGroup.LayoutParams) first);
    }

    public final void setHeight(float height) {
        ((android.view.ViewGroup.LayoutParams) first).height = (int) height;
        ((View) second).setLayoutParams((android.view.ViewGroup.LayoutParams) first);
    }
}
