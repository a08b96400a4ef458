package app.ui.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.calendar.ui.CalendarFragment;
import app.ui.callback.UiTaskRunnable;
import app.util.InvalidationLog;

/**
 * The "休假" tab: the public holidays of year from the holiday-cn data, each with its days off and
 * make-up working days, and the year's number of days off at the top. UiTaskRunnable (kind 17)
 * loads them in the background; the list shows once they are in.
 */
public final class LhlFragment extends BaseListFragment {
    public ArrayList items;
    public ArrayList holidays;
    public int year;
    public String fileBaseName;
    public CalendarEventAdapter adapter;
    public TextView countView;
    /** Days off in the year, counted when its file is read. */
    public int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.prilavik.calendar.R.layout.fragment_holidays, container, false);
        recyclerView = v.findViewById(com.prilavik.calendar.R.id.recyclerView);
        countView = v.findViewById(com.prilavik.calendar.R.id.holiday_count);
        recyclerView.setVisibility(View.GONE);
        fileBaseName = String.valueOf(year);
        InvalidationLog.execute(new UiTaskRunnable(17, this));
        return v;
    }

    /** The fragment must be attached: the list's layout needs its context. */
    public void ensureContext() {
        requireContext();
    }

    /**
     * Reads holiday-cn/name and counts its days off into fragment.count. A year with no file has
     * no known holidays: it gives an empty year, and the count stays 0.
     */
    public static String loadJson(LhlFragment fragment, Context context, String name) {
        String json = CalendarFragment.readHolidayJson(context, name);
        fragment.count = 0;
        if (json != null) {
            try {
                JSONArray days = new JSONObject(json).getJSONArray("days");
                for (int i = 0; i < days.length(); i++) {
                    if (days.getJSONObject(i).getBoolean("isOffDay")) {
                        fragment.count++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json != null ? json : "{\"days\":[]}";
    }

    /** The dates as "M月d日" joined by "、", e.g. 2026-10-01 and 2026-10-02 give "10月1日、10月2日". */
    public static String joinDates(ArrayList<String> dates) {
        StringBuilder sb = new StringBuilder();
        for (String date : dates) {
            String[] parts = date.split("-");
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(Integer.parseInt(parts[1])).append("月").append(Integer.parseInt(parts[2])).append("日");
        }
        return sb.toString();
    }
}
