package app.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

/**
 * Kind 0 sets the radius to min(width, height) * roundPercent / 2, so 80x40 with roundPercent
 * = 0.5 gives 10; other kinds use the fixed radius round.
 */
public final class MotionClipOutlineProvider extends ViewOutlineProvider {
	public final int kind;
	public final MotionButton button;


	public MotionClipOutlineProvider(MotionButton button,int type) {
		this.kind = type;
		this.button = button;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		switch(this.kind){
			case 0:{
				MotionButton button = this.button;
				int width = button.getWidth();
				int height = button.getHeight();
				outline.setRoundRect(0, 0,width,height,Math.min(width, height) * button.getRoundPercent() / 2);
			}break;
			default:{
				MotionButton button =  this.button;
				outline.setRoundRect(0, 0,button.getWidth(),button.getHeight(),button.getRound());
			}
		}

	}
}
