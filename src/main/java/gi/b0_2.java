/*
 * A Runnable that releases one native object held through UniFFI bindings, choosing the free
 * function by kind and the object by handle. Kinds 0 and 1 call the livekit_datatrack library and
 * kind 2 calls livekit_net. Every other value calls io.livekit.uniffi, and each library has its
 * own status class and error handler. Every branch has the same shape: skip a zero handle, create
 * a fresh call status, call the free function, then pass the status to that library's
 * checkCallStatus.
 */
package gi;

import uniffi.livekit_datatrack.UniffiLib;
import uniffi.livekit_datatrack.UniffiRustCallStatus;

public final class b0_2 implements Runnable {
   /**
    * Selects the branch in run: 0 decryption provider, 1 encryption provider, 2 websocket
    * connection, 3 byte stream reader, 4 data track stream, 5 local data track, 6 local data track
    * manager, 7 remote data track, 8 remote data track manager, and any other value text stream
    * reader.
    */
   public final int P;
   /**
    * The native handle to free. When it is 0, run returns without making any native call.
    */
   public final long Q;

   /**
    * The handle comes first in the argument list but is stored in Q, while kind is stored in P.
    */
   public b0_2(long handle, int kind) {
      P = kind;
      Q = handle;
   }

   @Override
   public final void run() {
      switch (P) {
         case 0:
            {
               long handle = Q;
               if (handle != 0L) {
                  // A new status object is created per call, as a local variable, so no status is
                  // shared between runs.
                  UniffiRustCallStatus status = new UniffiRustCallStatus();
                  UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_free_decryptionprovider(handle, status);
                  // Checked right after the free call, using the datatrack library's
                  // CallErrorHandler.
                  uniffi.livekit_datatrack.RustCallHelper.checkCallStatus(uniffi.livekit_datatrack.CallErrorHandler.INSTANCE, status);
               }
               return;
            }
         case 1:
            {
               long handle = Q;
               if (handle != 0L) {
                  UniffiRustCallStatus status = new UniffiRustCallStatus();
                  UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_free_encryptionprovider(handle, status);
                  uniffi.livekit_datatrack.RustCallHelper.checkCallStatus(uniffi.livekit_datatrack.CallErrorHandler.INSTANCE, status);
               }
               return;
            }
         case 2:
            {
               long handle = Q;
               if (handle != 0L) {
                  // Kind 2 uses livekit_net's own status type and library instance, and checks
                  // with RustBuffers.checkCallStatus and UnexpectedCallErrorHandler.
                  uniffi.livekit_net.UniffiRustCallStatus status = new uniffi.livekit_net.UniffiRustCallStatus();
                  uniffi.livekit_net.UniffiLib.INSTANCE.uniffi_livekit_net_fn_free_wsconnection(handle, status);
                  uniffi.livekit_net.RustBuffers.checkCallStatus(uniffi.livekit_net.UnexpectedCallErrorHandler.INSTANCE, status);
               }
               return;
            }
         case 3:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_bytestreamreader(handle, status);
                  // Kinds 3 to 8 and the default branch all check the status against
                  // io.livekit.uniffi.t0_2.a.
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
         case 4:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_datatrackstream(handle, status);
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
         case 5:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_localdatatrack(handle, status);
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
         case 6:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_localdatatrackmanager(handle, status);
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
         case 7:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_remotedatatrack(handle, status);
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
         case 8:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_remotedatatrackmanager(handle, status);
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
         // Any kind not matched above, for example 9 or -1, ends here and calls the text stream
         // reader free function.
         default:
            {
               long handle = Q;
               if (handle != 0L) {
                  io.livekit.uniffi.UniffiRustCallStatus status = new io.livekit.uniffi.UniffiRustCallStatus();
                  io.livekit.uniffi.UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_free_textstreamreader(handle, status);
                  io.livekit.uniffi.RustCallHelper.checkCallStatus(io.livekit.uniffi.t0_2.a, status);
               }
               return;
            }
      }
   }
}
