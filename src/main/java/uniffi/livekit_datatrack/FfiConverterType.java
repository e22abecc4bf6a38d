/*
 * Adds nothing to FfiConverter; FfiConverterUtils and ErrorConverter work with this type.
 */
package uniffi.livekit_datatrack;

public interface FfiConverterType extends uniffi.livekit_datatrack.FfiConverter {}
