/*
 * JNA direct-mapped bindings for the datatrack native library. The static initializer first
 * registers the native methods, since none can be called before that. It then installs the
 * decryption and encryption callback vtables, and finally reads two members of the livekit_common
 * bindings so those classes load too. The declared natives cover buffer allocation and release,
 * cloning and freeing provider handles, and the two provider methods. Each native reports its
 * outcome through a UniffiRustCallStatus.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Native;

import datatrack.CleanerFactory;
import support.LazyCleanerRegistry;

public final class UniffiLib {
    public static final UniffiLib INSTANCE = new UniffiLib();

    /**
     * Both provider constructors cast getValue() of this to f0_2 and call a on it to obtain their
     * cleaner.
     */
    public static final LazyCleanerRegistry handleMap
            = new LazyCleanerRegistry(CleanerFactory.INSTANCE);

    static {
        Native.register(UniffiLib.class, RustCallHelper.libraryName());
        INSTANCE.uniffi_livekit_datatrack_fn_init_callback_vtable_decryptionprovider(
                DecryptionProviderVtable.vtable);
        INSTANCE.uniffi_livekit_datatrack_fn_init_callback_vtable_encryptionprovider(
                EncryptionProviderVtable.vtable);
        // Touching these forces the livekit_common bindings to be loaded as well.
        int commonInitMarker = uniffi.livekit_common.IntegrityCheckingUniffiLib.INIT_MARKER;
        uniffi.livekit_common.UniffiLib commonLib = uniffi.livekit_common.UniffiLib.INSTANCE;
    }

    public final native RustBuffer.ByValue ffi_livekit_datatrack_rustbuffer_alloc(long size,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void ffi_livekit_datatrack_rustbuffer_free(RustBuffer.ByValue buf,
            UniffiRustCallStatus uniffiCallStatus);

    /**
     * Called by DecryptionProvider.cloneHandle before each decrypt.
     */
    public final native long uniffi_livekit_datatrack_fn_clone_decryptionprovider(long ptr,
            UniffiRustCallStatus uniffiCallStatus);

    public final native long uniffi_livekit_datatrack_fn_clone_encryptionprovider(long ptr,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void uniffi_livekit_datatrack_fn_free_decryptionprovider(long ptr,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void uniffi_livekit_datatrack_fn_free_encryptionprovider(long ptr,
            UniffiRustCallStatus uniffiCallStatus);

    public final native void uniffi_livekit_datatrack_fn_init_callback_vtable_decryptionprovider(
            UniffiVTableCallbackInterfaceDecryptionProvider vtable);

    public final native void uniffi_livekit_datatrack_fn_init_callback_vtable_encryptionprovider(
            UniffiVTableCallbackInterfaceEncryptionProvider vtable);

    /**
     * Returns a livekit_common buffer, so DecryptionProvider frees it with that package's helper.
     */
    public final native uniffi.livekit_common.RustBuffer.ByValue uniffi_livekit_datatrack_fn_method_decryptionprovider_decrypt(
            long ptr, RustBuffer.ByValue payload, RustBuffer.ByValue text, UniffiRustCallStatus uniffiCallStatus);

    /**
     * Takes a livekit_common buffer, the kind ByteArrayConverter.lowerBytes builds.
     */
    public final native RustBuffer.ByValue uniffi_livekit_datatrack_fn_method_encryptionprovider_encrypt(long ptr,
            uniffi.livekit_common.RustBuffer.ByValue bytes, UniffiRustCallStatus uniffiCallStatus);
}
