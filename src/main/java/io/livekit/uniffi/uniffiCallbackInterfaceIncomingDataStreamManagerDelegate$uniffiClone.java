package io.livekit.uniffi;

import failures.UniffiInternalError;

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiClone() {
    }

    /**
     * Hands back cloneHandle's result for handle, from the same table the delegate callbacks read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return v_2.a.cloneHandle(handle);
    }
}
