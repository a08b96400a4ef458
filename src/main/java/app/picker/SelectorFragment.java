package app.picker;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The picture selector's list screen: it holds the media the loader found.
 */
public class SelectorFragment extends Fragment {
    public final ArrayList items = new ArrayList();

    /** Replaces the shown media with the loaded ones. */
    public void onDataLoaded(ArrayList loaded) {
        items.clear();
        items.addAll(loaded);
    }
}
