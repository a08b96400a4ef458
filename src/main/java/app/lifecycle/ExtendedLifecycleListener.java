/*
 * Extends LifecycleListener as a marker and adds no methods.
 */
package app.lifecycle;

public interface ExtendedLifecycleListener extends LifecycleListener {
}
