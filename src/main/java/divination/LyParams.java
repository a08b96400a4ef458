package divination;

import java.util.Date;

/**
 * The moment a six-line (六爻) cast is made for; LyResultData casts from it.
 */
public class LyParams {
    public Date date;
    /** 0 female, 1 male; the cast itself does not use it. */
    public int sex;
}
