/*
 * Turns raw bytes into a c0_2 value, the type that a0_2.decrypt accepts.
 */
package gi;

public interface e0_2 {
   c0_2 encrypt(byte[] data);
}
