/*
 * Frees a handle for Rust by removing it from DecryptionProviderConverter.handleMap, the map
 * liftHandle also removes from. The removed entry is ignored, and an absent handle is not checked.
 */
package uniffi.livekit_datatrack;

import app.datatrack.HandleMap;

public final class uniffiCallbackInterfaceDecryptionProvider$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceDecryptionProvider$uniffiFree INSTANCE = new uniffiCallbackInterfaceDecryptionProvider$uniffiFree();

    private uniffiCallbackInterfaceDecryptionProvider$uniffiFree() {}

    @Override
    public void callback(long handle) {
        HandleMap handleMap = DecryptionProviderConverter.handleMap;
        handleMap.remove(handle);
    }
}
