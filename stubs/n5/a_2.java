// Stand-in for androidx.core.util.Consumer under its minified name (n5.a_2), as RecordingCallback
// implements it for CameraX's recording events.
package n5;

public interface a_2<T> extends androidx.core.util.Consumer<T> {
}
