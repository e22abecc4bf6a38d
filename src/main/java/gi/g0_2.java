/*
 * An exception subtype of o0 that carries only its message text.
 */
package gi;

public final class g0_2 extends o0 {
   public g0_2(String message) {
      super(message);
   }
}
