/*
 * Custom view that draws one hexagram line across its full width, filling the middle half of its
 * height. Type 0 draws a solid bar and type 1 draws two bars separated by a gap of spacing pixels.
 * Type, color and spacing can come from the yaoType, yaoColor and yaoSpacing XML attributes. The
 * setters change them later and call invalidate so onDraw repaints.
 */
package com.prilavik.calendar.pp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prilavik.calendar.R;

public class YaoRectView extends View {
    
    public Paint paint;
    /**
     * onDraw only handles 0 and 1; any other value draws nothing.
     */
    public int type = 0;  // 0 阳爻，1 阴爻
    /**
     * Read only in init. setColor updates the paint directly and leaves this field unchanged.
     */
    public int color = Color.BLACK;
    /**
     * Measured in pixels. The XML value is converted with getDimensionPixelSize.
     */
    public int spacing = 20;  // 间距，默认20像素
    
    public YaoRectView(Context context) {
        super(context);
        // Code-created views have no attributes, so the field defaults apply.
        init(null);
    }
    
    public YaoRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public final void init(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.YaoRectView);
            type = ta.getInt(R.styleable.YaoRectView_yaoType, 0);
            color = ta.getColor(R.styleable.YaoRectView_yaoColor, Color.BLACK);
            spacing = ta.getDimensionPixelSize(R.styleable.YaoRectView_yaoSpacing, 20);
            // The TypedArray is recycled only after all three values have been read from it.
            ta.recycle();
        }
        
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int width = getWidth();
        int height = getHeight();
        
        if (type == 0) {
            // 阳爻：画一个完整的矩形
            float top = height * 0.25f;
            // For a height of 40 px, the bar spans y = 10 to 30.
            float bottom = height * 0.75f;
            canvas.drawRect(0, top, width, bottom, paint);
        } else if (type == 1) {
            // 阴爻：画两个矩形
            float top = height * 0.25f;
            float bottom = height * 0.75f;
            // The gap is taken out of the width before halving. For a width of 200 and spacing of
            // 20, halfWidth is 90, giving bars at 0–90 and 110–200.
            float halfWidth = (width - spacing) / 2f;
            
            // 左矩形
            canvas.drawRect(0, top, halfWidth, bottom, paint);
            
            // 右矩形
            canvas.drawRect(halfWidth + spacing, top, width, bottom, paint);
        }
    }
    
    public void setType(int type) {
        this.type = type;
        invalidate();
    }
    
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }
    
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        invalidate();
    }
}
