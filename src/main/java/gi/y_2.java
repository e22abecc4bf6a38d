package gi;

/**
 * Checked base for the message-only exceptions u_2, v_2, w_2 and x_2.
 */
public abstract class y_2 extends Exception {
   public y_2(String message) {
      super(message);
   }
}
