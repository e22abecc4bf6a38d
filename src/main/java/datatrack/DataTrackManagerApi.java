package datatrack;

/**
 * The local data track manager as the SDK holds it; DataTrackManager is the native-backed one.
 */
public interface DataTrackManagerApi {
}
