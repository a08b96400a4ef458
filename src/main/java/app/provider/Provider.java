package app.provider;

/**
 * What ClassProviderRegistry hands out for a class: the object registered to serve that type.
 */
public interface Provider {
}
