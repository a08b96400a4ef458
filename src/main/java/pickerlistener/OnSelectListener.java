package pickerlistener;

import android.view.View;

/** Fills a date picker's custom layout (its buttons and switches) once it is inflated. */
public interface OnSelectListener {
    void customLayout(View view);
}
