/*
 * Sizes a root container around its first child only: onMeasure adds padding to that child's
 * current size, raises the total to minWidth/minHeight, clamps it per MeasureSpec mode and stores
 * it as both measured and actual size. addToSolver then resets the child, sets both biases to 0.5
 * and connects its anchors 2 through 5 to the same anchors of this container with zero margin.
 */
package constraint.layout;

import android.view.View.MeasureSpec;

import core.StarMap;

public final class RootContainer extends LayoutContainer {
  @Override public final void onMeasure(
    int withMode, int withSize, int heightMode, int heightSize) {
    int width = paddingLeft + paddingRight;
    int height = paddingTop + paddingBottom;
    if (childCount > 0) {
      width += children[0].getWidth();
      height += children[0].getHeight();
    }
    width = Math.max(minWidth, width);
    height = Math.max(minHeight, height);

    // Example with padded content width 300: AT_MOST 200 gives 200, EXACTLY 200 gives 200 even
    // when content is 50, UNSPECIFIED keeps 300, and an unrecognised mode yields 0.
    switch (withMode) {
      case MeasureSpec.EXACTLY:
        width = withSize;
        break;
      case MeasureSpec.AT_MOST:
        width = Math.min(width, withSize);
        break;
      case MeasureSpec.UNSPECIFIED:
        break;
      default:
        width = 0;
    }

    switch (heightMode) {
      case MeasureSpec.EXACTLY:
        height = heightSize;
        break;
      case MeasureSpec.AT_MOST:
        height = Math.min(height, heightSize);
        break;
      case MeasureSpec.UNSPECIFIED:
        break;
      default:
        height = 0;
    }

    measuredWidth = width;
    measuredHeight = height;
    setWidth(width);
    setHeight(height);
    hasWidgets = childCount > 0;
  }

  @Override public final void addToSolver(StarMap solver, boolean withGroup) {
    super.addToSolver(solver, withGroup);
    if (childCount > 0) {
      ConstraintWidget widget = children[0];
      widget.reset();
      widget.verticalBiasPercent = 0.5f;
      widget.horizontalBiasPercent = 0.5f;
      widget.connect(2, this, 2, 0);
      widget.connect(4, this, 4, 0);
      widget.connect(3, this, 3, 0);
      widget.connect(5, this, 5, 0);
    }
  }
}
