/*
 * Holds one chart's day master, lookup tables and display flags, and turns stem and branch
 * characters into god names for ChartBuilder. Each lookup joins two characters into a key for one
 * of the LookupMap tables: fateMap for a second stem, auxMap for a branch and godMap for a hidden
 * stem. godListMap supplies the hidden stems of a branch. abbreviate shortens god names to one
 * character, and buildGods rewrites alternate names so its entries use one spelling per god. The
 * two static combination builders work only on the set and map passed to them and read no instance
 * state.
 */
package app.almanac;

import android.text.TextUtils;
import almanac.LookupMap;
import strings.StringBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ChartData {
    public LunarInfo source;
    /**
     * Day master character; ChartBuilder passes it as the first half of every god lookup key.
     */
    public String key;
    public List stars;
    public List marks;
    public ArrayList items;
    public ArrayList entries;
    public int count;
    public SpanGroup[] pillars;
    /**
     * names, label and flagged are passed unchanged to ClickListener.getShenSha for every pillar
     * ChartBuilder produces.
     */
    public String[] names;
    /**
     * Maps a branch character to the list of hidden stem characters that buildGods walks in order.
     */
    public LookupMap godListMap;
    /**
     * Keyed by day stem followed by another stem; read by lookupFate.
     */
    public LookupMap fateMap;
    /**
     * Keyed by day master followed by a hidden stem; read by buildGods.
     */
    public LookupMap godMap;
    /**
     * Keyed by day stem followed by a branch; read by lookupStar.
     */
    public LookupMap auxMap;
    public String text;
    public String label;
    public boolean flagged;

    /**
     * Alternate spellings share one character: 偏财 and 才财 both give 才, 七杀 and 偏官 give 杀, 偏印 and 枭神
     * give 枭. Any other name returns two spaces, so callers always have something to append. The
     * name must not be null, because equals is called on it.
     */
    public static String abbreviate(String name) {
        if (name.equals("比肩")) return "比";
        if (name.equals("食神")) return "食";
        if (name.equals("伤官")) return "伤";
        if (name.equals("正官")) return "官";
        if (name.equals("劫财")) return "劫";
        if (name.equals("偏财") || name.equals("才财")) return "才";
        if (name.equals("七杀") || name.equals("偏官")) return "杀";
        if (name.equals("正财")) return "财";
        if (name.equals("正印")) return "印";
        if (name.equals("偏印") || name.equals("枭神")) return "枭";
        return "  ";
    }

    /**
     * The two stems are joined in order, so (甲, 丙) reads key 甲丙 while (丙, 甲) reads a different
     * key.
     */
    public final String lookupFate(String dayStem, String targetStem) {
        return (String) fateMap.get(StringBuilders.concat(dayStem, targetStem));
    }

    /**
     * Builds one entry per hidden stem of the branch, in the order godListMap lists them. The
     * branch must have a list there, since the loop iterates it directly. Each entry is the hidden
     * stem followed by its god name: 癸 with 正印 gives 癸正印, which ChartBuilder later cuts at offset
     * 1.
     */
    public final ArrayList buildGods(String dayMaster, String branch) {
        ArrayList result = new ArrayList();
        for (String hiddenStem : (List<String>) godListMap.get(branch)) {
            String lookupKey = StringBuilders.concat(dayMaster, hiddenStem);
            String godName = (String) godMap.get(lookupKey);
            // Alternate spellings are rewritten to one form, so 枭神 becomes 偏印, 七杀 becomes 偏官 and
            // 才财 becomes 偏财; abbreviate still maps both forms to the same character.
            if ("枭神".equals(godName)) godName = "偏印";
            else if ("七杀".equals(godName)) godName = "偏官";
            else if ("才财".equals(godName)) godName = "偏财";
            result.add(hiddenStem + godName);
        }
        return result;
    }

    /**
     * The day stem comes first and the branch second, so stem 甲 and branch 子 read key 甲子.
     */
    public final String lookupStar(String dayStem, String branch) {
        return (String) auxMap.get(StringBuilders.concat(dayStem, branch));
    }

    // Pairs each extra value with the four base values and the extras before it;
    // stops at the first empty extra.
    public static void addCombinations(HashSet set, HashMap map, String base1, String base2, String base3,
            String base4, String extra1, String extra2, String extra3, String extra4, String extra5) {
        // TextUtils.isEmpty treats null and the zero-length string alike, so a null extra ends the
        // nesting just as an empty one does, and later extras are skipped even when they hold
        // values.
        if (!TextUtils.isEmpty(extra1)) {
            // Only the first key of each round, base1 followed by the extra, is read straight from
            // the map; every later pair goes through ComboLookup.combine along with the running
            // value, the set and the map.
            String combo = (String) map.get(base1 + extra1);
            combo = (String) ComboLookup.combine(set, combo, base2, extra1, map);
            combo = (String) ComboLookup.combine(set, combo, base3, extra1, map);
            combo = (String) ComboLookup.combine(set, combo, base4, extra1, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base1, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base2, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base3, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base4, map);
            // The value left after the last combine is added to the set once per round. Round k
            // tries 2k + 6 ordered pairs because each base and each earlier extra is paired with
            // the new extra in both orders: 8 for extra1, 10 for extra2, up to 16 for extra5.
            set.add(combo);
            if (!TextUtils.isEmpty(extra2)) {
                // The running value restarts from a fresh map read here, so only what is already
                // in the set carries over from the previous round.
                combo = (String) map.get(base1 + extra2);
                combo = (String) ComboLookup.combine(set, combo, base2, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, base3, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, base4, extra2, map);
                // In each half of a round the four bases come before the earlier extras, here
                // extra1 with extra2, and later extra2 with extra1.
                combo = (String) ComboLookup.combine(set, combo, extra1, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base1, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base2, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base3, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base4, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, extra1, map);
                set.add(combo);
                // Each round adds the extra before it to the partner list, so round 3 pairs extra3
                // with both extra1 and extra2.
                if (!TextUtils.isEmpty(extra3)) {
                    combo = (String) map.get(base1 + extra3);
                    combo = (String) ComboLookup.combine(set, combo, base2, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, base3, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, base4, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra1, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra2, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base1, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base2, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base4, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, extra1, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, extra2, map);
                    set.add(combo);
                    if (!TextUtils.isEmpty(extra4)) {
                        combo = (String) map.get(base1 + extra4);
                        combo = (String) ComboLookup.combine(set, combo, base2, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, base3, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, base4, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra1, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra2, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra3, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base1, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base2, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base3, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, extra1, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, extra2, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, extra3, map);
                        set.add(combo);
                        // The fifth round is the deepest; no further extra is taken.
                        if (!TextUtils.isEmpty(extra5)) {
                            combo = (String) map.get(base1 + extra5);
                            combo = (String) ComboLookup.combine(set, combo, base2, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, base3, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, base4, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra1, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra2, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra3, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra4, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base1, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base2, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base3, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base4, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra1, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra2, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra3, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra4, map);
                            set.add(combo);
                        }
                    }
                }
            }
        }
    }

    // Same pairing as addCombinations.
    public static void addOtherCombinations(HashSet set, HashMap map, String base1, String base2, String base3,
            String base4, String extra1, String extra2, String extra3, String extra4, String extra5) {
        // The nesting, map reads and combine calls match addCombinations statement for statement
        // and in the same order for the same arguments.
        if (!TextUtils.isEmpty(extra1)) {
            String combo = (String) map.get(base1 + extra1);
            combo = (String) ComboLookup.combine(set, combo, base2, extra1, map);
            combo = (String) ComboLookup.combine(set, combo, base3, extra1, map);
            combo = (String) ComboLookup.combine(set, combo, base4, extra1, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base1, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base2, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base3, map);
            combo = (String) ComboLookup.combine(set, combo, extra1, base4, map);
            set.add(combo);
            if (!TextUtils.isEmpty(extra2)) {
                combo = (String) map.get(base1 + extra2);
                combo = (String) ComboLookup.combine(set, combo, base2, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, base3, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, base4, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, extra1, extra2, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base1, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base2, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base3, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, base4, map);
                combo = (String) ComboLookup.combine(set, combo, extra2, extra1, map);
                set.add(combo);
                if (!TextUtils.isEmpty(extra3)) {
                    combo = (String) map.get(base1 + extra3);
                    combo = (String) ComboLookup.combine(set, combo, base2, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, base3, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, base4, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra1, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra2, extra3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base1, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base2, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base3, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, base4, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, extra1, map);
                    combo = (String) ComboLookup.combine(set, combo, extra3, extra2, map);
                    set.add(combo);
                    if (!TextUtils.isEmpty(extra4)) {
                        combo = (String) map.get(base1 + extra4);
                        combo = (String) ComboLookup.combine(set, combo, base2, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, base3, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, base4, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra1, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra2, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra3, extra4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base1, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base2, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base3, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, base4, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, extra1, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, extra2, map);
                        combo = (String) ComboLookup.combine(set, combo, extra4, extra3, map);
                        set.add(combo);
                        if (!TextUtils.isEmpty(extra5)) {
                            combo = (String) map.get(base1 + extra5);
                            combo = (String) ComboLookup.combine(set, combo, base2, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, base3, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, base4, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra1, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra2, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra3, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra4, extra5, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base1, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base2, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base3, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, base4, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra1, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra2, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra3, map);
                            combo = (String) ComboLookup.combine(set, combo, extra5, extra4, map);
                            // Nothing is returned; callers read the results from the set they
                            // passed in.
                            set.add(combo);
                        }
                    }
                }
            }
        }
    }
}
