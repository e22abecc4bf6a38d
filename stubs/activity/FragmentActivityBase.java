// Stand-in for androidx.activity.ComponentActivity as the R8-merged FragmentActivity code of
// MainActivity sees it: the superclass of MainActivity (which carries FragmentActivity's own code),
// with ComponentActivity's private parts under the names that code uses. It extends the real
// FragmentActivity, since served libraries (BiometricPrompt) take MainActivity as one; MainActivity's
// merged copy then runs beside it with its own fragment host. savedStateController.registry
// is the activity's SavedStateRegistry (as app.actions.CodecAdapter), configurationListeners and
// newIntentListeners are the activity's own listener lists, contextHelper is its ContextAwareHelper
// (context = peekAvailableContext(), listeners = its listener set), registerForResult is
// registerForActivityResult.
package activity;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.contextaware.ContextAwareHelper;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

public class FragmentActivityBase extends FragmentActivity {

    /** The activity's saved-state controller, as far as the merged code uses it. */
    public static final class SavedStateController {
        public final app.actions.CodecAdapter registry;

        SavedStateController(app.actions.CodecAdapter registry) {
            this.registry = registry;
        }
    }

    /** The activity's ContextAwareHelper, as far as the merged code uses it. */
    public static final class ContextHelper {
        private final ComponentActivity activity;
        /** The helper's own set of listeners (adding one here does not call it). */
        public final Set<OnContextAvailableListener> listeners;

        ContextHelper(ComponentActivity activity, Set<OnContextAvailableListener> listeners) {
            this.activity = activity;
            this.listeners = listeners;
        }

        /** The context once the activity has one, else null. */
        public Context getContext() {
            return activity.peekAvailableContext();
        }
    }

    public final SavedStateController savedStateController =
            new SavedStateController(new app.actions.CodecAdapter(getSavedStateRegistry()));
    /** The activity's listeners of configuration changes (Consumer&lt;Configuration&gt;). */
    public final List<Object> configurationListeners = field(ComponentActivity.class, this, "onConfigurationChangedListeners");
    /** The activity's listeners of new intents (Consumer&lt;Intent&gt;). */
    public final List<Object> newIntentListeners = field(ComponentActivity.class, this, "onNewIntentListeners");
    public final ContextHelper contextHelper = new ContextHelper(this,
            field(ContextAwareHelper.class, field(ComponentActivity.class, this, "contextAwareHelper"), "listeners"));

    /** registerForActivityResult(contract, callback) */
    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }
}
