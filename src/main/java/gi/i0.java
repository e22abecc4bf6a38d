/*
 * A message-only exception subtype of o0, with no extra fields or behaviour.
 */
package gi;

public final class i0 extends o0 {
   public i0(String message) {
      super(message);
   }
}
