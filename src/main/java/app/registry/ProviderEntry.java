package app.registry;

import app.provider.Provider;

/**
 * One registration of ClassProviderRegistry: the provider serves type and its subtypes.
 */
public final class ProviderEntry {
    public Class type;
    public Provider provider;
}
