/*
 * A TextView built from XML that reads the first attribute of attrIds3 during construction.
 */
package com.prilavik.calendar.calendar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilavik.calendar.R;

@SuppressLint("AppCompatCustomView")
public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.attrIds3);
        typedArray.getString(0);
        // recycle returns the array to a shared pool, so it must come after the last read.
        typedArray.recycle();
    }
}
