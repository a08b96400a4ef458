package app.constellation;

import static org.junit.Assert.assertEquals;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import org.junit.Test;

import java.util.List;

/**
 * The calendar page's hour luck: for each day pillar, the 吉/凶 of the twelve periods must agree
 * with the duty god the lunar library gives each period of such a day.
 */
public class ConstellationDataTest {

    @Test
    public void hourLuckFollowsTheDutyGodOfEachPeriod() {
        // Sixty consecutive days cover every day pillar once.
        Solar start = Solar.fromYmd(2026, 3, 1);
        for (int d = 0; d < 60; d++) {
            Lunar lunar = start.next(d).getLunar();
            int day = java.util.Arrays.asList(ConstellationData.ganZhiNames).indexOf(lunar.getDayInGanZhi());
            // getTimes() starts with the early 子 period (0:00-0:59); entries 0 to 11 run 子 .. 亥.
            List<LunarTime> times = lunar.getTimes();
            for (int hour = 0; hour < 12; hour++) {
                assertEquals(lunar.getDayInGanZhi() + " " + hour, times.get(hour).getTianShenLuck(), ConstellationData.hourTexts[day][hour]);
            }
        }
    }
}
