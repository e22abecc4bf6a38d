/*
 * A y_2 subtype holding a single message string and nothing else.
 */
package gi;

public final class w_2 extends y_2 {
   public w_2(String message) {
      super(message);
   }
}
