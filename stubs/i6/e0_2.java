// Stand-in for an R8-merged ActivityResultContracts class under its minified name (i6.e0_2), as
// FrontCameraVideoContract extends it: the video capture contract (CaptureVideo, input the output
// Uri, result whether a video was saved); kind 5 stands for GetContent (see real()). a = createIntent for a Uri, b = createIntent for the
// untyped input; the constructor's int is the merged class's kind, kept as given.
package i6;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContracts;

public class e0_2 extends ActivityResultContracts.CaptureVideo {
    public final int kind;

    public e0_2(int kind) {
        this.kind = kind;
    }

    /** The merged class's constructor with its trailing flag (not kept). */
    public e0_2(int kind, boolean flag) {
        this(kind);
    }

    /**
     * The real contract of this kind, for launchers (kb.z8_2.e): kind 5 is GetContent (a picked
     * file's Uri, the chat theme's wallpaper); the others are this video capture.
     */
    public androidx.activity.result.contract.ActivityResultContract<?, ?> real() {
        return kind == 5 ? new ActivityResultContracts.GetContent() : this;
    }

    public Intent a(Context context, Uri output) {
        return super.createIntent(context, output);
    }

    public Intent b(Context context, Object input) {
        return a(context, (Uri) input);
    }

    @Override
    public Intent createIntent(Context context, Uri input) {
        return b(context, input);
    }
}
