// Stand-in for a minified name: media3's androidx.media3.exoplayer.text.CuesResolver under the name h7.a_2
// (R8 merged it with a one-method function interface, a). CuesResolver is package-private in media3, so
// no class outside its package can implement it: this is a plain interface with its members under the
// minified names: c = addCues, d = getCuesAtTimeUs, g = discardCuesBeforeTimeUs,
// e = getPreviousCueChangeTimeUs, b = getNextCueChangeTimeUs, clear.
package h7;

public interface a_2 {
    boolean c(k8.a_2 cuesWithTiming, long currentPositionUs);

    ub.l0_2 d(long timeUs);

    void g(long timeUs);

    long e(long timeUs);

    long b(long timeUs);

    void clear();

    Object a(Object value);
}
