package androidx.fragment.app;

/**
 * Not an androidx class: one pending permission request, the asking fragment's id (a) and its
 * request code (b).
 */
public final class E_2 {
    public final String a;
    public final int b;

    public E_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
