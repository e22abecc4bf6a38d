/*
 * Binds this library's native functions to the methods below through JNA direct mapping when the
 * class loads. Covered are buffer allocation and freeing, and
 * uniffi_livekit_net_fn_free_wsconnection, which takes a pointer. Each call fills the status it is
 * passed.
 */
package uniffi.livekit_net;

import com.sun.jna.Native;

public final class UniffiLib {
    public static final UniffiLib INSTANCE = new UniffiLib();

    static {
        Native.register(UniffiLib.class, RustBuffers.libraryName());
    }

    public final native RustBuffer.ByValue ffi_livekit_net_rustbuffer_alloc(long size,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void ffi_livekit_net_rustbuffer_free(RustBuffer.ByValue buf,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void uniffi_livekit_net_fn_free_wsconnection(long ptr,
            UniffiRustCallStatus uniffiCallStatus);
}
