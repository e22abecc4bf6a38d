// Stand-in for a minified name: kotlin.ULong as boxed in the decompiled uniffi converters, under
// the name numbers.Timestamp2 (Java cannot construct the real box); value is its 64 bits.
package numbers;

public final class Timestamp2 {
    public final long value;

    public Timestamp2(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
