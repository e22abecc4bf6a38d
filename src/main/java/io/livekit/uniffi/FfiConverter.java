/*
 * Contract for moving values across the native boundary: lifting and reading, sizing and writing.
 */
package io.livekit.uniffi;

import java.nio.ByteBuffer;

public interface FfiConverter {

    public Object lift(RustBuffer.ByValue buf);

    public Object read(ByteBuffer buf);

    public long allocationSize(Object value);

    public void write(Object value, ByteBuffer buf);
}
