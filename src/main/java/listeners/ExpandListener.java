package listeners;

import android.widget.ImageView;

import com.prilavik.calendar.widget.expandablelayout.ExpandableLayout;

import app.almanac2.StemBranchRelationFragment;
import app.calendar.ui.ExpandableViewHolder;

/**
 * Expand listener of a StemBranchRelationFragment group (kind 25): the group's arrow points down
 * while it is open and right while it is closed.
 */
public final class ExpandListener implements ExpandableLayout.OnExpandListener {
    public final StemBranchRelationFragment fragment;
    public final ExpandableViewHolder holder;
    public final int kind;
    public final boolean flag;

    public ExpandListener(StemBranchRelationFragment fragment, ExpandableViewHolder holder, int kind, boolean flag) {
        this.fragment = fragment;
        this.holder = holder;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onExpand(boolean expanded) {
        ((ImageView) holder.arrowView).setRotation(expanded ? 90f : 0f);
    }
}
