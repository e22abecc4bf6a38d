package ae;

import a7.o;

/**
 * The error-correction layout of one Data Matrix size: Q error-correction codewords per block and
 * R, the o groups of blocks.
 */
public final class d_2 {
    public final int Q;
    public final Object R;

    public d_2(int ecCodewords, o group) {
        this.Q = ecCodewords;
        this.R = new o[]{group};
    }

    /**
     * The two-group layout is only the 144x144 size's, which has 62 error-correction codewords per
     * block.
     */
    public d_2(o first, o second) {
        this.Q = 62;
        this.R = new o[]{first, second};
    }
}
