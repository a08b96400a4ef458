/*
 * Pairs a list of children with a flag for whether the list is expanded.
 */
package app.model;

import java.util.ArrayList;

public final class ListHolder {
    public boolean expanded;
    public ArrayList children;
}
