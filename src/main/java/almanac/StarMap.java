/*
 * Acts as a raw-typed HashMap whose contents depend only on which constructor overload is called,
 * so the caller picks the table by the argument's type, not its value. The boolean overload stores
 * String values keyed by a heavenly stem followed by a second stem or an earthly branch. The byte
 * overload stores List values keyed by a stem followed by a season name. Because the map is raw,
 * callers must cast what get returns to the type their constructor stored, and get returns null
 * for any unlisted key.
 */
package almanac;

import java.util.Arrays;
import java.util.HashMap;

// Lookup map filled by the chosen constructor: stem pairs map to body strength,
// stem plus season maps to a list of elements.
public final class StarMap extends HashMap {

  /**
   * The flag value is never read, so passing any boolean selects this table. It holds 220 entries,
   * 22 for each stem: ten stems, then twelve branches as the second character, each mapped to "身强"
   * or "身弱".
   */
  public StarMap(boolean enFlagShape) {
    // Keys are plain two-character concatenations with the day stem first, so a lookup must build
    // the key in that order; "乙甲" and "甲乙" are separate entries.
    this.put("甲甲", "身强");
    this.put("甲乙", "身强");
    this.put("甲丙", "身弱");
    this.put("甲丁", "身弱");
    this.put("甲戊", "身弱");
    this.put("甲己", "身弱");
    this.put("甲庚", "身弱");
    this.put("甲辛", "身弱");

    // The blank line does not split stems from branches: 壬 and 癸 still follow here, then the
    // branches from 子 through 亥.
    this.put("甲壬", "身强");
    this.put("甲癸", "身强");
    this.put("甲子", "身强");
    this.put("甲丑", "身弱");
    this.put("甲寅", "身强");
    this.put("甲卯", "身强");
    this.put("甲辰", "身弱");
    this.put("甲巳", "身弱");
    this.put("甲午", "身弱");
    this.put("甲未", "身弱");
    this.put("甲申", "身弱");
    this.put("甲酉", "身弱");
    this.put("甲戌", "身弱");
    this.put("甲亥", "身强");

    this.put("乙甲", "身强");
    this.put("乙乙", "身强");
    this.put("乙丙", "身弱");
    this.put("乙丁", "身弱");
    this.put("乙戊", "身弱");
    this.put("乙己", "身弱");
    this.put("乙庚", "身弱");
    this.put("乙辛", "身弱");

    this.put("乙壬", "身强");
    this.put("乙癸", "身强");
    this.put("乙子", "身强");
    this.put("乙丑", "身弱");
    this.put("乙寅", "身强");
    this.put("乙卯", "身强");
    this.put("乙辰", "身弱");
    this.put("乙巳", "身弱");
    this.put("乙午", "身弱");
    this.put("乙未", "身弱");
    this.put("乙申", "身弱");
    this.put("乙酉", "身弱");
    this.put("乙戌", "身弱");
    this.put("乙亥", "身强");

    // Stems pair up with identical rows (甲 with 乙, 丙 with 丁, and so on through 壬 with 癸), so
    // editing one stem's row keeps the pair consistent only if its partner's row is edited the
    // same way.
    this.put("丙甲", "身强");
    this.put("丙乙", "身强");
    this.put("丙丙", "身强");
    this.put("丙丁", "身强");
    this.put("丙戊", "身弱");
    this.put("丙己", "身弱");
    this.put("丙庚", "身弱");
    this.put("丙辛", "身弱");

    this.put("丙壬", "身弱");
    this.put("丙癸", "身弱");
    this.put("丙子", "身弱");
    this.put("丙丑", "身弱");
    this.put("丙寅", "身强");
    this.put("丙卯", "身强");
    this.put("丙辰", "身弱");
    // Worked lookup: get("丙午") returns "身强" while get("丙子") returns "身弱", so the result depends on
    // both characters, not the stem alone.
    this.put("丙巳", "身强");
    this.put("丙午", "身强");
    this.put("丙未", "身弱");
    this.put("丙申", "身弱");
    this.put("丙酉", "身弱");
    this.put("丙戌", "身弱");
    this.put("丙亥", "身弱");

    this.put("丁甲", "身强");
    this.put("丁乙", "身强");
    this.put("丁丙", "身强");
    this.put("丁丁", "身强");
    this.put("丁戊", "身弱");
    this.put("丁己", "身弱");
    this.put("丁庚", "身弱");
    this.put("丁辛", "身弱");

    this.put("丁壬", "身弱");
    this.put("丁癸", "身弱");
    this.put("丁子", "身弱");
    this.put("丁丑", "身弱");
    this.put("丁寅", "身强");
    this.put("丁卯", "身强");
    this.put("丁辰", "身弱");
    this.put("丁巳", "身强");
    this.put("丁午", "身强");
    this.put("丁未", "身弱");
    this.put("丁申", "身弱");
    this.put("丁酉", "身弱");
    this.put("丁戌", "身弱");
    this.put("丁亥", "身弱");

    this.put("戊甲", "身弱");
    this.put("戊乙", "身弱");
    this.put("戊丙", "身强");
    this.put("戊丁", "身强");
    this.put("戊戊", "身强");
    this.put("戊己", "身强");
    this.put("戊庚", "身弱");
    this.put("戊辛", "身弱");

    this.put("戊壬", "身弱");
    this.put("戊癸", "身弱");
    this.put("戊子", "身弱");
    this.put("戊丑", "身强");
    this.put("戊寅", "身弱");
    this.put("戊卯", "身弱");
    this.put("戊辰", "身强");
    this.put("戊巳", "身强");
    this.put("戊午", "身强");
    this.put("戊未", "身强");
    this.put("戊申", "身弱");
    this.put("戊酉", "身弱");
    this.put("戊戌", "身强");
    this.put("戊亥", "身弱");

    this.put("己甲", "身弱");
    this.put("己乙", "身弱");
    this.put("己丙", "身强");
    this.put("己丁", "身强");
    this.put("己戊", "身强");
    this.put("己己", "身强");
    this.put("己庚", "身弱");
    this.put("己辛", "身弱");

    this.put("己壬", "身弱");
    this.put("己癸", "身弱");
    this.put("己子", "身弱");
    this.put("己丑", "身强");
    this.put("己寅", "身弱");
    this.put("己卯", "身弱");
    this.put("己辰", "身强");
    this.put("己巳", "身强");
    this.put("己午", "身强");
    this.put("己未", "身强");
    this.put("己申", "身弱");
    this.put("己酉", "身弱");
    this.put("己戌", "身强");
    this.put("己亥", "身弱");

    this.put("庚甲", "身弱");
    this.put("庚乙", "身弱");
    this.put("庚丙", "身弱");
    this.put("庚丁", "身弱");
    this.put("庚戊", "身强");
    this.put("庚己", "身强");
    this.put("庚庚", "身强");
    this.put("庚辛", "身强");

    this.put("庚壬", "身弱");
    this.put("庚癸", "身弱");
    this.put("庚子", "身弱");
    this.put("庚丑", "身强");
    this.put("庚寅", "身弱");
    this.put("庚卯", "身弱");
    this.put("庚辰", "身强");
    this.put("庚巳", "身弱");
    this.put("庚午", "身弱");
    this.put("庚未", "身强");
    this.put("庚申", "身强");
    this.put("庚酉", "身强");
    this.put("庚戌", "身强");
    this.put("庚亥", "身弱");

    this.put("辛甲", "身弱");
    this.put("辛乙", "身弱");
    this.put("辛丙", "身弱");
    this.put("辛丁", "身弱");
    this.put("辛戊", "身强");
    this.put("辛己", "身强");
    this.put("辛庚", "身强");
    this.put("辛辛", "身强");

    this.put("辛壬", "身弱");
    this.put("辛癸", "身弱");
    this.put("辛子", "身弱");
    this.put("辛丑", "身强");
    this.put("辛寅", "身弱");
    this.put("辛卯", "身弱");
    this.put("辛辰", "身强");
    this.put("辛巳", "身弱");
    this.put("辛午", "身弱");
    this.put("辛未", "身强");
    this.put("辛申", "身强");
    this.put("辛酉", "身强");
    this.put("辛戌", "身强");
    this.put("辛亥", "身弱");

    this.put("壬甲", "身弱");
    this.put("壬乙", "身弱");
    this.put("壬丙", "身弱");
    this.put("壬丁", "身弱");
    this.put("壬戊", "身弱");
    this.put("壬己", "身弱");
    this.put("壬庚", "身强");
    this.put("壬辛", "身强");

    this.put("壬壬", "身强");
    this.put("壬癸", "身强");
    this.put("壬子", "身强");
    this.put("壬丑", "身弱");
    this.put("壬寅", "身弱");
    this.put("壬卯", "身弱");
    this.put("壬辰", "身弱");
    this.put("壬巳", "身弱");
    this.put("壬午", "身弱");
    this.put("壬未", "身弱");
    this.put("壬申", "身强");
    this.put("壬酉", "身强");
    this.put("壬戌", "身弱");
    this.put("壬亥", "身强");

    this.put("癸甲", "身弱");
    this.put("癸乙", "身弱");
    this.put("癸丙", "身弱");
    this.put("癸丁", "身弱");
    this.put("癸戊", "身弱");
    this.put("癸己", "身弱");
    this.put("癸庚", "身强");
    this.put("癸辛", "身强");

    this.put("癸壬", "身强");
    this.put("癸癸", "身强");
    this.put("癸子", "身强");
    this.put("癸丑", "身弱");
    this.put("癸寅", "身弱");
    this.put("癸卯", "身弱");
    this.put("癸辰", "身弱");
    this.put("癸巳", "身弱");
    this.put("癸午", "身弱");
    this.put("癸未", "身弱");
    this.put("癸申", "身强");
    this.put("癸酉", "身强");
    this.put("癸戌", "身弱");
    this.put("癸亥", "身强");

  }

