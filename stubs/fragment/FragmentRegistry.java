// Stand-in for androidx.fragment.app.FragmentManager under the name fragment.FragmentRegistry, with
// the members MainActivity's merged FragmentActivity code reaches under FragmentManager's own internal
// names: store.fragments() (the added fragments), layoutInflaterFactory, stateSaved, stopped,
// nonConfig.stateSaved, dispatchStateChange(state), execPendingActions(allowStateLoss),
// dispatchDestroy(), dispatchContextItemSelected(item), dump(...). Each is handed on to the real
// manager in `manager` (its private and package-private members by reflection).
package fragment;

import android.view.LayoutInflater;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a real FragmentManager and reaches its private and package-private members by reflection
 * under the library's own names, so, unlike the library's own callers, any field or method the
 * running library lacks or renames gives an IllegalStateException at the call rather than at build
 * time.
 */
public final class FragmentRegistry {
    public final FragmentManager manager;
    public final Store store = new Store();
    public final NonConfig nonConfig = new NonConfig();

    public FragmentRegistry(FragmentManager manager) {
        this.manager = manager;
    }

    /** The manager's fragment store. */
    public final class Store {
        /** The added fragments, in order (a copy). */
        public List<FragmentItem> fragments() {
            List<FragmentItem> items = new ArrayList<>();
            for (Fragment fragment : manager.getFragments()) {
                // Each call wraps every fragment in a new FragmentItem, so two calls give
                // different wrapper objects for the same Fragment, and FragmentItem keeps the
                // identity equals of Object.
                items.add(fragment == null ? null : new FragmentItem(fragment));
            }
            return items;
        }
    }

    /** The manager's FragmentManagerViewModel (mNonConfig). */
    public final class NonConfig {
        /** mIsStateSaved */
        public boolean getStateSaved() {
            return (Boolean) get(viewModel().getClass(), viewModel(), "mIsStateSaved");
        }

        /** setIsStateSaved(saved) */
        public void setStateSaved(boolean saved) {
            Object viewModel = viewModel();
            call(method(viewModel.getClass(), "setIsStateSaved", boolean.class), viewModel, saved);
        }

        private Object viewModel() {
            return get(FragmentManager.class, manager, "mNonConfig");
        }
    }

    /** The inflater factory that makes FragmentContainerView and &lt;fragment&gt; views. */
    public LayoutInflater.Factory2 getLayoutInflaterFactory() {
        return (LayoutInflater.Factory2) call(method(FragmentManager.class, "getLayoutInflaterFactory"), manager);
    }

    /** mStateSaved */
    public boolean getStateSaved() {
        return (Boolean) get(FragmentManager.class, manager, "mStateSaved");
    }

    public void setStateSaved(boolean saved) {
        set(FragmentManager.class, manager, "mStateSaved", saved);
    }

    /** mStopped */
    public boolean getStopped() {
        return (Boolean) get(FragmentManager.class, manager, "mStopped");
    }

    public void setStopped(boolean stopped) {
        set(FragmentManager.class, manager, "mStopped", stopped);
    }

    /** Moves every fragment to the given Fragment state (1 created, 4 activity created, 5 started, 7 resumed). */
    public void dispatchStateChange(int state) {
        call(method(FragmentManager.class, "dispatchStateChange", int.class), manager, state);
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        return (Boolean) call(method(FragmentManager.class, "execPendingActions", boolean.class), manager, allowStateLoss);
    }

    public void dispatchDestroy() {
        call(method(FragmentManager.class, "dispatchDestroy"), manager);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return (Boolean) call(method(FragmentManager.class, "dispatchContextItemSelected", MenuItem.class), manager, item);
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        manager.dump(prefix, fd, writer, args);
    }

    static Object get(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }

    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... params) {
        try {
            Method m = owner.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }

    private static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
