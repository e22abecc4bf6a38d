/*
 * A message-only subtype of y_2; the constructor just passes the message to super.
 */
package gi;

public final class u_2 extends y_2 {
   public u_2(String message) {
      super(message);
   }
}
