/*
 * Builds fixed lookup tables over the Chinese heavenly stems and earthly branches. Each instance
 * is a HashMap that its constructor fills once with a single table. The int constructor picks the
 * table by number. The overloaded marker constructors pick it by their parameter types alone and
 * never read their argument values. Private put helpers hold the tables that more than one
 * constructor shares, so id 3 and the byte constructor, for example, yield equal maps. Some tables
 * hold String values and others hold Lists of Strings, so a caller must know which table it built
 * before casting what get returns.
 */
package almanac;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Extends the raw HashMap, so keys and values are typed Object. get returns null for any key the
 * chosen table lacks, including a pair written in the wrong order, such as branch before stem. The
 * map stays open to put and remove after construction, so anyone holding a shared instance can
 * change it. The List values from Arrays.asList are fixed-size and those from
 * Collections.singletonList are immutable, so calling add on them throws
 * UnsupportedOperationException.
 */
public final class LookupMap extends HashMap {
   // Fills the lookup table selected by the given id; unknown ids get the marriage readings.
   public LookupMap(int table) {
      // Only ids 1, 3 to 12, 14, 15 and 18 to 20 have their own case. Ids 2, 13, 16 and 17, zero,
      // negatives and anything above 20 fall to the default branch. Ids 3 and 5 call the same
      // helper, and so do 4 and 6, so each pair yields equal maps.
      switch (table) {
         // Keys here are the five element characters alone, and each value is one String of
         // personality text. A key made of an element plus a number, as used by the default table,
         // returns null in this map.
         case 1:
            this.put("木", "木主仁，温柔随和，待人友善，富有同情心，有很强的正义感，能够结识到比较不错的朋友。在事业上认真踏实，但事业心并不强，为人处事乐观豁达，但是有时候会太过固执，而在无形中得罪人。");
            this.put("火", "火主礼，热情乐观，开朗大度，永远都精神饱满，遇事总会冲在最前方，待人谦虚淳朴，讲礼貌，也因此而受到大家的尊敬。但是也会因为太过于冲动，而失去理智，做事不计较后果，得罪人。");
            this.put("土", "土主信，为人厚道，信守承诺，处事大度，懂得知恩图报，对待父母非常孝顺。在生活中哪怕自己吃亏，也不会去占别人的便宜，常常受到大家的信赖。不过有时也固执己见，八匹马也拉不回来，缺乏变通。");
            this.put("金", "金主义，爱憎分明，嫉恶如仇，做事果断认真，具有远见，且有较强的组织能力。很重视情义，朋友有事，定会竭尽所能的去帮助。不过遇事会过于急躁，喜欢以自我为中心。");
            this.put("水", "水主智，足智多谋，聪明好学，深谋远虑。无论做什么事情都是非常有计划性的，绝不会盲目的去做。在生活中见多识广，人缘好，朋友多，对待感情很专一。不过由于做事太细致，会出现犹豫不决的情况，不敢去冒风险。");
            break;
         // Gives the same map as id 5 and as the byte and short marker constructors.
         case 3:
            this.putDirectWealth();
            break;
         // Gives the same map as id 6 and as the char and (boolean, boolean) marker constructors.
         case 4:
            this.putIndirectWealth();
            break;
         case 5:
            this.putDirectWealth();
            break;
         case 6:
            this.putIndirectWealth();
            break;
         // Ids 7 and 8 also give stem-keyed List values, each list being one stem followed by one
         // or two branches.
         case 7:
            this.putDirectOfficer();
            break;
         case 8:
            this.putSevenKillings();
            break;
         // Each branch maps to a List of one to three stems. The first entry is the stem that ends
         // every 30-entry list in ids 18, 19 and 20. For example, 寅 starts with 甲 here, and each 寅
         // list below ends in a run of 甲.
         case 9:
            this.put("子", Collections.singletonList("癸"));
            this.put("丑", Arrays.asList("己", "癸", "辛"));
            this.put("寅", Arrays.asList("甲", "丙", "戊"));
            this.put("卯", Collections.singletonList("乙"));
            this.put("辰", Arrays.asList("戊", "乙", "癸"));
            this.put("巳", Arrays.asList("丙", "庚", "戊"));
            this.put("午", Arrays.asList("丁", "己"));
            this.put("未", Arrays.asList("己", "丁", "乙"));
            this.put("申", Arrays.asList("庚", "壬", "戊"));
            this.put("酉", Collections.singletonList("辛"));
            this.put("戌", Arrays.asList("戊", "辛", "丁"));
            this.put("亥", Arrays.asList("壬", "甲"));
            break;
         // Ids 10, 11, 12, 14 and 15 hold String values keyed by two-character strings with the
         // stem first, unlike the List-valued tables above.
         case 10:
            this.putLifeStages();
            break;
         case 11:
            this.putVoidBranches();
            break;
         case 12:
            this.putNayin();
            break;
         case 14:
            this.putTenGodsTraditional();
            break;
         case 15:
            this.putTenGods();
            break;
         // Each of the twelve branches maps to a List of exactly 30 stems, read by a zero-based
         // index from 0 to 29. Index 30 or more throws IndexOutOfBoundsException. Every list is a
         // sequence of runs of one stem, and its final run is that branch's first stem in id 9,
         // such as 癸 for 子.
         case 18:
            // Trace for 寅: indices 0 to 6 give 戊, 7 to 13 give 丙 and 14 to 29 give 甲, so get("寅")
            // followed by get(10) returns 丙.
            this.put("寅", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "甲",
                  "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲",
                  "甲", "甲", "甲", "甲", "甲", "甲"));
            this.put("卯", Arrays.asList("甲", "甲", "甲", "甲", "甲", "甲",
                  "甲", "甲", "甲", "甲", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "乙", "乙", "乙"));
            this.put("辰", Arrays.asList("乙", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "癸", "癸", "癸", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊"));
            this.put("巳", Arrays.asList("戊", "戊", "戊", "戊", "戊", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "丙",
                  "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙",
                  "丙", "丙", "丙", "丙", "丙", "丙"));
            this.put("午", Arrays.asList("丙", "丙", "丙", "丙", "丙", "丙",
                  "丙", "丙", "丙", "丙", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "丁", "丁", "丁", "丁", "丁",
                  "丁", "丁", "丁", "丁", "丁", "丁"));
            this.put("未", Arrays.asList("丁", "丁", "丁", "丁", "丁", "丁",
                  "丁", "丁", "丁", "乙", "乙", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己"));
            this.put("申", Arrays.asList("己", "己", "己", "己", "己", "己",
                  "己", "戊", "戊", "戊", "壬", "壬", "壬", "庚", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚"));
            this.put("酉", Arrays.asList("庚", "庚", "庚", "庚", "庚", "庚",
                  "庚", "庚", "庚", "庚", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "辛", "辛", "辛"));
            this.put("戌", Arrays.asList("辛", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "丁", "丁", "丁", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊"));
            this.put("亥", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "甲", "甲", "甲", "甲", "甲", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "壬", "壬"));
            this.put("子", Arrays.asList("壬", "壬", "壬", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "癸", "癸", "癸"));
            this.put("丑", Arrays.asList("癸", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "辛", "辛", "辛", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己"));
            break;
         // Same shape as id 18, with 30 stems per branch, but the runs differ. For 寅 the list
         // starts with seven 己 rather than seven 戊, then has five 丙 at indices 7 to 11 and 甲 from
         // index 12, so index 12 gives 甲 here but 丙 under id 18.
         case 19:
            this.put("寅", Arrays.asList("己", "己", "己", "己", "己", "己",
                  "己", "丙", "丙", "丙", "丙", "丙", "甲", "甲", "甲",
                  "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲",
                  "甲", "甲", "甲", "甲", "甲", "甲"));
            this.put("卯", Arrays.asList("甲", "甲", "甲", "甲", "甲", "甲",
                  "甲", "甲", "甲", "癸", "癸", "癸", "乙", "乙", "乙",
                  "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "乙", "乙", "乙"));
            this.put("辰", Arrays.asList("乙", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "癸", "癸", "癸", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊"));
            this.put("巳", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "庚", "庚", "庚", "庚", "庚", "丙", "丙", "丙",
                  "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙",
                  "丙", "丙", "丙", "丙", "丙", "丙"));
            this.put("午", Arrays.asList("丙", "丙", "丙", "丙", "丙", "丙",
                  "丙", "丙", "丙", "乙", "乙", "乙", "丁", "丁", "丁",
                  "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁", "丁",
                  "丁", "丁", "丁", "丁", "丁", "丁"));
            this.put("未", Arrays.asList("丁", "丁", "丁", "丁", "丁", "丁",
                  "丁", "乙", "乙", "乙", "乙", "乙", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己"));
            this.put("申", Arrays.asList("己", "己", "己", "己", "己", "己",
                  "己", "戊", "戊", "戊", "壬", "壬", "壬", "庚", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚"));
            this.put("酉", Arrays.asList("庚", "庚", "庚", "庚", "庚", "庚",
                  "庚", "丁", "丁", "丁", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "辛", "辛", "辛"));
            this.put("戌", Arrays.asList("辛", "辛", "辛", "辛", "辛", "辛",
                  "辛", "丁", "丁", "丁", "丁", "丁", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊"));
            this.put("亥", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "甲", "甲", "甲", "甲", "甲", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "壬", "壬"));
            this.put("子", Arrays.asList("壬", "壬", "壬", "壬", "壬", "壬",
                  "壬", "壬", "壬", "辛", "辛", "辛", "癸", "癸", "癸",
                  "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "癸", "癸", "癸"));
            this.put("丑", Arrays.asList("癸", "癸", "癸", "癸", "癸", "癸",
                  "癸", "辛", "辛", "辛", "辛", "辛", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己"));
            break;
         // Matches id 18 row for row except for 午, 未 and 申. Only those three branches can return a
         // different stem for the same index between ids 18 and 20.
         case 20:
            this.put("寅", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "甲",
                  "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲", "甲",
                  "甲", "甲", "甲", "甲", "甲", "甲"));
            this.put("卯", Arrays.asList("甲", "甲", "甲", "甲", "甲", "甲",
                  "甲", "甲", "甲", "甲", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "乙", "乙", "乙"));
            this.put("辰", Arrays.asList("乙", "乙", "乙", "乙", "乙", "乙",
                  "乙", "乙", "乙", "癸", "癸", "癸", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊"));
            this.put("巳", Arrays.asList("戊", "戊", "戊", "戊", "戊", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "丙",
                  "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙", "丙",
                  "丙", "丙", "丙", "丙", "丙", "丙"));
            // Here 己 covers indices 10 to 16 and 丁 starts at 17, whereas id 18 keeps 己 up to 18
            // and starts 丁 at 19. Index 17 therefore gives 丁 here and 己 under id 18.
            this.put("午", Arrays.asList("丙", "丙", "丙", "丙", "丙", "丙",
                  "丙", "丙", "丙", "丙", "己", "己", "己", "己", "己",
                  "己", "己", "丁", "丁", "丁", "丁", "丁", "丁", "丁",
                  "丁", "丁", "丁", "丁", "丁", "丁"));
            // Three 乙 at indices 9 to 11 with 己 from 12, against two 乙 and 己 from 11 under id 18,
            // so index 11 gives 乙 here and 己 there.
            this.put("未", Arrays.asList("丁", "丁", "丁", "丁", "丁", "丁",
                  "丁", "丁", "丁", "乙", "乙", "乙", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己"));
            // Opens with seven 戊 and holds seven 壬 at indices 7 to 13 before 庚 from 14. Index 8
            // therefore gives 壬 here, while id 18 gives 戊 there.
            this.put("申", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚", "庚",
                  "庚", "庚", "庚", "庚", "庚", "庚"));
            this.put("酉", Arrays.asList("庚", "庚", "庚", "庚", "庚", "庚",
                  "庚", "庚", "庚", "庚", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "辛", "辛", "辛"));
            this.put("戌", Arrays.asList("辛", "辛", "辛", "辛", "辛", "辛",
                  "辛", "辛", "辛", "丁", "丁", "丁", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "戊", "戊", "戊", "戊", "戊"));
            this.put("亥", Arrays.asList("戊", "戊", "戊", "戊", "戊", "戊",
                  "戊", "甲", "甲", "甲", "甲", "甲", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "壬", "壬"));
            this.put("子", Arrays.asList("壬", "壬", "壬", "壬", "壬", "壬",
                  "壬", "壬", "壬", "壬", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "癸", "癸", "癸"));
            this.put("丑", Arrays.asList("癸", "癸", "癸", "癸", "癸", "癸",
                  "癸", "癸", "癸", "辛", "辛", "辛", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己", "己", "己", "己",
                  "己", "己", "己", "己", "己", "己"));
            break;
         // Keys join an element character and a number from 1 to 12 written without padding, 60
         // keys in all, so 木0, 木13 or 木01 return null. All five rows reuse the same twelve
         // readings in rotated order. The 土 and 水 rows are identical entry for entry, so 土N and 水N
         // always give the same text.
         default:
            // Trace: get("木1") returns the first reading. The same text is stored under 火4, 土10,
            // 金7 and 水10.
            this.put("木1", "夫妻在年轻时就认识，二人心有灵犀，可惜中年过后，丈夫忍不住，见异思迁。");
            this.put("木2", "夫妻心连心，有长远的人生计划，喜欢互相比拼，晚年的时候，二人是富裕的。");
            this.put("木3", "在错误的选择下结了婚，婚后二人常常争吵，丈夫会在中年时候离开家庭，老来痛苦。");
            this.put("木4", "结婚过程中己有人出来相劝，可是男方花言巧语令女方下嫁，这段婚姻是为凶。");
            this.put("木5", "二人一生恩爱，少争吵，可惜缘份薄弱，常常分开两地，丈夫难以送自己最后一程。");
            this.put("木6", "丈夫必须年长十五岁或以上，夫妇有共同的兴趣，互相尊重，晚年二人死亡的差距不足五年。");
            this.put("木7", "离婚，夫妇成仇，子女成祸根，没有共同的心，大家都不愿维系这段婚姻。");
            this.put("木8", "孤独一人，即使结了婚，二人都常分离，而配偶年龄相进，会晚年丧偶。");
            this.put("木9", "夫妻二人年龄相若，可以平安步入晚年，老来互相照顾，一生无悔。");
            this.put("木10", "夫妻没有形克，二人幸福，有商有量，能够旺夫，结婚后可以白头，但丈夫赚钱不及妻子多。");
            this.put("木11", "丈夫脾气暴躁，没有忍耐，二十七岁前结婚的话将在三十岁后出现婚姻危机，二人难以白头。");
            this.put("木12", "夫妻可以白头到老（八字相冲的例外）二人互相照顾，没有家事烦恼，丈夫是中产人仕。");
            // The 火 row is the 木 row shifted: 火N holds the text of 木(N+9), minus 12 when that
            // exceeds 12. So 火1 repeats 木10 and 火4 repeats 木1.
            this.put("火1", "夫妻没有形克，二人幸福，有商有量，能够旺夫，结婚后可以白头，但丈夫赚钱不及妻子多。");
            this.put("火2", "丈夫脾气暴躁，没有忍耐，二十七岁前结婚的话将在三十岁后出现婚姻危机，二人难以白头。");
            this.put("火3", "夫妻可以白头到老（八字相冲的例外）二人互相照顾，没有家事烦恼，丈夫是中产人仕。");
            this.put("火4", "夫妻在年轻时就认识，二人心有灵犀，可惜中年过后，丈夫忍不住，见异思迁。");
            this.put("火5", "夫妻心连心，有长远的人生计划，喜欢互相比拼，晚年的时候，二人是富裕的。");
            this.put("火6", "在错误的选择下结了婚，婚后二人常常争吵，丈夫会在中年时候离开家庭，老来痛苦。");
            this.put("火7", "结婚过程中己有人出来相劝，可是男方花言巧语令女方下嫁，这段婚姻是为凶。");
            this.put("火8", "二人一生恩爱，少争吵，可惜缘份薄弱，常常分开两地，丈夫难以送自己最后一程。");
            this.put("火9", "丈夫必须年长十五岁或以上，夫妇有共同的兴趣，互相尊重，晚年二人死亡的差距不足五年。");
            this.put("火10", "离婚，夫妇成仇，子女成祸根，没有共同的心，大家都不愿维系这段婚姻。");
            this.put("火11", "孤独一人，即使结了婚，二人都常分离，而配偶年龄相进，会晚年丧偶。");
            this.put("火12", "夫妻二人年龄相若，可以平安步入晚年，老来互相照顾，一生无悔。");
            // 土N holds the text of 木(N+3), with the same wrap past 12, so 土1 repeats 木4 and 土10
            // repeats 木1.
            this.put("土1", "结婚过程中己有人出来相劝，可是男方花言巧语令女方下嫁，这段婚姻是为凶。");
            this.put("土2", "二人一生恩爱，少争吵，可惜缘份薄弱，常常分开两地，丈夫难以送自己最后一程。");
            this.put("土3", "丈夫必须年长十五岁或以上，夫妇有共同的兴趣，互相尊重，晚年二人死亡的差距不足五年。");
            this.put("土4", "离婚，夫妇成仇，子女成祸根，没有共同的心，大家都不愿维系这段婚姻。");
            this.put("土5", "孤独一人，即使结了婚，二人都常分离，而配偶年龄相进，会晚年丧偶。");
            this.put("土6", "夫妻二人年龄相若，可以平安步入晚年，老来互相照顾，一生无悔。");
            this.put("土7", "夫妻没有形克，二人幸福，有商有量，能够旺夫，结婚后可以白头，但丈夫赚钱不及妻子多。");
            this.put("土8", "丈夫脾气暴躁，没有忍耐，二十七岁前结婚的话将在三十岁后出现婚姻危机，二人难以白头。");
            this.put("土9", "夫妻可以白头到老（八字相冲的例外）二人互相照顾，没有家事烦恼，丈夫是中产人仕。");
            this.put("土10", "夫妻在年轻时就认识，二人心有灵犀，可惜中年过后，丈夫忍不住，见异思迁。");
            this.put("土11", "夫妻心连心，有长远的人生计划，喜欢互相比拼，晚年的时候，二人是富裕的。");
            this.put("土12", "在错误的选择下结了婚，婚后二人常常争吵，丈夫会在中年时候离开家庭，老来痛苦。");
            // 金N holds the text of 木(N+6), with the same wrap, so 金1 repeats 木7 and 金7 repeats 木1.
            this.put("金1", "离婚，夫妇成仇，子女成祸根，没有共同的心，大家都不愿维系这段婚姻。");
            this.put("金2", "孤独一人，即使结了婚，二人都常分离，而配偶年龄相进，会晚年丧偶。");
            this.put("金3", "夫妻二人年龄相若，可以平安步入晚年，老来互相照顾，一生无悔。");
            this.put("金4", "夫妻没有形克，二人幸福，有商有量，能够旺夫，结婚后可以白头，但丈夫赚钱不及妻子多。");
            this.put("金5", "丈夫脾气暴躁，没有忍耐，二十七岁前结婚的话将在三十岁后出现婚姻危机，二人难以白头。");
            this.put("金6", "夫妻可以白头到老（八字相冲的例外）二人互相照顾，没有家事烦恼，丈夫是中产人仕。");
            this.put("金7", "夫妻在年轻时就认识，二人心有灵犀，可惜中年过后，丈夫忍不住，见异思迁。");
            this.put("金8", "夫妻心连心，有长远的人生计划，喜欢互相比拼，晚年的时候，二人是富裕的。");
            this.put("金9", "在错误的选择下结了婚，婚后二人常常争吵，丈夫会在中年时候离开家庭，老来痛苦。");
            this.put("金10", "结婚过程中己有人出来相劝，可是男方花言巧语令女方下嫁，这段婚姻是为凶。");
            this.put("金11", "二人一生恩爱，少争吵，可惜缘份薄弱，常常分开两地，丈夫难以送自己最后一程。");
            this.put("金12", "丈夫必须年长十五岁或以上，夫妇有共同的兴趣，互相尊重，晚年二人死亡的差距不足五年。");
            // Repeats the 土 row in the same order. Changing one of these two rows without the
            // other makes 土N and 水N give different texts.
            this.put("水1", "结婚过程中己有人出来相劝，可是男方花言巧语令女方下嫁，这段婚姻是为凶。");
            this.put("水2", "二人一生恩爱，少争吵，可惜缘份薄弱，常常分开两地，丈夫难以送自己最后一程。");
            this.put("水3", "丈夫必须年长十五岁或以上，夫妇有共同的兴趣，互相尊重，晚年二人死亡的差距不足五年。");
            this.put("水4", "离婚，夫妇成仇，子女成祸根，没有共同的心，大家都不愿维系这段婚姻。");
            this.put("水5", "孤独一人，即使结了婚，二人都常分离，而配偶年龄相进，会晚年丧偶。");
            this.put("水6", "夫妻二人年龄相若，可以平安步入晚年，老来互相照顾，一生无悔。");
            this.put("水7", "夫妻没有形克，二人幸福，有商有量，能够旺夫，结婚后可以白头，但丈夫赚钱不及妻子多。");
            this.put("水8", "丈夫脾气暴躁，没有忍耐，二十七岁前结婚的话将在三十岁后出现婚姻危机，二人难以白头。");
            this.put("水9", "夫妻可以白头到老（八字相冲的例外）二人互相照顾，没有家事烦恼，丈夫是中产人仕。");
            this.put("水10", "夫妻在年轻时就认识，二人心有灵犀，可惜中年过后，丈夫忍不住，见异思迁。");
            this.put("水11", "夫妻心连心，有长远的人生计划，喜欢互相比拼，晚年的时候，二人是富裕的。");
            this.put("水12", "在错误的选择下结了婚，婚后二人常常争吵，丈夫会在中年时候离开家庭，老来痛苦。");
            break;
      }

   }

   /**
    * The marker constructors never read their arguments. Java overload resolution on the static
    * argument types chooses the table. new LookupMap((byte) 0) fills the direct wealth table,
    * while new LookupMap(0) goes to the int switch and, for 0, gets the marriage table.
    */
   public LookupMap(byte marker) {
      this.putDirectWealth();
   }

   /**
    * A char argument, such as the literal 'x', matches this constructor exactly. It therefore
    * lands here rather than being widened to reach the int switch.
    */
   public LookupMap(char marker) {
      this.putIndirectWealth();
   }

   /**
    * Fills the same table as the byte constructor. A short does not convert to byte or char, so
    * this exact match is chosen before widening to int could apply.
    */
   public LookupMap(short marker) {
      this.putDirectWealth();
   }

   /**
    * For the two-argument markers, the pair of parameter types picks the table: a boolean first
    * selects among wealth, officer, killings and life stages, and a byte first selects among void
    * branches, nayin and the two ten-gods sets.
    */
   public LookupMap(boolean flag, boolean otherFlag) {
      this.putIndirectWealth();
   }

   public LookupMap(boolean flag, byte marker) {
      this.putDirectOfficer();
   }

   public LookupMap(boolean flag, char marker) {
      this.putSevenKillings();
   }

   /**
    * Calls the same helper as id 10, giving a String table keyed stem-then-branch.
    */
   public LookupMap(boolean flag, short marker) {
      this.putLifeStages();
   }

   public LookupMap(byte marker, boolean flag) {
      this.putVoidBranches();
   }

   /**
    * Two byte arguments select the nayin table. A byte and an int literal do not match this
    * constructor; they resolve to the (byte, int) form.
    */
   public LookupMap(byte marker, byte otherMarker) {
      this.putNayin();
   }

   /**
    * Chooses the label set with 才财 and 枭神, the same as id 14.
    */
   public LookupMap(byte marker, char otherMarker) {
      this.putTenGodsTraditional();
   }

   /**
    * A byte followed by an int, a short or an int literal lands here, since there is no (byte,
    * short) overload and short widens to int. So new LookupMap((byte) 1, 2) fills the ten-gods
    * table with 偏财 and 偏印, the same as id 15.
    */
   public LookupMap(byte marker, int otherMarker) {
      this.putTenGods();
   }

   /**
    * Leaves the map empty. Every get returns null until the caller puts entries itself.
    */
   public LookupMap() {
   }

   /**
    * Maps each of the ten stems to a new List made of one stem followed by its branches. Only 甲
    * and 乙 get three entries; the rest get two. For 甲 the entries agree with both ten-gods tables,
    * where 甲己, 甲丑 and 甲未 are each 正财.
    */
   private void putDirectWealth() {
      this.put("甲", Arrays.asList("己", "丑", "未"));
      this.put("乙", Arrays.asList("戊", "辰", "戌"));
      this.put("丙", Arrays.asList("辛", "酉"));
      this.put("丁", Arrays.asList("庚", "申"));
      this.put("戊", Arrays.asList("癸", "亥"));
      this.put("己", Arrays.asList("壬", "子"));
      this.put("庚", Arrays.asList("乙", "卯"));
      this.put("辛", Arrays.asList("甲", "寅"));
      this.put("壬", Arrays.asList("丁", "巳"));
      this.put("癸", Arrays.asList("丙", "午"));
   }

   /**
    * Holds the same ten lists as direct wealth, swapped within each stem pair 甲乙, 丙丁, 戊己, 庚辛 and
    * 壬癸. Here 甲 gets 戊, 辰, 戌, which direct wealth gives to 乙, and 乙 gets 己, 丑, 未, which direct
    * wealth gives to 甲. Likewise 甲戊, 甲辰 and 甲戌 are each 偏财 in the modern ten-gods table.
    */
   private void putIndirectWealth() {
      this.put("甲", Arrays.asList("戊", "辰", "戌"));
      this.put("乙", Arrays.asList("己", "丑", "未"));
      this.put("丙", Arrays.asList("庚", "申"));
      this.put("丁", Arrays.asList("辛", "酉"));
      this.put("戊", Arrays.asList("壬", "子"));
      this.put("己", Arrays.asList("癸", "亥"));
      this.put("庚", Arrays.asList("甲", "寅"));
      this.put("辛", Arrays.asList("乙", "卯"));
      this.put("壬", Arrays.asList("丙", "午"));
      this.put("癸", Arrays.asList("丁", "巳"));
   }

   /**
    * Stem to a List of one stem plus one or two branches; only 壬 and 癸 get three entries. For 甲,
    * the entries 辛 and 酉 are both 正官 in the ten-gods tables.
    */
   private void putDirectOfficer() {
      this.put("甲", Arrays.asList("辛", "酉"));
      this.put("乙", Arrays.asList("庚", "申"));
      this.put("丙", Arrays.asList("癸", "亥"));
      this.put("丁", Arrays.asList("壬", "子"));
      this.put("戊", Arrays.asList("乙", "卯"));
      this.put("己", Arrays.asList("甲", "寅"));
      this.put("庚", Arrays.asList("丁", "午"));
      this.put("辛", Arrays.asList("丙", "巳"));
      this.put("壬", Arrays.asList("己", "丑", "未"));
      this.put("癸", Arrays.asList("戊", "辰", "戌"));
   }

   /**
    * Holds the officer lists swapped within each stem pair. 甲 gets 庚, 申, which the officer table
    * gives to 乙, and 壬 gets 戊, 辰, 戌, which the officer table gives to 癸. The two tables therefore
    * contain the same ten lists under different keys.
    */
   private void putSevenKillings() {
      this.put("甲", Arrays.asList("庚", "申"));
      this.put("乙", Arrays.asList("辛", "酉"));
      this.put("丙", Arrays.asList("壬", "子"));
      this.put("丁", Arrays.asList("癸", "亥"));
      this.put("戊", Arrays.asList("甲", "寅"));
      this.put("己", Arrays.asList("乙", "卯"));
      this.put("庚", Arrays.asList("丙", "巳"));
      this.put("辛", Arrays.asList("丁", "午"));
      this.put("壬", Arrays.asList("戊", "辰", "戌"));
      this.put("癸", Arrays.asList("己", "丑", "未"));
   }

   /**
    * Keys every stem followed by every branch, 120 entries in all, each mapped to one of twelve
    * stage names. 甲, 丙, 戊, 庚 and 壬 step forward through the branch order; the other five stems
    * step backward. So 甲 reads 长生 at 亥, 沐浴 at 子 and 冠带 at 丑, while 乙 reads 长生 at 午, 沐浴 at 巳 and 冠带
    * at 辰. Rows 丙 and 戊 are identical, as are rows 丁 and 己.
    */
   private void putLifeStages() {
      this.put("甲子", "沐浴");
      this.put("甲丑", "冠带");
      this.put("甲寅", "临官");
      this.put("甲卯", "帝旺");
      this.put("甲辰", "衰");
      this.put("甲巳", "病");
      this.put("甲午", "死");
      this.put("甲未", "墓");
      this.put("甲申", "绝");
      this.put("甲酉", "胎");
      this.put("甲戌", "养");
      this.put("甲亥", "长生");
      this.put("乙子", "病");
      this.put("乙丑", "衰");
      this.put("乙寅", "帝旺");
      this.put("乙卯", "临官");
      this.put("乙辰", "冠带");
      this.put("乙巳", "沐浴");
      this.put("乙午", "长生");
      this.put("乙未", "养");
      this.put("乙申", "胎");
      this.put("乙酉", "绝");
      this.put("乙戌", "墓");
      this.put("乙亥", "死");
      this.put("丙子", "胎");
      this.put("丙丑", "养");
      this.put("丙寅", "长生");
      this.put("丙卯", "沐浴");
      this.put("丙辰", "冠带");
      this.put("丙巳", "临官");
      this.put("丙午", "帝旺");
      this.put("丙未", "衰");
      this.put("丙申", "病");
      this.put("丙酉", "死");
      this.put("丙戌", "墓");
      this.put("丙亥", "绝");
      this.put("丁子", "绝");
      this.put("丁丑", "墓");
      this.put("丁寅", "死");
      this.put("丁卯", "病");
      this.put("丁辰", "衰");
      this.put("丁巳", "帝旺");
      this.put("丁午", "临官");
      this.put("丁未", "冠带");
      this.put("丁申", "沐浴");
      this.put("丁酉", "长生");
      this.put("丁戌", "养");
      this.put("丁亥", "胎");
      this.put("戊子", "胎");
      this.put("戊丑", "养");
      this.put("戊寅", "长生");
      this.put("戊卯", "沐浴");
      this.put("戊辰", "冠带");
      this.put("戊巳", "临官");
      this.put("戊午", "帝旺");
      this.put("戊未", "衰");
      this.put("戊申", "病");
      this.put("戊酉", "死");
      this.put("戊戌", "墓");
      this.put("戊亥", "绝");
      this.put("己子", "绝");
      this.put("己丑", "墓");
      this.put("己寅", "死");
      this.put("己卯", "病");
      this.put("己辰", "衰");
      this.put("己巳", "帝旺");
      this.put("己午", "临官");
      this.put("己未", "冠带");
      this.put("己申", "沐浴");
      this.put("己酉", "长生");
      this.put("己戌", "养");
      this.put("己亥", "胎");
      this.put("庚子", "死");
      this.put("庚丑", "墓");
      this.put("庚寅", "绝");
      this.put("庚卯", "胎");
      this.put("庚辰", "养");
      this.put("庚巳", "长生");
      this.put("庚午", "沐浴");
      this.put("庚未", "冠带");
      this.put("庚申", "临官");
      this.put("庚酉", "帝旺");
      this.put("庚戌", "衰");
      this.put("庚亥", "病");
      this.put("辛子", "长生");
      this.put("辛丑", "养");
      this.put("辛寅", "胎");
      this.put("辛卯", "绝");
      this.put("辛辰", "墓");
      this.put("辛巳", "死");
      this.put("辛午", "病");
      this.put("辛未", "衰");
      this.put("辛申", "帝旺");
      this.put("辛酉", "临官");
      this.put("辛戌", "冠带");
      this.put("辛亥", "沐浴");
      this.put("壬子", "帝旺");
      this.put("壬丑", "衰");
      this.put("壬寅", "病");
      this.put("壬卯", "死");
      this.put("壬辰", "墓");
      this.put("壬巳", "绝");
      this.put("壬午", "胎");
      this.put("壬未", "养");
      this.put("壬申", "长生");
      this.put("壬酉", "沐浴");
      this.put("壬戌", "冠带");
      this.put("壬亥", "临官");
      this.put("癸子", "临官");
      this.put("癸丑", "冠带");
      this.put("癸寅", "沐浴");
      this.put("癸卯", "长生");
      this.put("癸辰", "养");
      this.put("癸巳", "胎");
      this.put("癸午", "绝");
      this.put("癸未", "墓");
      this.put("癸申", "死");
      this.put("癸酉", "病");
      this.put("癸戌", "衰");
      this.put("癸亥", "帝旺");
   }

   /**
    * Covers only the 60 stem-branch pairs whose positions share parity, such as 甲子 but not 甲丑, so
    * any other pair returns null. The pairs run in six groups of ten, each starting at a 甲 pair,
    * and every pair in a group maps to the same two-branch String. For example, 甲子 through 癸酉 all
    * give 戌亥, and 甲戌 through 癸未 all give 申酉.
    */
   private void putVoidBranches() {
      this.put("甲子", "戌亥");
      this.put("乙丑", "戌亥");
      this.put("丙寅", "戌亥");
      this.put("丁卯", "戌亥");
      this.put("戊辰", "戌亥");
      this.put("己巳", "戌亥");
      this.put("庚午", "戌亥");
      this.put("辛未", "戌亥");
      this.put("壬申", "戌亥");
      this.put("癸酉", "戌亥");
      this.put("甲戌", "申酉");
      this.put("乙亥", "申酉");
      this.put("丙子", "申酉");
      this.put("丁丑", "申酉");
      this.put("戊寅", "申酉");
      this.put("己卯", "申酉");
      this.put("庚辰", "申酉");
      this.put("辛巳", "申酉");
      this.put("壬午", "申酉");
      this.put("癸未", "申酉");
      this.put("甲申", "午未");
      this.put("乙酉", "午未");
      this.put("丙戌", "午未");
      this.put("丁亥", "午未");
      this.put("戊子", "午未");
      this.put("己丑", "午未");
      this.put("庚寅", "午未");
      this.put("辛卯", "午未");
      this.put("壬辰", "午未");
      this.put("癸巳", "午未");
      this.put("甲午", "辰巳");
      this.put("乙未", "辰巳");
      this.put("丙申", "辰巳");
      this.put("丁酉", "辰巳");
      this.put("戊戌", "辰巳");
      this.put("己亥", "辰巳");
      this.put("庚子", "辰巳");
      this.put("辛丑", "辰巳");
      this.put("壬寅", "辰巳");
      this.put("癸卯", "辰巳");
      this.put("甲辰", "寅卯");
      this.put("乙巳", "寅卯");
      this.put("丙午", "寅卯");
      this.put("丁未", "寅卯");
      this.put("戊申", "寅卯");
      this.put("己酉", "寅卯");
      this.put("庚戌", "寅卯");
      this.put("辛亥", "寅卯");
      this.put("壬子", "寅卯");
      this.put("癸丑", "寅卯");
      this.put("甲寅", "子丑");
      this.put("乙卯", "子丑");
      this.put("丙辰", "子丑");
      this.put("丁巳", "子丑");
      this.put("戊午", "子丑");
      this.put("己未", "子丑");
      this.put("庚申", "子丑");
      this.put("辛酉", "子丑");
      this.put("壬戌", "子丑");
      this.put("癸亥", "子丑");
   }

   /**
    * Uses the same 60 keys as the void-branch table but has only 30 distinct names. The last
    * character of each name is one of the five element characters that id 1 uses as keys. The
    * first half lists the pairs that start with 甲, 丙, 戊, 庚 and 壬.
    */
   private void putNayin() {
      this.put("甲子", "海中金");
      this.put("丙寅", "炉中火");
      this.put("戊辰", "大林木");
      this.put("庚午", "路旁土");
      this.put("壬申", "剑锋金");
      this.put("甲戌", "山头火");
      this.put("丙子", "涧下水");
      this.put("戊寅", "城头土");
      this.put("庚辰", "白蜡金");
      this.put("壬午", "杨柳木");
      this.put("甲申", "泉中水");
      this.put("丙戌", "屋上土");
      this.put("戊子", "霹雳火");
      this.put("庚寅", "松柏木");
      this.put("壬辰", "长流水");
      this.put("甲午", "沙中金");
      this.put("丙申", "山下火");
      this.put("戊戌", "平地木");
      this.put("庚子", "壁上土");
      this.put("壬寅", "金箔金");
      this.put("甲辰", "覆灯火");
      this.put("丙午", "天河水");
      this.put("戊申", "大驿土");
      this.put("庚戌", "钗钏金");
      this.put("壬子", "桑柘木");
      this.put("甲寅", "大溪水");
      this.put("丙辰", "沙中土");
      this.put("戊午", "天上火");
      this.put("庚申", "石榴木");
      this.put("壬戌", "大海水");
      // Each yin pair takes the name of the pair before it in the sixty-pair cycle, listed in the
      // first half. For example, 乙丑 gives 海中金 like 甲子, and 癸亥 gives 大海水 like 壬戌.
      this.put("乙丑", "海中金");
      this.put("丁卯", "炉中火");
      this.put("己巳", "大林木");
      this.put("辛未", "路旁土");
      this.put("癸酉", "剑锋金");
      this.put("乙亥", "山头火");
      this.put("丁丑", "涧下水");
      this.put("己卯", "城头土");
      this.put("辛巳", "白蜡金");
      this.put("癸未", "杨柳木");
      this.put("乙酉", "泉中水");
      this.put("丁亥", "屋上土");
      this.put("己丑", "霹雳火");
      this.put("辛卯", "松柏木");
      this.put("癸巳", "长流水");
      this.put("乙未", "沙中金");
      this.put("丁酉", "山下火");
      this.put("己亥", "平地木");
      this.put("辛丑", "壁上土");
      this.put("癸卯", "金箔金");
      this.put("乙巳", "覆灯火");
      this.put("丁未", "天河水");
      this.put("己酉", "大驿土");
      this.put("辛亥", "钗钏金");
      this.put("癸丑", "桑柘木");
      this.put("乙卯", "大溪水");
      this.put("丁巳", "沙中土");
      this.put("己未", "天上火");
      this.put("辛酉", "石榴木");
      this.put("癸亥", "大海水");
   }

   /**
    * Keys each stem followed by each of the ten stems and twelve branches, 22 per stem and 220 in
    * all. A stem paired with itself is always 比肩, and get("甲庚") returns 七杀. Branch keys carry one
    * label each; for example, 甲子 gives 枭神, the same as 甲壬.
    */
   private void putTenGodsTraditional() {
      this.put("甲甲", "比肩");
      this.put("甲乙", "劫财");
      this.put("甲丙", "食神");
      this.put("甲丁", "伤官");
      this.put("甲戊", "才财");
      this.put("甲己", "正财");
      this.put("甲庚", "七杀");
      this.put("甲辛", "正官");
      this.put("甲壬", "枭神");
      this.put("甲癸", "正印");
      this.put("甲子", "枭神");
      this.put("甲丑", "正财");
      this.put("甲寅", "比肩");
      this.put("甲卯", "劫财");
      this.put("甲辰", "才财");
      this.put("甲巳", "伤官");
      this.put("甲午", "食神");
      this.put("甲未", "正财");
      this.put("甲申", "七杀");
      this.put("甲酉", "正官");
      this.put("甲戌", "才财");
      this.put("甲亥", "正印");
      this.put("乙甲", "劫财");
      this.put("乙乙", "比肩");
      this.put("乙丙", "伤官");
      this.put("乙丁", "食神");
      this.put("乙戊", "正财");
      this.put("乙己", "才财");
      this.put("乙庚", "正官");
      this.put("乙辛", "七杀");
      this.put("乙壬", "正印");
      this.put("乙癸", "枭神");
      this.put("乙子", "正印");
      this.put("乙丑", "才财");
      this.put("乙寅", "劫财");
      this.put("乙卯", "比肩");
      this.put("乙辰", "正财");
      this.put("乙巳", "食神");
      this.put("乙午", "伤官");
      this.put("乙未", "才财");
      this.put("乙申", "正官");
      this.put("乙酉", "七杀");
      this.put("乙戌", "正财");
      this.put("乙亥", "枭神");
      this.put("丙甲", "枭神");
      this.put("丙乙", "正印");
      this.put("丙丙", "比肩");
      this.put("丙丁", "劫财");
      this.put("丙戊", "食神");
      this.put("丙己", "伤官");
      this.put("丙庚", "才财");
      this.put("丙辛", "正财");
      this.put("丙壬", "七杀");
      this.put("丙癸", "正官");
      this.put("丙子", "七杀");
      this.put("丙丑", "伤官");
      this.put("丙寅", "枭神");
      this.put("丙卯", "正印");
      this.put("丙辰", "食神");
      this.put("丙巳", "劫财");
      this.put("丙午", "比肩");
      this.put("丙未", "伤官");
      this.put("丙申", "才财");
      this.put("丙酉", "正财");
      this.put("丙戌", "食神");
      this.put("丙亥", "正官");
      this.put("丁甲", "正印");
      this.put("丁乙", "枭神");
      this.put("丁丙", "劫财");
      this.put("丁丁", "比肩");
      this.put("丁戊", "伤官");
      this.put("丁己", "食神");
      this.put("丁庚", "正财");
      this.put("丁辛", "才财");
      this.put("丁壬", "正官");
      this.put("丁癸", "七杀");
      this.put("丁子", "正官");
      this.put("丁丑", "食神");
      this.put("丁寅", "正印");
      this.put("丁卯", "枭神");
      this.put("丁辰", "伤官");
      this.put("丁巳", "比肩");
      this.put("丁午", "劫财");
      this.put("丁未", "食神");
      this.put("丁申", "正财");
      this.put("丁酉", "才财");
      this.put("丁戌", "伤官");
      this.put("丁亥", "七杀");
      this.put("戊甲", "七杀");
      this.put("戊乙", "正官");
      this.put("戊丙", "枭神");
      this.put("戊丁", "正印");
      this.put("戊戊", "比肩");
      this.put("戊己", "劫财");
      this.put("戊庚", "食神");
      this.put("戊辛", "伤官");
      this.put("戊壬", "才财");
      this.put("戊癸", "正财");
      this.put("戊子", "才财");
      this.put("戊丑", "劫财");
      this.put("戊寅", "七杀");
      this.put("戊卯", "正官");
      this.put("戊辰", "比肩");
      this.put("戊巳", "正印");
      this.put("戊午", "枭神");
      this.put("戊未", "劫财");
      this.put("戊申", "食神");
      this.put("戊酉", "伤官");
      this.put("戊戌", "比肩");
      this.put("戊亥", "正财");
      this.put("己甲", "正官");
      this.put("己乙", "七杀");
      this.put("己丙", "正印");
      this.put("己丁", "枭神");
      this.put("己戊", "劫财");
      this.put("己己", "比肩");
      this.put("己庚", "伤官");
      this.put("己辛", "食神");
      this.put("己壬", "正财");
      this.put("己癸", "才财");
      this.put("己子", "正财");
      this.put("己丑", "比肩");
      this.put("己寅", "正官");
      this.put("己卯", "七杀");
      this.put("己辰", "劫财");
      this.put("己巳", "枭神");
      this.put("己午", "正印");
      this.put("己未", "比肩");
      this.put("己申", "伤官");
      this.put("己酉", "食神");
      this.put("己戌", "劫财");
      this.put("己亥", "才财");
      this.put("庚甲", "才财");
      this.put("庚乙", "正财");
      this.put("庚丙", "七杀");
      this.put("庚丁", "正官");
      this.put("庚戊", "枭神");
      this.put("庚己", "正印");
      this.put("庚庚", "比肩");
      this.put("庚辛", "劫财");
      this.put("庚壬", "食神");
      this.put("庚癸", "伤官");
      this.put("庚子", "食神");
      this.put("庚丑", "正印");
      this.put("庚寅", "才财");
      this.put("庚卯", "正财");
      this.put("庚辰", "枭神");
      this.put("庚巳", "正官");
      this.put("庚午", "七杀");
      this.put("庚未", "正印");
      this.put("庚申", "比肩");
      this.put("庚酉", "劫财");
      this.put("庚戌", "枭神");
      this.put("庚亥", "伤官");
      this.put("辛甲", "正财");
      this.put("辛乙", "才财");
      this.put("辛丙", "正官");
      this.put("辛丁", "七杀");
      this.put("辛戊", "正印");
      this.put("辛己", "枭神");
      this.put("辛庚", "劫财");
      this.put("辛辛", "比肩");
      this.put("辛壬", "伤官");
      this.put("辛癸", "食神");
      this.put("辛子", "伤官");
      this.put("辛丑", "枭神");
      this.put("辛寅", "正财");
      this.put("辛卯", "才财");
      this.put("辛辰", "正印");
      this.put("辛巳", "七杀");
      this.put("辛午", "正官");
      this.put("辛未", "枭神");
      this.put("辛申", "劫财");
      this.put("辛酉", "比肩");
      this.put("辛戌", "正印");
      this.put("辛亥", "食神");
      this.put("壬甲", "食神");
      this.put("壬乙", "伤官");
      this.put("壬丙", "才财");
      this.put("壬丁", "正财");
      this.put("壬戊", "七杀");
      this.put("壬己", "正官");
      this.put("壬庚", "枭神");
      this.put("壬辛", "正印");
      this.put("壬壬", "比肩");
      this.put("壬癸", "劫财");
      this.put("壬子", "比肩");
      this.put("壬丑", "正官");
      this.put("壬寅", "食神");
      this.put("壬卯", "伤官");
      this.put("壬辰", "七杀");
      this.put("壬巳", "正财");
      this.put("壬午", "才财");
      this.put("壬未", "正官");
      this.put("壬申", "枭神");
      this.put("壬酉", "正印");
      this.put("壬戌", "七杀");
      this.put("壬亥", "劫财");
      this.put("癸甲", "伤官");
      this.put("癸乙", "食神");
      this.put("癸丙", "正财");
      this.put("癸丁", "才财");
      this.put("癸戊", "正官");
      this.put("癸己", "七杀");
      this.put("癸庚", "正印");
      this.put("癸辛", "枭神");
      this.put("癸壬", "劫财");
      this.put("癸癸", "比肩");
      this.put("癸子", "劫财");
      this.put("癸丑", "七杀");
      this.put("癸寅", "伤官");
      this.put("癸卯", "食神");
      this.put("癸辰", "正官");
      this.put("癸巳", "才财");
      this.put("癸午", "正财");
      this.put("癸未", "七杀");
      this.put("癸申", "正印");
      this.put("癸酉", "枭神");
      this.put("癸戌", "正官");
      this.put("癸亥", "比肩");
   }

   /**
    * Uses the same 220 keys as the traditional table, and the labels match entry for entry. The
    * only differences are that 才财 there is 偏财 here and 枭神 there is 偏印 here. Switching between ids
    * 14 and 15 therefore changes only those two label strings that callers may compare against.
    */
   private void putTenGods() {
      this.put("甲甲", "比肩");
      this.put("甲乙", "劫财");
      this.put("甲丙", "食神");
      this.put("甲丁", "伤官");
      this.put("甲戊", "偏财");
      this.put("甲己", "正财");
      this.put("甲庚", "七杀");
      this.put("甲辛", "正官");
      this.put("甲壬", "偏印");
      this.put("甲癸", "正印");
      this.put("甲子", "偏印");
      this.put("甲丑", "正财");
      this.put("甲寅", "比肩");
      this.put("甲卯", "劫财");
      this.put("甲辰", "偏财");
      this.put("甲巳", "伤官");
      this.put("甲午", "食神");
      this.put("甲未", "正财");
      this.put("甲申", "七杀");
      this.put("甲酉", "正官");
      this.put("甲戌", "偏财");
      this.put("甲亥", "正印");
      this.put("乙甲", "劫财");
      this.put("乙乙", "比肩");
      this.put("乙丙", "伤官");
      this.put("乙丁", "食神");
      this.put("乙戊", "正财");
      this.put("乙己", "偏财");
      this.put("乙庚", "正官");
      this.put("乙辛", "七杀");
      this.put("乙壬", "正印");
      this.put("乙癸", "偏印");
      this.put("乙子", "正印");
      this.put("乙丑", "偏财");
      this.put("乙寅", "劫财");
      this.put("乙卯", "比肩");
      this.put("乙辰", "正财");
      this.put("乙巳", "食神");
      this.put("乙午", "伤官");
      this.put("乙未", "偏财");
      this.put("乙申", "正官");
      this.put("乙酉", "七杀");
      this.put("乙戌", "正财");
      this.put("乙亥", "偏印");
      this.put("丙甲", "偏印");
      this.put("丙乙", "正印");
      this.put("丙丙", "比肩");
      this.put("丙丁", "劫财");
      this.put("丙戊", "食神");
      this.put("丙己", "伤官");
      this.put("丙庚", "偏财");
      this.put("丙辛", "正财");
      this.put("丙壬", "七杀");
      this.put("丙癸", "正官");
      this.put("丙子", "七杀");
      this.put("丙丑", "伤官");
      this.put("丙寅", "偏印");
      this.put("丙卯", "正印");
      this.put("丙辰", "食神");
      this.put("丙巳", "劫财");
      this.put("丙午", "比肩");
      this.put("丙未", "伤官");
      this.put("丙申", "偏财");
      this.put("丙酉", "正财");
      this.put("丙戌", "食神");
      this.put("丙亥", "正官");
      this.put("丁甲", "正印");
      this.put("丁乙", "偏印");
      this.put("丁丙", "劫财");
      this.put("丁丁", "比肩");
      this.put("丁戊", "伤官");
      this.put("丁己", "食神");
      this.put("丁庚", "正财");
      this.put("丁辛", "偏财");
      this.put("丁壬", "正官");
      this.put("丁癸", "七杀");
      this.put("丁子", "正官");
      this.put("丁丑", "食神");
      this.put("丁寅", "正印");
      this.put("丁卯", "偏印");
      this.put("丁辰", "伤官");
      this.put("丁巳", "比肩");
      this.put("丁午", "劫财");
      this.put("丁未", "食神");
      this.put("丁申", "正财");
      this.put("丁酉", "偏财");
      this.put("丁戌", "伤官");
      this.put("丁亥", "七杀");
      this.put("戊甲", "七杀");
      this.put("戊乙", "正官");
      this.put("戊丙", "偏印");
      this.put("戊丁", "正印");
      this.put("戊戊", "比肩");
      this.put("戊己", "劫财");
      this.put("戊庚", "食神");
      this.put("戊辛", "伤官");
      this.put("戊壬", "偏财");
      this.put("戊癸", "正财");
      this.put("戊子", "偏财");
      this.put("戊丑", "劫财");
      this.put("戊寅", "七杀");
      this.put("戊卯", "正官");
      this.put("戊辰", "比肩");
      this.put("戊巳", "正印");
      this.put("戊午", "偏印");
      this.put("戊未", "劫财");
      this.put("戊申", "食神");
      this.put("戊酉", "伤官");
      this.put("戊戌", "比肩");
      this.put("戊亥", "正财");
      this.put("己甲", "正官");
      this.put("己乙", "七杀");
      this.put("己丙", "正印");
      this.put("己丁", "偏印");
      this.put("己戊", "劫财");
      this.put("己己", "比肩");
      this.put("己庚", "伤官");
      this.put("己辛", "食神");
      this.put("己壬", "正财");
      this.put("己癸", "偏财");
      this.put("己子", "正财");
      this.put("己丑", "比肩");
      this.put("己寅", "正官");
      this.put("己卯", "七杀");
      this.put("己辰", "劫财");
      this.put("己巳", "偏印");
      this.put("己午", "正印");
      this.put("己未", "比肩");
      this.put("己申", "伤官");
      this.put("己酉", "食神");
      this.put("己戌", "劫财");
      this.put("己亥", "偏财");
      this.put("庚甲", "偏财");
      this.put("庚乙", "正财");
      this.put("庚丙", "七杀");
      this.put("庚丁", "正官");
      this.put("庚戊", "偏印");
      this.put("庚己", "正印");
      this.put("庚庚", "比肩");
      this.put("庚辛", "劫财");
      this.put("庚壬", "食神");
      this.put("庚癸", "伤官");
      this.put("庚子", "食神");
      this.put("庚丑", "正印");
      this.put("庚寅", "偏财");
      this.put("庚卯", "正财");
      this.put("庚辰", "偏印");
      this.put("庚巳", "正官");
      this.put("庚午", "七杀");
      this.put("庚未", "正印");
      this.put("庚申", "比肩");
      this.put("庚酉", "劫财");
      this.put("庚戌", "偏印");
      this.put("庚亥", "伤官");
      this.put("辛甲", "正财");
      this.put("辛乙", "偏财");
      this.put("辛丙", "正官");
      this.put("辛丁", "七杀");
      this.put("辛戊", "正印");
      this.put("辛己", "偏印");
      this.put("辛庚", "劫财");
      this.put("辛辛", "比肩");
      this.put("辛壬", "伤官");
      this.put("辛癸", "食神");
      this.put("辛子", "伤官");
      this.put("辛丑", "偏印");
      this.put("辛寅", "正财");
      this.put("辛卯", "偏财");
      this.put("辛辰", "正印");
      this.put("辛巳", "七杀");
      this.put("辛午", "正官");
      this.put("辛未", "偏印");
      this.put("辛申", "劫财");
      this.put("辛酉", "比肩");
      this.put("辛戌", "正印");
      this.put("辛亥", "食神");
      this.put("壬甲", "食神");
      this.put("壬乙", "伤官");
      this.put("壬丙", "偏财");
      this.put("壬丁", "正财");
      this.put("壬戊", "七杀");
      this.put("壬己", "正官");
      this.put("壬庚", "偏印");
      this.put("壬辛", "正印");
      this.put("壬壬", "比肩");
      this.put("壬癸", "劫财");
      this.put("壬子", "比肩");
      this.put("壬丑", "正官");
      this.put("壬寅", "食神");
      this.put("壬卯", "伤官");
      this.put("壬辰", "七杀");
      this.put("壬巳", "正财");
      this.put("壬午", "偏财");
      this.put("壬未", "正官");
      this.put("壬申", "偏印");
      this.put("壬酉", "正印");
      this.put("壬戌", "七杀");
      this.put("壬亥", "劫财");
      this.put("癸甲", "伤官");
      this.put("癸乙", "食神");
      this.put("癸丙", "正财");
      this.put("癸丁", "偏财");
      this.put("癸戊", "正官");
      this.put("癸己", "七杀");
      this.put("癸庚", "正印");
      this.put("癸辛", "偏印");
      this.put("癸壬", "劫财");
      this.put("癸癸", "比肩");
      this.put("癸子", "劫财");
      this.put("癸丑", "七杀");
      this.put("癸寅", "伤官");
      this.put("癸卯", "食神");
      this.put("癸辰", "正官");
      this.put("癸巳", "偏财");
      this.put("癸午", "正财");
      this.put("癸未", "七杀");
      this.put("癸申", "正印");
      this.put("癸酉", "偏印");
      this.put("癸戌", "正官");
      this.put("癸亥", "比肩");
   }
}
