// Stand-in for androidx.fragment.app.Fragment under the name fragment.FragmentItem, with the members
// the merged FragmentActivity code reaches: host (mHost, the FragmentHostCallback it is attached to, or
// null), childManager() (getChildFragmentManager) and lifecycleRegistry (mLifecycleRegistry). The real
// fragment is in `fragment`.
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.LifecycleRegistry;

public final class FragmentItem {
    public final Fragment fragment;

    public FragmentItem(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentHostCallback<?> getHost() {
        return (FragmentHostCallback<?>) FragmentRegistry.get(Fragment.class, fragment, "mHost");
    }

    public FragmentRegistry childManager() {
        return new FragmentRegistry(fragment.getChildFragmentManager());
    }

    public LifecycleRegistry getLifecycleRegistry() {
        return (LifecycleRegistry) fragment.getLifecycle();
    }
}
