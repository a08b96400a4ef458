/*
 * Base for containers that keep padding, position and measured size and that measure children
 * through a solver taken from the parent group. measureChild fills the single reusable
 * measureRequest with the child's horizontal and vertical behavior and dimensions, hands it to
 * solver.measure, then copies the measured width, height, baseline distance and baseline flag back
 * onto the child.
 */
package constraint.layout;

import measure.MeasureRequest;
import solver.ConstraintSolver;

public abstract class LayoutContainer extends WidgetContainer {

  public int paddingTop    = 0;
  public int paddingBottom = 0;

  public int left = 0;
  public int top  = 0;
  public int paddingLeft  = 0;
  public int paddingRight = 0;

  public boolean hasWidgets = false;

  public int measuredWidth  = 0;
  public int measuredHeight = 0;

  public final MeasureRequest measureRequest = new MeasureRequest();

  public ConstraintSolver solver = null;

  @Override
  public final void invalidateChildren() {
    // Null slots are skipped, so a sparse children array does not throw here.
    for (int i = 0; i < childCount; i++) {
      ConstraintWidget widget = children[i];
      if (widget != null) {
        widget.invalidated = true;
      }
    }
  }

  public abstract void onMeasure(
    int withMode, int withSize, int heightMode, int heightSize);

  public final void measureChild(
    ConstraintWidget child, LinearSystem horizontalBehavior, int w,
    LinearSystem verticalBehavior, int h) {
    // take the solver from the parent group while none is set
    while (solver == null && parent != null) {
      solver = ((WidgetGroup) parent).layoutSolver;
    }
    // The same request object serves every call, so its fields only hold this child's values until
    // the next measureChild.
    MeasureRequest request = measureRequest;
    request.horizontalBehavior = horizontalBehavior;
    request.verticalBehavior = verticalBehavior;
    request.horizontalDimension = w;
    request.verticalDimension = h;
    solver.measure(child, request);
    child.setWidth(request.measuredWidth);
    child.setHeight(request.measuredHeight);
    child.baselineDistance = request.measuredBaseline;
    child.setHasBaseline(request.measuredHasBaseline);
  }
}
