// Stand-in for a minified name: a7.c_2, an R8-merged class of lambdas (the kind int numbers them).
// Kind 11: rememberLauncherForActivityResult's registry callback, which hands each result to the
// current onResult that the state it is given holds.
package a7;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 implements ActivityResultCallback<Object> {
    public final int kind;
    public final State onResult;

    public c_2(int kind, State onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public void onActivityResult(Object result) {
        ((Function1) onResult.getValue()).invoke(result);
    }
}
