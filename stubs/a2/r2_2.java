// Stand-in for a minified name: a2.r2_2, the onPress block of the text field's tap-and-press gesture
// (TextFieldPressGestureFilterKt: emit Press, await release, emit Release or Cancel), run as the
// library's own class TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1.
package a2;

import kotlin.jvm.functions.Function3;
import standin.compose.Hidden;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r2_2 implements Function3<Object, Object, Object, Object> {
    private final Function3 real;

    /** (scope, pressedInteraction state, interactionSource, continuation) */
    public r2_2(Object scope, Object pressedInteraction, Object interactionSource, kotlin.coroutines.Continuation continuation) {
        this.real = (Function3) Hidden.make(
                "androidx.compose.foundation.text.TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1",
                scope, pressedInteraction, interactionSource, continuation);
    }

    /** (PressGestureScope, Offset, continuation) */
    @Override public Object invoke(Object pressScope, Object offset, Object continuation) {
        return real.invoke(pressScope, offset, continuation);
    }
}
