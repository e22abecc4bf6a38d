// Stand-in for a minified name: media3's Format.Builder under the name r6.r_2, as its callers fill it
// (field m = sampleMimeType); r6.s_2 builds the real Format from it.
package r6;

public final class r_2 {
    public String m;

    public r_2() {}
}
