/*
 * Marker type over FfiConverter, accepted by the FfiCodec helpers; it adds no methods.
 */
package io.livekit.uniffi;

public interface FfiConverterBase
extends FfiConverter {
}
