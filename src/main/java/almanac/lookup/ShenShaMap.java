/*
 * Lookup table from a joined key string to a 神煞 name, with the constructor argument choosing which
 * set of entries is loaded and every unlisted value taking the default set. Keys are plain
 * concatenations, such as 春 followed by 寅 giving 春寅, or two 干支 followed by a 支 in the default set;
 * get on any other key returns null. The no-argument constructor leaves the map empty.
 */
package almanac.lookup;

import java.util.HashMap;

public final class ShenShaMap extends HashMap {
  // 26: 华盖, 27: 童子煞, 28: 四废日, 其余: 拱禄
  public ShenShaMap(int k) {
    switch (k) {
      case 26: {
        put("子辰", "华盖");
        put("丑丑", "华盖");
        put("寅戌", "华盖");
        put("卯未", "华盖");
        put("辰辰", "华盖");
        put("巳丑", "华盖");
        put("午戌", "华盖");
        put("未未", "华盖");
        put("申辰", "华盖");
        put("酉丑", "华盖");
        put("戌戌", "华盖");
        put("亥未", "华盖");
        break;
      }
      case 27: {
        put("春寅", "童子煞");
        put("春子", "童子煞");
        put("秋寅", "童子煞");
        put("秋子", "童子煞");
        put("冬卯", "童子煞");
        put("冬未", "童子煞");
        put("冬辰", "童子煞");
        put("夏卯", "童子煞");
        put("夏未", "童子煞");
        put("夏辰", "童子煞");
        put("木午", "童子煞");
        put("木卯", "童子煞");
        put("金午", "童子煞");
        put("金卯", "童子煞");
        put("水酉", "童子煞");
        put("水戌", "童子煞");
        put("火酉", "童子煞");
        put("火戌", "童子煞");
        put("土辰", "童子煞");
        put("土巳", "童子煞");
        break;
      }
      case 28: {
        put("春庚申", "四废日");
        put("春辛酉", "四废日");
        put("夏壬子", "四废日");
        put("夏癸亥", "四废日");
        put("秋甲寅", "四废日");
        put("秋乙卯", "四废日");
        put("冬丙午", "四废日");
        put("冬丁巳", "四废日");
        break;
      }
      default: {
        put("癸亥癸丑子", "拱禄");
        put("癸丑癸亥子", "拱禄");
        put("丁巳丁未午", "拱禄");
        put("己未己巳午", "拱禄");
        put("戊辰戊午巳", "拱禄");
        break;
      }
    }
  }

  public ShenShaMap() {}
}
