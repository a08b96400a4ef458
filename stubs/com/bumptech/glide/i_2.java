/*
 * In the shrunk build this name in com.bumptech.glide (a stand-in here, not served) also holds a
 * plain holder of parallel lists: entry k of each list describes row k of a result list (ids,
 * texts, colour resource ids, titles...). The code fills and reads them directly. The Qimen
 * palace grid uses all ten: a the cell order, b..j one list per shown layer.
 */
package com.bumptech.glide;

import java.util.List;

public final class i_2 {
    public List a;
    public List b;
    public List c;
    public List d;
    public List e;
    public List f;
    public List g;
    public List h;
    public List i;
    public List j;
}
