/*
 * Holds one shared factory instance, created once when the class loads.
 */
package app.util;

import androidx.fragment.app.l_2;

public abstract class Defaults {
    public static final l_2 factory = new l_2(12);
}
