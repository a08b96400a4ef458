package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragHelper;

/**
 * Settles a bottom sheet toward targetState once per frame while its drag helper is settling
 * (UiTaskRunnable kind 8); pending is set while a step is posted.
 */
public final class SheetSettleRunner {
    public final BottomSheetBehavior behavior;
    public final DragHelper dragHelper;
    public final View sheet;
    public int targetState;
    public boolean pending;

    public SheetSettleRunner(BottomSheetBehavior behavior, DragHelper dragHelper, View sheet) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.sheet = sheet;
    }

    /** Posts the next settling step for the state. */
    public void settleTo(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            sheet.postOnAnimation(new app.ui.callback.UiTaskRunnable(8, this));
        }
    }
}
