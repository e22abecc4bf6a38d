package a7;

/**
 * One group of error-correction blocks of a Data Matrix size: b blocks of c data codewords each.
 * kind is the variant number the size table passes (always 1 there).
 */
public final class o {
    public final int b;
    public final int c;
    public final int kind;

    public o(int count, int dataCodewords, int kind) {
        this.b = count;
        this.c = dataCodewords;
        this.kind = kind;
    }
}
