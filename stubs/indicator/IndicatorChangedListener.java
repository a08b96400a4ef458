/*
 * Stand-in for the listener interface of the indicator of cn.carbs indicatorview (not served):
 * told when the selected indicator item changes.
 */
package indicator;

public interface IndicatorChangedListener {
    void onIndicatorChanged(int oldIndex, int newIndex);
}
