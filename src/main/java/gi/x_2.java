/*
 * A message-only subtype of y_2, adding no fields or behaviour of its own.
 */
package gi;

public final class x_2 extends y_2 {
   public x_2(String message) {
      super(message);
   }
}
