// Stand-in for CameraX's VideoRecordEvent.Start under its minified name (w0.m0_2): the stand-in
// androidx.camera.video.VideoRecordEvent.Start extends it.
package w0;

public abstract class m0_2 extends androidx.camera.video.VideoRecordEvent {
}
