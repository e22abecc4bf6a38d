// Stand-in for a minified name: ActivityResultContracts.PickVisualMedia.ImageAndVideo under the name
// l.b_2 (a = the ImageAndVideo media type; the chat's gallery picker, whose preview takes videos too).
package l;

import androidx.activity.result.contract.ActivityResultContracts;

public final class b_2 {
    private b_2() {}

    /** PickVisualMedia.ImageAndVideo. */
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a =
            ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
}
