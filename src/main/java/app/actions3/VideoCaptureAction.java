package app.actions3;

import android.content.Context;
import android.net.Uri;

import app.chat.AppHelpers;

import java.io.File;

import o2.b1_2;

/**
 * The video capture that LaunchCaptureAction's second variant runs once the camera may be used:
 * ActionDispatcher2's case 17, moved here word for word (that file stays out; its case 19 reads the
 * runtime's private ComposerImpl state). The camera file helper is AppHelpers.camera_fileUri.
 */
public final class VideoCaptureAction implements jg.a_2 {
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    public VideoCaptureAction(Context context, h.i_2 launcher, b1_2 fileState) {
        this.firstCapture = context;
        this.thirdCapture = launcher;
        this.secondCapture = fileState;
    }

    @Override
    public final Object invoke() {
                Context context = (Context) this.firstCapture;
                h.i_2 launcher = (h.i_2) this.thirdCapture;
                b1_2 fileState = (b1_2) this.secondCapture;
                kotlin.Pair cameraFile = AppHelpers.camera_fileUri(context, "mp4");
                Uri uri = (Uri) cameraFile.getFirst();
                // The file is stored before the launch, so it is already recorded when the capture
                // result comes back.
                fileState.setValue((File) cameraFile.getSecond());
                launcher.g(uri);
                return wf.y_2.a;
    }
}
