package fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragments by their unique id, for routing results back to the one that asked.
 */
public final class FragmentRegistry {
    public final Map<String, Fragment> byWho = new HashMap<>();

    public Fragment findByWho(String who) {
        return byWho.get(who);
    }
}
