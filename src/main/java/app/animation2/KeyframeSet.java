/*
 * Holds parallel fractions and values arrays for one property; each value pairs with the fraction
 * at the same index.
 */
package app.animation2;

import android.util.Property;

public abstract class KeyframeSet {
	public final float[] fractions;
	public final Property property;
	public final Object[] values;

	public KeyframeSet(float[] fractions, Property property, Object[] values) {
		this.fractions = fractions;
		this.property = property;
		this.values = values;
	}


}
