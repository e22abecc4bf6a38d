/*
 * An exception subtype of r0_2 that carries only its message text.
 */
package gi;

public final class p0_2 extends r0_2 {
   public p0_2(String message) {
      super(message);
   }
}
