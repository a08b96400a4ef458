/*
 * Drives the almanac tab from the home screen under Robolectric. The first test steps a day back
 * and forward with the section views, jumps with the date picker and checks that day's clash,
 * nayin and duty texts. It then returns to today, shares the page as a PNG and opens the linked
 * screens. The second test follows the first festival row from the festival list to that day's
 * almanac screen. Each test builds its own home activity, and text reads the TextView with a given
 * id under a root.
 */
package app.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavik.calendar.MainlaunchActivity;
import com.prilavik.calendar.R;
import com.prilavik.calendar.calendar.display.activity.SwActivity;
import com.prilavik.calendar.lhl.LHLActivity;
import com.prilavik.calendar.wnl.ShiChenJXActivity;
import com.prilavik.calendar.wnl.festivals.FestivalsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import pickerview.CalendarView2;

/** From the home screen: the almanac tab's day moves, picker, share and links. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacTabTest {

    @Test
    public void todayStepsPickerBackToTodayShareAndLinks() throws Exception {
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        // The second bottom-bar child selects the almanac tab. Idling the looper lets the tab's
        // view exist before it is read.
        home.bottomBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = home.almanacTab.getView();
        // The expected date uses the same yyyy年MM月dd日 pattern as tv_date, for example 2024年02月10日,
        // so the check holds on any run day.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        assertEquals(today, text(page, R.id.tv_date));
        String todayChong = text(page, R.id.tv_chong);

        page.findViewById(R.id.view_yi_section).performClick();
        // 86400000 ms is one day, so the expected text is yesterday's date. The clash text must
        // change with the day, and tv_today is expected to show once the shown day is not today.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis() - 86400000L)), text(page, R.id.tv_date));
        assertNotEquals(todayChong, text(page, R.id.tv_chong));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_today).getVisibility());

        // The picker jumps to 2024-02-10 (正月初一, 甲辰日); the next day is 乙巳日.
        page.findViewById(R.id.tv_date).performClick();
        CalendarView2 picker = home.almanacTab.calendarView;
        assertTrue(picker.isShowing());
        // The year wheel counts from the picker's startYear, so 2024 sits at index 2024 -
        // startYear. Month index 1 and day index 9 give February 10, as the date check after the
        // finish click shows. The finish button is looked up in the dialog view when the picker
        // runs as a dialog and in the root view otherwise.
        picker.wheelGroup.yearWheel.setCurrentItem(2024 - picker.wheelGroup.startYear);
        picker.wheelGroup.monthWheel.setCurrentItem(1);
        picker.wheelGroup.dayWheel.setCurrentItem(9);
        (picker.options.isDialog ? picker.dialogView : picker.rootView).findViewById(R.id.tv_finish).performClick();
        assertEquals("2024年02月10日", text(page, R.id.tv_date));
        assertEquals("正月初一", text(page, R.id.tv_month));
        assertEquals("龙日冲(戊戌)狗", text(page, R.id.tv_chong));
        assertEquals("覆灯火", text(page, R.id.tv_na_yin));
        assertEquals("满日", text(page, R.id.tv_shi_chen));
        assertEquals("金匮", text(page, R.id.tv_tai_sheng));
        page.findViewById(R.id.view_ji_section).performClick();
        // The ji section steps one day forward, from 甲辰 to 乙巳, so the clash moves from 戊戌 to 己亥.
        // The nayin stays 覆灯火, which both days of this pair share.
        assertEquals("2024年02月11日", text(page, R.id.tv_date));
        assertEquals("蛇日冲(己亥)猪", text(page, R.id.tv_chong));
        assertEquals("覆灯火", text(page, R.id.tv_na_yin));
        assertEquals("平日", text(page, R.id.tv_shi_chen));

        // tv_today brings back today, and the clash text must equal the one read at the start.
        page.findViewById(R.id.tv_today).performClick();
        assertEquals(today, text(page, R.id.tv_date));
        assertEquals(todayChong, text(page, R.id.tv_chong));

        // Share writes the page as a PNG and offers it to a share intent.
        page.findViewById(R.id.view_huang_li).performClick();
        // The share starts a chooser, and the send intent it wraps carries the PNG's content URI.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse("content://com.prilavik.calendar.provider/pictures/shared_image.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        try (FileInputStream in = new FileInputStream(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared_image.png"))) {
            // 0x89 followed by 'P' opens the PNG signature, so the file written to the pictures
            // directory is a PNG image.
            assertEquals(0x89, in.read());
            assertEquals('P', in.read());
        }

        page.findViewById(R.id.view_prev_day).performClick();
        Intent compass = shadowOf(home).getNextStartedActivity();
        assertEquals(SwActivity.class.getName(), compass.getComponent().getClassName());
        assertEquals(5, compass.getParcelableArrayListExtra("sw_list").size());
        page.findViewById(R.id.view_share).performClick();
        assertEquals(ShiChenJXActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFestivalRowOpensItsDayAlmanac() {
        MainlaunchActivity home = Robolectric.buildActivity(MainlaunchActivity.class).setup().get();
        home.calendarTab.getView().findViewById(R.id.month_layout).performClick();
        Intent festivals = shadowOf(home).getNextStartedActivity();
        // The festival intent from the calendar tab is replayed into a new FestivalsActivity, so
        // the list is built from the same extras.
        FestivalsActivity list = Robolectric.buildActivity(FestivalsActivity.class, festivals).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.festivalFragment.recyclerView;
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        String date = text(row, R.id.solarText);
        // The first row's solar date is read before the click, so the almanac screen can be
        // checked against it.
        row.performClick();

        Intent almanac = shadowOf(list).getNextStartedActivity();
        assertEquals(LHLActivity.class.getName(), almanac.getComponent().getClassName());
        LHLActivity day = Robolectric.buildActivity(LHLActivity.class, almanac).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The regex turns the row's dashed date into the almanac's format; for example, 2024-02-10
        // becomes 2024年02月10日.
        assertEquals(date.replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日"), text(day.getWindow().getDecorView(), R.id.tv_date));
    }

    /**
     * Casts without a check, so the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
