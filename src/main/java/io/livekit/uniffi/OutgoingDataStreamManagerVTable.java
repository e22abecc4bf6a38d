/*
 * Holds one static callback table, passed by value, built from the free, clone and
 * onPacketsAvailable function singletons for the outgoing data stream manager delegate.
 */
package io.livekit.uniffi;

public abstract class OutgoingDataStreamManagerVTable {

    public static final UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate.UniffiByValue VTABLE = new UniffiVTableCallbackInterfaceOutgoingDataStreamManagerDelegate.UniffiByValue(uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiFree.INSTANCE, uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$uniffiClone.INSTANCE, uniffiCallbackInterfaceOutgoingDataStreamManagerDelegate$onPacketsAvailable.INSTANCE);
}
