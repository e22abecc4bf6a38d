/*
 * An abstract checked-exception base for message-only subtypes; the static P is always 0.
 */
package gi;

public abstract class o0 extends Exception {
   public static final int P;

   static {
      P = 0;
   }

   public o0(String message) {
      super(message);
   }
}
