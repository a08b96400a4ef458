package task;

import com.prilavik.calendar.pp.BzResultActV;

import java.util.List;
import java.util.concurrent.Future;

import app.util.InvalidationLog;
import calendar.pp.ui.TabSetupTask;

/**
 * Waits, off the main thread, for the chart's loaders, then hands over to TabSetupTask on the
 * main thread: it succeeds only when all the expected loaders finished without an exception.
 */
public final class ResultWaitTask implements Runnable {
    public final BzResultActV activity;
    public final List<Future<?>> futures;
    public final int expected;

    public ResultWaitTask(BzResultActV activity, List futures, int expected) {
        this.activity = activity;
        this.futures = futures;
        this.expected = expected;
    }

    @Override
    public void run() {
        boolean succeeded = futures.size() == expected;
        for (Future<?> future : futures) {
            try {
                future.get();
            } catch (Exception e) {
                succeeded = false;
            }
        }
        InvalidationLog.post(new TabSetupTask(activity, succeeded));
    }
}
