/*
 * Serves a CalendarFragment in two roles. As the date picker's callback, it stores the chosen
 * year, month and day as text and moves the calendar view to that date. As a Volley string
 * listener, it turns a JSON reply into HistoryItem entries, appends them to the fragment's
 * markList and then hands that list to addHistoryYears.
 */
package app.calendar.ui;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import app.history.HistoryItem;
import pickerlistener.OnDismissListener;
import dates.DateFormats;

public final class DatePickCallback implements OnDismissListener, Response.Listener<String> {
    public final CalendarFragment owner;

    public DatePickCallback(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDatePicked(Date date) {
        SimpleDateFormat format = (SimpleDateFormat) DateFormats.getInstance().dateFormat;
        // Relies on dateFormat producing year, month and day in that order, separated by dashes;
        // fewer than three parts throws ArrayIndexOutOfBoundsException. The text fields keep any
        // leading zero, but parseInt drops it, so "03" is stored as text and passed on as 3.
        String[] parts = format.format(date).split("-");
        CalendarFragment fragment = this.owner;
        fragment.yearText = parts[0];
        fragment.monthText = parts[1];
        fragment.dayText = parts[2];
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(fragment.monthText);
        int day = Integer.parseInt(fragment.dayText);
        fragment.calendarView.setDate(year, month, day);
    }

    @Override
    public void onResponse(String jsonStr) {
        // A null or empty body is ignored, and so is a body with no "data" array. Missing keys
        // fall back to 0 or the empty string. Malformed JSON, or an array element that is not an
        // object, is rethrown as an unchecked exception.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray array = new JSONObject(jsonStr).optJSONArray("data");
                if (array == null) {
                    return;
                }
                int length = array.length();
                CalendarFragment fragment = this.owner;
                for (int i = 0; i < length; i++) {
                    JSONObject item = array.getJSONObject(i);
                    HistoryItem entry = new HistoryItem();
                    entry.year = item.optInt("year");
                    entry.title = item.optString("title");
                    entry.link = item.optString("link");
                    entry.type = item.optString("type");
                    fragment.markList.add(entry);
                }
                CalendarFragment.addHistoryYears(fragment, fragment.markList, fragment.holidayLayout);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
