package app.calendar.ui;

import android.content.Intent;
import android.view.View;

import com.prilavik.calendar.activity.BrowserActivity;

/**
 * One of the calendar page's two weather links (index 0 or 1): opens the configured weather page
 * in the in-app browser.
 */
public final class WeatherClickListener implements View.OnClickListener {
    public final CalendarFragment host;
    public final String url;
    public final int index;

    public WeatherClickListener(CalendarFragment host, String url, int index) {
        this.host = host;
        this.url = url;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.requireContext(), BrowserActivity.class);
        intent.putExtra("url", url);
        host.startActivity(intent);
    }
}
