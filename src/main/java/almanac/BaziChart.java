/*
 * Builds a complete birth chart from a BirthInfo. The constructor turns the birth date into the
 * lunar-calendar library's Solar and Lunar objects and picks the four stem-branch pillars
 * according to the year and month sect settings. It fills the final fields by keying static tables
 * (AlmanacTables, BaziTables, NobleTables, LunarUtil) with stems, branches and their
 * concatenations, runs ShenShaCalc over the pillars, and gathers stem and branch relation names
 * into sets. Its last step calls the compute and build methods in a fixed sequence; they pass
 * results to one another only through the non-final fields, so a method run before its producer
 * sees null or zero. All results stay in public fields, and toString renders the main part of
 * them.
 */
package almanac;

import com.nlf.calendar.EightChar;

import com.nlf.calendar.Solar;

import com.nlf.calendar.Lunar;

import app.almanac.SolarTermDay;

import app.almanac.CycleName;

import monthcycle.LiuRiCalc;

import com.nlf.calendar.util.SolarUtil;

import com.nlf.calendar.util.LunarUtil;

import com.nlf.calendar.JieQi;

import app.almanac.DateParts;

import app.almanac.SpanGroup;

import app.calendar.bazi.DateUtil;

import almanac.lookup.NobleTables;

import almanac.lookup.ShenShaCalc;

import strings.StringBuilders;

import strings.StringHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The final fields are assigned once in the constructor body. The non-final ones are written by
 * the methods below, most of which assign a fresh list or string on each call rather than
 * appending to the old one.
 */
public final class BaziChart {
    public final Solar solarDate;
    public final Lunar lunarDate;
    public final String solarText;
    public final String lunarText;
    public final String weekdayText;
    public final String zodiacAnimal;
    public final String zodiacSign;
    public final String yearStem;
    public final String yearBranch;
    public final String yearHiddenStems;
    public final String monthStem;
    public final String monthBranch;
    public final String monthHiddenStems;
    public final String dayStem;
    public final String dayBranch;
    public final String dayHiddenStems;
    public final String hourStem;
    public final String hourBranch;
    public final String hourHiddenStems;
    /**
     * Year, month, day and hour ganzhi strings in that order; ShenShaCalc reads it by index 0 to
     * 3.
     */
    public final List baziList;
    public final String yearStemElement;
    public final String monthStemElement;
    public final String dayStemElement;
    public final String hourStemElement;
    public final String yearBranchElement;
    public final String monthBranchElement;
    public final String dayBranchElement;
    public final String hourBranchElement;
    public final String yearPillarElement;
    public final String monthPillarElement;
    public final String dayPillarElement;
    /**
     * Four strings, each a stem element followed by a branch element for one pillar; the hour pair
     * is kept only here and has no field of its own.
     */
    public final List fiveElementsList;
    public final String yearStemNaYin;
    public final String monthStemNaYin;
    public final String dayStemNaYin;
    public final String hourStemNaYin;
    public final List naYinList;
    public final String yearSymbols;
    public final String monthSymbols;
    public final String daySymbols;
    public final String hourSymbols;
    public final List twelveGodsList;
    public final String yearStar;
    public final String monthStar;
    public final String dayStar;
    public final String hourStar;
    public final List yearHiddenGods;
    public final List monthHiddenGods;
    public final List dayHiddenGods;
    public final List hourHiddenGods;
    /**
     * One fifteenIndexMap entry for each hidden god of the pillar's branch, in the order
     * nineIndexMap lists them.
     */
    public final ArrayList yearDeputyStars;
    public final ArrayList monthDeputyStars;
    public final ArrayList dayDeputyStars;
    public final ArrayList hourDeputyStars;
    public final String yearEarthlyTrend;
    public final String monthEarthlyTrend;
    public final String dayEarthlyTrend;
    public final String hourEarthlyTrend;
    public final String gender;
    /**
     * Per-pillar shen-sha names, taken from ShenShaCalc's lists after they pass through
     * DateUtil.filterList.
     */
    public final ArrayList yearStarsList;
    public final ArrayList monthStarsList;
    public final ArrayList dayStarsList;
    public final ArrayList hourStarsList;
    /**
     * Stem relation names from four ordered-pair tables, deduplicated through a HashSet, so their
     * order is not fixed.
     */
    public final ArrayList shenShaList;
    /**
     * Branch relation names from pair and triple tables, collected and filtered the same way as
     * shenShaList.
     */
    public final ArrayList shenShaSet;
    public final List monthSeasonList;
    public String noblemanText;
    public String fetalBreath;
    public String fetalEssence;
    public String timeGanZhiSpecial;
    public String yearSpiritDirection;
    public String fortuneDirection;
    public String dwellingDirection;
    public String lifePalace;
    public String bodyPalace;
    public final String fetalPillar;
    public String startLuckText;
    public String ageDescription;
    /**
     * Set by evaluateStrength to one of its labels; collectWeakStars branches on this value.
     */
    public String strengthLabel;
    /**
     * Elements chosen by collectWeakStars; it can be null when the seasonal table lacks the key,
     * and collectHiddenGods then fails.
     */
    public List weakStars;
    public ArrayList hiddenGods;
    public String startAgeText;
    public String startAgeCode;
    public String birthNote;
    /**
     * One [startIndex, count, label] row per SpanGroup from computeDaYun; buildYearSequence reads
     * the count column of the first two rows.
     */
    public ArrayList yearPillarLuck;
    /**
     * One [stemIndex, branchIndex, cycle name] row per CycleName, with every value stored as a
     * string.
     */
    public ArrayList monthPillarLuck;
    /**
     * One [startDay, endDay, ganzhi] row per SolarTermDay; both element splits read column 2 of
     * each row.
     */
    public ArrayList dayPillarLuck;
    /**
     * [month label, ganzhi] pairs from buildLiuNian; buildYearSequence searches column 1.
     */
    public ArrayList hourPillarLuck;
    /**
     * Signed whole days from the previous jie qi to the birth moment, as DateUtil.timeBetween
     * reports them; computeNoblemanText uses the value as a list index.
     */
    public int daysToJieQi;
    public String solarTermBefore;
    public String solarTermAfter;
    public String solarTermBeforeDate;
    public String solarTermAfterDate;
    /**
     * Entries of a count followed by an element, built by computeStarCounts.
     */
    public ArrayList starCounts;
    public ArrayList missingElements;
    public String yearFiveElement;
    public String yearTwelveStar;
    public String yearTwelveStarSecond;
    /**
     * Subsets of the dayPillarLuck rows; they hold the same row objects rather than copies.
     */
    public ArrayList favorableElementsA;
    public ArrayList unfavorableElementsA;
    /**
     * For BirthInfo gender 1 these are the very lists in favorableElementsA and
     * unfavorableElementsA, not copies, so changing one changes the other.
     */
    public ArrayList favorableSplitA;
    public ArrayList favorableSplitB;

    /**
     * Returns weight when STRENGTH_RELATIONS maps stem1 + stem2 to the literal compared here, and
     * 0 otherwise. An absent key yields null, which fails equals, so an unknown pair scores 0.
     */
    public static int scoreIfStrong(StarMap tableS, String stem1, String stem2, int weight) {
        return "\u8eab\u5f3a".equals((String) tableS.get(stem1 + stem2)) ? weight : 0;
    }

    /**
     * The weights add up to 100, and the month branch alone is worth 40, so whether it scores
     * largely decides the label. Example: scoring only the month and day branches gives 40 + 12 =
     * 52, inside the 40 to 60 band; adding the year stem's 8 and the hour stem's 12 gives 72,
     * above 60. Any integer total falls into one of the three bands tested below, so every call
     * sets strengthLabel.
     */
    public final void evaluateStrength() {
        StarMap tableS = BaziTables.STRENGTH_RELATIONS;
        int score = 0;
        // The day stem is never scored against itself. Each of the other seven positions is keyed
        // as dayStem followed by that stem or branch.
        score += scoreIfStrong(tableS, dayStem, yearStem, 8);
        score += scoreIfStrong(tableS, dayStem, yearBranch, 4);
        score += scoreIfStrong(tableS, dayStem, monthStem, 12);
        score += scoreIfStrong(tableS, dayStem, monthBranch, 40);
        score += scoreIfStrong(tableS, dayStem, dayBranch, 12);
        score += scoreIfStrong(tableS, dayStem, hourStem, 12);
        score += scoreIfStrong(tableS, dayStem, hourBranch, 12);
        int total = score;

        if (total == 50) {
            strengthLabel = "平衡";
        }
        if (total >= 40 && total <= 60) {
            strengthLabel = "接近平衡";
        }
        if (total < 40) {
            strengthLabel = "身弱";
            return;
        }
        if (total > 60) {
            strengthLabel = "身强";
        }
    }

    /**
     * Sorts each big-luck row by the characters of its ganzhi against lists chosen by the day
     * stem. It reads dayPillarLuck, so buildDaYunPeriods must run first; on a null field the for
     * loop throws NullPointerException.
     */
    public final void splitByElement() {
        String dayStem = this.dayStem;
        ArrayList dayLuck = this.dayPillarLuck;
        ArrayList favorable = new ArrayList();
        ArrayList unfavorable = new ArrayList();
        HashMap favorableTable = AlmanacTables.threeIndexMap;
        HashMap unfavorableTable = AlmanacTables.fourIndexMap;

        for (List dayLuckPillar : (List<List>) dayLuck) {
            // Column 2 is the row's ganzhi. Its first and second characters are compared, so a
            // value shorter than two characters throws.
            String branchElement = ((String) dayLuckPillar.get(2)).substring(0, 1);
            String stemElement = ((String) dayLuckPillar.get(2)).substring(1, 2);
            // Both lists are looked up by the day stem for each row. threeIndexMap needs an entry
            // for it, or favorables.size() throws NullPointerException.
            List favorables = (List) favorableTable.get(dayStem);
            List unfavorables = (List) unfavorableTable.get(dayStem);

            // The scan goes index by index and stops at the first hit, testing the favorable entry
            // before the unfavorable one at each index. Example: a row matching favorables[2] and
            // unfavorables[0] becomes unfavorable, because index 0 is reached first. Rows that
            // match neither list are dropped. The unfavorables list must be at least as long as
            // favorables, or get(i) can throw.
            for (int i = 0; i < favorables.size(); i++) {
                if (branchElement.equals(favorables.get(i)) || stemElement.equals(favorables.get(i))) {
                    favorable.add(dayLuckPillar);
                    break;
                }
                if (branchElement.equals(unfavorables.get(i)) || stemElement.equals(unfavorables.get(i))) {
                    unfavorable.add(dayLuckPillar);
                    break;
                }
            }
        }

        this.favorableElementsA = favorable;
        this.unfavorableElementsA = unfavorable;
    }

