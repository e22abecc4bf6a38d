// Stand-in for CameraX's VideoRecordEvent under its minified name (w0.o0): the base that the
// stand-in androidx.camera.video.VideoRecordEvent extends, so the events are both.
package w0;

public abstract class o0 {
}
