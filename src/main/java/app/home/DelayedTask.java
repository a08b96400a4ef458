package app.home;

import com.cc.common.util.RateUtils;

/**
 * Task HomeActivity posts ten seconds after start; kind 0 asks the user for a rating.
 */
public final class DelayedTask implements Runnable {
    public final RateUtils rateUtils;
    public final int kind;

    public DelayedTask(RateUtils rateUtils, int kind) {
        this.rateUtils = rateUtils;
        this.kind = kind;
    }

    @Override
    public void run() {
        rateUtils.showRateDialog();
    }
}
