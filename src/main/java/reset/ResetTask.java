package reset;

/**
 * A reset scheduled to run later; pending is true from scheduling until it has run.
 */
public abstract class ResetTask {
    public boolean pending;

    /** Does the reset. */
    protected abstract void onReset();

    public static void reset(ResetTask task) {
        task.onReset();
    }
}
