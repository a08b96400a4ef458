/*
 * Inflates its own week-header layout into the bar and fills each child TextView from the
 * week_titles string array, rotated by the week start value.
 */
package com.prilavik.calendar.wnl;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;

public class QiZhengWeekBar extends WeekBar {

    public QiZhengWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_qz_week_bar, this, true);
    }
    
    @Override
    public final void a(int weekStart) {
        // Assumes every child is a TextView and that week_titles has at least seven entries; with
        // weekStart 2, child 0 shows entry 1 and child 6 shows entry 0.
        for (int i = 0; i < getChildCount(); ++i) {
            TextView title = (TextView) getChildAt(i);

            // 从字符串数组资源中获取周标题
            String[] weekStrings = getContext().getResources().getStringArray(R.array.week_titles);

            String weekText;
            if (weekStart == 1) {
                // 使用默认顺序
                weekText = weekStrings[i];
            } else if (weekStart == 2) {
                // 将第一个标题移至最后
                weekText = weekStrings[i == 6 ? 0 : i + 1];
            } else {
                // 将最后一个标题移至第一位
                weekText = weekStrings[i == 0 ? 6 : i - 1];
            }

            title.setText(weekText);
        }
    }
}
