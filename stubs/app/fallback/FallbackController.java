/*
 * Stand-in for an androidx-core internal: the window-insets controller of a system too old to have one; it controls nothing.
 */
package app.fallback;

public final class FallbackController {
}
