package io.livekit.uniffi;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiClone() {
    }

    /**
     * Hands back a new handle to the object under handle, from the table of outgoing data stream manager delegates the delegate
     * callbacks read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return OutgoingDataStreamManagerDelegateHandles.handles.clone(handle);
    }
}
