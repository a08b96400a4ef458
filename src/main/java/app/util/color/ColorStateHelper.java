/*
 * Static helpers for ColorStateLists. One derives a selected/default list with stronger alpha, and
 * one substitutes a transparent list for null and warns about a transparent default on older APIs.
 * A third tests whether a state set is enabled and also focused, pressed or hovered.
 */
package app.util.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import app.graphics.ColorAlpha;

public abstract class ColorStateHelper {
  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  /**
   * Matches a state only when both selected and pressed are present.
   */
  public static final int[] STATE_SELECTED_PRESSED =
      new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_ENABLED_PRESSED =
      new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
  public static final String TAG = ColorStateHelper.class.getSimpleName();

  /**
   * Returns a ColorStateList whose selected and default colors are the given list's
   * selected-pressed and pressed colors with their alpha doubled.
   */
  public static ColorStateList withDoubleAlpha(ColorStateList base) {
    // With no selected-pressed entry, the list's default color is used. A null list gives 0 here.
    int bgColor =
        base != null ? base.getColorForState(STATE_SELECTED_PRESSED, base.getDefaultColor()) : 0;
    // The alpha is doubled and capped: 64 becomes 128, while 200 would become 400 and is clamped
    // to 255.
    int bgColorSelected = ColorAlpha.withAlpha(bgColor, Math.min(2 * Color.alpha(bgColor), 255));

    int stateBgColor = base != null ? base.getColorForState(STATE_PRESSED, base.getDefaultColor()) : 0;
    int stateBgColorSelected =
        ColorAlpha.withAlpha(stateBgColor, Math.min(2 * Color.alpha(stateBgColor), 255));

    // ColorStateList takes the first matching spec, so STATE_SELECTED must come before
    // StateSet.NOTHING, which matches every state.
    return new ColorStateList(
        new int[][]{STATE_SELECTED, StateSet.NOTHING},
        new int[]{bgColorSelected, stateBgColorSelected});
  }

  /**
   * Returns the given ColorStateList, or a transparent one for null. On API 27 and lower it warns
   * when the default color is transparent but the enabled-pressed color is not.
   *
   * @param colorStateList ColorStateList.
   */
  public static ColorStateList ensureVisibleDefault(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }
    if (Build.VERSION.SDK_INT <= 27
        && Color.alpha(colorStateList.getDefaultColor()) == Color.TRANSPARENT
        && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT))
           != Color.TRANSPARENT) {
      Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
    }
    return colorStateList;
  }

  public static boolean isActiveState(int[] state) {
    boolean stateEnabled = false;
    boolean stateActive = false;
    // The order in the array does not matter: {enabled, pressed} and {pressed, enabled} are both
    // active. {pressed} alone is not active, and an empty array gives false.
    for (int s : state) {
      if (s == android.R.attr.state_enabled) {
        stateEnabled = true;
      } else if (s == android.R.attr.state_focused
          || s == android.R.attr.state_pressed
          || s == android.R.attr.state_hovered) {
        stateActive = true;
      }
    }
    return stateEnabled && stateActive;
  }
}
