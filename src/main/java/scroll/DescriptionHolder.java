package scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.prilavik.calendar.lhl.LHLTipsActivity;

import tips.TipsPresenter;

/**
 * Follows the tips page's scrolling (mode 2): the side index highlights the last section whose
 * card top has scrolled past the top of the page.
 */
public final class DescriptionHolder implements NestedScrollView.OnScrollChangeListener {
    public final LHLTipsActivity activity;
    public final TipsPresenter presenter;
    public final int mode;

    public DescriptionHolder(LHLTipsActivity activity, TipsPresenter presenter, int mode) {
        this.activity = activity;
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int current = 0;
        for (int i = 0; i < presenter.tags.size(); i++) {
            View card = activity.findViewById(presenter.tags.get(i).viewId);
            if (card != null && card.getTop() <= scrollY) {
                current = i;
            }
        }
        presenter.setSelected(current);
        activity.recyclerView.scrollToPosition(current);
    }
}
