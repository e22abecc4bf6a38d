package uniffi.livekit_common;

import com.sun.jna.Native;

import h7.ErrorReporter;

public final class IntegrityCheckingUniffiLib {
    /** Read by dependent bindings so that this library gets registered first. */
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        IntegrityCheckingUniffiLib lib = new IntegrityCheckingUniffiLib();
        Native.register(IntegrityCheckingUniffiLib.class, RustCallHelper.libraryName());
        // The native side must report contract version 30; a mismatch throws, so loading
        // fails.
        if (30 != lib.ffi_livekit_common_uniffi_contract_version()) {
            ErrorReporter.error("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    public final native int ffi_livekit_common_uniffi_contract_version();
}
