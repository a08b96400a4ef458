package almanac;

import java.util.Date;

/**
 * The birth data a BaziChart is built from.
 */
public class BirthInfo {
    public Date birthDate;
    /** 0 female, anything else male (callers pass 0 or 1). */
    public int gender;
    /**
     * Where the year pillar changes: 0 at the lunar new year, 1 on the day of 立春, 2 at the
     * moment of 立春. A birth chart changes it at the moment of 立春.
     */
    public int yearSect = 2;
    /** Where the month pillar changes: 0 on the day of the 节, 1 at its moment. */
    public int monthSect = 1;
}
