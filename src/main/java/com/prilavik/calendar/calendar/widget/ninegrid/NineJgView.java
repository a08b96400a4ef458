/*
 * Text view cell that NineGridlayout creates per item, paints with a light background and passes a
 * CellInfo through setData.
 */
package com.prilavik.calendar.calendar.widget.ninegrid;

import app.ui.adapter.CellInfo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public class NineJgView extends AppCompatTextView {

    public NineJgView(Context context) {
        super(context);
    }

    public void setData(CellInfo data) {
    }
}
