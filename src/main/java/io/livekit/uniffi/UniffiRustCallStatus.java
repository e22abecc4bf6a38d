/*
 * Status a native call fills in: a code byte and, for a failure, a buffer holding the error's
 * bytes.
 */
package io.livekit.uniffi;

import com.sun.jna.Structure;

@Structure.FieldOrder(value = { "code", "error_buf" })
public class UniffiRustCallStatus extends Structure {
    public byte code;
    public RustBuffer.ByValue error_buf;

    public UniffiRustCallStatus() {
        super();
        // Starts with an empty by-value buffer, so error_buf is already set before native code
        // writes into it.
        error_buf = new RustBuffer.ByValue();
    }

    public static final class ByValue extends UniffiRustCallStatus implements com.sun.jna.Structure.ByValue {}

    // Codes 0, 1 and 2 mean success, error and panic.
    public final boolean isSuccess() {
        return code == 0;
    }

    public final boolean isError() {
        return code == 1;
    }

    public final boolean isPanic() {
        return code == 2;
    }
}
