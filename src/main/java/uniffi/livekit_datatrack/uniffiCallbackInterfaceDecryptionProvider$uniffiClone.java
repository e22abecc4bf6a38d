/*
 * Handles a clone request from Rust by registering the object behind an existing handle under a
 * new handle in DecryptionProviderConverter.handleMap and returning that handle.
 */
package uniffi.livekit_datatrack;

import app.datatrack.HandleMap;

public final class uniffiCallbackInterfaceDecryptionProvider$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceDecryptionProvider$uniffiClone INSTANCE = new uniffiCallbackInterfaceDecryptionProvider$uniffiClone();

    private uniffiCallbackInterfaceDecryptionProvider$uniffiClone() {}

    @Override
    public long callback(long handle) throws b7.UniffiInternalError {
        HandleMap handleMap = DecryptionProviderConverter.handleMap;
        Object uniffiObj = handleMap.map.get(handle);
        if (uniffiObj == null) {
            throw new b7.UniffiInternalError("UniffiHandleMap.clone: Invalid handle");
        }
        // Both handles now refer to the same object, and each is removed separately.
        return handleMap.insert(uniffiObj);
    }
}
