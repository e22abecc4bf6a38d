/*
 * Lifts a Rust buffer into a list of byte arrays through FfiConverterByteArrayList.
 */
package io.livekit.uniffi

internal object LiftListFn : (RustBuffer.ByValue) -> List<ByteArray> {
    override operator fun invoke(value: RustBuffer.ByValue) = FfiConverterByteArrayList.INSTANCE.lift(value)
}
