/*
 * A final ActionException subclass with only a no-argument constructor.
 */
package app.core;

public final class DefaultActionException extends ActionException {
    public DefaultActionException() {
    }
}
