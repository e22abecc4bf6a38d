// Stand-in for a minified name: Compose ui's AndroidVectorResources under the name o3.b_2, its
// styleable arrays: a = vector, b = group, c = path, d = clip-path.
package o3;

import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources;

public final class b_2 {
    private b_2() {}

    public static final int[] a = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY();
    public static final int[] b = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_GROUP();
    public static final int[] c = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_PATH();
    public static final int[] d = AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_CLIP_PATH();
}
