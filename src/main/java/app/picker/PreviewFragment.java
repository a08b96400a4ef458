package app.picker;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.magical.MagicalView;

/**
 * The picture selector's preview screen: the view that grows the picture from its thumbnail.
 */
public class PreviewFragment extends Fragment {
    public MagicalView magicalView;
}
