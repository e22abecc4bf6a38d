package io.livekit.uniffi;

import b7.UniffiInternalError;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiClone() {
    }

    /**
     * Hands back a new handle to the object under handle, from the table the delegate callbacks
     * read.
     */
    @Override
    public long callback(long handle) throws UniffiInternalError {
        return w_2.a.clone(handle);
    }
}
