/*
 * Holds one chart's four pillars as separate 干, 支 and 干支 strings plus sex, season and year 纳音, and
 * collects matched 神煞 names into four per-pillar lists. Each fill method builds a key from a
 * prefix and a pillar value, looks it up in a table, and appends the result to that pillar's list
 * in the order year, month, day, hour. None of the strings or lists are created in this class, so
 * callers must assign them all before any fill method runs. A lookup that misses appends null, so
 * lists keep one slot per lookup but may hold null entries. equals, hashCode and toString cover
 * every field, including the result lists.
 */
package almanac.lookup;

import strings.StringHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import strings.StringBuilders;

/**
 * 八字神煞
 *
 */
public final class ShenShaCalc {

  /**
   * The 支 of each pillar, appended by fillShenSha after its prefixes to form lookup keys.
   */
  public String yearZhi;
  public String monthZhi;
  public String dayZhi;
  public String hourZhi;
  /**
   * season is the first part of the key fillSeasonShenSha looks up, with dayGanZhi after it.
   */
  public String season;
  public String dayGanZhi;


  /**
   * dayGan is read by fillGanShenSha and takes part in equals and hashCode.
   */
  public String dayGan;

  /**
   * 日柱神煞
   */
  public ArrayList dayShenSha;




  /**
   * 普通神煞匹配
   *
   * <p>分别以两个键前缀拼接年、月、日、时地支查表，结果依次加入各柱神煞</p>
   */

  public final void fillShenSha(String roundNo, Map shenShaTable,
                          String yearAnd2ShenShaKey) {
    // Example with a ShenShaMap(26) table: roundNo 子 and dayZhi 辰 give key 子辰, which maps to 华盖; a
    // key with no entry appends null, so each call grows every list by exactly two.
    yearShenSha.add((String) shenShaTable.get(StringBuilders.create(roundNo).append(yearZhi).toString()));
    monthShenSha.add((String) shenShaTable.get(StringBuilders.create(roundNo).append(monthZhi).toString()));
    dayShenSha.add((String) shenShaTable.get(StringBuilders.create(roundNo).append(dayZhi).toString()));
    hourShenSha.add((String) shenShaTable.get(StringBuilders.create(roundNo).append(hourZhi).toString()));
    // This second prefix is joined by plain string concatenation, giving keys of the same form as
    // the four lookups above.
    yearShenSha.add((String) shenShaTable.get(yearAnd2ShenShaKey + yearZhi));
    monthShenSha.add((String) shenShaTable.get(yearAnd2ShenShaKey + monthZhi));
    dayShenSha.add((String) shenShaTable.get(yearAnd2ShenShaKey + dayZhi));
    hourShenSha.add((String) shenShaTable.get(yearAnd2ShenShaKey + hourZhi));
  }



  /**
   * Appends shenSha once for every array element equal to dayGanZhi, so a repeated element adds
   * the name twice and no match adds nothing; dayGanZhi must be non-null because equals is called
   * on it.
   */
  public final void addDayGanZhiShenSha(String shenSha, String[] dayGanZhiArray) {
    for (String s : dayGanZhiArray) {
      if (dayGanZhi.equals(s)) {
        dayShenSha.add(shenSha);
      }
    }
  }

