package chars;

/**
 * How the segmenter treats characters outside the word list; 0 splits each one off.
 */
public final class CharRules {
    public static int MODE = 0;
}
