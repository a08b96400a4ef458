package app.core;

/**
 * One piece of work put on a WorkQueue.
 */
public interface WorkItem extends Runnable {
}
