package uniffi.livekit_common;

import com.sun.jna.Native;

public final class UniffiLib {
    public static final UniffiLib INSTANCE = new UniffiLib();

    static {
        // Touching the marker makes the contract check run before these natives are bound.
        int initMarker = IntegrityCheckingUniffiLib.INIT_MARKER;
        Native.register(UniffiLib.class, RustCallHelper.libraryName());
    }

    public final native RustBuffer.ByValue ffi_livekit_common_rustbuffer_alloc(long size,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void ffi_livekit_common_rustbuffer_free(RustBuffer.ByValue buf,
            UniffiRustCallStatus uniffiCallStatus);
}