    /**
     * Builds the twelve big-luck spans from the chart's EightChar and the numeric gender and
     * records them in yearPillarLuck. It returns the same SpanGroup array, which buildMonthFortune
     * and buildDaYunPeriods expand.
     */
    public final SpanGroup[] computeDaYun(BirthInfo input) {
        EightChar chinaDay = this.lunarDate.getEightChar();
        int genderIndex = input.gender;
        // The third DateParts argument is 0 here and 1 in computeStartDescription; both calls pass
        // the same gender index.
        DateParts partsA = new DateParts(chinaDay, genderIndex, 0);
        ArrayList luckList = new ArrayList();
        ArrayList hiddenList = new ArrayList();
        SpanGroup[] spanGroupArray = new SpanGroup[12];
        for (int i = 0; i < 12; ++i) {
            spanGroupArray[i] = new SpanGroup(partsA, i, (byte)0);
        }
        for (int i = 0; i < 12; ++i) {
            SpanGroup spanGroup = spanGroupArray[i];
            luckList.add(new ArrayList(Arrays.asList(new String[]{
                String.valueOf(spanGroup.startIndex),
                String.valueOf(spanGroup.count),
                spanGroup.getLabel()
            })));
            // An empty label is kept away from getHiddenStemPair, whose substring calls would
            // throw on a string shorter than two characters.
            if (!"".equals(spanGroup.getLabel())) {
                hiddenList.add(this.getHiddenStemPair(spanGroup.getLabel()));
                continue;
            }
            hiddenList.add(Arrays.asList(new String[]{"", ""}));
        }
        this.yearPillarLuck = luckList;
        return spanGroupArray;
    }

    /**
     * Adds twelve [month label, ganzhi] entries per period to hourPillarLuck, in period order.
     * AlmanacTables.solarTerms needs at least twelve items.
     */
    public final void buildLiuNian(SolarTermDay[] liuNianArray) {
        String[] monthLabels = AlmanacTables.solarTerms;
        ArrayList luckList = new ArrayList();
        ArrayList hiddenList = new ArrayList();
        for (SolarTermDay liuNian : liuNianArray) {
            // getClass() forces a NullPointerException at this point when the array holds a null
            // element.
            liuNian.getClass();
            LiuRiCalc[] liuRiArray = new LiuRiCalc[12];
            for (int i = 0; i < 12; ++i) {
                // Each LiuRiCalc gets its position 0 to 11 and the enclosing period. The same i
                // selects monthLabels[i] below, so labels and ganzhi pair up by position.
                liuRiArray[i] = new LiuRiCalc(i, liuNian);
            }
            for (int i = 0; i < 12; ++i) {
                luckList.add(new ArrayList(Arrays.asList(new String[]{monthLabels[i], liuRiArray[i].getGanZhi()})));
                hiddenList.add(this.getHiddenStemPair(liuRiArray[i].getGanZhi()));
            }
        }
        this.hourPillarLuck = luckList;
    }

    /**
     * Looks up fourteenIndexMap twice, once with dayStem plus the pillar's first character and
     * once with dayStem plus its second, and returns the two results in that order; a missing key
     * puts null in the list. The pillar needs at least two characters, or substring throws
     * StringIndexOutOfBoundsException. Characters after the second are ignored.
     */
    public final ArrayList getHiddenStemPair(String pillar) {
        ArrayList result = new ArrayList();
        HashMap hiddenTable = AlmanacTables.fourteenIndexMap;
        String branch = pillar.substring(0, 1);
        String wishStem = pillar.substring(1, 2);
        String hiddenBranch = (String) hiddenTable.get(this.dayStem + branch);
        String hiddenStem = (String) hiddenTable.get(this.dayStem + wishStem);
        result.add(hiddenBranch);
        result.add(hiddenStem);
        return result;
    }

    /**
     * Sums four table weights, clamps the sum to a gender-specific range, and turns it into
     * startAgeText through formatTael and into startAgeCode through a text table. Each weight
     * table must hold its key, because unboxing a null Integer throws NullPointerException.
     */
    public final void computeStartAge() {
        // The year table is keyed by the full year ganzhi, the day table by the lunar day's
        // Chinese name, and the month and hour tables by branch.
        int yearBranchScore = (Integer) BaziTables.YEAR_BONE_WEIGHTS.get(this.yearHiddenStems);
        int monthBranchScore = (Integer) BaziTables.MONTH_BONE_WEIGHTS.get(this.monthBranch);
        int dayMonthScore = (Integer) BaziTables.DAY_BONE_WEIGHTS.get(this.lunarDate.getDayInChinese());
        int hourBranchScore = (Integer) BaziTables.HOUR_BONE_WEIGHTS.get(this.hourBranch);
        // Math.max lifts any sum below 21 to 21, and the min below caps it at 72 or 71, so the
        // value always has two digits as formatTael requires. Example: weights summing to 18
        // become 21; a sum of 80 becomes 72 or 71.
        int daysToAdvance = Math.max(yearBranchScore + monthBranchScore + dayMonthScore + hourBranchScore, 21);

        // This branch runs when gender holds the second literal assigned in the constructor, which
        // happens whenever info.gender is nonzero. Its cap is one higher than the other branch's.
        if ("\u7537".equals(this.gender)) {
            daysToAdvance = Math.min(daysToAdvance, 72);
            HashMap maleTable = BaziTables.MALE_BONE_TEXTS;
            this.startAgeText = formatTael(daysToAdvance);
            // The key is a boxed Integer, so the text tables must use Integer keys for the lookup
            // to match; a String key never equals it.
            this.startAgeCode = (String) maleTable.get(daysToAdvance);
        } else {
            daysToAdvance = Math.min(daysToAdvance, 71);
            HashMap femaleTable = BaziTables.FEMALE_BONE_TEXTS;
            this.startAgeText = formatTael(daysToAdvance);
            this.startAgeCode = (String) femaleTable.get(daysToAdvance);
        }
    }

    /**
     * Finds the jie qi before and after the birth moment and stores their names and full date
     * strings. It sets daysToJieQi from the gap to the earlier one and writes ageDescription
     * covering both gaps.
     */
    public final void computeJieQiOffsets() {
        Solar hourCalendar = this.solarDate;
        Lunar lunarDay = this.lunarDate;
        JieQi prevJieQi = lunarDay.getPrevJieQi(true);
        this.solarTermBefore = prevJieQi.getName();
        this.solarTermBeforeDate = prevJieQi.getSolar().toFullString();
        JieQi nextJieQi = lunarDay.getNextJieQi(true);
        this.solarTermAfter = nextJieQi.getName();
        this.solarTermAfterDate = nextJieQi.getSolar().toFullString();
        // Both gaps are measured between full date strings, so DateUtil.timeBetween receives the
        // format Solar.toFullString produces.
        HashMap timeBefore = DateUtil.timeBetween(this.solarTermBeforeDate, hourCalendar.toFullString());
        HashMap timeAfter = DateUtil.timeBetween(hourCalendar.toFullString(), this.solarTermAfterDate);
        // Math.toIntExact throws ArithmeticException if the day count exceeds the int range; the
        // call on the next line applies the same check to the later gap.
        this.daysToJieQi = Math.toIntExact((Long) timeBefore.get("days"));
        Math.toIntExact((Long) timeAfter.get("days"));
        // Each component is made non-negative with a ternary, so the text reads the same whichever
        // sign timeBetween uses, and zero stays zero. Example: a days value of -3 prints as 3.
        long beforeDaysAbs = ((Long) timeBefore.get("days")) > 0L ? (Long) timeBefore.get("days") : -((Long) timeBefore.get("days"));
        long beforeHoursAbs = ((Long) timeBefore.get("hours")) > 0L ? (Long) timeBefore.get("hours") : -((Long) timeBefore.get("hours"));
        long beforeMinutesAbs = ((Long) timeBefore.get("minutes")) > 0L ? (Long) timeBefore.get("minutes") : -((Long) timeBefore.get("minutes"));
        long beforeSecondsAbs = ((Long) timeBefore.get("seconds")) > 0L ? (Long) timeBefore.get("seconds") : -((Long) timeBefore.get("seconds"));
        long afterDaysAbs = ((Long) timeAfter.get("days")) > 0L ? (Long) timeAfter.get("days") : -((Long) timeAfter.get("days"));
        long afterHoursAbs = ((Long) timeAfter.get("hours")) > 0L ? (Long) timeAfter.get("hours") : -((Long) timeAfter.get("hours"));
        long afterMinutesAbs = ((Long) timeAfter.get("minutes")) > 0L ? (Long) timeAfter.get("minutes") : -((Long) timeAfter.get("minutes"));
        long afterSecondsAbs = ((Long) timeAfter.get("seconds")) > 0L ? (Long) timeAfter.get("seconds") : -((Long) timeAfter.get("seconds"));
        // prevJieQi and nextJieQi are concatenated as objects, so their toString output appears in
        // the text, not the stored name field.
        String beforeText = "\u51fa\u751f\u4e8e" + prevJieQi
                + "\u540e" + beforeDaysAbs + "\u5929"
                + beforeHoursAbs + "\u5c0f\u65f6"
                + beforeMinutesAbs + "\u5206"
                + beforeSecondsAbs + "\u79d2";
        String afterText = nextJieQi
                + "\u524d" + afterDaysAbs + "\u5929"
                + afterHoursAbs + "\u5c0f\u65f6"
                + afterMinutesAbs + "\u5206"
                + afterSecondsAbs + "\u79d2";
        this.ageDescription = beforeText + "\u3001" + afterText;
    }

