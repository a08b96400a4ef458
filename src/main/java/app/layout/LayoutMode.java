/*
 * Lists the three layout modes that a caller can choose between.
 */
package app.layout;

public enum LayoutMode {
    FILL,
    WRAP,
    CIRCLE
}
