/*
 * An exception subtype of o0 built from a single message string.
 */
package gi;

public final class k0_2 extends o0 {
   public k0_2(String message) {
      super(message);
   }
}
