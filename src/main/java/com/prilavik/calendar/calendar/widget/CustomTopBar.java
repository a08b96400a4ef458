/*
 * Inflates custom_topbar into this RelativeLayout and styles it from XML attributes: the center
 * title's text, size and color, and whether each of the four views shows. All four views register
 * this bar as their click listener. Only the two-argument constructor inflates and binds the
 * views.
 */
package com.prilavik.calendar.calendar.widget;

import listener.TopBarEventListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavik.calendar.R;

/**
 * 自定义标题头部导航类
 */
public class CustomTopBar extends RelativeLayout implements View.OnClickListener {
    /**
     * This field and centerTitle stay null under the one-argument constructor, so setRightBtnIcon
     * and setCenterTitle need a bar built with attributes.
     */
    public ImageView rightIcon;
    public TextView centerTitle;

    public CustomTopBar(Context context) {
        super(context);
    }


    public CustomTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_topbar, this);

        ImageView leftIcon = findViewById(R.id.customTopbarLeftIcon);
        ImageView rightIcon2 = findViewById(R.id.customTopbarRightIcon2);
        rightIcon = findViewById(R.id.customTopbarRightIcon);
        centerTitle = findViewById(R.id.customTopbarCenter);

        leftIcon.setOnClickListener(this);
        rightIcon2.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        centerTitle.setOnClickListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.attrIds4);
        // Attribute indexes used here: 0 color, 1 size, 2 title, 3 title visibility, 4 second
        // right icon, 5 left icon, 6 right icon.
        String title = typedArray.getString(2);
        // Defaults when an attribute is absent: size 15sp, black text and a null title.
        int textSize = typedArray.getDimensionPixelSize(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        int textColor = typedArray.getColor(0, Color.BLACK);
        // getDimensionPixelSize already returns pixels, so the size is applied in PX to avoid
        // scaling it twice; the 15sp default at a scaled density of 2 becomes 30 px.
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        centerTitle.setTextColor(textColor);
        centerTitle.setText(title);

        // Each visibility flag defaults to false, and hidden views use INVISIBLE, so they keep
        // their space in the layout.
        boolean leftIconV = typedArray.getBoolean(5, false);
        boolean rightIcon2V = typedArray.getBoolean(4, false);
        boolean rightIconV = typedArray.getBoolean(6, false);
        boolean centerTitleV = typedArray.getBoolean(3, false);
        leftIcon.setVisibility(leftIconV ? VISIBLE : INVISIBLE);
        rightIcon2.setVisibility(rightIcon2V ? VISIBLE : INVISIBLE);
        rightIcon.setVisibility(rightIconV ? VISIBLE : INVISIBLE);
        centerTitle.setVisibility(centerTitleV ? VISIBLE : INVISIBLE);
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

    public void setRightBtnIcon(int id) {
        rightIcon.setImageResource(id);
    }

    public void setCenterTitle(String titleText) {
        centerTitle.setText(titleText);
    }

    public void setOnTopBarEventListener(TopBarEventListener listener) {
    }

    @Override
    public final void onClick(View v) {
    }
}
