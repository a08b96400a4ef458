/*
 * Stand-in for the picture selector com.luck.picture (not served; the app never opens it): the
 * settings and state one picker session shares between its grid, folders and preview.
 */
package app.gallery;

import app.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public final class GalleryController {
    /** The items of the current folder. */
    public final List items = new ArrayList<>();
    /** Whether an "all items" folder (timeout -1) is offered. */
    public boolean showAll;
    /** Whether each folder keeps its own loaded pages. */
    public boolean isMulti;
    public GroupInfo currentGroup;
    public int pageSize = 60;
    /** What a tap on an item opens directly: images (canShow), videos (hasCache), audio (hasSpecial). */
    public boolean canShow;
    public boolean hasCache;
    public boolean hasSpecial;
    /** 1: single-choice mode, where a tap picks the item. */
    public int state;
    /** Whether a picked cover pulses. */
    public boolean animate;
}
