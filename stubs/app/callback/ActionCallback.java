/*
 * Stand-in for a library internal that Wrapper.provide() builds a click handler with: the action the click runs.
 */
package app.callback;

public interface ActionCallback {
    void onAction(Object source);
}
