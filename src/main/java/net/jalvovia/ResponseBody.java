/*
 * Abstract response body: subclasses supply the length, media type and byte source, string()
 * decodes the whole source into text, and close() closes the source through nh.b_2.d.
 */
package net.jalvovia;

import ai.m_2;

import java.io.Closeable;
import java.nio.charset.Charset;

import app.support2.s7_2;
import okhttp3.MediaType;

public abstract class ResponseBody implements Closeable {
    public SourceReader charStream;

    public abstract long contentLength();

    @Override
    public void close() {
        nh.b_2.d(source());
    }

    public abstract MediaType contentType();

    public abstract m_2 source();

    public final String string() {
        try {
            m_2 source = source();
            String result;
            try {
                MediaType contentType = contentType();
                Charset charset;
                // A charset named in the media type wins; with no media type, or no charset
                // parameter, rg.a_2.a is used. The chosen charset then goes through nh.b_2.s with
                // the source before u decodes it.
                if (contentType == null || (charset = contentType.charset(rg.a_2.a)) == null) {
                    charset = rg.a_2.a;
                }
                result = source.u(nh.b_2.s(source, charset));
            } catch (Throwable e) {
                // On failure, s7_2.a receives the source together with the error, and the error is
                // rethrown unchanged.
                try {
                    throw e;
                } finally {
                    s7_2.a(source, e);
                }
            }
            // Closed here only on success; the failure path leaves that to s7_2.a.
            source.close();
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
