/*
 * Marks a keyframe set whose values buildAnimator turns into float keyframes.
 */
package app.animation2;

import android.util.Property;

public final class FloatKeyframeSet extends KeyframeSet {

	public FloatKeyframeSet(float[] fractions, Property property, Object[] values) {
		super(fractions, property, values);
	}

}
