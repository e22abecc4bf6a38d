// Stand-in for a minified name: androidx.activity.result.PickVisualMediaRequestKt under the name
// app.support2.n8_2 (a = PickVisualMediaRequest(mediaType)), giving the request as a k.i_2.
package app.support2;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class n8_2 {
    private n8_2() {}

    /** PickVisualMediaRequest(mediaType). */
    public static k.i_2 a(ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        return new k.i_2(new PickVisualMediaRequest.Builder().setMediaType(mediaType).build());
    }
}
