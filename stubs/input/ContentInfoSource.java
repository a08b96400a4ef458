/*
 * Stand-in for an androidx-core internal: a holder of a keyboard's content info (an image or file the keyboard offers).
 */
package input;

public interface ContentInfoSource {
}
