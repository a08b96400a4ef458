/*
 * Turns a chosen date and hour, given as solar or lunar input, into a DateCalculator.
 */
package app.calendar;

import datecalc.DateCalculator;
import com.nlf.calendar.Lunar;
import lunarmonth.LunarMonths;

public final class ChartParams {
  public final DateCalculator params;

  public ChartParams(
    boolean useSolarCalendar,
    int year,
    int month,
    int day,
    int hour
  ) {
    var lunarDate  = new Lunar();
    DateCalculator params;

    // Lunar input has its month adjusted through LunarMonths using the year's leap month, then is
    // converted with the library's Lunar class, and the resulting solar date is stored beside the
    // lunar fields.
    if (!useSolarCalendar) {
      var      lunarMonthItems = LunarMonths.names;
      var      monthValue    = LunarMonths.toMonthValue(month, DateCalculator.leapMonthOf(year));
      DateCalculator lunar         = new DateCalculator();
      lunar.set(801, year);
      lunar.set(802, monthValue);
      lunar.set(803, day);
      lunar.set(809, hour);
      params = lunar;
      lunarDate = new Lunar(
        year,
        monthValue,
        day,
        hour,
        0,
        0
      );
      var solar = lunarDate.getSolar();
      params.set(1, solar.getYear());
      // Stored one lower, matching month - 1 in the solar branch.
      params.set(2, solar.getMonth() - 1);
      params.set(5, solar.getDay());
      params.set(11, solar.getHour());
    } else {
      params = new DateCalculator(year, month - 1, day, hour, 0);
    }

    this.params = params;
  }
}
