/*
 * Kinds 0 and 1 turn a DateParts shift into year spans: index 0 covers the years up to the shifted
 * year and each later index a ten-year block. createDayItems builds one SolarTermDay per year, and
 * getLabel names each block. Kind 2 caches start and end lines, using Integer.MIN_VALUE for "not
 * yet computed". getStartLine and getEndLine fill that cache from the first or last view, and
 * clear resets it. The find methods scan the view list in layout order.
 */
package app.almanac;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;

/**
 * The constructor picks the role. Kinds 0 and 1 describe a block of days from a DateParts.
 * Kind 2 is a column of views for a StaggeredGridLayoutManager. layoutManager and items change
 * type with kind, so each cast below holds only for the matching kind.
 */
public final class SpanGroup
{
  public final int kind;
  public final Object layoutManager;
  public final Object items;
  public final int index;
  
  /**
   * Example with base year 2000 and a shift ending in 2007: index 0 gives 2000 to 2006 with count
   * 1; index 1 gives 2007 to 2016 with count 8; index 2 gives 2017 to 2026 with count 18.
   */
  public SpanGroup(DateParts table, int index)
  {
    this.kind = 0;
    this.items = table;
    this.layoutManager = table.calendar;
    this.index = index;
    Solar startDate = ((Lunar) this.layoutManager).getSolar();
    int beginIndex = startDate.getYear();
    
    // Applies the year, month, day and hour offsets in that order and keeps only the resulting
    // year.
    int shiftedIndex = startDate.nextYear(table.yearIndex).nextMonth(table.monthIndex).next(table.dayIndex).nextHour(table.hourIndex).getYear();
    if (index < 1)
    {
      this.startIndex = beginIndex;
      this.count = 1;
      this.endIndex = (shiftedIndex - 1);
      return;
    }
    this.startIndex = (shiftedIndex + (index - 1) * 10);
    this.count = (this.startIndex - beginIndex + 1);
    this.endIndex = (this.startIndex + 9);
  }

  public SpanGroup(StaggeredGridLayoutManager slayoutManager, int index)
  {
    this.kind = 2;
    this.layoutManager = slayoutManager;
    this.items = new ArrayList();
    this.startIndex = Integer.MIN_VALUE;
    this.endIndex = Integer.MIN_VALUE;
    this.count = 0;
    this.index = index;
  }

  /**
   * The list must not be empty. The cached end is the decorated end of the last view along the
   * manager's orientation.
   */
  public void updateEndIndex()
  {
    ArrayList viewList = (ArrayList) this.items;
    View view = (View)viewList.get(viewList.size() - 1);
    StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
    this.endIndex = OrientationHelper.createOrientationHelper((StaggeredGridLayoutManager) layoutManager, ((StaggeredGridLayoutManager) layoutManager).getOrientation()).getDecoratedEnd(view);
    layoutParams.getClass();
  }
  /**
   * After clearing, the next getStartLine or getEndLine recomputes its value from the views.
   */
  public void clear()
  {
    ((ArrayList) this.items).clear();
    this.startIndex = Integer.MIN_VALUE;
    this.endIndex = Integer.MIN_VALUE;
    this.count = 0;
  }

  /**
   * In a reversed layout the scan starts at the list's last view, so "first" follows on-screen
   * order.
   */
  public int findFirstVisiblePosition()
  {
    if (((StaggeredGridLayoutManager) layoutManager).getReverseLayout()) {
      return findVisiblePosition(((ArrayList) items).size() - 1, -1);
    }
    return findVisiblePosition(0, ((ArrayList) items).size());
  }
  
  public int findLastVisiblePosition()
  {
    if (((StaggeredGridLayoutManager) layoutManager).getReverseLayout()) {
      return findVisiblePosition(0, ((ArrayList) items).size());
    }
    return findVisiblePosition(((ArrayList) items).size() - 1, -1);
  }

  /**
   * Walks from "from" towards "to", with "to" excluded, in either direction, and returns the
   * adapter position of the first match, or -1. Example: with a padded area of 0 to 100, a view at
   * -10 to 40 matches and one at 10 to 40 does not.
   */
  public int findVisiblePosition(int from, int to)
  {
    StaggeredGridLayoutManager slayoutManager = (StaggeredGridLayoutManager) layoutManager;
    int start = OrientationHelper.createOrientationHelper(slayoutManager, slayoutManager.getOrientation()).getStartAfterPadding();
    int end = OrientationHelper.createOrientationHelper(slayoutManager, slayoutManager.getOrientation()).getEndAfterPadding();
    int inc = to > from ? 1 : -1;
    View view;
    for (int i = from; i != to; i += inc)
    {
      
      boolean startsBeforeEnd;
      boolean endsAfterStart;
      view = (View) ((ArrayList) items).get(i);
      int viewStart = OrientationHelper.createOrientationHelper(slayoutManager, slayoutManager.getOrientation()).getDecoratedStart(view);
      int viewEnd = OrientationHelper.createOrientationHelper(slayoutManager, slayoutManager.getOrientation()).getDecoratedEnd(view);
      startsBeforeEnd = false;
      endsAfterStart = false;
      if (viewStart <= end) {
        startsBeforeEnd = true;
      }
      if (viewEnd >= start) {
        endsAfterStart = true;
      }
      // the view overlaps the visible range but sticks out of it
      if (startsBeforeEnd && endsAfterStart && ((viewStart < start) || (viewEnd > end))) {
        return slayoutManager.getPosition(view);
      }

    }
    return -1;
  }
  
  /**
   * For year spans, the last year of the block; for view groups, the cached end line.
   */
  public int endIndex;
  
