/*
 * A checked exception carrying only a message, plus a shared uniffi.livekit_datatrack.c_2 instance
 * in the static field P.
 */
package gi;

public final class d0_2 extends Exception {
   public static final uniffi.livekit_datatrack.c_2 P = new uniffi.livekit_datatrack.c_2();

   public d0_2(String message) {
      super(message);
   }
}
