/*
 * Draws a vertical index bar of 27 entries, A to Z and then #, each in an equal slice of the view
 * height. Touches map the y position to an entry, which is highlighted and, when a toast view is
 * set, shown in that view. Lifting the finger clears the highlight, the background and the toast.
 */
package com.prilavik.calendar.calendar.widget.pinnedletterlistview;

import letterbar.OnTouchingLetterChangedListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prilavik.calendar.R;

/**
 * 字母在横轴上右侧分类
 */
public class LetterSideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};
    public final Paint paint = new Paint();

    public TextView toastView;

    /**
     * The value -1 means no entry is selected, so nothing is highlighted.
     */
    public int selectedIndex = -1;

    public LetterSideBar(Context context) {
        super(context);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
    }

    public void setToastView(TextView toastView) {
        this.toastView = toastView;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // Integer division means leftover pixels at the bottom stay unused.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(25);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The text baseline sits at the bottom of its slice, so entry 0 fills the first slice.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // The reset clears the highlight colour and fake bold, so they do not carry over to
            // the next letter.
            paint.reset();
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        // For example, with a height of 540 and y = 100, 100 / 540 * 27 = 5.0, which selects "F".
        // The cast truncates toward zero, so a slightly negative y still gives 0.
        final int c = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (toastView != null) {
                    toastView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.letter_side_bar_bg);
                // A move within the same slice does not update the toast or redraw.
                if (oldSelectedIndex != c) {
                    // Indexes outside the bar, for example when y is at or past the height, are
                    // ignored.
                    if (c >= 0 && c < LETTERS.length) {
                        if (toastView != null) {
                            toastView.setText(LETTERS[c]);
                            toastView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes every event, so the bar keeps getting the moves and the final
        // ACTION_UP.
        return true;
    }
}
