/*
 * A TextView that draws its own text in onDraw, stretching every wrapped line except the last to
 * the full measured width. It reads the line breaks from the view's Layout, then places each
 * character at its own width plus an equal extra gap. Lines that end in a newline, empty lines and
 * the final line are drawn unchanged from the left edge.
 */
package com.prilavik.calendar.calendar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 解决TextView左右不对齐的问题
 */
@SuppressLint("AppCompatCustomView")
public class JustifyTextView extends TextView {
    /**
     * 用作绘制文本
     */
    public final TextPaint textPaint;
    public int measuredWidth;
    public int currentY = 0;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
    }

    public JustifyTextView(Context context) {
        super(context);

        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The first baseline sits one text size below the top, and each later line moves down by
        // getLineHeight.
        currentY = 0;
        measuredWidth = getMeasuredWidth();
        //需要下移一个字体大小
        currentY += getTextSize();
        String demoText = getText().toString();
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();//获取行数
        for (int i = 0; i < lineCount; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String tempText = demoText.substring(lineStart, lineEnd);//获取每一行的文本

            // A line ending in a newline closes a paragraph, so it is not stretched.
            if (tempText.length() == 0 || tempText.charAt(tempText.length() - 1) == "\n".charAt(0)) {
                canvas.drawText(tempText, 0, currentY, textPaint);
            } else {
                if (i == lineCount - 1) {//最后一行不进行调整
                    canvas.drawText(tempText, 0, currentY, textPaint);
                } else {
                    //获取每一行text的长度
                    float width = Layout.getDesiredWidth(demoText, lineStart, lineEnd, textPaint);
                    // width is the line's natural width, measured over the full line range before
                    // any leading spaces are removed.
                    float lastX = 0;
                    //解决问题:每行开头空2格
                    //想法来源:当行文本长度大于3时并且开头的两个字符均为空格时,当行开头先插入两个空格
                    if (tempText.length() > 3 && tempText.charAt(0) == ' ' && tempText.charAt(1) == ' ') {
                        // Two leading spaces on a line longer than three characters are drawn as
                        // one block, so the gap spreading starts after the indent.
                        canvas.drawText("  ", 0, currentY, textPaint);
                        lastX += Layout.getDesiredWidth("  ", textPaint);
                        tempText = tempText.substring(2);
                    }

                    //平均分配之后每个字间距的距离
                    float d = (measuredWidth - width) / (tempText.length() - 1);

                    // Each character advances lastX by its own width plus d; with measuredWidth
                    // 300, a line width of 270 and 4 characters, d is 30 / 3 = 10 px per gap.
                    for (int j = 0; j < tempText.length(); j++) {
                        //绘制每个文本,并且计算每个文本应该插入的位置
                        String word = String.valueOf(tempText.charAt(j));
                        float l1 = Layout.getDesiredWidth(word, textPaint);
                        canvas.drawText(word, lastX, currentY, textPaint);
                        lastX += l1 + d;
                    }
                }
            }
            // The offset advances even for unstretched lines, so the rows stay evenly spaced.
            currentY += getLineHeight();
        }
    }
}