    /**
     * Expands each SpanGroup into SolarTermDay points, writes one dayPillarLuck row per point, and
     * returns every point in a single flat array in group order.
     */
    public final SolarTermDay[] buildDaYunPeriods(SpanGroup[] dayunArray) {
        ArrayList source = new ArrayList();
        ArrayList luckList = new ArrayList();
        ArrayList allPoints = new ArrayList();
        SolarTermDay[] result = new SolarTermDay[0];
        for (SpanGroup dayun : dayunArray) {
            // A group with index below 1 gets endIndex - startIndex + 1 points, and any other
            // group gets 10. Example: startIndex 3 and endIndex 9 give 7 points. If endIndex is
            // more than one below startIndex, the size is negative and the allocation throws
            // NegativeArraySizeException.
            int count = dayun.index < 1 ? dayun.endIndex - dayun.startIndex + 1 : 10;
            // result holds one group's points at a time; allPoints accumulates them for the return
            // value.
            result = new SolarTermDay[count];
            for (int i = 0; i < result.length; ++i) {
                result[i] = new SolarTermDay(dayun, i);
            }
            for (int i = 0; i < result.length; ++i) {
                SolarTermDay point = result[i];
                allPoints.add(point);
                source.add(new ArrayList(Arrays.asList(new String[]{String.valueOf(point.startDay), String.valueOf(point.endDay), point.getGanZhi()})));
                luckList.add(this.getHiddenStemPair(point.getGanZhi()));
            }
        }
        this.dayPillarLuck = source;
        return (SolarTermDay[]) allPoints.toArray(new SolarTermDay[0]);
    }

    /**
     * Reads only the first two decimal digits of val, so val must be at least 10. A single digit
     * makes substring(1, 2) throw, a third digit is ignored, and a minus sign fails parsing. The
     * tens digit is written with one unit literal, and a nonzero ones digit is added with a
     * second. Example: 45 gives digit 4 with the first unit, then digit 5 with the second; 30
     * gives only the first part.
     */
    public static String formatTael(Integer val) {
        long tens = Long.parseLong(val.toString().substring(0, 1));
        long ones = Long.parseLong(val.toString().substring(1, 2));
        String result = "" + DateUtil.toChineseDigit(tens) + "\u4e24";
        if (0L != ones) {
            result = StringBuilders.builderOf(result).append(DateUtil.toChineseDigit(ones)).append("\u94b1").toString();
        }
        return result;
    }

    /**
     * Reduces the solar year's digit sum to a trigramByNumber key. The male branch yields 1 to 10
     * and the female branch 1 to 9. In both, 5 is remapped, so 5 is never used as a key.
     */
    public final void computeFetusOrigin() {
        HashMap fiveElementTable = AlmanacTables.trigramByNumber;
        HashMap starTable = BaziTables.GUA_DETAILS;
        String yearStr = String.valueOf(this.solarDate.getYear());
        int digitSum = 0;

        // split("") yields one single-character string per digit, so the loop sums the digits.
        // Example: 1990 gives 1 + 9 + 9 + 0 = 19.
        for (int i = 0; i < yearStr.length(); ++i) {
            digitSum += Integer.parseInt(((String) yearStr.split("")[i]));
        }

        // Runs when gender holds the second constructor literal. Example with sum 19: this branch
        // re-sums to 1 + 9 = 10, stops because 10 is not above 10, and keys on 11 - 10 = 1. The
        // other branch computes 19 + 4 = 23, subtracts 9 twice to reach 5, and remaps that to 8.
        if ("\u7537".equals(this.gender)) {
            while (digitSum > 10) {
                yearStr = String.valueOf(digitSum);
                digitSum = 0;
                for (int i = 0; i < yearStr.length(); ++i) {
                    digitSum += Integer.parseInt((String) yearStr.split("")[i]);
                }
            }
            digitSum = 11 - digitSum;
            if (digitSum == 5) {
                digitSum = 2;
            }
            this.yearFiveElement = (String) fiveElementTable.get(digitSum);
        } else {
            digitSum += 4;
            while (digitSum > 9) {
                digitSum -= 9;
            }
            if (digitSum == 5) {
                digitSum = 8;
            }
            this.yearFiveElement = (String) fiveElementTable.get(digitSum);
        }
        // GUA_DETAILS needs a list of at least two items for the trigram found above, or these
        // lines throw.
        this.yearTwelveStar = (String) ((List) starTable.get(this.yearFiveElement)).get(0);
        this.yearTwelveStarSecond = (String) ((List) starTable.get(this.yearFiveElement)).get(1);
    }

    /**
     * Builds startLuckText from the year, month, day and hour offsets that DateParts derives with
     * third argument 1. It lists only the nonzero parts, in that order.
     */
    public final void computeStartDescription(BirthInfo wishStem) {
        EightChar fortuneDay = this.lunarDate.getEightChar();
        fortuneDay.getClass();
        // setSect(2) is applied before DateParts reads the EightChar, so the offsets follow that
        // sect setting.
        fortuneDay.setSect(2);
        int genderIndex = wishStem.gender;
        DateParts partsA = new DateParts(fortuneDay, genderIndex, 1);

        int yearRemainder = partsA.yearIndex;
        int monthRemainder = partsA.monthIndex;
        int dayRemainder = partsA.dayIndex;
        int hourRemainder = partsA.hourIndex;
        String display = "\u51fa\u751f";

        // The year step starts a new builder from the same prefix literal that display already
        // holds, and later steps extend display. Example: offsets 3, 0, 5, 0 give the prefix, 3
        // with the year unit, 5 with the day unit, then the closing literal. All zeros leave only
        // the prefix and the closing literal.
        if (yearRemainder != 0) {
            display = StringHelpers.appendAndFinish(new StringBuilder("\u51fa\u751f"), partsA.yearIndex, "\u5e74");
        }
        if (monthRemainder != 0) {
            display = StringHelpers.appendAndFinish(StringBuilders.builderOf(display), partsA.monthIndex, "\u4e2a\u6708");
        }
        if (dayRemainder != 0) {
            display = StringHelpers.appendAndFinish(StringBuilders.builderOf(display), partsA.dayIndex, "\u5929");
        }
        if (hourRemainder != 0) {
            display = StringHelpers.appendAndFinish(StringBuilders.builderOf(display), partsA.hourIndex, "\u5c0f\u65f6");
        }

        this.startLuckText = StringBuilders.concat(display, "\u540e\u5f00\u59cb\u8d77\u8fd0");
        partsA.calendar.getSolar().nextYear(partsA.yearIndex).nextMonth(partsA.monthIndex).next(partsA.dayIndex).nextHour(partsA.hourIndex).toFullString();
    }

    /**
     * Picks an entry from the month branch's list in branchDayStems by daysToJieQi, so
     * computeJieQiOffsets must run first; otherwise the default 0 is used as the index.
     */
    public final void computeNoblemanText(BirthInfo wishStem) {
        int jieQiOffset = daysToJieQi;
        // Offsets above 29 fall back to index 1, so each branchDayStems list must cover indexes
        // 0 to 29. A negative offset throws IndexOutOfBoundsException.
        if (jieQiOffset > 29) {
            jieQiOffset = 1;
        }
        String branchToFind = (String) ((List) AlmanacTables.branchDayStems.get(this.monthBranch)).get(jieQiOffset);
        HashMap branchToStem = AlmanacTables.stemElements;
        // An empty entry leaves noblemanText unchanged, which is null on a first run. Otherwise
        // the text is the entry, its stemElements value and a closing literal. Example:
        // daysToJieQi 12 reads index 12 of the list.
        if (!"".equals(branchToFind)) {
            this.noblemanText = branchToFind + ((String) branchToStem.get(branchToFind)) + "\u503c\u4ee4";
        }
    }

