package almanac;

import com.nlf.calendar.NineStar;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the nine flying stars by index 0..8 (一白 .. 九紫), with the per-star tables the almanac
 * page prints: the names and notes of the star in the 北斗, 玄空, 奇门 and 太乙 systems. The tables
 * come from the served lunar library's NineStar, so both always agree.
 */
public final class StarCell {
    /** 一 .. 九. */
    public static final String[] numerals = new String[9];
    /** Number, colour and element, e.g. 一白水. */
    public static final String[] starNames = new String[9];
    public static final String[] elements = new String[9];
    public static final String[] beiDouNames = new String[9];
    public static final String[] xuanKongNames = new String[9];
    public static final String[] xuanKongNotes = new String[9];
    public static final String[] qiMenNames = new String[9];
    public static final String[] qiMenNotes = new String[9];
    /** The 奇门 gate of the star, empty for the centre star. */
    public static final String[] qiMenGates = new String[9];
    public static final String[] qiMenTails = new String[9];
    public static final String[] taiYiNames = new String[9];
    public static final String[] taiYiNotes = new String[9];
    /** The 太乙 verse of the star. */
    public static final String[] remarks = new String[9];
    /** Star name to its palace and direction, e.g. 一白水 to 坎正北. */
    public static final Map<String, String> starAttributes = new HashMap<>();

    static {
        // The library fills its name tables on first use; these tables are read right away.
        com.nlf.calendar.I18n.init();
        for (int i = 0; i < 9; i++) {
            NineStar star = NineStar.fromIndex(i);
            numerals[i] = star.getNumber();
            starNames[i] = star.getNumber() + star.getColor() + star.getWuXing();
            elements[i] = star.getWuXing();
            beiDouNames[i] = star.getNameInBeiDou();
            xuanKongNames[i] = star.getNameInXuanKong();
            xuanKongNotes[i] = star.getLuckInXuanKong();
            qiMenNames[i] = star.getNameInQiMen();
            qiMenNotes[i] = star.getLuckInQiMen();
            qiMenGates[i] = star.getBaMenInQiMen();
            qiMenTails[i] = star.getYinYangInQiMen();
            taiYiNames[i] = star.getNameInTaiYi();
            taiYiNotes[i] = star.getTypeInTaiYi();
            remarks[i] = star.getSongInTaiYi();
            starAttributes.put(starNames[i], star.getPosition() + star.getPositionDesc());
        }
    }

    public int index;

    public static StarCell of(NineStar star) {
        StarCell cell = new StarCell();
        cell.index = star.getIndex();
        return cell;
    }

    @Override
    public String toString() {
        return NineStar.fromIndex(index).toString();
    }
}
