/*
 * Checks the almanac's own lookup tables and the lunar date helpers against fixed answers. The
 * hour table is checked instead against the lunar calendar library over a run of days. Each test
 * builds its own object and asserts directly; nothing is shared between the tests.
 */
package fortune;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import org.junit.Test;

import java.util.Calendar;

import cycletable.CycleTable;
import date.DateUtil;
import datecalc.DateCalculator;

/** The almanac page's own tables and the lunar picker's month lists. */
public class AlmanacTablesTest {

    @Test
    public void animalGroupIsLiuHeThenSanHe() {
        FortuneData data = new FortuneData(0);
        // Each group lists the 六合 partner first, then the two 三合 partners: 鼠 pairs with 牛, then 龙
        // and 猴.
        assertArrayEquals(new String[]{"牛", "龙", "猴"}, data.getAnimalGroup("鼠"));
        assertArrayEquals(new String[]{"猪", "马", "狗"}, data.getAnimalGroup("虎"));
        assertEquals("胆", data.getItem(0).title);
        assertEquals("三焦", data.getItem(11).title);
    }

    /** Each day's hour row must agree with the library's luck of that day's twelve hours. */
    @Test
    public void hourTableMatchesTheDaysHours() {
        Solar day = Solar.fromYmd(2024, 2, 10);
        // Day pillars repeat every sixty days, so sixty consecutive days from 2024-02-10 reach
        // every row of the table exactly once.
        for (int d = 0; d < 60; d++, day = day.next(1)) {
            Lunar lunar = day.getLunar();
            String[] row = CycleTable.hourTable[LunarUtil.getJiaZiIndex(lunar.getDayInGanZhi())];
            for (int h = 0; h < 12; h++) {
                LunarTime time = lunar.getTimes().get(h);
                // The failure message names the day pillar and the hour index of a mismatch.
                assertEquals(lunar.getDayInGanZhi() + " " + h, time.getTianShenLuck(), row[h]);
            }
        }
    }

    @Test
    public void lunarMonthsPutTheLeapMonthAfterItsMonth() {
        assertEquals(2, DateUtil.leapMonth(2023));
        assertEquals(13, DateUtil.getMonths(2023).size());
        // Index 1 holds 二月, so the leap month sits right after it, which is why the year's list
        // grows to 13.
        assertEquals("闰二月", DateUtil.getMonths(2023).get(2));
        assertEquals(12, DateUtil.getMonths(2024).size());
        assertEquals("初一", DateUtil.getLunarDays(29).get(0));
        assertEquals(29, DateUtil.getLunarDays(29).size());
    }

    @Test
    public void lunarFieldsMoveTheSolarDate() {
        DateCalculator calc = new DateCalculator();
        calc.set(801, 2023);
        calc.set(802, -2);
        calc.set(803, 1);
        assertEquals(2023, calc.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calc.get(Calendar.MONTH));
        assertEquals(22, calc.get(Calendar.DAY_OF_MONTH));
        assertEquals(-2, calc.get(802));
    }
}
