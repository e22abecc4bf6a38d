/*
 * Acts on a drag offset when invoked. It reads the current offset, fires an action when the offset
 * passes threshold, and in every case then launches a FadeInAnimation on the same offset through
 * scope. Kind 0 handles only the positive side and sends the message to onReply. Other kinds
 * handle both sides with two callbacks. What first and second hold depends on kind.
 */
package app.chat.ui;

import android.view.View;

import app.ui.screens.FadeInAnimation;
import app.ui3.UiComponents;

import com.galbelia.app.datos.Mensaje;

public final class SwipeAction implements jg.a_2 {
    public final int kind;
    public final m1.d_2 offset;
    public final float threshold;
    public final View view;
    public final Object first;
    public final Object second;
    public final kotlinx.coroutines.CoroutineScope scope;

    public SwipeAction(m1.d_2 offset, float f, View view, Object obj, Object obj2, kotlinx.coroutines.CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.offset = offset;
        this.threshold = f;
        this.view = view;
        this.first = obj;
        this.second = obj2;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MessageActions chatActions = (MessageActions) this.first;
                Mensaje mensaje = (Mensaje) this.second;
                m1.d_2 animatable = this.offset;
                // An offset exactly at the threshold counts here (>=), while the other kind needs
                // strictly more.
                if (((Number) animatable.d()).floatValue() >= this.threshold) {
                    UiComponents.performTickHaptic(this.view);
                    chatActions.getOnReply().invoke(mensaje);
                }
                FadeInAnimation intSketch = new FadeInAnimation(animatable, null, 1);
                ug.y_2.v(this.scope, null, intSketch, 3);
                return wf.y_2.a;
            default:
                jg.a_2 function0 = (jg.a_2) this.first;
                jg.a_2 function02 = (jg.a_2) this.second;
                m1.d_2 animatable2 = this.offset;
                float fFloatValue = ((Number) animatable2.d()).floatValue();
                float f = this.threshold;
                View view = this.view;
                if (fFloatValue > f) {
                    UiComponents.performTickHaptic(view);
                    function0.invoke();
                } else if (((Number) animatable2.d()).floatValue() < -f) {
                    UiComponents.performTickHaptic(view);
                    function02.invoke();
                }
                FadeInAnimation intSketch2 = new FadeInAnimation(animatable2, null, 3);
                ug.y_2.v(this.scope, null, intSketch2, 3);
                return wf.y_2.a;
        }
    }
}
