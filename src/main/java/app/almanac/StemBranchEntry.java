package app.almanac;

/**
 * A stem and a branch kept together, as the 天赦 table stores the day pillar it asks for.
 */
public final class StemBranchEntry {
    public final String stem;
    public final String branch;

    public StemBranchEntry(String stem, String branch) {
        this.stem = stem;
        this.branch = branch;
    }
}
