/*
 * ToolsFragment subclass that declares no fields and no methods beyond its constructor.
 */
package app.calendar.ui;

import java.util.HashMap;

public class LookupCache extends ToolsFragment {
    public LookupCache() {
        new HashMap<>();
    }
}
