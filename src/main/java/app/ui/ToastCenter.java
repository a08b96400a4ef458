package app.ui;

/**
 * The one place toasts are shown from, so a new toast text replaces the last one.
 */
public final class ToastCenter {
    private static final ToastCenter INSTANCE = new ToastCenter();

    public static ToastCenter getInstance() {
        return INSTANCE;
    }
}
