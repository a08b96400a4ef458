/*
 * Stand-in for an internal of the image loader com.bumptech.glide (not served): the parts its engine is built from (executors, listeners, pool).
 */
package engine;

public final class DateFormats {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object sourceUnlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
