// Stand-in for a minified name: material-icons getters under the name kb.r7 (b = Icons.AutoMirrored.Filled.Chat),
// and coil-video's ImageRequest.Builder.videoFrameMillis (c) on the w9.h_2 builder.
// Each hands on to the real library (material-icons, coil-video).
package kb;

public final class r7 {
    private r7() {}

    /** Icons.AutoMirrored.Filled.Chat (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector b() {
        return androidx.compose.material.icons.automirrored.filled.ChatKt.getChat(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** coil-video's videoFrameMillis: the request decodes the video's frame at frameMillis. */
    public static w9.h_2 c(w9.h_2 request, long frameMillis) {
        coil.request.Videos.videoFrameMillis(request.real, frameMillis);
        return request;
    }
}
