/*
 * Abstract handle source whose getHandle returns a native handle; the DataTrackManager constructor
 * passes that handle straight to native code instead of registering the object.
 */
package io.livekit.uniffi;

import datatrack.HandleSource;

public abstract class NativeHandle
implements AutoCloseable,
HandleSource {

    public abstract long getHandle();
}
