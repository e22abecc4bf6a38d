package io.livekit.uniffi;

public final class uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiFree INSTANCE = new uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiFree();

    private uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiFree() {
    }

    /**
     * Removes handle from the table of outgoing data stream manager delegates that the delegate callbacks look it up in.
     */
    @Override
    public void callback(long handle) {
        OutgoingDataStreamManagerDelegateHandles.handles.remove(handle);
    }
}
