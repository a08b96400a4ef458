/*
 * Finds a Provider for a class by scanning ProviderEntry records in list order.
 */
package app.calendar.bazi;

import app.provider.Provider;
import app.registry.ProviderEntry;

import java.util.ArrayList;

/**
 * 按类查找 Provider 的注册表。
 */
public final class ClassProviderRegistry {

    public ArrayList entries;

    public ClassProviderRegistry(int i) {
        // Every value of i gives the same empty list.
        switch (i) {
            case 2:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    public synchronized Provider findProvider(Class<?> clazz) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ProviderEntry entry = (ProviderEntry) entries.get(i);
            // Matches the entry's own type or any supertype of clazz, so an earlier broad entry
            // shadows later narrower ones; null means no entry matched.
            if (entry.type.isAssignableFrom(clazz)) {
                return entry.provider;
            }
        }
        return null;
    }

    public ClassProviderRegistry() {}
}
