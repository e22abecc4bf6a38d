// Stand-in for a minified name: an R8 API outline (API 31+) under the name b0.b_2;
// i = the MediaRecorder(Context) constructor.
package b0;

import android.content.Context;
import android.media.MediaRecorder;

public final class b_2 {
    private b_2() {}

    /** new MediaRecorder(context) */
    public static MediaRecorder i(Context context) { return new MediaRecorder(context); }
}
