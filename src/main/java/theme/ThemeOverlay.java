package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlay
{
	/**
	 * Index 0 is android:theme and index 1 the second attribute. wrapContextWithStyle tries them
	 * in that order, so android:theme wins when both are set.
	 */
	public static final int[] themeAttrs = new int[] {android.R.attr.theme, 2130969823};

	/**
	 * Single entry, read at index 0 for the overlay theme id.
	 */
	public static final int[] styleAttrs = new int[] {2130969350};

	/**
	 * Wraps {@code context} in a {@link ContextThemeWrapper} using the theme resource read from the
	 * style attribute in {@code attrs}. If no such theme is set, or {@code context} already uses
	 * it, {@code context} is returned unmodified. A theme found in the theme attributes of
	 * {@code attrs} is applied on top of the wrapped theme.
	 *
	 * @param context the context to be wrapped
	 * @param attrs the attributes to extract the overlay theme from
	 * @param defStyleAttr an attribute in the current theme that contains a reference to a
	 *     style resource that supplies default values for the view. Can be 0 to not look
	 *     for defaults.
	 * @param defStyleRes a resource identifier of a style resource that supplies default values
	 *     for the view, used only if defStyleAttr is 0 or can not be found in the theme. Can be
	 *     0 to not look for defaults.
	 */
	public static Context wrapContextWithStyle(Context context, AttributeSet attrs, int defStyleAttr,
										int defStyleRes)
	{
		final TypedArray a =
			context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
		// 0 means neither attrs nor the default style gave an overlay theme.
		final int themeId = a.getResourceId(0, 0);
		// Taken before recycle. It stops the same theme from being wrapped twice when the context
		// already carries it.
		final boolean alreadyWrapped =
			(context instanceof ContextThemeWrapper) && ((ContextThemeWrapper)context).getThemeResId() == themeId;
		// The TypedArray must not be read after recycle, so both values above are taken first.
		a.recycle();

		if (themeId != 0 && !alreadyWrapped)
		{
			final ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeId);

			// Look up an additional theme from the view's theme attributes
			final TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
			int tintThemeId = ta.getResourceId(0, 0);
			if (tintThemeId == 0)
			{
				// If android:theme is not set, use the second theme attribute
				tintThemeId = ta.getResourceId(1, 0);
			}
			ta.recycle();

			if (tintThemeId != 0)
			{
				// force=true lets this theme override values the overlay theme already set.
				themedContext.getTheme().applyStyle(tintThemeId, true);
			}
			return themedContext;
		}
		else
		{
			return context;
		}
	}
}
