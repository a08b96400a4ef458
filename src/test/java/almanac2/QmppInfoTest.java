package almanac2;

import static org.junit.Assert.assertEquals;

import com.nlf.calendar.Solar;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import app.qimen.QmppBuilder;

/**
 * The 时家奇门 chart (转盘, 拆补法): ju from the solar term and the day's 元, the earth plate, the
 * 值符/值使 of the hour's 旬首, and how stars, gates and spirits turn for 阳遁 and 阴遁.
 */
public class QmppInfoTest {

    private static QmppInfo chart(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance(Solar.TIME_ZONE);
        c.set(year, month - 1, day, hour, minute, 0);
        QmppBuilder builder = new QmppBuilder();
        builder.date = c.getTime();
        builder.type = 3;
        builder.title = "时家奇门（转盘拆补法）";
        return new QmppInfo(builder);
    }

    /** 2024-03-07 17:05, hour 乙酉: 惊蛰, day 庚午 (中元) gives 阳遁 7. */
    @Test
    public void yangDunChart() {
        QmppInfo q = chart(2024, 3, 7, 17, 5);
        assertEquals(Arrays.asList("甲辰", "丁卯", "庚午", "乙酉"), q.firstRow);
        assertEquals("惊蛰中元", q.ganzhiHead + q.ganzhiTail);
        assertEquals("阳遁", q.juPrefix);
        assertEquals(7, q.juNumber);
        // 戊 in palace 7, then forward: 己 8, 庚 9, 辛 1 ...
        assertEquals(Arrays.asList("辛", "壬", "癸", "丁", "丙", "乙", "戊", "己", "庚"), q.ninthLayer);
        // 旬首 甲申 hides under 庚 (palace 9): 天英 goes to the hour stem 乙 (palace 6), 景门 walks
        // one hour forward from 9 to 1, opposite its home.
        assertEquals("旬首：甲申庚", q.detail3);
        assertEquals("天英", q.fourthLayer.get(5));
        assertEquals("庚", q.fifthLayer.get(5));
        assertEquals("景门", q.seventhLayer.get(0));
        assertEquals(Collections.singletonList("门反吟"), q.fanYin);
        // Spirits clockwise from 值符 (乾6): 坎1 螣蛇, 艮8 太阴, 震3 六合.
        assertEquals("值符", q.thirdLayer.get(5));
        assertEquals("螣蛇", q.thirdLayer.get(0));
        assertEquals("太阴", q.thirdLayer.get(7));
        // 天芮 carries the centre's 丙 with its own 壬 to 坎1; 癸 in 坤 and 辛 in 巽 are 入墓.
        assertEquals("天芮禽", q.fourthLayer.get(0));
        assertEquals("壬丙", q.fifthLayer.get(0));
        assertEquals(Arrays.asList("癸坤", "辛巽"), q.ruMu);
        // 酉 hour: 马 in 亥 (乾); 旬空 午未: 离 and 坤.
        assertEquals(Collections.singletonList("马"), q.tenthLayer.get(5));
        assertEquals(Collections.singletonList("空"), q.tenthLayer.get(8));
    }

    /** 2024-07-01 10:00, hour 癸巳: 夏至, day 丙寅 (上元) gives 阴遁 9; everything turns backwards. */
    @Test
    public void yinDunChart() {
        QmppInfo q = chart(2024, 7, 1, 10, 0);
        assertEquals("阴遁", q.juPrefix);
        assertEquals(9, q.juNumber);
        assertEquals(Arrays.asList("乙", "丙", "丁", "癸", "壬", "辛", "庚", "己", "戊"), q.ninthLayer);
        // 庚 (palace 7): 天柱 to the hour stem 癸 in 巽4; 惊门 walks nine palaces back to 兑7.
        assertEquals("天柱", q.fourthLayer.get(3));
        assertEquals("惊门", q.seventhLayer.get(6));
        assertEquals(Collections.singletonList("门伏吟"), q.fuYin);
        // Spirits counter-clockwise from 巽4: 震3 螣蛇, 艮8 太阴.
        assertEquals("螣蛇", q.thirdLayer.get(2));
        assertEquals("太阴", q.thirdLayer.get(7));
        // 辛 on the heaven plate of 离9 is 击刑.
        assertEquals(Collections.singletonList("辛离"), q.jiXing);
    }
}
