/*
 * Reader over a byte source that builds its InputStreamReader lazily on the first read, from the
 * source's stream T() and the charset that nh.b_2.s gives for the source and the stored charset.
 * The closed flag links read and close: once it is set, read reports "Stream closed" to
 * Logger2.fail instead of reading.
 */
package net.jalvovia;

import ai.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import logging.Logger2;

public final class SourceReader extends Reader {
    public final Charset charset;
    public boolean closed;
    public InputStreamReader streamReader;
    public final m_2 source;

    public SourceReader(m_2 source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        wf.y_2 unit;
        // The flag is set first, so any read after this point takes the closed path even if
        // closing throws.
        this.closed = true;
        InputStreamReader reader = this.streamReader;
        if (reader != null) {
            reader.close();
            unit = wf.y_2.a;
        } else {
            unit = null;
        }
        // If no read ever created a reader, the source is closed directly; otherwise only the
        // InputStreamReader is closed.
        if (unit == null) {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        // Forces a NullPointerException for a null buffer before any state is touched.
        cbuf.getClass();
        if (!this.closed) {
            InputStreamReader delegate = this.streamReader;
            if (delegate == null) {
                m_2 byteSource = this.source;
                InputStream stream = byteSource.T();
                Charset charset = nh.b_2.s(byteSource, this.charset);
                InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
                delegate = inputStreamReader;
                this.streamReader = inputStreamReader;
            }
            return delegate.read(cbuf, off, len);
        }
        Logger2.fail("Stream closed");
        // Reached only if Logger2.fail returns normally, and then reports 0 characters read.
        return 0;
    }
}
