/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): an executor of load jobs.
 */
package executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
