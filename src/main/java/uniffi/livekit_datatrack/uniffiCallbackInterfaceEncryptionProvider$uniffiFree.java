/*
 * Frees a handle for Rust by removing it from EncryptionProviderConverter.handleMap, the map
 * liftHandle also removes from. The removed entry is ignored, and an absent handle is not checked.
 */
package uniffi.livekit_datatrack;

import app.datatrack.HandleMap;

public final class uniffiCallbackInterfaceEncryptionProvider$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceEncryptionProvider$uniffiFree INSTANCE = new uniffiCallbackInterfaceEncryptionProvider$uniffiFree();

    private uniffiCallbackInterfaceEncryptionProvider$uniffiFree() {}

    @Override
    public void callback(long handle) {
        HandleMap handleMap = EncryptionProviderConverter.handleMap;
        handleMap.remove(handle);
    }
}
