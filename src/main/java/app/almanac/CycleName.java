/*
 * Names a stem-branch pair counted from the calendar's hour pillar, stepping forward or backward
 * through the sixty-pair cycle by the given index.
 */
package app.almanac;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

public final class CycleName {
    public final SpanGroup base;
    public final Lunar calendar;
    public final int index;
    public final int stemIndex;
    public final int branchIndex;
    public final boolean reversed;

    public CycleName(SpanGroup base, int index, boolean reversed) {
        this.base = base;
        this.calendar = (Lunar) base.layoutManager;
        this.index = index;
        this.stemIndex = base.startIndex + index;
        this.branchIndex = base.count + index;
        this.reversed = reversed;
        Solar.fromYmd(this.stemIndex, 1, 1);
    }

    public final String cycleName() {
        // The start is the hour pillar's cycle position. The offset is index + 1, plus base.count
        // - 1 when the base group's index is positive; reversed adds the offset, otherwise it is
        // subtracted.
        int num = LunarUtil.getJiaZiIndex(this.calendar.getTimeInGanZhi());
        int offset = this.index + 1;
        SpanGroup spanGroup = this.base;
        if (spanGroup.index > 0) {
            offset += spanGroup.count - 1;
        }
        // Steps forward or backward through the sixty-entry cycle
        int position = num + (this.reversed ? offset : -offset);
        String[] cycle = LunarUtil.JIA_ZI;
        // Negative positions are raised by whole cycles before the modulo: start 0, index 2, not
        // reversed gives -3, which becomes 57.
        while (position < 0) {
            position += 60;
        }
        return LunarUtil.JIA_ZI[position % 60];
    }
}
