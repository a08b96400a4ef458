package autoscroll;

/**
 * The speed ramp of a list auto-scroll: it rises over rampUpDuration from startTime and, once a
 * stop time is set, falls from stopValue over rampDownDuration. velocity scales the steps.
 */
public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocity = 1f;

    /** The ramp value (0 to 1) at the time. */
    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return Math.min(1f, Math.max(0f, (now - startTime) / (float) rampUpDuration)) * 0.5f;
        }
        float down = Math.min(1f, Math.max(0f, (now - stopTime) / (float) rampDownDuration));
        return (1f - stopValue) + stopValue * down;
    }
}
