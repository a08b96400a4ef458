package B0;

import android.view.View;

import com.android.volley.Response;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdConfig;
import app.calendar.ui.CalendarFragment;
import app.ui.calendar.ZeriHelper;
import calendar.CalendarDay;

/**
 * Merged listener of the project; kind picks the role.
 * Kind 24: the response to RatingPromptManager.requestVersionInfo, a JSON object whose keys name
 * AdConfig fields; their values become the shared config (AdConfig.instance), then extra (the
 * ZeriHelper of the splash) hears of it.
 * Kind 26: the calendar page's day selection; target is the CalendarFragment and extra today's
 * date ("yyyy-MM-dd"). The page shows the picked day (at the hour it holds) and offers
 * "back to today" on any other day.
 */
public final class a_2 implements Response.Listener<String>, CalendarView.OnCalendarSelectListener {
    public final Object target;
    public final Object extra;
    public final int kind;
    public final boolean flag;

    public a_2(Object target, Object extra, int kind, boolean flag) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject(response);
            AdConfig config = AdConfig.instance == null ? new AdConfig() : AdConfig.instance;
            for (Field field : AdConfig.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(config, json.getString(field.getName()));
                } else if (type == boolean.class) {
                    field.setBoolean(config, json.getBoolean(field.getName()));
                } else if (type == int.class) {
                    field.setInt(config, json.getInt(field.getName()));
                }
            }
            AdConfig.instance = config;
        } catch (JSONException | IllegalAccessException e) {
            // A reply that isn't the config leaves the settings as they were.
            e.printStackTrace();
        }
        // extra is the splash's ZeriHelper: the splash goes on either way.
        ((ZeriHelper) extra).onJsonLoaded(json);
    }

    @Override
    public void onCalendarSelected(CalendarDay day) {
        CalendarFragment fragment = (CalendarFragment) target;
        fragment.yearText = String.valueOf(day.year);
        fragment.monthText = String.format(Locale.CHINA, "%02d", day.month);
        fragment.dayText = String.format(Locale.CHINA, "%02d", day.day);
        String date = fragment.yearText + "-" + fragment.monthText + "-" + fragment.dayText;
        fragment.backToTodayButton.setVisibility(date.equals(extra) ? View.GONE : View.VISIBLE);
        fragment.updateDate(date + " " + fragment.hourText + ":" + fragment.minuteText);
    }
}
