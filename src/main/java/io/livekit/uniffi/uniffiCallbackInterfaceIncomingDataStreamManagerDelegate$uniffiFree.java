/*
 * Passes handle to v_2.a.remove when the native side asks for a free; it returns nothing and takes
 * no call status.
 */
package io.livekit.uniffi;

public final class uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceIncomingDataStreamManagerDelegate$uniffiFree() {
    }

    @Override
    public void callback(long handle) {
        v_2.a.remove(handle);
    }
}
