/*
 * Turns a c0_2 payload into raw bytes for a given id; the counterpart of e0_2.encrypt.
 */
package gi;

public interface a0_2 {
   byte[] decrypt(c0_2 payload, String id);
}
