/*
 * Precomputes an exponent table and a logarithm table once per instance, so multiply and inverse
 * reduce to lookups plus index arithmetic modulo 928, while add works directly on residues.
 * INSTANCE is a shared, ready-built copy.
 */
package app.field;

import ga.e_2;

// Arithmetic in the prime field GF(929), built from powers of the generator 3.
public final class GaloisTables {
    public static final GaloisTables INSTANCE = new GaloisTables();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final e_2 zero;
    public final e_2 one;

    public GaloisTables() {
        int power = 1;
        for (int exponent = 0; exponent < 929; exponent++) {
            expTable[exponent] = power;
            power = (power * 3) % 929;
        }
        // The loop stops at 927 so logTable[1] keeps the value 0. By Fermat's little theorem
        // expTable[928] is 1, and including it would overwrite that entry with 928.
        for (int exponent = 0; exponent < 928; exponent++) {
            logTable[expTable[exponent]] = exponent;
        }
        zero = new e_2(this, new int[]{0});
        one = new e_2(this, new int[]{1});
    }

    public final int add(int lhs, int rhs) {
        return (lhs + rhs) % 929;
    }

    public final int inverse(int value) {
        if (value != 0) {
            return expTable[928 - logTable[value]];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int lhs, int rhs) {
        // Zero has no logarithm, so either operand being 0 returns 0 before any lookup.
        if (lhs != 0 && rhs != 0) {
            return expTable[(logTable[lhs] + logTable[rhs]) % 928];
        }
        return 0;
    }
}
