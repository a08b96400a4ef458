package scroll;

/**
 * Called with a horizontal pixel amount: the Luban ruler's image loader reports the loaded ruler
 * width through it (ZeriHelper kind 20, l_2 kind 11).
 */
public interface ScrollCallback {
    void onScrollChanged(int scrollX);
}
