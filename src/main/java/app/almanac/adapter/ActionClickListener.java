/*
 * A dialog button listener whose behaviour is fixed by the action code given at construction.
 * onClick ignores which button was pressed and uses only that code to decide whether to dismiss
 * the dialog.
 */
package app.almanac.adapter;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor. For example, action 2 dismisses the dialog and action 4 leaves
     * it showing.
     */
    public final int action;

    public ActionClickListener(final int action) {
        this.action = action;
    }


    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Actions 1, 3, 4 and 5 leave the dialog open; every other action dismisses it.
        switch (action) {
            case 0:
               dialog.dismiss();
               break;
            case 1:
               break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
            case 4:
            case 5:
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    private void onCancel(final DialogInterface dialog, final int which) {

    }

    private void onNegative(final DialogInterface dialog, final int which) {

    }

}
