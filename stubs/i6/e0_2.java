// Stand-in for an R8-merged ActivityResultContracts class under its minified name (i6.e0_2), as
// FrontCameraVideoContract extends it. Its kind picks the contract it is: 5 GetContent (a picked
// file's Uri, the chat theme's wallpaper), 10 the QR scanner (ScanOptions in, the code's text out,
// null when cancelled; the carné section's scan), any other the video capture (CaptureVideo: the
// output Uri in, whether a video was saved out). a = createIntent for a Uri, b = createIntent for
// the untyped input; the constructor's int is the merged class's kind, kept as given.
package i6;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public class e0_2 extends ActivityResultContract<Object, Object> {
    public final int kind;

    public e0_2(int kind) {
        this.kind = kind;
    }

    /** The merged class's constructor with its trailing flag (not kept). */
    public e0_2(int kind, boolean flag) {
        this(kind);
    }

    /** The real contract of this kind, for launchers (kb.z8_2.e): kind 5 is GetContent; the others are this class. */
    public ActivityResultContract<?, ?> real() {
        return kind == 5 ? new ActivityResultContracts.GetContent() : this;
    }

    public Intent a(Context context, Uri output) {
        return new ActivityResultContracts.CaptureVideo().createIntent(context, output);
    }

    public Intent b(Context context, Object input) {
        return a(context, (Uri) input);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 5) return new ActivityResultContracts.GetContent().createIntent(context, (String) input);
        if (kind == 10) return new ScanContract().createIntent(context, (ScanOptions) input);
        return b(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 5) return new ActivityResultContracts.GetContent().parseResult(resultCode, intent);
        if (kind == 10) return new ScanContract().parseResult(resultCode, intent).getContents();
        return new ActivityResultContracts.CaptureVideo().parseResult(resultCode, intent);
    }
}