  /**
   * As in the boolean overload, the byte value is ignored, so new StarMap((byte) 0) selects this
   * table. It holds 50 entries, five seasons for each of the ten stems, and each value is a List
   * of element names.
   */
  public StarMap(byte anFlagWx) {

    // Arrays.asList returns fixed-size lists, so a caller that adds to or removes from a value
    // gets UnsupportedOperationException, though set at an index works. The listed order is kept,
    // so a caller that reads by index sees the elements as written.
    this.put("甲春", Arrays.asList("火", "土", "金"));
    this.put("甲夏", Arrays.asList("水", "木"));
    this.put("甲秋", Arrays.asList("水", "木"));
    this.put("甲冬", Arrays.asList("火", "金"));
    // The fifth season suffix is three characters long, so keys here are either two or four
    // characters. Code that builds or parses these keys cannot assume a fixed width.
    this.put("甲四季末", Arrays.asList("水", "土"));
    this.put("乙春", Arrays.asList("火", "土", "金"));
    this.put("乙夏", Arrays.asList("水", "木"));
    this.put("乙秋", Arrays.asList("水", "木"));
    this.put("乙冬", Arrays.asList("火", "金"));
    this.put("乙四季末", Arrays.asList("水", "土"));
    this.put("丙春", Arrays.asList("水", "土"));
    this.put("丙夏", Arrays.asList("金", "水"));
    this.put("丙秋", Arrays.asList("木", "火"));
    this.put("丙冬", Arrays.asList("木", "火", "土"));
    this.put("丙四季末", Arrays.asList("木", "火", "金"));
    this.put("丁春", Arrays.asList("水", "土"));
    this.put("丁夏", Arrays.asList("金", "水"));
    this.put("丁秋", Arrays.asList("木", "火"));
    this.put("丁冬", Arrays.asList("木", "火", "土"));
    this.put("丁四季末", Arrays.asList("木", "火", "金"));
    this.put("戊春", Arrays.asList("火", "土"));
    this.put("戊夏", Arrays.asList("金", "水", "木"));
    this.put("戊秋", Arrays.asList("火", "土"));
    this.put("戊冬", Arrays.asList("火", "土"));
    this.put("戊四季末", Arrays.asList("木", "金", "水"));
    this.put("己春", Arrays.asList("火", "土"));
    this.put("己夏", Arrays.asList("金", "水", "木"));
    this.put("己秋", Arrays.asList("火", "土"));
    this.put("己冬", Arrays.asList("火", "土"));
    this.put("己四季末", Arrays.asList("木", "金", "水"));
    this.put("庚春", Arrays.asList("土", "金"));
    this.put("庚夏", Arrays.asList("土", "水", "金"));
    // Worked lookup: get("庚秋") returns the list 火, 木, 水, and get("辛秋") returns an equal list,
    // because the stem pairs share rows in this table too.
    this.put("庚秋", Arrays.asList("火", "木", "水"));
    this.put("庚冬", Arrays.asList("火", "土", "金"));
    this.put("庚四季末", Arrays.asList("水", "木", "火"));
    this.put("辛春", Arrays.asList("土", "金"));
    this.put("辛夏", Arrays.asList("土", "水", "金"));
    this.put("辛秋", Arrays.asList("火", "木", "水"));
    this.put("辛冬", Arrays.asList("火", "土", "金"));
    this.put("辛四季末", Arrays.asList("水", "木", "火"));
    this.put("壬春", Arrays.asList("金", "水"));
    this.put("壬夏", Arrays.asList("金", "水"));
    this.put("壬秋", Arrays.asList("木", "火", "土"));
    this.put("壬冬", Arrays.asList("木", "火", "土"));
    this.put("壬四季末", Arrays.asList("金", "水"));
    this.put("癸春", Arrays.asList("金", "水"));
    this.put("癸夏", Arrays.asList("金", "水"));
    this.put("癸秋", Arrays.asList("木", "火", "土"));
    this.put("癸冬", Arrays.asList("木", "火", "土"));
    this.put("癸四季末", Arrays.asList("金", "水"));

  }

  /**
   * Leaves the map empty, so every get returns null until the caller puts its own entries.
   */
  public StarMap() {

  }
}
