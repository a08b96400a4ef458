package app.graphics;

/**
 * Colour alpha helpers.
 */
public final class ColorAlpha {
    private ColorAlpha() {
    }

    /**
     * Returns {@code color} with its alpha byte replaced by {@code alpha} (0..255); red, green and
     * blue stay as they are.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
