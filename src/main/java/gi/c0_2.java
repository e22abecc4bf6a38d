package gi;

/**
 * An encrypted data-track payload: the nonce, the ciphertext and one flags byte, in the order the
 * bindings write them.
 */
public final class c0_2 {
   public final byte[] nonce;
   public final byte[] ciphertext;
   public final byte flags;

   public c0_2(byte[] nonce, byte[] ciphertext, byte flags) {
      this.nonce = nonce;
      this.ciphertext = ciphertext;
      this.flags = flags;
   }
}
