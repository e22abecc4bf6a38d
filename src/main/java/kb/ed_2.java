/*
 * A one-element list backed by a shared array: the element sits at elements[offset], and the size
 * is always 1.
 */
package kb;

public final class ed_2 extends yc_2 {

    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ed_2(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    // Elements are stored every second slot, starting at offset.
    @Override // java.util.List
    public final Object get(int i) {
        z8_2.f(i, this.length);
        // With length fixed at 1, only i = 0 passes the check, so this reads elements[offset]; for
        // offset 4 that is elements[4].
        Object obj = this.elements[i + i + this.offset];
        // A null slot throws NullPointerException here instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
