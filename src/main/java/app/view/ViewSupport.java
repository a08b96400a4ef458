package app.view;

import java.util.WeakHashMap;

/**
 * View helpers shared by the merged runnables: the property animators started per view, dropped
 * with their views.
 */
public final class ViewSupport {
    public static final WeakHashMap propertyAnimators = new WeakHashMap();
}
