/*
 * Attachment click handler. It first sets a visibility state to false, then starts the launcher
 * with a request chosen by classId. The requests are one built by n8_2.a from l.b_2.a, one built
 * from l.c_2.a, any MIME type, or audio only.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import app.support2.n8_2;
import kotlin.Unit;

public final class ImagePickerLaunchAction implements Function0 {
    public final int classId;
    public final h.i_2 launcher;
    public final o2.b1_2 visibleState;

    public ImagePickerLaunchAction(h.i_2 launcher, o2.b1_2 mutableState, int i10) {
        this.classId = i10;
        this.launcher = launcher;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Clearing the visibility before calling the launcher means the state is already
                // false by the time control passes to the picker, in every branch.
                this.visibleState.setValue(Boolean.FALSE);
                k.i_2 request = n8_2.a(l.b_2.a);
                this.launcher.g(request);
                break;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                k.i_2 request2 = n8_2.a(l.c_2.a);
                this.launcher.g(request2);
                break;
            case 2:
                this.visibleState.setValue(Boolean.FALSE);
                this.launcher.g(new String[]{"*/*"});
                break;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.launcher.g(new String[]{"audio/*"});
                break;
        }
        return Unit.INSTANCE;
    }
}
