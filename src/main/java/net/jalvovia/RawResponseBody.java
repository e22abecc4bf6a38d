/*
 * Abstract body that reports its length and media type and writes itself to a sink.
 */
package net.jalvovia;

import ai.l_2;
import okhttp3.MediaType;

public abstract class RawResponseBody {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(l_2 sink);
}
