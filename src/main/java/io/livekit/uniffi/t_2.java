package io.livekit.uniffi;

import app.datatrack2.SubscribeOptions;

import java.nio.ByteBuffer;

public final class t_2 implements k_2 {
    public static final t_2 a = new t_2();

    /**
     * This is a fixed 4 bytes: the single int handle that b writes and read takes back.
     */
    @Override
    public final long a(Object obj) {
        return 4L;
    }

    @Override
    public final void b(Object obj, ByteBuffer byteBuffer) {
        SubscribeOptions subscribeOptions = (SubscribeOptions) obj;
        byteBuffer.putInt(subscribeOptions.handle);
    }

    @Override
    public final Object c(RustBuffer.ByValue byValue) {
        return (SubscribeOptions) j_2.b(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        return new SubscribeOptions(byteBuffer.getInt());
    }
}
