/*
 * A view of a contiguous range of a parent list that shares the parent's backing array: reads are
 * bounds-checked against this range and shifted by the offset. Example: with parent.i() = 0,
 * offset 2 and length 3, i() is 2, f() is 5, and get(1) reads parent.get(3).
 */
package kb;

public final class ec_2 extends yc_2 {

    public final transient int length;
    public final yc_2 parent;
    public final transient int offset;

    public ec_2(yc_2 parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    // End of this slice in the backing array.
    @Override
    public final int f() {
        return this.parent.i() + this.offset + this.length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The index is checked against this slice's length, not the parent's, so the view cannot
        // read past its own end.
        z8_2.f(i, this.length);
        return this.parent.get(i + this.offset);
    }

    // Start of this slice in the backing array.
    @Override
    public final int i() {
        return this.parent.i() + this.offset;
    }

    @Override
    public final Object[] j() {
        return this.parent.j();
    }

    @Override
    public final yc_2 subList(int i, int i2) {
        z8_2.g(i, i2, this.length);
        int start = this.offset;
        // The new range is cut from the parent directly, so slicing a slice does not chain views:
        // subList(1, 3) on the example slice becomes parent.subList(3, 5).
        return this.parent.subList(i + start, i2 + start);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
