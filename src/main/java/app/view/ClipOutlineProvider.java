/*
 * Clips a view to a rounded or chip-shaped outline chosen by kind, always reading the view given
 * at construction rather than the view argument. The stored view must be of the type its kind
 * casts to, or getOutline throws.
 */
package app.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

import com.google.android.material.chip.Chip;

public final class ClipOutlineProvider extends ViewOutlineProvider {
	public final int kind;
	public final View view;
	
	public ClipOutlineProvider(View v, int type) {
		this.kind = type;
		this.view = v;
	}
	
	@Override
	public final void getOutline(View view, Outline outline) {
		switch(this.kind){
			case 0:{
				ImageFilterButton button = ((ImageFilterButton)this.view);
				int width = button.getWidth();
				int height = button.getHeight();
				// The radius is min(width, height) * roundPercent / 2. At 100x60 with roundPercent = 1 it is 30, giving
				// fully round ends.
				outline.setRoundRect(0, 0,width,height,Math.min(width, height) * (((ImageFilterButton) this.view).getRoundPercent()) / 2);
			}break;
			// Kind 1 uses the button's fixed round radius instead of a percentage.
			case 1:{
				ImageFilterButton button = ((ImageFilterButton)this.view);
				int width = button.getWidth();
				int height = button.getHeight();
				outline.setRoundRect(0, 0,width,height,((ImageFilterButton)this.view).getRound());
			}
			break;
			// Any other kind needs a Chip and copies the outline of its chip drawable.
			default:{
				Chip chip=((Chip)this.view);
				com.google.android.material.chip.ChipDrawable drawable=(com.google.android.material.chip.ChipDrawable)chip.getChipDrawable();
				if(drawable != null){
					drawable.getOutline(outline);
				}else{
					// With no drawable the outline gets alpha 0, so it counts as fully
					// transparent.
					outline.setAlpha( 0.0f);
				}
			}
		}
	}
}
