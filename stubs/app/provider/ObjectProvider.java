/*
 * Stand-in for a library internal: supplies one object on demand.
 */
package app.provider;

public interface ObjectProvider {
    Object provide();
}
