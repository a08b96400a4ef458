/*
 * Serves FestivalsActivity's pager from the fragments list: page n is the fragment at index n. The
 * list must be filled before the pager asks for pages.
 */
package app.ui.calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of FestivalsActivity: the fragments it puts in fragments, in their order.
 */
public final class FestivalPagerAdapter extends FragmentStateAdapter {
    public ArrayList fragments = new ArrayList();

    public FestivalPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // The list is raw, so each entry must be a Fragment or this cast throws.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
