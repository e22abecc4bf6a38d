/*
 * Takes the Intent built by the superclass for an output Uri and adds extras asking the camera app
 * for a short, low-size front-facing video.
 */
package app.actions3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Video capture contract that asks for the front camera, a 15 second limit and a 28 MiB size limit.
public final class FrontCameraVideoContract extends i6.e0_2 {
    public FrontCameraVideoContract(int facing) {
        super(facing);
    }

    @Override
    public final Intent a(Context context, Uri output) {
        output.getClass();
        // 29360128 bytes is 28 × 1024 × 1024, and durationLimit is in seconds. Three separate keys
        // request the front camera.
        Intent intent = super.a(context, output).putExtra("android.intent.extras.CAMERA_FACING", 1).putExtra("android.intent.extras.LENS_FACING_FRONT", 1).putExtra("android.intent.extra.USE_FRONT_CAMERA", true).putExtra("android.intent.extra.durationLimit", 15).putExtra("android.intent.extra.sizeLimit", 29360128L).putExtra("android.intent.extra.videoQuality", 1);
        intent.getClass();
        return intent;
    }

    @Override
    public final Intent b(Context context, Object input) {
        // Generic entry point. It casts input to Uri, so any other type throws ClassCastException.
        return a(context, (Uri) input);
    }
}
