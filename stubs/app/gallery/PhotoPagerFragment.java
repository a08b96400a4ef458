/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * picker screen with its grid, folder list, title bar and selection.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;

import app.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerFragment extends Fragment {
    public final GalleryController controller = new GalleryController();
    public final PhotoBinder binder = new PhotoBinder(this);
    public final GroupState groupState = new GroupState();
    public final PhotoGrid photoGrid = new PhotoGrid();
    public final List<ItemInfo> selected = new ArrayList<>();
    public Loader loader;
    public Toolbar titleBar;
    public Dialog dialog;
    public boolean allGroup;
    public int currentPage = 1;
    /** The item opened in the preview. */
    public int openPosition = -1;

    /** Per-folder view state: flag marks the all-items folder, savedValue its shown items. */
    public static final class GroupState {
        public boolean flag;
        public ArrayList savedValue;
    }

    /** The item grid: whether it pages further, and its scroll position. */
    public static final class PhotoGrid {
        public boolean loadMoreEnabled;
        public int scrollPosition;

        public void setEnabledLoadMore(boolean enabled) {
            loadMoreEnabled = enabled;
        }

        public void scrollTo(int position) {
            scrollPosition = position;
        }
    }

    /** Loads one page of a folder (by its timeout key) and reports it to the callback. */
    public interface Loader {
        void load(long folder, int page, int pageSize, PhotoLoadCallback callback);
    }

    public void showItems(List items) {
        controller.items.clear();
        controller.items.addAll(items);
        groupState.savedValue = new ArrayList(items);
    }

    public Context getHostContext() {
        return requireContext();
    }

    /**
     * Picks or unpicks item: -1 when nothing changed, 0 when it was picked, 1 when it was
     * unpicked. wasSelected is the state before the tap.
     */
    public int updateSelection(ItemInfo item, boolean wasSelected) {
        if (wasSelected) {
            return selected.remove(item) ? 1 : -1;
        }
        selected.add(item);
        return 0;
    }

    /** Opens the preview at position. */
    public static void openItem(PhotoPagerFragment fragment, int position, boolean fromPreview) {
        fragment.openPosition = position;
    }
}
