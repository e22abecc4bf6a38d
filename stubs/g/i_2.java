// Stand-in for a minified name: androidx.activity.result.ActivityResultRegistry under the name g.i_2
// (c = register(key, contract, callback)). An ActivityResultRegistry itself, so a real registry's
// subclass can be one; c hands on to the real register.
package g;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i_2 extends ActivityResultRegistry {
    /** register(key, contract, callback). */
    public final ActivityResultLauncher c(String key, ActivityResultContract contract, ActivityResultCallback callback) {
        return register(key, contract, callback);
    }
}
