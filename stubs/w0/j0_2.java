// Stand-in for CameraX's VideoRecordEvent.Finalize under its minified name (w0.j0_2): b = the
// error code (getError); the stand-in androidx.camera.video.VideoRecordEvent.Finalize extends it.
package w0;

public abstract class j0_2 extends androidx.camera.video.VideoRecordEvent {
    public final int b;

    protected j0_2(int error) {
        this.b = error;
    }
}
