/*
 * Holds one static callback table, passed by value, built from five function singletons for the
 * remote data track manager delegate: free, clone, onSignalRequest, onTrackPublished and
 * onTrackUnpublished.
 */
package io.livekit.uniffi;

public abstract class RemoteDataTrackManagerVTable {

    public static final UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate.UniffiByValue VTABLE = new UniffiVTableCallbackInterfaceRemoteDataTrackManagerDelegate.UniffiByValue(uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiFree.INSTANCE, uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$uniffiClone.INSTANCE, uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onSignalRequest.INSTANCE, uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackPublished.INSTANCE, uniffiCallbackInterfaceRemoteDataTrackManagerDelegate$onTrackUnpublished.INSTANCE);
}
