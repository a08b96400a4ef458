package preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import pager.PageAdapter;

/**
 * The picture preview page: its pages, the pager, the position opened and whether the registry's
 * items start one after the pages (shiftIndex). animatedViews fade with the backdrop;
 * externalMode is set when the preview was opened on its own (not from the picker list).
 */
public final class PhotoPagerState extends Fragment {
    public PageAdapter pageAdapter;
    public ViewPager2 viewPager;
    public int position;
    public boolean shiftIndex;
    public boolean externalMode;
    public boolean animating;
    public final ArrayList<Object> animatedViews = new ArrayList<>();

    /** The preview sits on the back stack of a host that can still change it. */
    public boolean canPopBack() {
        FragmentManager manager = getParentFragmentManager();
        return !manager.isStateSaved() && manager.getBackStackEntryCount() > 0;
    }

    public void popBack() {
        getParentFragmentManager().popBackStack();
    }

    /** Leaves the preview by closing its activity. */
    public void exitScreen() {
        requireActivity().finish();
    }
}
