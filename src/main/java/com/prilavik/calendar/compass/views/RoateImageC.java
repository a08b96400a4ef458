package com.prilavik.calendar.compass.views;

import android.content.Context;
import android.widget.ImageView;

/** A ring image of the compass dial, turned by its ScaleLayout. */
public class RoateImageC extends ImageView {
    public RoateImageC(Context context) {
        super(context);
    }
}
