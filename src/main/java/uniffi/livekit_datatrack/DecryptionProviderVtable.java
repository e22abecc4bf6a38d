package uniffi.livekit_datatrack;

public abstract class DecryptionProviderVtable {
    /**
     * Callbacks are passed as free, clone, decrypt; the static field keeps them reachable for
     * native code.
     */
    public static final UniffiVTableCallbackInterfaceDecryptionProvider.UniffiByValue vtable =
            new UniffiVTableCallbackInterfaceDecryptionProvider.UniffiByValue(
                    uniffiCallbackInterfaceDecryptionProvider$uniffiFree.INSTANCE,
                    uniffiCallbackInterfaceDecryptionProvider$uniffiClone.INSTANCE,
                    uniffiCallbackInterfaceDecryptionProvider$decrypt.INSTANCE);
}
