// Stand-in for androidx.fragment.app.FragmentActivity.HostCallbacks under the name
// fragment.HostCallbacks: the fragment host of an activity whose FragmentActivity code R8 merged into
// it (MainActivity). `callback` is the real FragmentHostCallback, which the activity's owners stand
// behind (view-model store, saved state, activity results, back dispatcher), as in FragmentActivity;
// `fragmentManager` is its FragmentManager (as fragment.FragmentRegistry). One difference: as the
// host's lifecycle, FragmentActivity gives its fragments' LifecycleRegistry, which this stand-in
// cannot see (it is MainActivity's lifecycleRegistry); it gives the activity's own lifecycle.
package fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public final class HostCallbacks {
    public final FragmentHostCallback<ComponentActivity> callback;
    public final FragmentRegistry fragmentManager;

    public HostCallbacks(ComponentActivity activity) {
        this.callback = new Host(activity);
        this.fragmentManager = new FragmentRegistry(callback.getFragmentManager());
    }

    private static final class Host extends FragmentHostCallback<ComponentActivity> implements ViewModelStoreOwner,
            SavedStateRegistryOwner, ActivityResultRegistryOwner, OnBackPressedDispatcherOwner {
        private final ComponentActivity activity;

        Host(ComponentActivity activity) {
            super(activity, activity, new Handler(), 0);
            this.activity = activity;
        }

        @Override public ComponentActivity onGetHost() { return activity; }
        @Override public LayoutInflater onGetLayoutInflater() { return activity.getLayoutInflater().cloneInContext(activity); }
        @Override public void onDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            activity.dump(prefix, fd, writer, args);
        }
        @Override public void onSupportInvalidateOptionsMenu() { activity.invalidateMenu(); }
        @Override public boolean onShouldShowRequestPermissionRationale(String permission) {
            return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        @Override public boolean onHasWindowAnimations() {
            return activity.getWindow() != null && activity.getWindow().getAttributes().windowAnimations != 0;
        }
        @Override public int onGetWindowAnimations() {
            return activity.getWindow() == null ? 0 : activity.getWindow().getAttributes().windowAnimations;
        }
        @Override public android.view.View onFindViewById(int id) { return activity.findViewById(id); }
        @Override public boolean onHasView() {
            return activity.getWindow() != null && activity.getWindow().peekDecorView() != null;
        }

        @Override public Lifecycle getLifecycle() { return activity.getLifecycle(); }
        @Override public ViewModelStore getViewModelStore() { return activity.getViewModelStore(); }
        @Override public SavedStateRegistry getSavedStateRegistry() { return activity.getSavedStateRegistry(); }
        @Override public ActivityResultRegistry getActivityResultRegistry() { return activity.getActivityResultRegistry(); }
        @Override public OnBackPressedDispatcher getOnBackPressedDispatcher() { return activity.getOnBackPressedDispatcher(); }
    }
}
