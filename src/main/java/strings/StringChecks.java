package strings;

/**
 * Text checks of the shrunk build.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