  /**
   * Each pillar's 干支 is passed with a fresh builder holding yearAnd2Key and the table to StringHelpers.appendAndGet,
   * and whatever it returns is cast to String and appended, year first and hour last; a non-String
   * return fails at the cast.
   */
  public final void fillGanZhiShenSha(HashMap table, String yearAnd2Key) {
    yearShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(yearAnd2Key), yearGanZhi, table));
    monthShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(yearAnd2Key), monthGanZhi, table));
    dayShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(yearAnd2Key), dayGanZhi, table));
    hourShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(yearAnd2Key), hourGanZhi, table));
  }

  /**
   * Same pattern as fillGanZhiShenSha but with each pillar's 干, so a chart whose four 干 differ
   * gets up to four different results.
   */
  public final void fillGanShenSha(HashMap table, String keyPrefix) {
    yearShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(keyPrefix), yearGan, table));
    monthShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(keyPrefix), monthGan, table));
    dayShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(keyPrefix), dayGan, table));
    hourShenSha.add((String) StringHelpers.appendAndGet(StringBuilders.create(keyPrefix), hourGan, table));
  }

  /**
   * 季节神煞
   */
  public final void fillSeasonShenSha() {
    // The table is fixed to NobleTables.nobleTableAP and only the day list is filled, keyed by
    // season then dayGanZhi, so 春 and 甲子 give key 春甲子 and a miss appends null.
    HashMap nobleTable = NobleTables.nobleTableAP;
    dayShenSha.add((String) nobleTable.get(season + dayGanZhi));
  }






  /**
   * Fields are compared with null-safe equality; the four result lists compare element by element
   * in order, so two charts with identical inputs are unequal if their fill methods ran in a
   * different order or a different number of times.
   */
  @Override
  public final boolean equals(final Object o) {
    if (o == this)
      return true;
    if (!(o instanceof ShenShaCalc))
      return false;
    final ShenShaCalc other = (ShenShaCalc) o;
    Object this$sex = this.sex;
    Object other$sex = other.sex;
    if (this$sex == null ? other$sex != null : !this$sex.equals(other$sex))
      return false;
    Object this$season = this.season;
    Object other$season = other.season;
    if (this$season == null ? other$season != null : !this$season.equals(other$season))
      return false;
    Object this$yearGanZhiNaYinWuXing = this.yearNaYin;
    Object other$yearGanZhiNaYinWuXing = other.yearNaYin;
    if (this$yearGanZhiNaYinWuXing == null ? other$yearGanZhiNaYinWuXing != null :
      !this$yearGanZhiNaYinWuXing.equals(other$yearGanZhiNaYinWuXing))
      return false;
    Object this$yearGan = this.yearGan;
    Object other$yearGan = other.yearGan;
    if (this$yearGan == null ? other$yearGan != null : !this$yearGan.equals(other$yearGan))
      return false;
    Object this$monthGan = this.monthGan;
    Object other$monthGan = other.monthGan;
    if (this$monthGan == null ? other$monthGan != null : !this$monthGan.equals(other$monthGan))
      return false;
    Object this$dayGan = this.dayGan;
    Object other$dayGan = other.dayGan;
    if (this$dayGan == null ? other$dayGan != null : !this$dayGan.equals(other$dayGan))
      return false;
    Object this$hourGan = this.hourGan;
    Object other$hourGan = other.hourGan;
    if (this$hourGan == null ? other$hourGan != null : !this$hourGan.equals(other$hourGan))
      return false;
    Object this$yearZhi = this.yearZhi;
    Object other$yearZhi = other.yearZhi;
    if (this$yearZhi == null ? other$yearZhi != null : !this$yearZhi.equals(other$yearZhi))
      return false;
    Object this$monthZhi = this.monthZhi;
    Object other$monthZhi = other.monthZhi;
    if (this$monthZhi == null ? other$monthZhi != null : !this$monthZhi.equals(other$monthZhi))
      return false;
    Object this$dayZhi = this.dayZhi;
    Object other$dayZhi = other.dayZhi;
    if (this$dayZhi == null ? other$dayZhi != null : !this$dayZhi.equals(other$dayZhi))
      return false;
    Object this$hourZhi = this.hourZhi;
    Object other$hourZhi = other.hourZhi;
    if (this$hourZhi == null ? other$hourZhi != null : !this$hourZhi.equals(other$hourZhi))
      return false;
    Object this$yearGanZhi = this.yearGanZhi;
    Object other$yearGanZhi = other.yearGanZhi;
    if (this$yearGanZhi == null ? other$yearGanZhi != null : !this$yearGanZhi.equals(other$yearGanZhi))
      return false;
    Object this$monthGanZhi = this.monthGanZhi;
    Object other$monthGanZhi = other.monthGanZhi;
    if (this$monthGanZhi == null ? other$monthGanZhi != null : !this$monthGanZhi.equals(other$monthGanZhi))
      return false;
    Object this$dayGanZhi = this.dayGanZhi;
    Object other$dayGanZhi = other.dayGanZhi;
    if (this$dayGanZhi == null ? other$dayGanZhi != null : !this$dayGanZhi.equals(other$dayGanZhi))
      return false;
    Object this$hourGanZhi = this.hourGanZhi;
    Object other$hourGanZhi = other.hourGanZhi;
    if (this$hourGanZhi == null ? other$hourGanZhi != null : !this$hourGanZhi.equals(other$hourGanZhi))
      return false;
    // Including the result lists means equality depends on which fill methods have run, not only
    // on the chart inputs.
    Object this$yearGanZhiShenSha = this.yearShenSha;
    Object other$yearGanZhiShenSha = other.yearShenSha;
    if (this$yearGanZhiShenSha == null ? other$yearGanZhiShenSha != null :
      !this$yearGanZhiShenSha.equals(other$yearGanZhiShenSha))
      return false;
    Object this$monthGanZhiShenSha = this.monthShenSha;
    Object other$monthGanZhiShenSha = other.monthShenSha;
    if (this$monthGanZhiShenSha == null ? other$monthGanZhiShenSha != null :
      !this$monthGanZhiShenSha.equals(other$monthGanZhiShenSha))
      return false;
    Object this$dayGanZhiShenSha = this.dayShenSha;
    Object other$dayGanZhiShenSha = other.dayShenSha;
    if (this$dayGanZhiShenSha == null ? other$dayGanZhiShenSha != null :
      !this$dayGanZhiShenSha.equals(other$dayGanZhiShenSha))
      return false;
    Object this$hourGanZhiShenSha = this.hourShenSha;
    Object other$hourGanZhiShenSha = other.hourShenSha;
    if (this$hourGanZhiShenSha == null ? other$hourGanZhiShenSha != null :
      !this$hourGanZhiShenSha.equals(other$hourGanZhiShenSha))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in as result * 59 plus its hash, or 43 for null, over exactly the
    // fields equals compares, so equal objects share a hash; int overflow simply wraps.
    final int PRIME = 59;
    int result = 1;
    Object $sex = this.sex;
    result = result * PRIME + ($sex == null ? 43 : $sex.hashCode());
    Object $season = this.season;
    result = result * PRIME + ($season == null ? 43 : $season.hashCode());
    Object $yearGanZhiNaYinWuXing = this.yearNaYin;
    result = result * PRIME + ($yearGanZhiNaYinWuXing == null ? 43 : $yearGanZhiNaYinWuXing.hashCode());
    Object $yearGan = this.yearGan;
    result = result * PRIME + ($yearGan == null ? 43 : $yearGan.hashCode());
    Object $monthGan = this.monthGan;
    result = result * PRIME + ($monthGan == null ? 43 : $monthGan.hashCode());
    Object $dayGan = this.dayGan;
    result = result * PRIME + ($dayGan == null ? 43 : $dayGan.hashCode());
    Object $hourGan = this.hourGan;
    result = result * PRIME + ($hourGan == null ? 43 : $hourGan.hashCode());
    Object $yearZhi = this.yearZhi;
    result = result * PRIME + ($yearZhi == null ? 43 : $yearZhi.hashCode());
    Object $monthZhi = this.monthZhi;
    result = result * PRIME + ($monthZhi == null ? 43 : $monthZhi.hashCode());
    Object $dayZhi = this.dayZhi;
    result = result * PRIME + ($dayZhi == null ? 43 : $dayZhi.hashCode());
    Object $hourZhi = this.hourZhi;
    result = result * PRIME + ($hourZhi == null ? 43 : $hourZhi.hashCode());
    Object $yearGanZhi = this.yearGanZhi;
    result = result * PRIME + ($yearGanZhi == null ? 43 : $yearGanZhi.hashCode());
    Object $monthGanZhi = this.monthGanZhi;
    result = result * PRIME + ($monthGanZhi == null ? 43 : $monthGanZhi.hashCode());
    Object $dayGanZhi = this.dayGanZhi;
    result = result * PRIME + ($dayGanZhi == null ? 43 : $dayGanZhi.hashCode());
    Object $hourGanZhi = this.hourGanZhi;
    result = result * PRIME + ($hourGanZhi == null ? 43 : $hourGanZhi.hashCode());
    Object $yearGanZhiShenSha = this.yearShenSha;
    result = result * PRIME + ($yearGanZhiShenSha == null ? 43 : $yearGanZhiShenSha.hashCode());
    Object $monthGanZhiShenSha = this.monthShenSha;
    result = result * PRIME + ($monthGanZhiShenSha == null ? 43 : $monthGanZhiShenSha.hashCode());
    Object $dayGanZhiShenSha = this.dayShenSha;
    result = result * PRIME + ($dayGanZhiShenSha == null ? 43 : $dayGanZhiShenSha.hashCode());
    Object $hourGanZhiShenSha = this.hourShenSha;
    result = result * PRIME + ($hourGanZhiShenSha == null ? 43 : $hourGanZhiShenSha.hashCode());
    // siZhuShenSha is always null
    result = result * PRIME + 43;
    return result;
  }

  @Override
  public final java.lang.String toString() {
    // The printed labels are fixed strings that differ from several field names, so yearNaYin
    // appears as yearGanZhiNaYinWuXing and the lists as yearGanZhiShenSha and so on; siZhuShenSha
    // always prints null.
    return "BaZiShenShaUtil(sex=" + this.sex + ", season=" + this.season + ", yearGanZhiNaYinWuXing="
      + this.yearNaYin + ", yearGan=" + this.yearGan + ", monthGan=" + this.monthGan
      + ", dayGan=" + this.dayGan + ", hourGan=" + this.hourGan + ", yearZhi=" + this.yearZhi
      + ", monthZhi=" + this.monthZhi + ", dayZhi=" + this.dayZhi + ", hourZhi=" + this.hourZhi
      + ", yearGanZhi=" + this.yearGanZhi + ", monthGanZhi=" + this.monthGanZhi + ", dayGanZhi="
      + this.dayGanZhi + ", hourGanZhi=" + this.hourGanZhi + ", yearGanZhiShenSha="
      + this.yearShenSha + ", monthGanZhiShenSha=" + this.monthShenSha + ", dayGanZhiShenSha="
      + this.dayShenSha + ", hourGanZhiShenSha=" + this.hourShenSha + ", siZhuShenSha=" + null +
      ")";
  }

  /**
   * These fields are only ever assigned from outside the class, and the four lists must be
   * non-null before any fill method appends to them.
   */
  public String sex;
  public String yearNaYin;
  public String yearGan;
  public String monthGan;
  public String hourGan;
  public String yearGanZhi;
  public String monthGanZhi;
  public String hourGanZhi;
  public ArrayList yearShenSha;
  public ArrayList monthShenSha;
  public ArrayList hourShenSha;
}
