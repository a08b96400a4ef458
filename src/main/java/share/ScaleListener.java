package share;

/**
 * The share helper of the almanac page. The page creates the one instance before it saves and
 * shares its picture; it holds no state.
 */
public final class ScaleListener {
    public static ScaleListener instance;
}
