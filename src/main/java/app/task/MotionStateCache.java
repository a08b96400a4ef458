package app.task;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Applies the transition state a MotionLayout cached before it was laid out (its private state
 * cache), for the task posted to do that once the layout exists.
 */
public final class MotionStateCache {
    public static void apply(MotionLayout layout) {
        try {
            Field field = MotionLayout.class.getDeclaredField("mStateCache");
            field.setAccessible(true);
            Object cache = field.get(layout);
            if (cache != null) {
                Method apply = cache.getClass().getDeclaredMethod("apply");
                apply.setAccessible(true);
                apply.invoke(cache);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
