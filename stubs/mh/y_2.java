// Stand-in for a minified name: okhttp3.OkHttpClient.Builder under the name mh.y_2 (the fields the
// decompiled code sets: v = connect timeout ms, w = read timeout ms, h = followRedirects,
// i = followSslRedirects). mh.z_2(builder) builds the real client from them.
package mh;

public final class y_2 {
    public int v = 10_000;
    public int w = 10_000;
    public boolean h = true;
    public boolean i = true;

    /** The real OkHttpClient.Builder with these settings. */
    public okhttp3.OkHttpClient.Builder toBuilder() {
        return new okhttp3.OkHttpClient.Builder()
                .connectTimeout(v, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(w, java.util.concurrent.TimeUnit.MILLISECONDS)
                .followRedirects(h)
                .followSslRedirects(i);
    }
}
