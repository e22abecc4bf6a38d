package app.datatrack2;

/**
 * The remote data track manager as the SDK holds it; io.livekit.uniffi.RemoteDataTrackManager is
 * the native-backed one.
 */
public interface RemoteDataTrackManagerApi {
}
