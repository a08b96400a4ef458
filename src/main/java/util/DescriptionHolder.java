package util;

/**
 * A pair of values read together; kind 6 holds a Luban palace explanation (first) and its section
 * explanation (second).
 */
public final class DescriptionHolder {
    public final int kind;
    public Object first;
    public Object second;

    public DescriptionHolder(int kind) {
        this.kind = kind;
    }
}
