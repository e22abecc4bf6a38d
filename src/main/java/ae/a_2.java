/*
 * Holds an int and a byte array reference, both fixed at construction.
 */
package ae;

public final class a_2 {
    public final int a;
    public final byte[] b;

    public a_2(int version, byte[] data) {
        this.a = version;
        this.b = data;
    }
}
