/*
 * Subclass of Payload, built either empty or around a causing Throwable.
 */
package app.core;

public class ActionException extends Payload {
    public ActionException() {
    }

    public ActionException(Throwable error) {
        super(error);
    }
}
