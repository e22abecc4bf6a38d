/*
 * Abstract base that joins AutoCloseable and NativeObject, with no members of its own.
 */
package io.livekit.uniffi;

import datatrack.NativeObject;

public abstract class FfiObjectBase
implements AutoCloseable,
NativeObject {
}
