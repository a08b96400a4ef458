/*
 * In the shrunk build this name in com.bumptech.glide (a stand-in here, not served) also holds a
 * plain holder of parallel lists: entry k of each list describes row k of a result list (ids,
 * texts, colour resource ids, titles...). The code fills and reads them directly.
 */
package com.bumptech.glide;

import java.util.ArrayList;

public final class i_2 {
    public ArrayList a;
    public ArrayList b;
    public ArrayList c;
    public ArrayList d;
    public ArrayList e;
    public ArrayList f;
    public ArrayList g;
    public ArrayList h;
    public ArrayList i;
}
