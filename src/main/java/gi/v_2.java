/*
 * A subtype of y_2 that carries only the message it was built with.
 */
package gi;

public final class v_2 extends y_2 {
   public v_2(String message) {
      super(message);
   }
}
