package wheelevent;

/** Told the index a wheel came to rest on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
