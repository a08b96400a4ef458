package almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The BaZi chart: pillars, 称骨, 命卦, 司令 and the 流月 of the result screens.
 */
public class BaziChartTest {

    private static BaziChart chart(int year, int month, int day, int hour, int gender) {
        // The lunar library reads a Date in China time.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 30);
        BirthInfo info = new BirthInfo();
        info.birthDate = calendar.getTime();
        info.gender = gender;
        return new BaziChart(info);
    }

    @Test
    public void chartOfOneBirthForBothSexes() {
        // 1990-05-17 10:30 (lunar 四月廿三, hour 巳), eleven days after 立夏.
        BaziChart man = chart(1990, 5, 17, 10, 1);
        assertEquals(Arrays.asList("庚午", "辛巳", "壬午", "乙巳"), man.baziList);
        // 称骨: year 庚午 9 + month 巳 9 + day 廿三 8 + hour 巳 16 = 42 钱.
        assertEquals("四两二钱", man.startAgeText);
        assertEquals(BaziTables.MALE_BONE_TEXTS.get(42), man.startAgeCode);
        // 命卦: 1+9+9+0 = 19, 1+9 = 10, and 11 - 10 = 1 gives 坎 for a man.
        assertEquals("坎卦（东四命）", man.yearFiveElement);
        assertEquals("坎为水", man.yearTwelveStar);
        // Day 11 of the 巳 month falls in the 庚 part of its thirty days.
        assertEquals("庚金值令", man.noblemanText);
        assertEquals(Arrays.asList("火旺", "土相", "木休", "水囚", "金死"), man.monthSeasonList);
        // 小运 counts on from the hour pillar 乙巳, forward for a man born in a 庚 (yang) year.
        assertEquals("丙午", ((List) man.monthPillarLuck.get(0)).get(2));
        // The 流月 list runs through the years of every luck period, from 1990, a 庚午 year: by
        // 五虎遁 its first month (立春) is 戊寅, then 己卯; 1991 (辛未) starts at 庚寅.
        assertEquals(Arrays.asList("1990", "1", "庚午"), man.dayPillarLuck.get(0));
        assertEquals(man.dayPillarLuck.size() * 12, man.hourPillarLuck.size());
        assertEquals(Arrays.asList("立春", "戊寅"), man.hourPillarLuck.get(0));
        assertEquals(Arrays.asList("惊蛰", "己卯"), man.hourPillarLuck.get(1));
        assertEquals(Arrays.asList("立春", "庚寅"), man.hourPillarLuck.get(12));

        // 2000-01-01 12:30 falls before 小寒 and 立春: a 己卯 year's 子 month; day 戊午, hour 午.
        assertEquals(Arrays.asList("己卯", "丙子", "戊午", "戊午"), chart(2000, 1, 1, 12, 1).baziList);

        BaziChart woman = chart(1990, 5, 17, 10, 0);
        // 19 + 4 = 23, then 14, then 5, which a woman's chart turns into 8: 艮.
        assertEquals("艮卦（西四命）", woman.yearFiveElement);
        assertEquals(BaziTables.FEMALE_BONE_TEXTS.get(42), woman.startAgeCode);
    }

    /**
     * Births spread over 73 years, every month, lunar day and two-hour period: the tables hold
     * every key the chart asks for.
     */
    @Test
    public void birthsAcrossTheCalendarFindTheirTexts() {
        for (int day = 0; day < 365; day += 5) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            calendar.clear();
            calendar.set(1940 + day / 5, Calendar.JANUARY, 1, (day / 5 % 12) * 2, 30);
            calendar.add(Calendar.DAY_OF_YEAR, day);
            BirthInfo info = new BirthInfo();
            info.birthDate = calendar.getTime();
            info.gender = day / 5 % 2;
            BaziChart chart = new BaziChart(info);
            assertNotNull(chart.startAgeCode);
            assertNotNull(chart.yearTwelveStar);
            assertNotNull(chart.fetalPillar);
            List seasons = chart.monthSeasonList;
            assertEquals(5, seasons.size());
        }
    }
}
