/*
 * Not a Material class: in the shrunk build this name is the date picker's month view, whose
 * month list (c0) DispatchRunnable kind 4 scrolls to a position.
 */
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public final class h {
    public RecyclerView c0;
}
