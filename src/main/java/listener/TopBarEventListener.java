package listener;

/**
 * Listener type CustomTopBar.setOnTopBarEventListener takes. The bar handles its clicks itself and
 * calls nothing on it.
 */
public interface TopBarEventListener {
}
