/*
 * Marks a keyframe set whose values buildAnimator turns into int keyframes.
 */
package app.animation2;

import android.util.Property;

public final class IntKeyframeSet extends KeyframeSet {

	public IntKeyframeSet(float[] fractions, Property property, Object[] values) {
		super(fractions, property, values);
	}


}
