package popup;

import listeners.Callback;

/**
 * A popup and whom to tell when it is cancelled.
 */
public final class PopupController {
    public Callback callback;
}
