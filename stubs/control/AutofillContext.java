// Stand-in for androidx.fragment.app.FragmentController under the name control.AutofillContext (an
// R8-merged class; kind 29 is the fragment controller): new AutofillContext(29, host) is
// FragmentController.createController(host.callback). `host` is the fragment.HostCallbacks it was made
// with; dispatchPending() = noteStateNotSaved(), attachHost(parent) = attachHost(parent).
package control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentController;
import fragment.HostCallbacks;

public final class AutofillContext {
    public final int kind;
    public final Object host;
    public final FragmentController controller;

    public AutofillContext(int kind, HostCallbacks host) {
        this.kind = kind;
        this.host = host;
        this.controller = FragmentController.createController(host.callback);
    }

    /** noteStateNotSaved() */
    public void dispatchPending() {
        controller.noteStateNotSaved();
    }

    /**
     * attachHost(parent). The real FragmentActivity beneath MainActivity has attached its own
     * fragment manager, whose saved state is under the same key; the merged copy's takes its place.
     */
    public void attachHost(Fragment parent) {
        ((HostCallbacks) host).callback.onGetHost().getSavedStateRegistry().unregisterSavedStateProvider("android:support:fragments");
        controller.attachHost(parent);
    }
}
