package app.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import almanac.lookup.NobleTables;
import almanac.lookup.ShenShaCalc;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The calendar rules the BaZi luck chart rests on: lunar dates, the four pillars, the start of
 * luck (起运), the ten-year luck periods (大运), the yearly pillars (流年) and a 神煞 lookup.
 */
public class LuckCycleTest {

    /** Born 2024-02-10 12:00, the first day of the lunar year 甲辰 (after 立春 on 02-04). */
    private static LunarInfo chart() {
        LunarInfo info = new LunarInfo();
        info.date = new Lunar(new Solar(2024, 2, 10, 12, 0, 0));
        return info;
    }

    @Test
    public void lunarDatesAndFourPillars() {
        Lunar newYear = new Solar(2024, 2, 10).getLunar();
        assertEquals(2024, newYear.getYear());
        assertEquals(1, newYear.getMonth());
        assertEquals(1, newYear.getDay());
        // 2023 has a leap second month that starts on 03-22; a leap month is negative.
        Lunar leap = new Solar(2023, 3, 22).getLunar();
        assertEquals(-2, leap.getMonth());
        assertEquals(1, leap.getDay());
        // Before 立春 the year pillar is still the old year's.
        assertEquals("癸卯", new Lunar(new Solar(2024, 2, 3, 12, 0, 0)).getYearInGanZhiExact());
        assertEquals("甲辰 丙寅 甲辰 庚午", chart().toString());
    }

    @Test
    public void startOfLuckAndLuckPeriodsForward() {
        // A man of a yang (甲) year counts forward to 惊蛰 (2024-03-05 10:22, hour 巳): 23 days and
        // 11 two-hour periods give 7 years, 11 months and 20 days.
        DateParts parts = new DateParts(chart(), 1);
        assertTrue(parts.reversed);
        assertEquals(7, parts.yearIndex);
        assertEquals(11, parts.monthIndex);
        assertEquals(20, parts.dayIndex);

        SpanGroup childhood = new SpanGroup(parts, 0);
        assertEquals(2024, childhood.startIndex);
        assertEquals(2031, childhood.endIndex);
        SpanGroup first = new SpanGroup(parts, 1);
        assertEquals(2032, first.startIndex);
        assertEquals(9, first.count);
        assertEquals(2041, first.endIndex);
        // Periods step forward from the month pillar 丙寅.
        assertEquals("丁卯", first.getLabel());
        assertEquals("戊辰", new SpanGroup(parts, 2).getLabel());

        // The first year of the period is 2032, a 壬子 year, at age 9.
        SolarTermDay year = first.createDayItems()[0];
        assertEquals(2032, year.startDay);
        assertEquals(9, year.endDay);
        assertEquals("壬子", year.getGanZhi());
    }

    @Test
    public void luckPeriodsBackwardForAWoman() {
        DateParts parts = new DateParts(chart(), 0);
        assertFalse(parts.reversed);
        assertEquals("乙丑", new SpanGroup(parts, 1).getLabel());
    }

    @Test
    public void shenShaNobleman() {
        String[] day = {"甲子"};
        // 甲 days take 丑 and 未 as 天乙贵人 and 巳 as 文昌.
        List hit = ClickListener.getShenSha("辛未", day, true, "甲辰");
        assertTrue(hit.contains("天乙"));
        List other = ClickListener.getShenSha("辛酉", day, true, "甲辰");
        assertFalse(other.contains("天乙"));
        assertTrue(ClickListener.getShenSha("己巳", day, true, "甲辰").contains("文昌"));
        // 辰 days take 子 as 将星, and 酉 days take 申 as 亡神.
        assertTrue(ClickListener.getShenSha("甲子", new String[]{"甲辰"}, true, "甲辰").contains("将星"));
        assertTrue(ClickListener.getShenSha("庚申", new String[]{"乙酉"}, true, "甲辰").contains("亡神"));
    }

    @Test
    public void pillarShenShaTables() {
        ShenShaCalc calc = new ShenShaCalc();
        calc.yearShenSha = new ArrayList();
        calc.monthShenSha = new ArrayList();
        calc.dayShenSha = new ArrayList();
        calc.hourShenSha = new ArrayList();
        calc.yearZhi = "巳";
        calc.monthZhi = "午";
        calc.dayZhi = "申";
        calc.hourZhi = "子";
        // 天厨贵人 of a 甲 day sits on 巳, of an 乙 day on 午.
        calc.fillShenSha("甲", NobleTables.nobleTableE, "乙");
        assertEquals(Arrays.asList("天厨贵人", null), calc.yearShenSha);
        assertEquals(Arrays.asList(null, "天厨贵人"), calc.monthShenSha);
        // 庚申 in spring is a 四废日; the key is the season followed by the pillar.
        calc.yearGanZhi = "甲子";
        calc.monthGanZhi = "戊寅";
        calc.dayGanZhi = "庚申";
        calc.hourGanZhi = "丙子";
        calc.fillGanZhiShenSha(NobleTables.nobleTableAP, "春");
        assertEquals("四废日", calc.dayShenSha.get(2));
        assertEquals(null, calc.hourShenSha.get(2));
    }
}
