// Stand-in for a minified name: coil.request.ImageRequest.Builder under the name w9.h_2 (field c = the
// data, a = build()). Holds the real builder.
package w9;

import android.content.Context;
import coil.request.ImageRequest;

public final class h_2 {
    public final ImageRequest.Builder real;
    public Object c;

    public h_2(Context context) {
        this.real = new ImageRequest.Builder(context);
    }

    /** data(c).build() */
    public ImageRequest a() {
        return real.data(c).build();
    }
}
