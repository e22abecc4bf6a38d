/*
 * An o0 exception subtype that adds nothing beyond the message it stores.
 */
package gi;

public final class j0_2 extends o0 {
   public j0_2(String message) {
      super(message);
   }
}
