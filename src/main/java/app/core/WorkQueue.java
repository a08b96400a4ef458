package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue of work items that a worker thread takes from in order.
 */
public final class WorkQueue {
    public final BlockingQueue<WorkItem> queue = new LinkedBlockingQueue<>();
}
