package app.chat.ui;

import android.content.Context;

import com.galbelia.app.datos.Mensaje;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MensajeLoadContinuation extends ContinuationImpl {
    public Context context;
    public Mensaje mensaje;
    public Object result;
    public int label;

    public MensajeLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. saveToGallery gets null arguments, so its state must come from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return ChatMediaComposablesKt.saveToGallery(null, null, this);
    }
}
