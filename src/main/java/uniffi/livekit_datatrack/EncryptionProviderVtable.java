/*
 * Holds one callback table built from the free, clone and encrypt callback singletons, in that
 * order; UniffiLib's static initializer passes it to the native side.
 */
package uniffi.livekit_datatrack;

public abstract class EncryptionProviderVtable {
    public static final UniffiVTableCallbackInterfaceEncryptionProvider.UniffiByValue vtable =
            new UniffiVTableCallbackInterfaceEncryptionProvider.UniffiByValue(
                    uniffiCallbackInterfaceEncryptionProvider$uniffiFree.INSTANCE,
                    uniffiCallbackInterfaceEncryptionProvider$uniffiClone.INSTANCE,
                    uniffiCallbackInterfaceEncryptionProvider$encrypt.INSTANCE);
}
