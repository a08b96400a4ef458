/*
 * Stand-in for a material-components internal: a view's padding before window insets are added.
 */
package app.insets;

public final class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