  /**
   * Returns the cached end, or defaultValue when the group holds no views; otherwise it computes
   * the end from the last view and caches it.
   */
  public int getEndLine(int defaultValue)
  {
    if (this.endIndex != Integer.MIN_VALUE) {
      return this.endIndex;
    }
    if (((ArrayList) this.items).size() == 0) {
      return defaultValue;
    }
    updateEndIndex();
    return this.endIndex;
  }
  
  /**
   * direction -1 scans from the front and any other value from the back. The scan stops at the
   * first view on or past position in layout order, or at one with no focusable content. It
   * returns the last view passed, or null if the first view stops it.
   */
  public View findBoundaryView(int position, int direction)
  {
    ArrayList views = (ArrayList) this.items;
    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
    View result = null;
    View candidate;
    if (direction == -1)
    {
        int size = views.size();
        for (int i = 0; i < size; i++) {
            candidate = (View) views.get(i);
            if ((manager.getReverseLayout() && manager.getPosition(candidate) <= position) || (!manager.getReverseLayout() && manager.getPosition(candidate) >= position) || !candidate.hasFocusable()) {
                return result;
            }
            result = candidate;
        }
        return result;
    }

     for (int i = views.size() - 1; i >= 0; i--) {
      candidate = (View) views.get(i);
       if ((manager.getReverseLayout() && manager.getPosition(candidate) >= position) || (!manager.getReverseLayout() && manager.getPosition(candidate) <= position) || !candidate.hasFocusable()) {
           break;
       }
       result = candidate;
    }
     return result;

  }
  
  /**
   * For year spans, the first year of the block; for view groups, the cached start line.
   */
  public int startIndex;


  /**
   * Kind 0 labels every index, while kind 1 gives index 0 an empty label. Both step back from the
   * Lunar month's cycle index by index, or forward when the DateParts is reversed, and wrap once
   * into 0..59. Example: month index 2 with index 3 gives -1, which wraps to 59.
   */
  public String getLabel()
  {
    switch (this.kind)
    {
      case 0:
      {
        int cycleIndex = LunarUtil.getJiaZiIndex(((Lunar) this.layoutManager).getMonthInGanZhiExact());
        if (!((DateParts) items).reversed) {
          cycleIndex -= this.index;
        } else {
          cycleIndex += this.index;
        }
        if (cycleIndex >= 60) {
          cycleIndex -= 60;
        }
        if (cycleIndex < 0) {
          cycleIndex += 60;
        }
        return LunarUtil.JIA_ZI[cycleIndex];
      }
      default:
      {
        if (this.index < 1) {
          return "";
        }
        int cycleIndex = LunarUtil.getJiaZiIndex(((Lunar) this.layoutManager).getMonthInGanZhiExact());
        if (!((DateParts) items).reversed) {
          cycleIndex -= this.index;
        } else {
          cycleIndex += this.index;
        }
        if (cycleIndex >= 60) {
          cycleIndex -= 60;
        }
        if (cycleIndex < 0) {
          cycleIndex += 60;
        }
        return LunarUtil.JIA_ZI[cycleIndex];
      }
    }
  }
  /**
   * Same year arithmetic as the kind 0 constructor; flag only selects this overload.
   */
  public SpanGroup(DateParts table, int index, byte flag)
  {
    this.kind = 1;
    this.items = table;
    this.layoutManager = table.calendar;
    this.index = index;
    Solar startDate = ((Lunar) this.layoutManager).getSolar();
    int beginIndex = startDate.getYear();
  
    int shiftedIndex = startDate.nextYear(table.yearIndex).nextMonth(table.monthIndex).next(table.dayIndex).nextHour(table.hourIndex).getYear();
    if (index < 1)
    {
      this.startIndex = beginIndex;
      this.count = 1;
      this.endIndex = (shiftedIndex - 1);
      return;
    }
    this.startIndex = (shiftedIndex + (index - 1) * 10);
    this.count = (this.startIndex - beginIndex + 1);
    this.endIndex = (this.startIndex + 9);
  }
  /**
   * For year spans, the years from the base year to startIndex inclusive, which SolarTermDay adds
   * to its endDay; view groups set it to 0.
   */
  public int count;

  /**
   * Index 0 gets one item per year from startIndex to endIndex, and later groups get exactly ten.
   * Example: 2000 to 2006 gives 7 items with offsets 0 to 6.
   */
  public SolarTermDay[] createDayItems()
  {
    int length;
    if (this.index < 1) {
      length = this.endIndex - this.startIndex + 1;
    } else {
      length = 10;
    }
    SolarTermDay[] arrayOfSolarTermDay = new SolarTermDay[length];
    for (length = 0; length < arrayOfSolarTermDay.length; length++) {
      arrayOfSolarTermDay[length] = new SolarTermDay(this, length);
    }
    return arrayOfSolarTermDay;
  }
  /**
   * Mirrors getEndLine, using the decorated start of the first view.
   */
  public int getStartLine(int defaultValue)
  {
    if (this.startIndex != Integer.MIN_VALUE) {
      return this.startIndex;
    }
    if (((ArrayList) this.items).size() == 0) {
      return defaultValue;
    }
    View view = (View) ((ArrayList) this.items).get(0);

    StaggeredGridLayoutManager.LayoutParams LayoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

    this.startIndex = OrientationHelper.createOrientationHelper((StaggeredGridLayoutManager) this.layoutManager, ((StaggeredGridLayoutManager) this.layoutManager).getOrientation()).getDecoratedStart(view);
    LayoutParams.getClass();

    return this.startIndex;
  }
}
