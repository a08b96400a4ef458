package app.meihua;

import hexagram.YaoResultBuilder;

/**
 * The plum-blossom cast request of the result screen: the date, and the asker's sex (0 female,
 * 1 male), which the cast itself does not use.
 */
public final class MhBuilder extends YaoResultBuilder {
    public int sex;
}
