package calendarpager;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.calender2.CalenderActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Pages of the day-by-day calendar: page n is the day n days after 1901-01-01, up to
 * 2100-12-31. A page shows the date and the weekday, and "今天" on the activity's todayText day.
 */
public final class StarMap extends RecyclerView.Adapter<StarMap.DayHolder> {
    public static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /** Days from 1901-01-01 to 2100-12-31, both included. */
    public static final int DAY_COUNT = 73049;
    public final CalenderActivity activity;

    public StarMap(CalenderActivity activity) {
        this.activity = activity;
    }

    /**
     * The day of a page, counted in UTC so that no daylight-saving shift moves it.
     */
    public static Calendar dayOf(int position) {
        Calendar day = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(1901, Calendar.JANUARY, 1);
        day.add(Calendar.DATE, position);
        return day;
    }

    @Override
    public int getItemCount() {
        return DAY_COUNT;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView page = new TextView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        page.setGravity(Gravity.CENTER);
        page.setTextSize(24);
        return new DayHolder(page);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        Calendar day = dayOf(position);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(day.getTimeZone());
        String date = format.format(day.getTime());
        String text = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日\n"
                + WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
        holder.text.setText(date.equals(activity.todayText) ? text + "\n今天" : text);
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public DayHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
