/*
 * Four operations convert a value to and from the byte form carried in Rust buffers.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

public interface FfiConverter {
    long allocationSize(Object value);

    void write(Object value, ByteBuffer buf);

    Object lift(RustBuffer.ByValue value);

    Object read(ByteBuffer buf);
}
