package compat;

/** The items of a wheel: getItem(i) is shown at index i (as its string form). */
public interface Adapter {
    Object getItem(int index);

    int getCount();
}
