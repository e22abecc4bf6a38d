/*
 * Status structure that a native call fills in: code 0 is success, 1 an error and 2 a panic, as
 * the three predicates test. Any other code makes all three false.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Structure;

@Structure.FieldOrder(value = { "code", "error_buf" })
public class UniffiRustCallStatus extends Structure {
    public byte code;
    public RustBuffer.ByValue error_buf;

    public UniffiRustCallStatus() {
        super();
        // error_buf is created here so the embedded structure is non-null before any native call
        // writes it.
        error_buf = new RustBuffer.ByValue();
    }

    public static final class ByValue extends UniffiRustCallStatus implements com.sun.jna.Structure.ByValue {}

    public final boolean isSuccess() {
        return code == 0;
    }

    public final boolean isError() {
        return code == 1;
    }

    public final boolean isPanic() {
        return code == 2;
    }

    public static final UniffiPlaceholder Companion = new UniffiPlaceholder();
}
