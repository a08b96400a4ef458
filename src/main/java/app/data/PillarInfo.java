package app.data;

/**
 * One column of the BaZi pillar table, filled field by field and shown by
 * BaZiResultFragment.bindPillarRow: a the column title, b the stem's god, c the stem, d its
 * element, e the branch, f its element, g the hidden stems (a List), h the branch's stage, i the
 * pillar's own stage (自坐), j and k two more texts, l the 神煞 names (a List).
 */
public final class PillarInfo {
    public Object a, b, c, d, e, f, g, h, i, j, k, l;

    /** The number picks nothing: every column starts empty. */
    public PillarInfo(int kind) {
    }
}
