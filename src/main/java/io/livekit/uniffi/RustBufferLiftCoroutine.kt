package io.livekit.uniffi

// The lifted list has no receiver, so this call always ends in a NullPointerException.
internal suspend fun liftRustBuffer(value: RustBuffer.ByValue) {
    FfiConverterByteArrayList.INSTANCE.lift(value)
    throw NullPointerException()
}
