package divination;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.nlf.calendar.Solar;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import hexagram.MhResultData;

/**
 * The six-line reading: palace (八宫) and 世/应 of a hexagram, 纳甲, 六亲 and the six spirits.
 */
public class LyResultDataTest {

    @Test
    public void palaceAndShiLine() {
        // Pure hexagram, first-generation, 游魂 and 归魂 forms.
        assertArrayEquals(new int[]{1, 6}, LyResultData.palace(MhResultData.lines(1, 1)));
        assertArrayEquals(new int[]{1, 1}, LyResultData.palace(MhResultData.lines(1, 5)));
        assertArrayEquals(new int[]{4, 4}, LyResultData.palace(MhResultData.lines(2, 5)));
        assertArrayEquals(new int[]{3, 3}, LyResultData.palace(MhResultData.lines(1, 3)));
    }

    /** The same moment as the plum-blossom cast: 天火同人, day 庚午. */
    @Test
    public void najiaRelativesAndSpirits() {
        Calendar c = Calendar.getInstance(Solar.TIME_ZONE);
        c.set(2024, 2, 7, 17, 5, 0);
        LyParams params = new LyParams();
        params.date = c.getTime();
        LyResultData r = new LyResultData(params);
        assertEquals("天火同人（离宫火）", r.benGuaName);
        // Lists run from the top line down.
        assertEquals(Arrays.asList("应", "", "", "世", "", ""), r.benGua11);
        assertEquals(Arrays.asList("壬戌", "壬申", "壬午", "己亥", "己丑", "己卯"), r.zhi);
        assertEquals(Arrays.asList("子孙", "妻财", "兄弟", "官鬼", "子孙", "父母"), r.ying);
        // 庚 day: 白虎 on the first line, then 玄武, 青龙 ... upwards.
        assertEquals(Arrays.asList("螣蛇", "勾陈", "朱雀", "青龙", "玄武", "白虎"), r.xiangShen);
        assertEquals(Arrays.asList("", "", "", "", "", "○ "), r.qGuaYaoJi);
        assertEquals("旬空戌亥", r.seventhTexts.get(0));
    }
}
