package io.livekit.uniffi;

/**
 * R8's name for the bindings' top-level facade, which RustCallHelper holds here (its a(handler,
 * status) was checkCallStatus). Reading a initializes that facade before a cleaner is picked.
 */
public final class d0_2 {
    public static final RustCallHelper a = RustCallHelper.INSTANCE;

    private d0_2() {
    }
}
