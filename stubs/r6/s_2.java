// Stand-in for a minified name: media3's Format under the name r6.s_2, built from the builder stand-in
// r6.r_2 (new s_2(builder) = builder.build()); real is the media3 Format, n = its sampleMimeType.
package r6;

import androidx.media3.common.Format;

public final class s_2 {
    public final Format real;
    public final String n;

    public s_2(r_2 builder) {
        this.real = new Format.Builder().setSampleMimeType(builder.m).build();
        this.n = real.sampleMimeType;
    }
}
