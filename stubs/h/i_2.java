// Stand-in for a minified name: androidx.activity.compose.ManagedActivityResultLauncher under the name
// h.i_2 (g = launch(input); a k.i_2 holder goes on as the real PickVisualMediaRequest it holds). An ActivityResultLauncher that hands every call on to the real launcher
// it wraps.
package h;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

@SuppressWarnings({"rawtypes", "unchecked"})
public class i_2 extends ActivityResultLauncher<Object> {
    public final ActivityResultLauncher real;

    public i_2(ActivityResultLauncher<?> real) {
        this.real = real;
    }

    /** launch(input) */
    public final void g(Object input) {
        real.launch(k.i_2.unwrap(input));
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        real.launch(k.i_2.unwrap(input), options);
    }

    @Override
    public void unregister() {
        real.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return real.getContract();
    }
}
