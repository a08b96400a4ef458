/*
 * Stand-in for a library internal that Wrapper.provide() builds a click handler with: where the click comes from.
 */
package app.click;

public interface ClickSource {
}
