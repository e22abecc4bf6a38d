/*
 * Passes handle to w_2.a.remove when the native side asks for a free; it returns nothing and takes
 * no call status.
 */
package io.livekit.uniffi;

public final class uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceLocalDataTrackManagerDelegate$uniffiFree() {
    }

    @Override
    public void callback(long handle) {
        w_2.a.remove(handle);
    }
}
