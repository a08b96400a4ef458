/*
 * Eases an animation piece by piece. The wrapped path interpolator runs separately inside each
 * segment between consecutive bounds, so progress passes exactly through every bound.
 */
package app.animation3;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class PiecewiseInterpolator implements Interpolator {
    public final TimeInterpolator timeInterpolator;
    public float[] segmentBounds;

    public PiecewiseInterpolator(PathInterpolator pathInterpolator, float... bounds) {
        this.timeInterpolator = pathInterpolator;
        this.segmentBounds = bounds;
    }

    /**
     * With bounds 0, 0.5 and 1, an input of 0.75 maps to local 0.5, and the result is f(0.5) times
     * 0.5 plus 0.5. Inputs outside every segment, or fewer than two bounds, use the wrapped curve
     * over the whole range. A bound value belongs to the first segment holding it.
     */
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        TimeInterpolator timeInterpolator = this.timeInterpolator;
        if (this.segmentBounds.length > 1) {
            for (int i = 0; i < this.segmentBounds.length - 1; i++) {
                float[] bounds = this.segmentBounds;
                float start = bounds[i];
                float end = bounds[i + 1];
                float span = end - start;
                if (input >= start && input <= end) {
                    return (timeInterpolator.getInterpolation((input - start) / span) * span) + start;
                }
            }
        }
        return timeInterpolator.getInterpolation(input);
    }
}
