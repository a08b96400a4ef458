package calendarpager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.prilavik.calendar.R;
import com.prilavik.calendar.calender2.CalenderActivity;

/**
 * Page changes of the day-by-day calendar (kind 0): the "今天" button (title_bar_more) shows only
 * while a day other than today is on screen.
 */
public final class OnPageChangedCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final CalenderActivity activity;

    public OnPageChangedCallback(int kind, CalenderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.findViewById(R.id.title_bar_more).setVisibility(position == activity.dayOffset ? View.INVISIBLE : View.VISIBLE);
    }
}
