package scale;

/**
 * Told the scale of the compass dial when a pinch changes it. The compass screen keeps the dial's
 * scale as the dial draws it and needs no more, so the plain listener only records the last scale.
 */
public class ScaleListener {
    public float scale = 1.0f;

    public void onScale(float scale) {
        this.scale = scale;
    }
}
