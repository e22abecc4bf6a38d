/*
 * Converts SubscribeOptions to and from a buffer as a single int, its handle field. write puts
 * that int and read builds a new SubscribeOptions from it, which is why the size is constant.
 */
package io.livekit.uniffi;

import app.datatrack2.SubscribeOptions;

import java.nio.ByteBuffer;

public final class t_2 implements FfiConverterBase {
    public static final t_2 a = new t_2();

    /**
     * This is a fixed 4 bytes: the single int handle that write writes and read takes back.
     */
    @Override
    public final long allocationSize(Object obj) {
        return 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        SubscribeOptions subscribeOptions = (SubscribeOptions) obj;
        byteBuffer.putInt(subscribeOptions.handle);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (SubscribeOptions) FfiCodec.liftFromBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Consumes exactly 4 bytes, advancing the buffer past the handle.
        return new SubscribeOptions(byteBuffer.getInt());
    }
}
