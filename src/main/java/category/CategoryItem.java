package category;

import java.util.List;

/**
 * One category of activity words on the 择吉日 screen, with its title and icon.
 */
public final class CategoryItem {
    public final String title;
    public final List words;
    public final int iconRes;

    public CategoryItem(String title, List words, int iconRes) {
        this.title = title;
        this.words = words;
        this.iconRes = iconRes;
    }
}
