/*
 * Keeps a TabLayoutMediator's tabs in step with its pager adapter: each of the observer's
 * data-change callbacks, whatever range it reports, makes the same single call to
 * populateTabsFromPagerAdapter on the mediator.
 */
package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import tabs.TabLayoutMediator;

/**
 * Not an androidx class: an R8-merged observer of the project. Kind 1 remakes a TabLayoutMediator's
 * tabs whenever its pager adapter's pages change.
 */
public final class b_2 extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final TabLayoutMediator mediator;

    public b_2(int kind, TabLayoutMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The start and count are ignored, so a change of one item at 5 and of ten at 0 lead to
        // the same full rebuild.
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        mediator.populateTabsFromPagerAdapter();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Moves are handled like every other change here, with no use of the positions.
        mediator.populateTabsFromPagerAdapter();
    }
}
