/*
 * Stand-in for the listener interface of the indicator of cn.carbs indicatorview (not served):
 * told when the selected indicator item changes. The default ignores the change.
 */
package indicator;

public interface IndicatorChangedListener {
    default void onIndicatorChanged(int oldIndex, int newIndex) {
    }
}
