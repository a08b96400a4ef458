/*
 * Collects keyframe sets per property and builds one endlessly repeating ObjectAnimator on the
 * target from them. Callers fill holders through putFloatKeyframes or putIntKeyframes, may change
 * duration, offset and interpolator, and then call buildAnimator, which reads all of that state
 * when it runs. The offset rotates every set so that playback begins at that keyframe index.
 */
package app.animation2;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import animtarget.AnimationTarget;

import app.animation3.PiecewiseInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AnimatorBuilder{
	public final AnimationTarget target;
	/**
	 * Maps a property name to its KeyframeSet; putting a second set under the same name replaces
	 * the first.
	 */
	public final HashMap holders = new HashMap();
	public long duration = 2000;
	/**
	 * Keyframe index each set starts from; it must be below every set's length, since
	 * fractions[offset] is read directly.
	 */
	public int offset = 0;
	public Interpolator interpolator;
	
	public AnimatorBuilder(AnimationTarget target) {
		this.target = target;
	}


	public final ObjectAnimator buildAnimator() {
		var holders=new PropertyValuesHolder[this.holders.size()];
		int index = 0;
		for (Map.Entry<String,KeyframeSet> entry : (Set<Map.Entry<String,KeyframeSet>>) this.holders.entrySet()) {
			KeyframeSet keyframeSet=entry.getValue();
			var keyframes= new Keyframe[keyframeSet.fractions.length];
			// Subtracting the fraction at offset makes that keyframe fall at 0.
			float start = keyframeSet.fractions[this.offset];
			for (int fI = offset,fl=offset + keyframeSet.values.length,vI;fI < fl;fI++){
				vI = fI - this.offset;
				int vS = fI % keyframeSet.values.length;
				float fraction = keyframeSet.fractions[vS] - start;
				// Indices past the end wrap through the modulo and come out negative; adding the
				// last fraction moves them forward, so with fractions {0, 0.4, 1} and offset 1,
				// index 0 becomes 0 - 0.4 + 1 = 0.6.
				if(fraction<0){
					fraction+=keyframeSet.fractions[keyframeSet.fractions.length-1];
				}
				// The subclass picks the keyframe type, and the stored values must box as Integer
				// or Float to match, or the cast fails.
				if(keyframeSet instanceof IntKeyframeSet){
					keyframes[vI] = Keyframe.ofInt(fraction,((Integer)keyframeSet.values[vS]));
				}else if(keyframeSet instanceof FloatKeyframeSet){
					keyframes[vI] = Keyframe.ofFloat(fraction,((Float) keyframeSet.values[vS]).floatValue());
				}else{
					keyframes[vI] = Keyframe.ofObject(fraction,keyframeSet.values[vS]);
				}
			}
			holders[index++] = PropertyValuesHolder.ofKeyframe(keyframeSet.property,keyframes);
		}
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,holders);
		animator.setDuration(this.duration);
		// -1 is ValueAnimator.INFINITE, so the animation loops until cancelled; a null
		// interpolator gives linear timing.
		animator.setRepeatCount(-1);
		animator.setInterpolator(interpolator);
		return animator;
	}

	public final void setPathInterpolator(float... segmentBoundsForPath) {
		// The control points (0.42, 0, 0.58, 1) form a symmetric ease-in-out curve, which
		// PiecewiseInterpolator receives together with the given segment bounds.
		PathInterpolator p1 = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
		PiecewiseInterpolator piecewiseInterpolator=new PiecewiseInterpolator(p1);
		piecewiseInterpolator.segmentBounds = segmentBoundsForPath;
		this.interpolator = piecewiseInterpolator;
	}

	public final void putFloatKeyframes(float[] fractions, TypedProperty property, Float[] values) {
		if (fractions.length != values.length) {
			throw new IllegalStateException(String.format(Locale.getDefault(),"The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",fractions.length,values.length));
		}
		this.holders.put(property.getName(), new FloatKeyframeSet(fractions, property, values));
	}
	public final void putIntKeyframes(float[] fractions, TypedProperty property, Integer[] values) {
		if (fractions.length != values.length) {
			throw new IllegalStateException(String.format(Locale.getDefault(),"The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",fractions.length,values.length));
		}
		this.holders.put(property.getName(), new IntKeyframeSet(fractions, property, values));
	}
	
	
}
