/*
 * Builder whose constructor takes a context but keeps no state.
 */
package com.prilavik.calendar.widget;

import android.content.Context;

public class MagnifierView$Builder {
    public MagnifierView$Builder(Context context) {
    }
}
