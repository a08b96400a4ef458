package rule;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

import ref.TrackedReference;

/**
 * Resources in use, held weakly by key. UiTaskRunnable (kind 7) drains referenceQueue on its own
 * thread and drops the entry of each collected resource.
 */
public final class RuleTable {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<Object, TrackedReference> active = new HashMap<>();

    public synchronized void release(TrackedReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
    }
}
