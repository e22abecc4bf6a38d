/*
 * An abstract checked-exception base for message-only subtypes, with a static P always 0.
 */
package gi;

public abstract class r0_2 extends Exception {
   public static final int P;

   static {
      P = 0;
   }

   public r0_2(String message) {
      super(message);
   }
}
