package home;

import app.calendar.ui.DayDetailFragment;

/**
 * The almanac page that LHLActivity hosts: the day almanac for the date its activity was started
 * with (extra intent_key_zeri_date_string, "yyyy-MM-dd" with or without " HH:mm"), or for now
 * without it.
 */
public class HomeFragment extends DayDetailFragment {
}
