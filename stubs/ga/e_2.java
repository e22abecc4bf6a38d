// Stand-in for a minified name: ga.e_2, a holder of two values Q and R. app.field.GaloisTables (the
// app's copy of ZXing's pdf417 ModulusGF) builds its zero and one polynomials with it as ZXing's
// ModulusPoly(field, coefficients), which zxing core keeps package-private: Q = the field,
// R = the coefficients with leading zeros stripped, as ModulusPoly's constructor does.
package ga;

public final class e_2 {
    public final Object Q;
    public final Object R;

    public e_2(Object field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        int[] kept = coefficients;
        if (coefficients.length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficients.length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficients.length) {
                kept = new int[]{0};
            } else {
                kept = new int[coefficients.length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, kept, 0, kept.length);
            }
        }
        this.Q = field;
        this.R = kept;
    }
}
