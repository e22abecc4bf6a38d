/*
 * Converts between native RustBuffers and Kotlin values for the transport callbacks. Each lift
 * copies the native bytes into a heap array, decodes that copy, and frees the buffer in a finally
 * block even if decoding throws, so the caller must not touch the buffer again. Each lower fills a
 * fresh buffer from alloc and does not free it here.
 */
package uniffi.livekit_net

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * What the transport callbacks read from and write to this library's buffers: a string argument is
 * its UTF-8 bytes, bytes and map entries are length-prefixed (big-endian 4-byte lengths and
 * counts), and a failure goes back with code 2 and the exception's text.
 */
internal object NetBuffers {
    fun alloc(size: Long): RustBuffer.ByValue {
        val status = UniffiRustCallStatus()
        val buf = UniffiLib.INSTANCE.ffi_livekit_net_rustbuffer_alloc(size, status)
        RustBuffers.checkCallStatus(UnexpectedCallErrorHandler.INSTANCE, status)
        return buf
    }

    /**
     * A zero-length buffer can have a null data pointer, and asByteBuffer then returns null, so
     * the copy is skipped rather than hitting the non-null assertion.
     */
    private fun bytesOf(buf: RustBuffer.ByValue): ByteBuffer {
        val bytes = ByteArray(buf.len.toInt())
        if (bytes.isNotEmpty()) buf.asByteBuffer()!!.get(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
    }

    private fun readString(bb: ByteBuffer): String {
        val bytes = ByteArray(bb.getInt())
        bb.get(bytes)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * No length prefix here: the whole buffer is the string's UTF-8 bytes.
     */
    fun liftString(buf: RustBuffer.ByValue): String =
        try { String(bytesOf(buf).array(), Charsets.UTF_8) } finally { RustBuffers.free(buf) }

    /**
     * Reads the 4-byte length, then exactly that many bytes. For example, 00 00 00 03 61 62 63
     * gives three bytes, and any trailing bytes are ignored.
     */
    fun liftBytes(buf: RustBuffer.ByValue): ByteArray = try {
        val bb = bytesOf(buf)
        ByteArray(bb.getInt()).also { bb.get(it) }
    } finally {
        RustBuffers.free(buf)
    }

    /**
     * LinkedHashMap keeps the wire order. A duplicated key keeps its last value, because put
     * overwrites it.
     */
    fun liftHeaders(buf: RustBuffer.ByValue): Map<String, String> = try {
        val bb = bytesOf(buf)
        val count = bb.getInt()
        LinkedHashMap<String, String>(count).apply {
            repeat(count) { put(readString(bb), readString(bb)) }
        }
    } finally {
        RustBuffers.free(buf)
    }

    fun lowerBytes(value: ByteArray): RustBuffer.ByValue {
        val buf = alloc(4L + value.size)
        buf.asByteBuffer()!!.order(ByteOrder.BIG_ENDIAN).putInt(value.size).put(value)
        return buf
    }

    fun lowerHandle(handle: Long): RustBuffer.ByValue {
        val buf = alloc(8L)
        buf.asByteBuffer()!!.order(ByteOrder.BIG_ENDIAN).putLong(handle)
        return buf
    }

    /**
     * Code 2 is the value isPanic tests for. The exception's toString text goes in raw, with no
     * length prefix.
     */
    fun errorStatus(e: Exception): UniffiRustCallStatus.ByValue {
        val encoded = e.toString().toByteArray(Charsets.UTF_8)
        val buf = alloc(encoded.size.toLong())
        buf.asByteBuffer()!!.put(encoded)
        return UniffiRustCallStatus.ByValue().apply {
            code = 2
            error_buf = buf
        }
    }
}
