package hexagram;

import java.util.Date;

/**
 * The moment a plum-blossom (梅花易数) cast is made for; MhResultData casts from it.
 */
public class YaoResultBuilder {
    public Date date;
}
