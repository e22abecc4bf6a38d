/*
 * Runs a suspending body and reports the outcome through callbacks: onComplete gets the body's
 * result when it returns normally, and onError gets a call status carrying an error buffer when it
 * throws an Exception. A DataTrackError is lowered by ErrorConverter and reported with code 1. Any
 * other Exception has its toString text UTF-8 encoded into a newly allocated RustBuffer and is
 * reported with code 2.
 */
package io.livekit.uniffi

import datatrack.DataTrackError as ExpectedError
import io.livekit.uniffi.ErrorConverter as FfiConverterTypeDataTrackError
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

internal suspend fun rustCallAsyncContinuation(body: suspend () -> Unit, onError: (UniffiRustCallStatus.ByValue) -> Unit, onComplete: (Unit) -> Unit) {
    val result = try {
        body()
    } catch (e: Exception) {
        when (e) {
            is ExpectedError -> {
                val error = FfiConverterTypeDataTrackError.lower(e)
                val status = UniffiRustCallStatus.ByValue().apply {
                    code = 1
                    error_buf = error
                }
                onError(status)
            }
            else -> {
                val errorString = e.toString()
                // REPORT makes encode throw on malformed input, such as an unpaired surrogate,
                // instead of silently substituting a replacement.
                val encoded = Charsets.UTF_8.newEncoder().run {
                    onMalformedInput(CodingErrorAction.REPORT)
                    encode(CharBuffer.wrap(errorString))
                }
                // The buffer is sized to the encoded byte count, so a toString of "boom" allocates
                // 4 bytes.
                val error = RustBuffer.alloc(encoded.limit().toLong())
                val byteBuffer: ByteBuffer = error.asByteBuffer()!!
                byteBuffer.put(encoded)
                val status = UniffiRustCallStatus.ByValue().apply {
                    code = 2
                    error_buf = error
                }
                onError(status)
            }
        }
        // Returning here keeps onComplete from also running after an error has been reported.
        return
    }
    onComplete(result)
}
