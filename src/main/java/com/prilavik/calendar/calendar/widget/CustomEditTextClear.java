/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when that icon is tapped. Focus changes and text changes both
 * call setClearIconVisible. The focused flag lets text changes update the icon only while the
 * field is focused.
 */
package com.prilavik.calendar.calendar.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prilavik.calendar.R;

public class CustomEditTextClear extends EditText
        implements View.OnFocusChangeListener, TextWatcher {


    public boolean focused;
    public Drawable clearIcon;


    public CustomEditTextClear(Context context) {
        super(context, null, android.R.attr.editTextStyle);

        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        // Index 2 of getCompoundDrawables is the right drawable, so a right icon set in XML takes
        // priority over the default.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.sou_clear);
        }

        // Bounds are needed here because setCompoundDrawables, unlike its intrinsic-bounds
        // variant, draws each drawable with the bounds it already has.
        clearIcon.setBounds(0, 0,
                clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //判断触摸点是否在水平范围内
            boolean isInnerW;
            Drawable drawableRight = getCompoundDrawables()[2];
            if (drawableRight != null) {
                // Only x is checked: with width 500, right padding 10 and total right padding 60,
                // a release between 440 and 490 clears the text, which then hides the icon through
                // onTextChanged.
                isInnerW = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerW) {
                    this.setText("");
                }
            }
        }

        // The event still reaches the superclass, so normal cursor and focus handling runs after a
        // clear.
        return super.onTouchEvent(event);
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        //当该控件的焦点的发生变化时，调用该方法
        //参数hasFocus值:ture表示获得焦点，false表示失去焦点
        if (hasFocus) {
            this.focused = true;
            setClearIconVisible(getText().length() > 0);
            return;
        }

        this.focused = false;
        setClearIconVisible(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {/** Nothing **/}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // 若需要，可以对当前EditText输入的内容进行判断、处理
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {/** Nothing **/

    }


    /**
     * The other three drawables are passed back unchanged, so only the right slot is swapped.
     */
    public void setClearIconVisible(boolean visible) {
        // 若visible == ture，则设置图标；visible ==false，则不设置图标
        Drawable right = visible ? clearIcon : null;
        //在控件周围绘制Drawable对象
        setCompoundDrawables(getCompoundDrawables()[0], // 左
                getCompoundDrawables()[1], // 上
                right, // 右
                getCompoundDrawables()[3]); // 下
    }


}
