/*
 * Logs each size change of this LinearLayout under its simple class name and does nothing else
 * with it; the listener setter accepts a listener but its body is empty.
 */
package com.prilavik.calendar.helper.view;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import sizechange.OnSizeChangeListener;

public class SizeGetLinearLayout extends LinearLayout {
	
	public final String className = SizeGetLinearLayout.this.getClass().getSimpleName();

	public SizeGetLinearLayout(Context context) {
		super(context);
	}
	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		Log.i(className, "onSizeChanged()");
	}
	public void setOnSizeChangeListener(OnSizeChangeListener l) {}	
}
