/*
 * Captures a sticker and a size and on each invoke passes them, the wrapped composer and a fixed G
 * value to MessageRenderer.renderSticker.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerRenderLambda implements Function2 {
    public final Sticker sticker;
    public final float size;

    public StickerRenderLambda(Sticker sticker, float size, int flags) {
        this.sticker = sticker;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // The cast above throws if changed is null or not an Integer.
        int flags = o2.y_2.G(49);
        MessageRenderer.renderSticker(sticker, size, o2.r_2.wrap(composer), flags);
        return Unit.INSTANCE;
    }
}
