/*
 * Stores the text, flags and callbacks for a call options row and, on each invoke, forwards all
 * nine of them unchanged and in constructor order to ChatComposablesKt.CallOptionsRow with the
 * given composer, returning Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean highlighted;
    public final String hint;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean visible;
    public final Function1 content;
    public final Function0 onDismiss;

    public ScreenContentLambda(String title, String subtitle, boolean highlighted, String hint, Function0 onClick, Function0 onLongClick, boolean visible, Function1 content, Function0 onDismiss,
            int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.hint = hint;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.visible = visible;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // The Integer cast of changed above rejects a wrong type and getClass rejects null, but
        // its value does not reach CallOptionsRow; the last argument is always G of the same fixed
        // constant.
        int flags = o2.y_2.G(100663297);
        ChatComposablesKt.CallOptionsRow(title, subtitle, highlighted, hint, onClick, onLongClick, visible, content, onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
