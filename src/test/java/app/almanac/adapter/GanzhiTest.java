/*
 * Checks the sexagenary cycle that Ganzhi builds. All sixty stem-branch pairs must be distinct,
 * and pillars looked up by index must carry the expected names and nayin. Pillar 0 must also carry
 * its upper and lower texts and its 宜 and 忌 lines.
 */
package app.almanac.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GanzhiTest {

    @Test
    public void stemsAndBranchesAdvanceTogetherThroughSixtyPairs() {
        Set<String> pairs = new HashSet<>();
        for (Item item : Ganzhi.buildCycle()) {
            pairs.add(item.stem + item.branch);
        }
        // Sixty distinct pairs out of sixty items means no stem-branch combination repeats within
        // the cycle.
        assertEquals(60, pairs.size());
        // The ten stems and twelve branches advance together. Pillar 10 has stem 10 % 10 = 0 (甲)
        // and branch 10 % 12 = 10 (戌), and pillar 59 has stem 9 (癸) and branch 11 (亥).
        Item jiaXu = Ganzhi.getPillar(10);
        assertEquals("甲戌", jiaXu.stem + jiaXu.branch);
        Item guiHai = Ganzhi.getPillar(59);
        assertEquals("癸亥", guiHai.stem + guiHai.branch);
        assertEquals("大海水", guiHai.nayin);
    }

    @Test
    public void cellShowsNayinAndElementsAndDialogTheAvoidancesOfStemAndBranch() {
        Item jiaZi = Ganzhi.getPillar(0);
        assertEquals("海中金", jiaZi.upper);
        assertEquals("木水", jiaZi.lower);
        // The message argument is the 忌 text itself, so a failure prints the whole line.
        assertTrue(jiaZi.ji, jiaZi.ji.contains("甲不开仓") && jiaZi.ji.contains("子不问卜"));
        assertTrue(jiaZi.yi, jiaZi.yi.startsWith("宜：喜神"));
    }
}
