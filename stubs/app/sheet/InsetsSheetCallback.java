/*
 * Stand-in for a material-components internal: a bottom sheet callback that keeps the sheet clear of the window insets.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.view.WindowInsets2;

public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsets2 insets;

    public InsetsSheetCallback(View sheet, WindowInsets2 insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
