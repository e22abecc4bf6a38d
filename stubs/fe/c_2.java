// Stand-in for a minified name: zxing's com.google.zxing.oned.rss.FinderPattern under the name fe.c_2.
// The real class is final, so this holds one: a = getValue(); equals and hashCode are the real ones.
package fe;

import com.google.zxing.oned.rss.FinderPattern;

public final class c_2 {
    public final FinderPattern real;
    public final int a;

    public c_2(FinderPattern real) {
        this.real = real;
        this.a = real.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && real.equals(((c_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
