// Stand-in for a minified name: a2.h0_2, an R8-merged class of foundation text collectors (the kind int
// picks one). Kind 0: CoreTextField's collector of the writeable flag (start or end the input session),
// run as the library's own class CoreTextFieldKt$CoreTextField$2$1$2.
package a2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import standin.compose.Hidden;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h0_2 implements FlowCollector<Object> {
    private final FlowCollector real;

    /** (state, textInputService, selection manager, imeOptions, kind) */
    public h0_2(v1_2 state, androidx.compose.ui.text.input.TextInputService service, e2.f1_2 manager,
                androidx.compose.ui.text.input.ImeOptions imeOptions, int kind) {
        if (kind != 0) throw new IllegalStateException("a2.h0_2 kind " + kind);
        this.real = (FlowCollector) Hidden.make("androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$2$1$2",
                state.real, service, manager.real, imeOptions);
    }

    @Override public Object emit(Object value, Continuation continuation) {
        return real.emit(value, continuation);
    }
}
