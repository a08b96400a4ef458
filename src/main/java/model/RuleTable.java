package model;

import java.util.ArrayList;

/**
 * The rule texts of the stem/branch relation help page: stem relations, branch relations and
 * 神煞, each entry "title&&text".
 */
public final class RuleTable {
    public ArrayList stemRules;
    public ArrayList branchRules;
    public ArrayList shenShaRules;

    /** The number and flag only select this form; the lists are set by the page. */
    public RuleTable(int table, boolean flag) {
    }
}
