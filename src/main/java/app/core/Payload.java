package app.core;

/**
 * A failure handed to a listener in place of a result; ActionException is one kind of it. The
 * cause, when there is one, is the Throwable that made the action fail.
 */
public class Payload extends Exception {
    public Payload() {
    }

    public Payload(Throwable cause) {
        super(cause);
    }
}
