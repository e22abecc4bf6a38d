// Stand-in for a minified name: zxing's Data Matrix Decoder under the name app.level.c_2 (c = decode of
// a sampled bit matrix, its result as cc.a_2), handing on to the real decoder. The constructor's
// argument is the kind of the merged class; 0 is this decoder.
package app.level;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Decoder;

public final class c_2 {
    public final int kind;
    public final Decoder real = new Decoder();

    public c_2(int kind) {
        this.kind = kind;
    }

    /** decode(bits): the symbol's text and bytes, after error correction. */
    public cc.a_2 c(BitMatrix bits) throws FormatException, ChecksumException {
        return new cc.a_2(real.decode(bits));
    }
}
