package io.livekit.uniffi;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone() {
    }

    /**
     * Hands back a new handle to the object under handle, from the table the delegate callbacks
     * read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return v_2.a.clone(handle);
    }
}
