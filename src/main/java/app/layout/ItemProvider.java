/*
 * Provides a count and an item for each index to its callers.
 */
package app.layout;

public interface ItemProvider {
    Object getItem(int index);

    int getCount();
}
