/*
 * An r0_2 exception subtype whose constructor just forwards the message.
 */
package gi;

public final class q0_2 extends r0_2 {
   public q0_2(String message) {
      super(message);
   }
}
