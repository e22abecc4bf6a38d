/*
 * Request body backed by a byte array. contentLength reports the offset field, and writeTo passes
 * that same count and the array to the sink's s method.
 */
package net.jalvovia;

import ai.l_2;
import okhttp3.MediaType;

public final class ByteArrayResponseBody extends RawResponseBody {
    public final MediaType contentType;
    /**
     * Serves as both the reported length and the count handed to the sink, so it must not exceed
     * content.length.
     */
    public final int offset;
    public final byte[] content;

    public ByteArrayResponseBody(MediaType contentType, int offset, byte[] content) {
        this.contentType = contentType;
        this.offset = offset;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        return this.offset;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(l_2 sink) {
        byte[] bytes = this.content;
        sink.s(this.offset, bytes);
    }
}
