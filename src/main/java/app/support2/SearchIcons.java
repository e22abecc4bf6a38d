/*
 * Lazily builds and caches the search icon in _search, and maps an integer overflow mode to its
 * display name.
 */
package app.support2;

public abstract class SearchIcons {

    public static n3.f_2 _search;

    public static final n3.f_2 getSearch() {
        // Only the first call builds the icon; later calls get the stored instance back.
        n3.f_2 cached = _search;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        // A single path holds both subpaths, the outer shape and the inner circle, each closed by
        // h before the path is added to the builder.
        ff.p0_2 path = new ff.p0_2(4);
        path.s(15.5F, 14.0F);
        path.p(-0.79F);
        path.r(-0.28F, -0.27F);
        path.j(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
        path.j(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
        path.t(3.0F, 5.91F, 3.0F, 9.5F);
        path.t(5.91F, 16.0F, 9.5F, 16.0F);
        path.k(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
        path.r(0.27F, 0.28F);
        path.x(0.79F);
        path.r(5.0F, 4.99F);
        path.q(20.49F, 19.0F);
        path.r(-4.99F, -5.0F);
        path.h();
        path.s(9.5F, 14.0F);
        path.j(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
        path.t(7.01F, 5.0F, 9.5F, 5.0F);
        path.t(14.0F, 7.01F, 14.0F, 9.5F);
        path.t(11.99F, 14.0F, 9.5F, 14.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        return _search = builder.b();
    }

    public static String overflowModeName(int i) {
        // 1 gives Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis and 5 MiddleEllipsis; any other
        // value, 0 and negatives included, gives "Invalid".
        return i == 1 ? "Clip" : i == 2 ? "Ellipsis" : i == 5 ? "MiddleEllipsis" : i == 3 ? "Visible" : i == 4 ? "StartEllipsis" : "Invalid";
    }
}