    // Adds the table entry for every ordered pair of the four branches.
    public final void collectBranchPairs(HashSet result, HashMap priorityTable) {
        // Reading outward from the innermost call, the keys are year-month, year-day and
        // year-hour, then month, day and hour as first member, each followed by the other three:
        // twelve keys in all. No position is paired with itself. result is a HashSet, so equal
        // values collapse.
        result.add((String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result, (String) StringHelpers.appendAndGet(new StringBuilder().append(this.yearBranch), this.monthBranch, priorityTable)).append(this.yearBranch), this.dayBranch, priorityTable))
                .append(this.yearBranch), this.hourBranch, priorityTable))
                .append(this.monthBranch), this.yearBranch, priorityTable))
                .append(this.monthBranch), this.dayBranch, priorityTable))
                .append(this.monthBranch), this.hourBranch, priorityTable))
                .append(this.dayBranch), this.yearBranch, priorityTable))
                .append(this.dayBranch), this.monthBranch, priorityTable))
                .append(this.dayBranch), this.hourBranch, priorityTable))
                .append(this.hourBranch), this.yearBranch, priorityTable))
                .append(this.hourBranch), this.monthBranch, priorityTable))
                .append(this.hourBranch), this.dayBranch, priorityTable));
    }

    // Adds the table entry for every ordered pair of the four stems.
    public final void collectStemPairs(HashSet result, HashMap priorityTable) {
        // Uses the same twelve ordered position pairs as collectBranchPairs, built from the four
        // stems. Two pillars that share a stem still produce that stem doubled as a key.
        result.add((String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(result, (String) StringHelpers.appendAndGet(new StringBuilder().append(this.yearStem), this.monthStem, priorityTable)).append(this.yearStem), this.dayStem, priorityTable))
                .append(this.yearStem), this.hourStem, priorityTable))
                .append(this.monthStem), this.yearStem, priorityTable))
                .append(this.monthStem), this.dayStem, priorityTable))
                .append(this.monthStem), this.hourStem, priorityTable))
                .append(this.dayStem), this.yearStem, priorityTable))
                .append(this.dayStem), this.monthStem, priorityTable))
                .append(this.dayStem), this.hourStem, priorityTable))
                .append(this.hourStem), this.yearStem, priorityTable))
                .append(this.hourStem), this.monthStem, priorityTable))
                .append(this.hourStem), this.dayStem, priorityTable));
    }

    /**
     * Each text pairs a cycle value with the LunarUtil.NAYIN entry for that same value.
     */
    public final void computeStemNames() {
        EightChar fortuneDay = this.lunarDate.getEightChar();
        // Each of the four texts is the EightChar value, an opening literal, that value's NAYIN
        // entry and a closing literal.
        StringBuilder originBuilder = new StringBuilder().append(fortuneDay.getTaiYuan()).append("\uff08");
        Map nameTable = LunarUtil.NAYIN;
        this.fetalEssence = StringHelpers.appendAndFinish(originBuilder, (String) nameTable.get(fortuneDay.getTaiYuan()), "\uff09");
        this.fetalBreath = StringHelpers.appendAndFinish(new StringBuilder().append(fortuneDay.getTaiXi()).append("\uff08"), (String) nameTable.get(fortuneDay.getTaiXi()), "\uff09");
        this.lifePalace = StringHelpers.appendAndFinish(new StringBuilder().append(fortuneDay.getMingGong()).append("\uff08"), (String) nameTable.get(fortuneDay.getMingGong()), "\uff09");
        this.bodyPalace = StringHelpers.appendAndFinish(new StringBuilder().append(fortuneDay.getShenGong()).append("\uff08"), (String) nameTable.get(fortuneDay.getShenGong()), "\uff09");
    }

    /**
     * For BirthInfo gender 1 the fields reuse the lists from splitByElement, so that method must
     * already have run. Other genders repeat its scan with sevenIndexMap and eightIndexMap,
     * comparing the first and second characters of each row's ganzhi and applying the same
     * first-hit, favorable-first rule at each index.
     */
    public final void computeFavorableSplit(BirthInfo wishStem) {
        String dayStem = this.dayStem;
        ArrayList dayLuck = this.dayPillarLuck;
        ArrayList favorable = new ArrayList();
        ArrayList unfavorable = new ArrayList();
        HashMap favorableTable = AlmanacTables.sevenIndexMap;
        HashMap unfavorableTable = AlmanacTables.eightIndexMap;

        // The test is on the numeric BirthInfo value, not on the gender text field.
        if (wishStem.gender == 1) {
            this.favorableSplitA = this.favorableElementsA;
            this.favorableSplitB = this.unfavorableElementsA;
        } else {
            for (List dayLuckPillar : (List<List>) dayLuck) {
                String stemElement = ((String) dayLuckPillar.get(2)).substring(0, 1);
                String branchElement = ((String) dayLuckPillar.get(2)).substring(1, 2);
                List favorables = (List) favorableTable.get(dayStem);
                List unfavorables = (List) unfavorableTable.get(dayStem);

                for (int i = 0; i < favorables.size(); i++) {
                    if (stemElement.equals(favorables.get(i)) || branchElement.equals(favorables.get(i))) {
                        favorable.add(dayLuckPillar);
                        break;
                    }
                    if (stemElement.equals(unfavorables.get(i)) || branchElement.equals(unfavorables.get(i))) {
                        unfavorable.add(dayLuckPillar);
                        break;
                    }
                }
            }
            this.favorableSplitA = favorable;
            this.favorableSplitB = unfavorable;
        }
    }

    /**
     * Counts how often each of the eight element strings occurs and stores one entry per distinct
     * element: the count followed by the element. Example: an element found on three stems or
     * branches yields 3 followed by that element. Order follows HashMap iteration. An element
     * lookup that returned null is counted under a null key and printed with the text null.
     */
    public final void computeStarCounts() {
        List<String> elementKeys = Arrays.asList(
            this.yearStemElement, this.monthStemElement, this.dayStemElement, this.hourStemElement,
            this.yearBranchElement, this.monthBranchElement, this.dayBranchElement, this.hourBranchElement);
        Map<String, Integer> countMap = new HashMap<String, Integer>();

        for (String key : elementKeys) {
            if (countMap.get(key) != null) {
                countMap.put(key, countMap.get(key) + 1);
            } else {
                countMap.put(key, 1);
            }
        }

        ArrayList result = new ArrayList();
        for (String key : countMap.keySet()) {
            result.add((countMap.get(key)) + key);
        }

        this.starCounts = result;
    }

    public final void computeBirthNote() {
        // Third character of the year nayin is the oneIndexMap key, so that string needs
        // at least three characters.
        String branch = this.yearStemNaYin.substring(2, 3);
        // Joins the full year ganzhi, the year nayin and the oneIndexMap text with literals; a key
        // absent from oneIndexMap prints as null.
        this.birthNote = "\u547d\u4e3b\u751f\u4e8e" + this.yearHiddenStems
                + "\u5e74\u4e3a" + this.yearStemNaYin
                + "\u547d\uff0c" + ((String) AlmanacTables.oneIndexMap.get(branch));
    }

    /**
     * Compares the distinct elements of the eight stems and branches with a fixed list of five.
     */
    public final void computeMissingElements() {
        HashMap stemToElem = AlmanacTables.stemElements;
        HashMap branchToElem = AlmanacTables.branchElements;
        List elements = Arrays.asList(
            ((String) stemToElem.get(this.yearStem)),
            ((String) stemToElem.get(this.monthStem)),
            ((String) stemToElem.get(this.dayStem)),
            ((String) stemToElem.get(this.hourStem)),
            ((String) branchToElem.get(this.yearBranch)),
            ((String) branchToElem.get(this.monthBranch)),
            ((String) branchToElem.get(this.dayBranch)),
            ((String) branchToElem.get(this.hourBranch)));

        Set unique = new HashSet(elements);
        ArrayList present = new ArrayList(unique);
        ArrayList missing = new ArrayList();

        // Only the count is tested: five distinct values produce the single literal below.
        if (present.size() == 5) {
            missing.add("\u4e94\u884c\u9f50\u5168");
            this.missingElements = missing;
            return;
        }

        // The counting below keeps values that appear in exactly one of the two lists. It
        // therefore returns the listed elements absent from the chart, plus any chart value
        // outside the list, such as null. Example: a chart using three elements leaves the other
        // two with count 1, and those two are returned. The longer/shorter swap only decides which
        // list is counted first; both lists are duplicate-free, so the counts come out the same.
        List<String> allFive = Arrays.asList("\u6728", "\u706b", "\u571f", "\u91d1", "\u6c34");
        List longer, shorter;
        if (allFive.size() > present.size()) {
            longer = allFive;
            shorter = present;
        } else {
            longer = present;
            shorter = allFive;
        }

        int capacity = longer.size() + shorter.size();
        Map<String, Integer> counts = new HashMap<String, Integer>(capacity);

        for (String item : (List<String>) longer) {
            counts.put(item, 1);
        }
        for (String item : (List<String>) shorter) {
            Integer existing = counts.get(item);
            if (existing != null) {
                counts.put(item, existing + 1);
            } else {
                counts.put(item, 1);
            }
        }

        ArrayList result = new ArrayList();
        // The result follows HashMap iteration order, not the order of the five-element list.
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() == 1) {
                result.add(entry.getKey());
            }
        }

        this.missingElements = result;
    }

    /**
     * Shows the date texts, the pillar lists, the per-pillar star, hidden-god, deputy-star and
     * trend fields, and the four texts from computeStemNames. Lists print in their default
     * toString form, and unset fields print as null.
     */
    @Override
    public final String toString() {
        return "\u516c\u5386:" + this.solarText
                + "   \u519c\u5386:" + this.lunarText
                + "   \u661f\u671f:" + this.weekdayText
                + "   \u516b\u5b57:" + this.baziList
                + "   \u516b\u5b57\u4e94\u884c:" + this.fiveElementsList
                + "   \u516b\u5b57\u7eb3\u97f3:" + this.naYinList
                + "   \u516b\u5b57\u65ec\u7a7a:" + this.twelveGodsList
                + "   \u5e74\u5e72\u652f\u4e3b\u661f:" + this.yearStar
                + "   \u6708\u5e72\u652f\u4e3b\u661f:" + this.monthStar
                + "   \u65e5\u5e72\u652f\u4e3b\u661f:" + this.dayStar
                + "   \u65f6\u5e72\u652f\u4e3b\u661f:" + this.hourStar
                + "   \u5e74\u652f\u85cf\u5e72:" + this.yearHiddenGods
                + "   \u6708\u652f\u85cf\u5e72:" + this.monthHiddenGods
                + "   \u65e5\u652f\u85cf\u5e72:" + this.dayHiddenGods
                + "   \u65f6\u652f\u85cf\u5e72:" + this.hourHiddenGods
                + "   \u5e74\u5e72\u652f\u526f\u661f:" + this.yearDeputyStars
                + "   \u6708\u5e72\u652f\u526f\u661f:" + this.monthDeputyStars
                + "   \u65e5\u5e72\u652f\u526f\u661f:" + this.dayDeputyStars
                + "   \u65f6\u5e72\u652f\u526f\u661f:" + this.hourDeputyStars
                + "   \u5e74\u652f\u5730\u52bf:" + this.yearEarthlyTrend
                + "   \u6708\u652f\u5730\u52bf:" + this.monthEarthlyTrend
                + "   \u65e5\u652f\u5730\u52bf:" + this.dayEarthlyTrend
                + "   \u65f6\u652f\u5730\u52bf:" + this.hourEarthlyTrend
                + "   \u80ce\u5143:" + this.fetalEssence
                + "   \u80ce\u606f:" + this.fetalBreath
                + "   \u547d\u5bab:" + this.lifePalace
                + "   \u8eab\u5bab:" + this.bodyPalace;
    }

    /**
     * Depends on strengthLabel from evaluateStrength. A 身强 chart collects the elements of
     * positions whose STRENGTH_RELATIONS value with the day stem is 身弱, and a 身弱 chart collects
     * those marked 身强. Both use a HashSet, so duplicates collapse and the order is not fixed. Any
     * other label, null included, goes to the seasonal table at the end.
     */
    public final void collectWeakStars() {
        HashSet weakSet = new HashSet();
        HashMap stemToElem = AlmanacTables.stemElements;
        HashMap branchToElem = AlmanacTables.branchElements;
        HashMap strengthTable = BaziTables.STRENGTH_RELATIONS;

        if ("身强".equals(this.strengthLabel)) {
            if ("身弱".equals(strengthTable.get(this.dayStem + this.yearStem))) {
                weakSet.add(stemToElem.get(this.yearStem));
            }
            if ("身弱".equals(strengthTable.get(this.dayStem + this.yearBranch))) {
                weakSet.add(branchToElem.get(this.yearBranch));
            }
            if ("身弱".equals(strengthTable.get(this.dayStem + this.monthStem))) {
                weakSet.add(stemToElem.get(this.monthStem));
            }
            if ("身弱".equals(strengthTable.get(this.dayStem + this.monthBranch))) {
                weakSet.add(branchToElem.get(this.monthBranch));
            }
            // Here the day stem is paired with itself, unlike in evaluateStrength, so its own
            // element can be collected.
            if ("身弱".equals(strengthTable.get(this.dayStem + this.dayStem))) {
                weakSet.add(stemToElem.get(this.dayStem));
            }
            if ("身弱".equals(strengthTable.get(this.dayStem + this.dayBranch))) {
                weakSet.add(branchToElem.get(this.dayBranch));
            }
            if ("身弱".equals(strengthTable.get(this.dayStem + this.hourStem))) {
                weakSet.add(stemToElem.get(this.hourStem));
            }
            if ("身弱".equals(strengthTable.get(this.dayStem + this.hourBranch))) {
                weakSet.add(branchToElem.get(this.hourBranch));
            }
            this.weakStars = new ArrayList(weakSet);
            return;
        }

        if ("身弱".equals(this.strengthLabel)) {
            if ("身强".equals(strengthTable.get(this.dayStem + this.yearStem))) {
                weakSet.add(stemToElem.get(this.yearStem));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.yearBranch))) {
                weakSet.add(branchToElem.get(this.yearBranch));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.monthStem))) {
                weakSet.add(stemToElem.get(this.monthStem));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.monthBranch))) {
                weakSet.add(branchToElem.get(this.monthBranch));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.dayStem))) {
                weakSet.add(stemToElem.get(this.dayStem));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.dayBranch))) {
                weakSet.add(branchToElem.get(this.dayBranch));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.hourStem))) {
                weakSet.add(stemToElem.get(this.hourStem));
            }
            if ("身强".equals(strengthTable.get(this.dayStem + this.hourBranch))) {
                weakSet.add(branchToElem.get(this.hourBranch));
            }
            this.weakStars = new ArrayList(weakSet);
            return;
        }

        // Math.abs keeps a negative lunar month usable as a SEASON index, and the second character
        // of that entry is the season key. The literal 四季末 replaces it for months 3, 6, 9 and 12,
        // compared on the signed value, so -3 takes the SEASON path. A key missing from
        // SEASONAL_FAVORABLE_ELEMENTS leaves weakStars null.
        String branchAmount = LunarUtil.SEASON[Math.abs(this.lunarDate.getMonth())].substring(1, 2);
        String seasonKey = (this.lunarDate.getMonth() == 3 || this.lunarDate.getMonth() == 6 || this.lunarDate.getMonth() == 9 || this.lunarDate.getMonth() == 12)
                ? "四季末" : branchAmount;
        this.weakStars = (List) BaziTables.SEASONAL_FAVORABLE_ELEMENTS.get(this.dayStem + seasonKey);
    }

    /**
     * Must run after collectWeakStars; a null weakStars throws NullPointerException at size().
     */
    public final void collectHiddenGods() {
        ArrayList result = new ArrayList();
        HashMap starTable = AlmanacTables.elementDirections;

        // Each weak element needs an elementDirections entry, because addAll(null) throws
        // NullPointerException. The output follows weakStars order.
        for (int i = 0; i < this.weakStars.size(); i++) {
            List gods = (List) starTable.get((String) this.weakStars.get(i));
            result.addAll(gods);
        }

        this.hiddenGods = result;
    }

    /**
     * Expands each SpanGroup into CycleName points, using the same per-group count as
     * buildDaYunPeriods, and stores [stemIndex, branchIndex, cycle name] rows in monthPillarLuck.
     */
    public final void buildMonthFortune(SpanGroup[] dayunArray) {
        ArrayList source = new ArrayList();
        ArrayList luckList = new ArrayList();

        for (SpanGroup dayun : dayunArray) {
            int count = dayun.index < 1 ? dayun.endIndex - dayun.startIndex + 1 : 10;
            CycleName[] liuyue = new CycleName[count];
            for (int i = 0; i < liuyue.length; ++i) {
                // dayun.items must be a DateParts, or the cast throws ClassCastException. Its
                // reversed flag is passed to every CycleName of the group.
                liuyue[i] = new CycleName(dayun, i, ((DateParts) dayun.items).reversed);
            }
            for (int i = 0; i < liuyue.length; ++i) {
                CycleName point = liuyue[i];
                source.add(new ArrayList(Arrays.asList(new String[]{
                    String.valueOf(point.stemIndex),
                    String.valueOf(point.branchIndex),
                    point.cycleName()
                })));
                // Each cycle name needs at least two characters, because getHiddenStemPair reads
                // its first two.
                luckList.add(this.getHiddenStemPair(point.cycleName()));
            }
        }

        this.monthPillarLuck = source;
    }

    /**
     * Reads yearPillarLuck and hourPillarLuck, so computeDaYun and buildLiuNian must have run.
     * yearPillarLuck needs at least two rows.
     */
    public final void buildYearSequence() {
        String[] monthLabels = AlmanacTables.solarTerms;
        ArrayList luckList = new ArrayList();
        ArrayList hiddenList = new ArrayList();
        // Column 1 of the first two computeDaYun rows is each group's count, and their difference
        // sets how many years of twelve months are walked. Example: counts 5 and 15 give 10 years,
        // so up to 120 entries. Equal counts give 0, which is raised to 1 below; a negative
        // difference leaves the walk empty.
        int cycleYears = Integer.parseInt(((String) ((List) this.yearPillarLuck.get(1)).get(1)))
                - Integer.parseInt(((String) ((List) this.yearPillarLuck.get(0)).get(1)));

        if (cycleYears == 0) {
            cycleYears = 1;
        }

        int midSolarYear = this.lunarDate.getYear();
        // The search target is the exact month ganzhi of the fifteenth day of the first lunar
        // month in the chart's lunar year.
        String startGanZhi = new Lunar(midSolarYear, 1, 15, 0, 0, 0).getMonthInGanZhiExact();
        ArrayList hourPillars = this.hourPillarLuck;
        int startIndex = 0;
        int idx = 0;

        // When no entry matches, startIndex ends past the list and nothing is collected.
        while (true) {
            if (idx >= hourPillars.size()) {
                startIndex = idx;
                break;
            }
            if (((String) ((List) hourPillars.get(idx)).get(1)).equals(startGanZhi)) {
                startIndex = idx;
                break;
            }
            ++idx;
        }

        // Positions past the end of hourPillarLuck are skipped by the bounds test. monthPtr wraps
        // from 11 back to 0, so the labels cycle through the first twelve solarTerms items.
        int totalYears = cycleYears * 12;
        int monthPtr = 0;
        idx = 0;

        while (idx < totalYears) {
            if (idx + startIndex < hourPillars.size()) {
                luckList.add(new ArrayList(Arrays.asList(new String[]{
                    monthLabels[monthPtr],
                    (String) ((List) hourPillars.get(idx + startIndex)).get(1)
                })));
                hiddenList.add(this.getHiddenStemPair((String) ((List) hourPillars.get(idx + startIndex)).get(1)));

                ++monthPtr;
                if (monthPtr > 11) {
                    monthPtr = 0;
                }
            }
            ++idx;
        }
    }

    /**
     * Every value here comes from getXiu(). SHOU is keyed by the GONG
     * result, not by the xiu itself.
     */
    public final void computeDirections() {
        String yearGanZhi = this.lunarDate.getXiu();
        String yearBranchDirection = this.lunarDate.getXiu();

        yearBranchDirection = (String) LunarUtil.GONG.get(yearBranchDirection);
        String dwellingBranch = (String) LunarUtil.GONG.get(this.lunarDate.getXiu());
        String dwellingDirectionBase = (String) LunarUtil.SHOU.get(dwellingBranch);

        String fortuneBranch;
        fortuneBranch = this.lunarDate.getXiu();
        this.fortuneDirection = (String) LunarUtil.XIU_LUCK.get(fortuneBranch);

        String spiritBranch = this.lunarDate.getXiu();
        this.yearSpiritDirection = (String) LunarUtil.XIU_SONG.get(spiritBranch);

        // The text is the xiu, a literal, its GONG value, a second literal, and the SHOU value for
        // that GONG value; a missing key shows as null.
        this.dwellingDirection = yearGanZhi + "\u5bbf" + yearBranchDirection + "\u65b9" + dwellingDirectionBase;
    }

    /**
     * dayStemNaYin must be non-null with at least three characters, or substring throws during
     * construction. The key joins that third character with the unsigned lunar month; for example,
     * month -4 contributes 4.
     */
    public final void computeFetusStem() {
        HashMap stemTable = AlmanacTables.zeroIndexMap;
        String dayStem = this.dayStemNaYin.substring(2, 3);
        String hourStem = "" + (this.lunarDate.getMonth() < 0 ? -this.lunarDate.getMonth() : this.lunarDate.getMonth());

        String stem = (String) stemTable.get(dayStem + hourStem);
    }

    /**
     * Works in three stages: date conversion and pillar selection, then table lookups and shen-sha
     * collection, then the method sequence that fills the non-final fields.
     */
    public BaziChart(BirthInfo info) {
        // info.gender 0 selects the first literal, and any other value, not only 1, selects the
        // second. computeFavorableSplit tests info.gender against 1 instead, so a value such as 2
        // gets the second literal here but the non-1 path there.
        this.gender = 0 == info.gender ? "\u5973" : "\u7537";
        "\u7537".equals(this.gender);
        new Solar();
        new Lunar();

        Date inputDate = info.birthDate;
        Solar inputSolar = new Solar(inputDate);
        Lunar inputLunar = new Lunar(inputSolar);
        Map<String, Object> dateMap = new HashMap<String, Object>();
        dateMap.put("solar", inputSolar);
        dateMap.put("lunar", inputLunar);

        this.solarDate = (Solar) dateMap.get("solar");
        this.lunarDate = (Lunar) dateMap.get("lunar");

        this.solarText = DateUtil.formatSolar(this.solarDate);
        this.lunarText = DateUtil.formatLunar(this.lunarDate);

        Lunar lunarTemp1 = this.lunarDate;
        lunarTemp1.getClass();
        this.weekdayText = "\u5468" + SolarUtil.WEEK[lunarTemp1.getWeek()];

        Lunar lunarTemp2 = this.lunarDate;
        lunarTemp2.getClass();
        // zodiacAnimal takes the second character of the SEASON entry for the absolute lunar
        // month, the same value collectWeakStars derives, and ShenShaCalc later receives it as
        // season.
        this.zodiacAnimal = LunarUtil.SEASON[Math.abs(lunarTemp2.getMonth())].substring(1, 2);

        Solar solarTemp = this.solarDate;
        solarTemp.getClass();
        // A second Lunar is built from the same Solar, and the pillar getters below are read from
        // it.
        Lunar lunarTemp3 = new Lunar(solarTemp);

        Map<String, List<String>> ganZhiMap = new HashMap<String, List<String>>();
        // yearSect 1 picks the LiChun-based year getters and 2 the exact ones; any other value, 0
        // included, uses the plain ones. monthSect 1 picks the exact month getters, and any other
        // value the plain ones. The day and hour pillars have no such choice.
        int yearSourceIndex = info.yearSect;
        int monthSourceIndex = info.monthSect;
        ganZhiMap.put("yearGanZhi", yearSourceIndex == 0
                ? Arrays.asList(new String[]{lunarTemp3.getYearGan(),
                    lunarTemp3.getYearZhi(),
                    lunarTemp3.getYearInGanZhi()}
        )
                : yearSourceIndex == 1
                ? Arrays.asList(new String[]{lunarTemp3.getYearGanByLiChun(),
                    lunarTemp3.getYearZhiByLiChun(),
                    lunarTemp3.getYearInGanZhiByLiChun()}
        )
                : yearSourceIndex == 2
                ? Arrays.asList(new String[]{lunarTemp3.getYearGanExact(),
                    lunarTemp3.getYearZhiExact(),
                    lunarTemp3.getYearInGanZhiExact()}
        )
                : Arrays.asList(new String[]{lunarTemp3.getYearGan(),
                    lunarTemp3.getYearZhi(),
                    lunarTemp3.getYearInGanZhi()}));
        ganZhiMap.put("monthGanZhi", monthSourceIndex == 0
                ? Arrays.asList(new String[]{lunarTemp3.getMonthGan(),
                    lunarTemp3.getMonthZhi(),
                    lunarTemp3.getMonthInGanZhi()}
        )
                : monthSourceIndex == 1
                ? Arrays.asList(new String[]{lunarTemp3.getMonthGanExact(),
                    lunarTemp3.getMonthZhiExact(),
                    lunarTemp3.getMonthInGanZhiExact()}
        )
                : Arrays.asList(new String[]{lunarTemp3.getMonthGan(),
                    lunarTemp3.getMonthZhi(),
                    lunarTemp3.getMonthInGanZhi()}));
        ganZhiMap.put("dayGanZhi", Arrays.asList(new String[]{lunarTemp3.getDayGan(),
            lunarTemp3.getDayZhi(),
            lunarTemp3.getDayInGanZhi()}));
        ganZhiMap.put("hourGanZhi", Arrays.asList(new String[]{lunarTemp3.getTimeGan(),
            lunarTemp3.getTimeZhi(),
            lunarTemp3.getTimeInGanZhi()}));

        // Each list is [stem, branch, full two-character ganzhi]. The full ganzhi goes into the
        // *HiddenStems fields, and the nayin and void-branch tables, baziList and later lookups key on it.
        List yearGanZhi = ganZhiMap.get("yearGanZhi");
        this.yearStem = (String) yearGanZhi.get(0);
        this.yearBranch = (String) yearGanZhi.get(1);
        this.yearHiddenStems = (String) yearGanZhi.get(2);

        List monthGanZhi = ganZhiMap.get("monthGanZhi");
        this.monthStem = (String) monthGanZhi.get(0);
        this.monthBranch = (String) monthGanZhi.get(1);
        this.monthHiddenStems = (String) monthGanZhi.get(2);

        List dayGanZhi = ganZhiMap.get("dayGanZhi");
        this.dayStem = (String) dayGanZhi.get(0);
        this.dayBranch = (String) dayGanZhi.get(1);
        this.dayHiddenStems = (String) dayGanZhi.get(2);

        List specialGanZhi = ganZhiMap.get("hourGanZhi");
        this.hourStem = (String) specialGanZhi.get(0);
        this.hourBranch = (String) specialGanZhi.get(1);
        this.hourHiddenStems = (String) specialGanZhi.get(2);

        // timeGanZhiSpecial follows the same year sect. Sects 1 and 2 index SHENGXIAO with the
        // zodiac index plus one, and a sect outside 0 to 2 leaves the field null.
        if (yearSourceIndex == 0) {
            this.timeGanZhiSpecial = this.lunarDate.getYearShengXiao();
        } else if (yearSourceIndex == 1) {
            Lunar lunarTemp4 = this.lunarDate;
            lunarTemp4.getClass();
            this.timeGanZhiSpecial = LunarUtil.SHENGXIAO[lunarTemp4.getYearZhiIndexByLiChun() + 1];
        } else if (yearSourceIndex == 2) {
            Lunar lunarTemp5 = this.lunarDate;
            lunarTemp5.getClass();
            this.timeGanZhiSpecial = LunarUtil.SHENGXIAO[lunarTemp5.getYearZhiIndexExact() + 1];
        }

        StringBuilder zodiacSignTmp = new StringBuilder();
        Solar solarTemp2 = this.solarDate;
        // month * 100 + day falls into one of the twelve constellation date ranges
        int zodiacSignTmpIndex = solarTemp2.getMonth() * 100 + solarTemp2.getDay();
        if (zodiacSignTmpIndex >= 321 && zodiacSignTmpIndex <= 419) {
            zodiacSignTmpIndex = 0;
        } else if (zodiacSignTmpIndex >= 420 && zodiacSignTmpIndex <= 520) {
            zodiacSignTmpIndex = 1;
        } else if (zodiacSignTmpIndex >= 521 && zodiacSignTmpIndex <= 621) {
            zodiacSignTmpIndex = 2;
        } else if (zodiacSignTmpIndex >= 622 && zodiacSignTmpIndex <= 722) {
            zodiacSignTmpIndex = 3;
        } else if (zodiacSignTmpIndex >= 723 && zodiacSignTmpIndex <= 822) {
            zodiacSignTmpIndex = 4;
        } else if (zodiacSignTmpIndex >= 823 && zodiacSignTmpIndex <= 922) {
            zodiacSignTmpIndex = 5;
        } else if (zodiacSignTmpIndex >= 923 && zodiacSignTmpIndex <= 1023) {
            zodiacSignTmpIndex = 6;
        } else if (zodiacSignTmpIndex >= 1024 && zodiacSignTmpIndex <= 1122) {
            zodiacSignTmpIndex = 7;
        } else if (zodiacSignTmpIndex >= 1123 && zodiacSignTmpIndex <= 1221) {
            zodiacSignTmpIndex = 8;
        } else if (zodiacSignTmpIndex < 1222 && zodiacSignTmpIndex > 119) {
            if (zodiacSignTmpIndex <= 218) {
                zodiacSignTmpIndex = 10;
            } else {
                zodiacSignTmpIndex = 11;
            }
        } else {
            zodiacSignTmpIndex = 9;
        }

        // SolarUtil.XINGZUO is indexed 0 to 11 by the value chosen above, and a suffix literal is
        // appended.
        this.zodiacSign = StringHelpers.appendAndFinish(zodiacSignTmp, SolarUtil.XINGZUO[zodiacSignTmpIndex], "\u5ea7");
        this.baziList = Arrays.asList(new String[]{this.yearHiddenStems,
            this.monthHiddenStems,
            this.dayHiddenStems,
            this.hourHiddenStems}
        );

        HashMap themeTable = AlmanacTables.stemElements;
        HashMap zodiacTextTable = AlmanacTables.branchElements;
        this.yearStemElement = (String) themeTable.get(this.yearStem);
        this.monthStemElement = (String) themeTable.get(this.monthStem);
        this.dayStemElement = (String) themeTable.get(this.dayStem);
        this.hourStemElement = (String) themeTable.get(this.hourStem);
        this.yearBranchElement = (String) zodiacTextTable.get(this.yearBranch);
        this.monthBranchElement = (String) zodiacTextTable.get(this.monthBranch);
        this.dayBranchElement = (String) zodiacTextTable.get(this.dayBranch);
        this.hourBranchElement = (String) zodiacTextTable.get(this.hourBranch);
        this.yearPillarElement = this.yearStemElement + this.yearBranchElement;
        this.monthPillarElement = this.monthStemElement + this.monthBranchElement;
        this.dayPillarElement = this.dayStemElement + this.dayBranchElement;
        // The hour element pair is a local variable, so it exists only inside fiveElementsList.
        String hourPillarElement = this.hourStemElement + this.hourBranchElement;
        this.fiveElementsList = Arrays.asList(new String[]{this.yearPillarElement,
            this.monthPillarElement,
            this.dayPillarElement,
            hourPillarElement}
        );

        // pillarList gets a new array before the elevenIndexMap lookups because Arrays.asList
        // returns a view backed by the array. Writing the new values into the old array would also
        // change naYinList.
        String[] pillarList = new String[4];
        HashMap pTable = AlmanacTables.twelveIndexMap;
        this.yearStemNaYin = (String) pTable.get(this.yearHiddenStems);
        this.monthStemNaYin = (String) pTable.get(this.monthHiddenStems);
        this.dayStemNaYin = (String) pTable.get(this.dayHiddenStems);
        this.hourStemNaYin = (String) pTable.get(this.hourHiddenStems);
        pillarList[0] = this.yearStemNaYin;
        pillarList[1] = this.monthStemNaYin;
        pillarList[2] = this.dayStemNaYin;
        pillarList[3] = this.hourStemNaYin;
        this.naYinList = Arrays.asList(pillarList);
        pillarList = new String[4];
        HashMap dizhiTable = AlmanacTables.elevenIndexMap;
        this.yearSymbols = (String) dizhiTable.get(this.yearHiddenStems);
        this.monthSymbols = (String) dizhiTable.get(this.monthHiddenStems);
        this.daySymbols = (String) dizhiTable.get(this.dayHiddenStems);
        this.hourSymbols = (String) dizhiTable.get(this.hourHiddenStems);
        pillarList[0] = this.yearSymbols;
        pillarList[1] = this.monthSymbols;
        pillarList[2] = this.daySymbols;
        pillarList[3] = this.hourSymbols;
        this.twelveGodsList = Arrays.asList(pillarList);
        HashMap topicTable = AlmanacTables.fifteenIndexMap;
        // The year, month and hour stars key fifteenIndexMap by the day stem followed by the other
        // stem. The day position gets a literal joined with the gender text instead.
        this.yearStar = (String) topicTable.get(this.dayStem + this.yearStem);
        this.monthStar = (String) topicTable.get(this.dayStem + this.monthStem);
        this.dayStar = "\u5143" + this.gender;
        this.hourStar = (String) topicTable.get(this.dayStem + this.hourStem);
        HashMap starGodTable = AlmanacTables.nineIndexMap;
        this.yearHiddenGods = (List) starGodTable.get(this.yearBranch);
        this.monthHiddenGods = (List) starGodTable.get(this.monthBranch);
        this.dayHiddenGods = (List) starGodTable.get(this.dayBranch);
        this.hourHiddenGods = (List) starGodTable.get(this.hourBranch);

        ArrayList yearDeputies = new ArrayList();
        ArrayList monthDeputies = new ArrayList();
        ArrayList dayDeputies = new ArrayList();
        ArrayList hourDeputies = new ArrayList();
        // nineIndexMap needs a list for every branch, or these loops throw NullPointerException.
        for (String god : (List<String>) this.yearHiddenGods) {
            // Each hidden god is keyed the same way as the stem stars, with dayStem first.
            yearDeputies.add((String) topicTable.get(this.dayStem + god));
        }
        for (String god : (List<String>) this.monthHiddenGods) {
            monthDeputies.add((String) topicTable.get(this.dayStem + god));
        }
        for (String god : (List<String>) this.dayHiddenGods) {
            dayDeputies.add((String) topicTable.get(this.dayStem + god));
        }
        for (String god : (List<String>) this.hourHiddenGods) {
            hourDeputies.add((String) topicTable.get(this.dayStem + god));
        }
        this.yearDeputyStars = yearDeputies;
        this.monthDeputyStars = monthDeputies;
        this.dayDeputyStars = dayDeputies;
        this.hourDeputyStars = hourDeputies;

        HashMap deputyTable = AlmanacTables.tenIndexMap;
        // tenIndexMap is keyed by dayStem followed by each pillar's branch.
        this.yearEarthlyTrend = (String) deputyTable.get(this.dayStem + this.yearBranch);
        this.monthEarthlyTrend = (String) deputyTable.get(this.dayStem + this.monthBranch);
        this.dayEarthlyTrend = (String) deputyTable.get(this.dayStem + this.dayBranch);
        this.hourEarthlyTrend = (String) deputyTable.get(this.dayStem + this.hourBranch);

        // The year nayin must be non-null with at least three characters, as computeBirthNote also
        // requires.
        String yearNaYinBranch = this.yearStemNaYin.substring(2, 3);
        List sourceList = this.baziList;
        String zodiac = this.zodiacAnimal;
        String gender = this.gender;
        ShenShaCalc shenShaCalc = new ShenShaCalc();
        shenShaCalc.yearShenSha = new ArrayList();
        shenShaCalc.monthShenSha = new ArrayList();
        shenShaCalc.dayShenSha = new ArrayList();
        shenShaCalc.hourShenSha = new ArrayList();

        // baziList was built with four entries above, so this block always runs.
        if (sourceList.size() == 4) {
            shenShaCalc.sex = gender;
            shenShaCalc.season = zodiac;
            shenShaCalc.yearNaYin = yearNaYinBranch;
            // A null ganzhi, or one that is not two characters long, is replaced by dash
            // placeholders. This keeps the substring calls from throwing and keeps later key
            // concatenations free of null.
            if (sourceList.get(0) == null || ((String) sourceList.get(0)).length() != 2) {
                shenShaCalc.yearGanZhi = "--";
                shenShaCalc.yearGan = "-";
                shenShaCalc.yearZhi = "-";
            } else {
                shenShaCalc.yearGanZhi = (String) sourceList.get(0);
                shenShaCalc.yearGan = shenShaCalc.yearGanZhi.substring(0, 1);
                shenShaCalc.yearZhi = shenShaCalc.yearGanZhi.substring(1, 2);
            }

            if (sourceList.get(1) == null || ((String) sourceList.get(1)).length() != 2) {
                shenShaCalc.monthGanZhi = "--";
                shenShaCalc.monthGan = "-";
                shenShaCalc.monthZhi = "-";
            } else {
                shenShaCalc.monthGanZhi = (String) sourceList.get(1);
                shenShaCalc.monthGan = shenShaCalc.monthGanZhi.substring(0, 1);
                shenShaCalc.monthZhi = shenShaCalc.monthGanZhi.substring(1, 2);
            }

            if (sourceList.get(2) == null || ((String) sourceList.get(2)).length() != 2) {
                shenShaCalc.dayGanZhi = "--";
                shenShaCalc.dayGan = "-";
                shenShaCalc.dayZhi = "-";
            } else {
                shenShaCalc.dayGanZhi = (String) sourceList.get(2);
                shenShaCalc.dayGan = shenShaCalc.dayGanZhi.substring(0, 1);
                shenShaCalc.dayZhi = shenShaCalc.dayGanZhi.substring(1, 2);
            }

            if (sourceList.get(3) == null || ((String) sourceList.get(3)).length() != 2) {
                shenShaCalc.hourGanZhi = "--";
                shenShaCalc.hourGan = "-";
                shenShaCalc.hourZhi = "-";
            } else {
                shenShaCalc.hourGanZhi = (String) sourceList.get(3);
                shenShaCalc.hourGan = shenShaCalc.hourGanZhi.substring(0, 1);
                shenShaCalc.hourZhi = shenShaCalc.hourGanZhi.substring(1, 2);
            }
        }

        // The shen-sha steps below only add to ShenShaCalc's four lists. Their keys combine the
        // year and day stems, the month branch, each pillar's stem and branch, the season value
        // and the year nayin character.
        String yearStemKey = shenShaCalc.yearGan;
        String dayStemKey = shenShaCalc.dayGan;
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableA, dayStemKey);
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableB, dayStemKey);
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableC, dayStemKey);
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableD, dayStemKey);
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableE, dayStemKey);
        String monthBranchKey = shenShaCalc.monthZhi;
        shenShaCalc.fillGanShenSha(NobleTables.nobleTableAJ, monthBranchKey);
        shenShaCalc.fillGanShenSha(NobleTables.nobleTableAK, monthBranchKey);
        // nobleTableAL is keyed by the month branch followed by each pillar's stem, and then,
        // further down, by the month branch followed by each pillar's branch, with one lookup per
        // pillar in each pass.
        shenShaCalc.yearShenSha.add((String) NobleTables.nobleTableAL.get(monthBranchKey + yearStemKey));
        shenShaCalc.monthShenSha.add((String) NobleTables.nobleTableAL.get(StringBuilders.builderOf(monthBranchKey).append(shenShaCalc.monthGan).toString()));
        shenShaCalc.dayShenSha.add((String) NobleTables.nobleTableAL.get(monthBranchKey + dayStemKey));
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAL.get(StringBuilders.builderOf(monthBranchKey).append(shenShaCalc.hourGan).toString()));
        String yearBranchKey = shenShaCalc.yearZhi;
        shenShaCalc.yearShenSha.add((String) NobleTables.nobleTableAL.get(StringBuilders.builderOf(monthBranchKey).append(yearBranchKey).toString()));
        shenShaCalc.monthShenSha.add((String) NobleTables.nobleTableAL.get(monthBranchKey + monthBranchKey));
        String dayBranchKey = shenShaCalc.dayZhi;
        shenShaCalc.dayShenSha.add((String) NobleTables.nobleTableAL.get(StringBuilders.builderOf(monthBranchKey).append(dayBranchKey).toString()));
        String hourBranchKey = shenShaCalc.hourZhi;
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAL.get(StringBuilders.builderOf(monthBranchKey).append(hourBranchKey).toString()));
        shenShaCalc.addDayGanZhiShenSha("十恶大败", NobleTables.pillarListQ);
        shenShaCalc.addDayGanZhiShenSha("阴差阳错", NobleTables.pillarListR);
        shenShaCalc.fillSeasonShenSha();
        shenShaCalc.addDayGanZhiShenSha("六秀日", NobleTables.pillarListS);
        shenShaCalc.addDayGanZhiShenSha("十灵日", NobleTables.pillarListT);
        shenShaCalc.addDayGanZhiShenSha("魁罡日", NobleTables.pillarListU);
        shenShaCalc.addDayGanZhiShenSha("八专日", NobleTables.pillarListV);
        shenShaCalc.addDayGanZhiShenSha("九丑日", NobleTables.pillarListW);
        shenShaCalc.fillSeasonShenSha();
        shenShaCalc.addDayGanZhiShenSha("孤鸾煞", NobleTables.pillarListX);
        shenShaCalc.fillShenSha("", NobleTables.nobleTableH, dayStemKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableU, "");
        String zodiacKey = shenShaCalc.season;
        // nobleTableAO is probed first with the season value and then with the year nayin
        // character, each followed by the day branch and then the hour branch.
        shenShaCalc.dayShenSha.add((String) NobleTables.nobleTableAO.get(zodiacKey + dayBranchKey));
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAO.get(zodiacKey + hourBranchKey));
        String nayinKey = shenShaCalc.yearNaYin;
        shenShaCalc.dayShenSha.add((String) NobleTables.nobleTableAO.get(nayinKey + dayBranchKey));
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAO.get(nayinKey + hourBranchKey));
        // nobleTableAN pairs the year branch with the month, day and hour branches, then the day
        // branch with the year, month and hour branches; no pillar is paired with itself.
        shenShaCalc.monthShenSha.add((String) NobleTables.nobleTableAN.get(yearBranchKey + monthBranchKey));
        shenShaCalc.dayShenSha.add((String) NobleTables.nobleTableAN.get(yearBranchKey + dayBranchKey));
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAN.get(yearBranchKey + hourBranchKey));
        shenShaCalc.yearShenSha.add((String) NobleTables.nobleTableAN.get(dayBranchKey + yearBranchKey));
        shenShaCalc.monthShenSha.add((String) NobleTables.nobleTableAN.get(StringBuilders.builderOfPair(dayBranchKey, monthBranchKey).toString()));
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAN.get(dayBranchKey + hourBranchKey));
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableF, dayStemKey);
        shenShaCalc.fillShenSha(yearStemKey, NobleTables.nobleTableG, dayStemKey);
        shenShaCalc.fillShenSha("", NobleTables.nobleTableI, dayStemKey);
        shenShaCalc.fillShenSha("", NobleTables.nobleIndexJ, dayStemKey);
        shenShaCalc.fillShenSha("", NobleTables.nobleIndexK, dayStemKey);
        shenShaCalc.fillShenSha("", NobleTables.nobleIndexL, dayStemKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleIndexM, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleIndexN, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleIndexO, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleIndexP, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleIndexQ, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleIndexR, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableS, dayBranchKey);
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableT, "");
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableV, "");
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableW, "");
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableX, "");
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableY, "");
        shenShaCalc.fillShenSha(yearBranchKey, NobleTables.nobleTableZ, "");
        HashMap genderProcess = NobleTables.nobleTableAA;
        HashMap reversedProcess = NobleTables.nobleTableAB;
        // The table choice depends on the year stem's polarity and the sex text. 阳 with 男 and 阴
        // with 女 use nobleTableAA, and the two mixed pairs use nobleTableAB. Anything else, such
        // as a stem absent from stemPolarity, leaves the empty HashMap, so this fillShenSha call
        // gets a table with no entries.
        String polarity = (String) AlmanacTables.stemPolarity.get(yearStemKey);
        HashMap choosedProcess = new HashMap();
        if ("阳".equals(polarity) && "男".equals(shenShaCalc.sex)) {
            choosedProcess = genderProcess;
        } else if (("阴".equals(polarity) && "男".equals(shenShaCalc.sex)) ||
                ("阳".equals(polarity) && "女".equals(shenShaCalc.sex))) {
            choosedProcess = reversedProcess;
        } else if ("阴".equals(polarity) && "女".equals(shenShaCalc.sex)) {
            choosedProcess = genderProcess;
        }
        shenShaCalc.fillShenSha(yearBranchKey, choosedProcess, "");

        shenShaCalc.fillShenSha(monthBranchKey, NobleTables.nobleTableAC, "");
        shenShaCalc.fillShenSha(monthBranchKey, NobleTables.nobleTableAD, "");
        shenShaCalc.fillShenSha(nayinKey, NobleTables.nobleTableAE, "");
        shenShaCalc.fillShenSha(nayinKey, NobleTables.nobleTableAF, "");
        shenShaCalc.fillGanZhiShenSha(NobleTables.nobleTableAG, monthBranchKey);
        shenShaCalc.fillGanZhiShenSha(NobleTables.nobleTableAH, monthBranchKey);
        shenShaCalc.fillGanZhiShenSha(NobleTables.nobleTableAI, monthBranchKey);
        String dayPillarKey = shenShaCalc.dayGanZhi;
        String hourPillarKey = shenShaCalc.hourGanZhi;
        // nobleTableAM keys join the day ganzhi, the hour ganzhi and one pillar's branch, with one
        // lookup per pillar.
        shenShaCalc.yearShenSha.add((String) NobleTables.nobleTableAM.get(dayPillarKey + hourPillarKey + yearBranchKey));
        shenShaCalc.monthShenSha.add((String) NobleTables.nobleTableAM.get(dayPillarKey + hourPillarKey + monthBranchKey));
        shenShaCalc.dayShenSha.add((String) NobleTables.nobleTableAM.get(dayPillarKey + hourPillarKey + dayBranchKey));
        shenShaCalc.hourShenSha.add((String) NobleTables.nobleTableAM.get(dayPillarKey + hourPillarKey + hourBranchKey));
        // Each list is replaced by DateUtil.filterList's result before the *StarsList fields take
        // it.
        shenShaCalc.yearShenSha = DateUtil.filterList(shenShaCalc.yearShenSha);
        shenShaCalc.monthShenSha = DateUtil.filterList(shenShaCalc.monthShenSha);
        shenShaCalc.dayShenSha = DateUtil.filterList(shenShaCalc.dayShenSha);
        shenShaCalc.hourShenSha = DateUtil.filterList(shenShaCalc.hourShenSha);
        this.yearStarsList = shenShaCalc.yearShenSha;
        this.monthStarsList = shenShaCalc.monthShenSha;
        this.dayStarsList = shenShaCalc.dayShenSha;
        this.hourStarsList = shenShaCalc.hourShenSha;

        // Stem relation names from four pair tables share one HashSet. removeIf then drops every
        // value that ValidStemFilter's test accepts, and the rest is copied to a list.
        HashSet ganZhiSetA = new HashSet();
        collectStemPairs(ganZhiSetA, AlmanacTables.stemCombining);
        collectStemPairs(ganZhiSetA, AlmanacTables.stemSameElementUnion);
        collectStemPairs(ganZhiSetA, AlmanacTables.stemControl);
        collectStemPairs(ganZhiSetA, AlmanacTables.stemGenerating);
        ganZhiSetA.removeIf(new ValidStemFilter());
        this.shenShaList = new ArrayList(ganZhiSetA);

        HashSet ganZhiSetB = new HashSet();
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchSixUnion);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchAllianceClash);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchHarm);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchPunishment);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchBreak);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchHalfUnion);
        // The triple step makes 4 × 3 × 2 = 24 lookups: the first key is built directly and the
        // rest through the chain.
        HashMap molinTable = AlmanacTables.branchTriUnion;
        // Adds the table entry for every ordered triple of three different branches.
        ganZhiSetB.add((String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB,
                (String) StringHelpers.appendAndGet(StringHelpers.addAndRestart(ganZhiSetB, (String) molinTable.get(this.yearBranch + this.monthBranch + this.dayBranch)).append(this.yearBranch).append(this.monthBranch), this.hourBranch, molinTable))
                .append(this.yearBranch).append(this.dayBranch), this.monthBranch, molinTable))
                .append(this.yearBranch).append(this.dayBranch), this.hourBranch, molinTable))
                .append(this.yearBranch).append(this.hourBranch), this.monthBranch, molinTable))
                .append(this.yearBranch).append(this.hourBranch), this.dayBranch, molinTable))
                .append(this.monthBranch).append(this.yearBranch), this.dayBranch, molinTable))
                .append(this.monthBranch).append(this.yearBranch), this.hourBranch, molinTable))
                .append(this.monthBranch).append(this.dayBranch), this.yearBranch, molinTable))
                .append(this.monthBranch).append(this.dayBranch), this.hourBranch, molinTable))
                .append(this.monthBranch).append(this.hourBranch), this.yearBranch, molinTable))
                .append(this.monthBranch).append(this.hourBranch), this.dayBranch, molinTable))
                .append(this.dayBranch).append(this.yearBranch), this.monthBranch, molinTable))
                .append(this.dayBranch).append(this.yearBranch), this.hourBranch, molinTable))
                .append(this.dayBranch).append(this.monthBranch), this.yearBranch, molinTable))
                .append(this.dayBranch).append(this.monthBranch), this.hourBranch, molinTable))
                .append(this.dayBranch).append(this.hourBranch), this.yearBranch, molinTable))
                .append(this.dayBranch).append(this.hourBranch), this.monthBranch, molinTable))
                .append(this.hourBranch).append(this.yearBranch), this.monthBranch, molinTable))
                .append(this.hourBranch).append(this.yearBranch), this.dayBranch, molinTable))
                .append(this.hourBranch).append(this.monthBranch), this.yearBranch, molinTable))
                .append(this.hourBranch).append(this.monthBranch), this.dayBranch, molinTable))
                .append(this.hourBranch).append(this.dayBranch), this.yearBranch, molinTable))
                .append(this.hourBranch).append(this.dayBranch), this.monthBranch, molinTable));
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchSecretUnion);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchArchUnion);
        collectBranchPairs(ganZhiSetB, AlmanacTables.branchTriPunishment);
        // Same filtering as for the stem set; this set mixes values from pair tables and the
        // triple table.
        ganZhiSetB.removeIf(new ValidStemFilter());
        this.shenShaSet = new ArrayList(ganZhiSetB);
        this.computeStartDescription(info);
        // computeNoblemanText, called next, reads the daysToJieQi set here.
        this.computeJieQiOffsets();
        this.computeNoblemanText(info);
        this.computeDirections();
        this.computeStemNames();
        this.computeFetusOrigin();
        this.computeMissingElements();
        this.computeStarCounts();
        this.monthSeasonList = (List) BaziTables.MONTH_BRANCH_DETAILS.get(this.monthBranch);
        // evaluateStrength, collectWeakStars and collectHiddenGods must stay in this order,
        // because each reads the field the previous one writes.
        this.evaluateStrength();
        this.collectWeakStars();
        this.collectHiddenGods();
        // computeStartAge reads yearHiddenStems, monthBranch, hourBranch and the lunar day, all
        // set before this point.
        this.computeStartAge();
        this.fetalPillar = (String) BaziTables.DAY_PILLAR_DETAILS.get(this.dayHiddenStems);
        this.computeFetusStem();
        this.computeBirthNote();
        // computeDaYun fills yearPillarLuck and returns the spans that buildMonthFortune and
        // buildDaYunPeriods expand. buildLiuNian needs the flattened points and fills
        // hourPillarLuck, which buildYearSequence searches along with yearPillarLuck.
        SpanGroup[] dayunArray = this.computeDaYun(info);
        this.buildMonthFortune(dayunArray);
        SolarTermDay[] liuNianArray = this.buildDaYunPeriods(dayunArray);
        this.buildLiuNian(liuNianArray);
        this.buildYearSequence();
        // splitByElement reads dayPillarLuck from buildDaYunPeriods, and computeFavorableSplit may
        // reuse its two lists, so these two calls come last and in this order.
        this.splitByElement();
        this.computeFavorableSplit(info);
    }
}
