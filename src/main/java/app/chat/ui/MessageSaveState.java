/*
 * Holds the locals and resume point that saveToGallery needs so it can be resumed after it
 * suspends.
 */
package app.chat.ui;

import kotlin.coroutines.Continuation;
import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.galbelia.app.datos.Mensaje;

/**
 * Continuation state for saveToGallery. label, messageObj and context are kept across
 * suspensions.
 */
public final class MessageSaveState extends ContinuationImpl {
    public int label;
    public Mensaje messageObj;
    public Context context;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value delivered on resumption for saveToGallery to pick up.
        result = obj;
        // Setting the sign bit marks this object as being resumed, so the re-entered saveToGallery
        // can tell a resume from a fresh call. The null arguments are passed only because this
        // object carries the stored fields.
        label |= Integer.MIN_VALUE;
        return ChatMediaComposablesKt.saveToGallery(null, null, this);
    }

    public MessageSaveState(Continuation continuation) {
        super(continuation);
    }
}
