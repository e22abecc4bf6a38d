// Stand-in for a minified name: ActivityResultContracts.PickVisualMedia.ImageOnly under the name l.c_2
// (a = the ImageOnly media type).
package l;

import androidx.activity.result.contract.ActivityResultContracts;

public final class c_2 {
    private c_2() {}

    /** PickVisualMedia.ImageOnly. */
    public static final ActivityResultContracts.PickVisualMedia.VisualMediaType a =
            ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
}
