/*
 * Elevation, padding and background handling for a FloatingActionButton that relies on platform
 * elevation, StateListAnimator and RippleDrawable. setElevations builds one animator per view
 * state, so elevation and translationZ follow the pressed, hovered, focused, enabled and default
 * states. updateBackground builds a tinted shape drawable, optionally layers a border drawable
 * under it, and wraps the result in a ripple stored as the content background. Padding comes from
 * the superclass when the owner's k field is set; otherwise it comes only from the minimum touch
 * target.
 */
package material.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import ripple.RippleColorUtils;
import shadow.ShadowViewDelegate;
import shape.ShapeBackgroundDrawable;

public final class FloatingActionButtonLollipop extends FloatingActionButtonImpl {
    public FloatingActionButtonLollipop(FloatingActionButton button, ShadowViewDelegate shadowViewDelegate) {
        super(button, shadowViewDelegate);
    }

    /**
     * Plays two animators together with the shared interpolator: elevation jumps to its value with
     * duration 0, and translationZ moves to hoveredZ over 100 ms.
     */
    public final AnimatorSet createElevationAnimator(final float elevation, final float hoveredZ) {
        final AnimatorSet set = new AnimatorSet();

        set.play(ObjectAnimator.ofFloat(view, "elevation", elevation)
                        .setDuration(0))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, hoveredZ)
                        .setDuration(100));

        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);

        return set;
    }

    public final ShapeBackgroundDrawable createGradientDrawable() {
        return new GradientShadowDrawable(shapeAppearance);
    }

    @Override
    public final void getPadding(final Rect padding) {
        if (((FloatingActionButton) shadowViewDelegate.owner).k) {
            super.getPadding(padding);
        } else if (ensureMinTouchTargetSize && view.getSizeDimension() < minTouchTargetSize) {
            // The shortfall is split evenly. For example, a 40px button with a 48px target gets
            // (48 - 40) / 2 = 4px on each side; integer division drops the leftover pixel when the
            // shortfall is odd.
            final int paddingSize = (minTouchTargetSize - view.getSizeDimension()) / 2;
            padding.set(paddingSize, paddingSize, paddingSize, paddingSize);
        } else padding.set(0, 0, 0, 0);
    }

    @Override
    public final float getElevation() {
        // Returns the view's base elevation, which does not include translationZ.
        return view.getElevation();
    }

    @Override
    public final void onCompatShadowRefresh() {
        // Only the padding is recomputed here.
        updatePadding();
    }

    @Override
    public final void onDisabled() {
    }

    @Override
    public final void onElevationsChanged() {
    }

    @Override
    public final void onStateChanged(final int[] state) {
    }

    @Override
    public final void setElevations(
            final float elevation, final float focusedZ, final float pressedZ
    ) {
        final StateListAnimator stateListAnimator = new StateListAnimator();

        // StateListAnimator uses the first state set the view matches, so pressed is listed before
        // focus and hover, and the empty set comes last as the catch-all.
        stateListAnimator.addState(PRESSED_STATE_SET, createElevationAnimator(elevation, pressedZ));
        stateListAnimator.addState(HOVERED_FOCUSED_STATE_SET, createElevationAnimator(elevation, focusedZ));
        stateListAnimator.addState(FOCUSED_STATE_SET, createElevationAnimator(elevation, focusedZ));
        stateListAnimator.addState(HOVERED_STATE_SET, createElevationAnimator(elevation, focusedZ));

        // For the enabled but idle state, elevation is set first and then translationZ returns to
        // 0 over 100 ms; the two play one after the other, not together.
        final AnimatorSet set = new AnimatorSet();

        final ArrayList<Animator> animatorList = new ArrayList<>();

        animatorList.add(ObjectAnimator.ofFloat(view, "elevation", elevation)
                .setDuration(0));

        animatorList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0)
                .setDuration(100));

        set.playSequentially(animatorList.toArray(new Animator[0]));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);

        stateListAnimator.addState(ENABLED_STATE_SET, set);
        // The empty state set matches any state, for example a disabled button, and drops both
        // elevation and translationZ to 0.
        stateListAnimator.addState(
                EMPTY_STATE_SET, createElevationAnimator(0, 0)
        );

        view.setStateListAnimator(stateListAnimator);

        // Padding is refreshed only when shouldAddPadding reports that padding applies.
        if (shouldAddPadding()) updatePadding();
    }

    @Override
    public final void setRippleColor(final ColorStateList rippleColor) {
        // Only an existing RippleDrawable can take the new colour in place; in every other case
        // the superclass handles it.
        if (rippleDrawable instanceof RippleDrawable)
            ((RippleDrawable) rippleDrawable).setColor(RippleColorUtils.convertToRippleColor(rippleColor));
        else super.setRippleColor(rippleColor);
    }

    @Override
    public final void updateBackground(
            final ColorStateList backgroundTintList, final PorterDuff.Mode tintMode,
            final ColorStateList rippleColor, final int borderWidth
    ) {
        // Each call builds a fresh shape drawable that replaces the previous one, and it gets the
        // tint and the elevation overlay again.
        shapeDrawable = createGradientDrawable();
        shapeDrawable.setTintList(backgroundTintList);

        if (tintMode != null) shapeDrawable.setTintMode(tintMode);

        shapeDrawable.initElevationOverlay(view.getContext());

        final Drawable content;

        // A positive border width puts a border layer under the shape. A width of zero or less
        // clears borderDrawable and uses the shape alone.
        if (borderWidth > 0) {
            final Context context = view.getContext();

            final BorderDrawable border = new BorderDrawable(Objects.requireNonNull(shapeAppearance));

            border.topOuterStrokeColor = context.getColor(2131099878);
            border.topInnerStrokeColor = context.getColor(2131099877);
            border.bottomInnerStrokeColor = context.getColor(2131099875);
            border.bottomOuterStrokeColor = context.getColor(2131099876);

            final float width = borderWidth;
            // Stroke width is reset only when the width changes. For example, borderWidth 3 gives
            // a stroke of 3 * 1.3333, which is about 4.0.
            if (border.borderWidth != width) {
                border.borderWidth = width;
                // the stroke is drawn a third wider than the border width
                border.paint.setStrokeWidth(width * 1.3333F);
                border.invalidateShader = true;
                border.invalidateSelf();
            }

            // Without a tint list the border keeps its current tint colour. In both cases the list
            // is stored and the shader is marked for rebuilding.
            if (backgroundTintList != null) {
                border.currentBorderTintColor = backgroundTintList.getColorForState(
                        border.getState(), border.currentBorderTintColor);
            }
            border.borderTint = backgroundTintList;
            border.invalidateShader = true;
            border.invalidateSelf();

            borderDrawable = border;
            content = new LayerDrawable(new Drawable[]{borderDrawable, shapeDrawable});
        } else {
            borderDrawable = null;
            content = shapeDrawable;
        }

        // With a null mask, the ripple is clipped to the composite of the content layers.
        final RippleDrawable ripple = new RippleDrawable(
                RippleColorUtils.convertToRippleColor(rippleColor),
                content,
                null
        );
        // The same ripple is kept as rippleDrawable, so later setRippleColor calls can recolour it
        // in place.
        rippleDrawable = ripple;
        contentBackground = ripple;
    }

    @Override
    public final boolean shouldAddPadding() {
        // Uses the same conditions as getPadding: padding is added when k is set, or when
        // ensureMinTouchTargetSize is on and the button is smaller than the minimum touch target.
        return ((FloatingActionButton) shadowViewDelegate.owner).k
                || (ensureMinTouchTargetSize && view.getSizeDimension() < minTouchTargetSize);
    }
}
