package uniffi.livekit_datatrack;

import com.sun.jna.Native;

import h7.ErrorReporter;

public final class IntegrityCheckingUniffiLib {
    private static final int UNIFFI_CONTRACT_VERSION = 30;

    /** Read by dependent bindings so that this library gets registered first. */
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        IntegrityCheckingUniffiLib lib = new IntegrityCheckingUniffiLib();
        Native.register(IntegrityCheckingUniffiLib.class, RustCallHelper.libraryName());
        // A mismatch throws, so the class fails to load.
        if (UNIFFI_CONTRACT_VERSION != lib.ffi_livekit_datatrack_uniffi_contract_version()) {
            ErrorReporter.error("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    public final native int ffi_livekit_datatrack_uniffi_contract_version();
}
