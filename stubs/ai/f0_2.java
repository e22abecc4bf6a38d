// Stand-in for a minified name: okio.RealBufferedSink under the name ai.f0_2: the sink buffered by the
// real okio (Okio.buffer(sink)), every call handed on to it.
package ai;

public final class f0_2 implements l_2 {
    public final okio.BufferedSink real;

    public f0_2(okio.Sink sink) {
        // Unlike RealBufferedSink, which keeps its own buffer over the sink, this class keeps
        // none: Okio.buffer builds a separate buffered sink in real, and every write, flush and
        // close goes through that one object, so bytes written through real directly and through
        // this class end up in the same buffer.
        this.real = okio.Okio.buffer(sink);
    }

    @Override public okio.Buffer buffer() { return real.buffer(); }
    @Override public okio.Buffer getBuffer() { return real.getBuffer(); }
    @Override public okio.BufferedSink write(okio.ByteString a0) throws java.io.IOException { return real.write(a0); }
    @Override public okio.BufferedSink write(okio.ByteString a0, int a1, int a2) throws java.io.IOException { return real.write(a0, a1, a2); }
    @Override public okio.BufferedSink write(byte[] a0) throws java.io.IOException { return real.write(a0); }
    @Override public okio.BufferedSink write(byte[] a0, int a1, int a2) throws java.io.IOException { return real.write(a0, a1, a2); }
    @Override public long writeAll(okio.Source a0) throws java.io.IOException { return real.writeAll(a0); }
    @Override public okio.BufferedSink write(okio.Source a0, long a1) throws java.io.IOException { return real.write(a0, a1); }
    @Override public okio.BufferedSink writeUtf8(java.lang.String a0) throws java.io.IOException { return real.writeUtf8(a0); }
    @Override public okio.BufferedSink writeUtf8(java.lang.String a0, int a1, int a2) throws java.io.IOException { return real.writeUtf8(a0, a1, a2); }
    @Override public okio.BufferedSink writeUtf8CodePoint(int a0) throws java.io.IOException { return real.writeUtf8CodePoint(a0); }
    @Override public okio.BufferedSink writeString(java.lang.String a0, java.nio.charset.Charset a1) throws java.io.IOException { return real.writeString(a0, a1); }
    @Override public okio.BufferedSink writeString(java.lang.String a0, int a1, int a2, java.nio.charset.Charset a3) throws java.io.IOException { return real.writeString(a0, a1, a2, a3); }
    @Override public okio.BufferedSink writeByte(int a0) throws java.io.IOException { return real.writeByte(a0); }
    @Override public okio.BufferedSink writeShort(int a0) throws java.io.IOException { return real.writeShort(a0); }
    @Override public okio.BufferedSink writeShortLe(int a0) throws java.io.IOException { return real.writeShortLe(a0); }
    @Override public okio.BufferedSink writeInt(int a0) throws java.io.IOException { return real.writeInt(a0); }
    @Override public okio.BufferedSink writeIntLe(int a0) throws java.io.IOException { return real.writeIntLe(a0); }
    @Override public okio.BufferedSink writeLong(long a0) throws java.io.IOException { return real.writeLong(a0); }
    @Override public okio.BufferedSink writeLongLe(long a0) throws java.io.IOException { return real.writeLongLe(a0); }
    @Override public okio.BufferedSink writeDecimalLong(long a0) throws java.io.IOException { return real.writeDecimalLong(a0); }
    @Override public okio.BufferedSink writeHexadecimalUnsignedLong(long a0) throws java.io.IOException { return real.writeHexadecimalUnsignedLong(a0); }
    @Override public void flush() throws java.io.IOException { real.flush(); }
    @Override public okio.BufferedSink emit() throws java.io.IOException { return real.emit(); }
    @Override public okio.BufferedSink emitCompleteSegments() throws java.io.IOException { return real.emitCompleteSegments(); }
    @Override public java.io.OutputStream outputStream() { return real.outputStream(); }
    @Override public void write(okio.Buffer a0, long a1) throws java.io.IOException { real.write(a0, a1); }
    @Override public okio.Timeout timeout() { return real.timeout(); }
    @Override public void close() throws java.io.IOException { real.close(); }
    @Override public int write(java.nio.ByteBuffer a0) throws java.io.IOException { return real.write(a0); }
    @Override public boolean isOpen() { return real.isOpen(); }

    @Override public String toString() { return real.toString(); }
}
