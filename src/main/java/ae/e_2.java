/*
 * Defines a fixed table of thirty numbered entries, each holding two outer and two inner
 * dimensions plus a d_2 layout, and computes g from that layout once, in the constructor. The
 * static array h lists the entries in order of their number, 1 to 30, so entry n sits at index
 * n-1. The first twenty-four pass equal width and height values and the last six do not. toString
 * returns only the number.
 */
package ae;

import a7.o;

public final class e_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final d_2 f;
    public final int g;

    public e_2(int number, int outerWidth, int outerHeight, int innerWidth, int innerHeight, d_2 layout) {
        this.a = number;
        this.b = outerWidth;
        this.c = outerHeight;
        this.d = innerWidth;
        this.e = innerHeight;
        this.f = layout;
        // g is the sum, over each o in layout.R, of its b times (its c plus layout.Q). With one
        // group this is a single product. For entry 24, which has two groups, the two products are
        // added.
        int groupOverlap = layout.Q;
        int total = 0;
        // R is cast to o[], so it must be an array of o at runtime; any other array type throws
        // ClassCastException while the table is being built.
        for (o group : (o[]) layout.R) {
            total += group.b * (group.c + groupOverlap);
        }
        this.g = total;
    }

    /**
     * Entry 24 is the only one whose d_2 is given two o groups and no leading int.
     */
    public static final e_2[] h = new e_2[]{
        new e_2(1, 10, 10, 8, 8, new d_2(5, new o(1, 3, 1))),
        new e_2(2, 12, 12, 10, 10, new d_2(7, new o(1, 5, 1))),
        new e_2(3, 14, 14, 12, 12, new d_2(10, new o(1, 8, 1))),
        new e_2(4, 16, 16, 14, 14, new d_2(12, new o(1, 12, 1))),
        new e_2(5, 18, 18, 16, 16, new d_2(14, new o(1, 18, 1))),
        new e_2(6, 20, 20, 18, 18, new d_2(18, new o(1, 22, 1))),
        new e_2(7, 22, 22, 20, 20, new d_2(20, new o(1, 30, 1))),
        new e_2(8, 24, 24, 22, 22, new d_2(24, new o(1, 36, 1))),
        new e_2(9, 26, 26, 24, 24, new d_2(28, new o(1, 44, 1))),
        new e_2(10, 32, 32, 14, 14, new d_2(36, new o(1, 62, 1))),
        new e_2(11, 36, 36, 16, 16, new d_2(42, new o(1, 86, 1))),
        new e_2(12, 40, 40, 18, 18, new d_2(48, new o(1, 114, 1))),
        new e_2(13, 44, 44, 20, 20, new d_2(56, new o(1, 144, 1))),
        new e_2(14, 48, 48, 22, 22, new d_2(68, new o(1, 174, 1))),
        new e_2(15, 52, 52, 24, 24, new d_2(42, new o(2, 102, 1))),
        new e_2(16, 64, 64, 14, 14, new d_2(56, new o(2, 140, 1))),
        new e_2(17, 72, 72, 16, 16, new d_2(36, new o(4, 92, 1))),
        new e_2(18, 80, 80, 18, 18, new d_2(48, new o(4, 114, 1))),
        new e_2(19, 88, 88, 20, 20, new d_2(56, new o(4, 144, 1))),
        new e_2(20, 96, 96, 22, 22, new d_2(68, new o(4, 174, 1))),
        new e_2(21, 104, 104, 24, 24, new d_2(56, new o(6, 136, 1))),
        new e_2(22, 120, 120, 18, 18, new d_2(68, new o(6, 175, 1))),
        new e_2(23, 132, 132, 20, 20, new d_2(62, new o(8, 163, 1))),
        new e_2(24, 144, 144, 22, 22, new d_2(new o(8, 156, 1), new o(2, 155, 1))),
        new e_2(25, 8, 18, 6, 16, new d_2(7, new o(1, 5, 1))),
        new e_2(26, 8, 32, 6, 14, new d_2(11, new o(1, 10, 1))),
        new e_2(27, 12, 26, 10, 24, new d_2(14, new o(1, 16, 1))),
        new e_2(28, 12, 36, 10, 16, new d_2(18, new o(1, 22, 1))),
        new e_2(29, 16, 36, 14, 16, new d_2(24, new o(1, 32, 1))),
        new e_2(30, 16, 48, 14, 22, new d_2(28, new o(1, 49, 1))),
    };

    @Override
    public final String toString() {
        return String.valueOf(a);
    }
}
