package io.livekit.uniffi;

import failures.UniffiInternalError;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone() {
    }

    /**
     * Hands back cloneHandle's result for handle, from the same table the delegate callbacks read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return w_2.a.cloneHandle(handle);
    }
}
