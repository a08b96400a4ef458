/*
 * Mutable pair of long values marking a start and an end.
 */
package app.storage;

public final class Span {
    public long start;
    public long end;
}
