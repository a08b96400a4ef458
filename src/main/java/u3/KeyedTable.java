package u3;

import java.util.HashMap;

/**
 * Raw HashMap of the Qimen tables in GanzhiTables, filled by GanzhiTables with put. The shrunk
 * build chose a prefilled table by the number passed to the constructor; those prefilled entries
 * are not part of this code, so a numbered table starts empty like the plain one.
 */
public final class KeyedTable extends HashMap {

    public KeyedTable() {
    }

    /** The number names one of the shrunk build's prefilled tables. */
    public KeyedTable(int table) {
    }

    /** The number names one of the shrunk build's prefilled tables; the flag only picks this form. */
    public KeyedTable(int table, boolean flag) {
    }
}
