// Stand-in for a minified name: zxing's DecoderResult under the name cc.a_2 (c = text, d = rawBytes,
// e = byteSegments, f = ecLevel), read from the real result it wraps.
package cc;

import com.google.zxing.common.DecoderResult;

public final class a_2 {
    public final DecoderResult real;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public a_2(DecoderResult real) {
        this.real = real;
        this.c = real.getText();
        this.d = real.getRawBytes();
        this.e = real.getByteSegments();
        this.f = real.getECLevel();
    }
}
