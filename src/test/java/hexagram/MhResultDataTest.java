package hexagram;

import static org.junit.Assert.assertEquals;

import com.nlf.calendar.Solar;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The plum-blossom cast by time: the numbers, the main hexagram and the four derived ones, the
 * line names and the 体用 reading.
 */
public class MhResultDataTest {

    /** 2024-03-07 17:05: 辰 year (5), lunar 1-27, 酉 hour (10) gives 乾 over 离, line 1 moving. */
    @Test
    public void castByTime() {
        Calendar c = Calendar.getInstance(Solar.TIME_ZONE);
        c.set(2024, 2, 7, 17, 5, 0);
        YaoResultBuilder builder = new YaoResultBuilder();
        builder.date = c.getTime();
        MhResultData r = new MhResultData(builder);
        assertEquals(Arrays.asList("5", "1", "27", "10"), r.fifthTexts);
        assertEquals(Arrays.asList("1乾", "3离", "动爻1"), r.sixthTexts);
        assertEquals("天火同人", r.benGuaName);
        assertEquals("天山遯", r.bianGuaName);
        assertEquals("天风姤", r.huGuaName);
        assertEquals("地水师", r.cuoGuaName);
        assertEquals("火天大有", r.zongGuaName);
        assertEquals(Arrays.asList("上九", "九五", "九四", "九三", "六二", "初九"), r.benYaoNames);
        assertEquals(Arrays.asList("—", "—", "—", "—", "--", "—"), r.benYaos);
        // The moving line is in the lower trigram, so 离 is the matter (用) and 乾 the self (体).
        assertEquals("用克体，凶", r.seventhTexts.get(2));
        assertEquals("天火同人", r.primaryHex);
    }
}
