package androidx.fragment.app;

import java.util.ArrayDeque;

import fragments.FragmentRegistry;

/**
 * Not an androidx class: the permission-request bookkeeping of a fragment host, under the name
 * ZeriHelper.onActivityResult uses. w holds the pending requests (E_2) oldest first, c the
 * fragments they were made for.
 */
public final class H_2 {
    public final ArrayDeque w = new ArrayDeque<>();
    public final FragmentRegistry c = new FragmentRegistry();
}
