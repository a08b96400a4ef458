/*
 * Relays pager scroll progress to an IndicatorView so it follows the swipe; page selection and
 * scroll state changes are ignored.
 */
package app.indicator;

import cn.carbs.android.indicatorview.library.IndicatorView;

import pager.PageChangeListener;

public final class PageScrollListener implements PageChangeListener {
    public final IndicatorView indicatorView;

    public PageScrollListener(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        int indicatorConstant = IndicatorView.K;
        IndicatorView indicatorView = this.indicatorView;
        indicatorView.f(position, positionOffset);
        // Redraws after every scroll callback so the indicator moves with each frame of the swipe.
        indicatorView.invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
