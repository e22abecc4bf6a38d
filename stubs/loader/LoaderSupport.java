// Stand-in for androidx.loader.app.LoaderManager under the name loader.LoaderSupport:
// forOwner(owner) = LoaderManager.getInstance(owner), dump(prefix, writer) = dump(prefix, null,
// writer, null) (the loaders' dump reads only the prefix and the writer).
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;
import java.io.PrintWriter;

public final class LoaderSupport {
    public final LoaderManager manager;

    private LoaderSupport(LoaderManager manager) {
        this.manager = manager;
    }

    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderSupport forOwner(T owner) {
        return new LoaderSupport(LoaderManager.getInstance(owner));
    }

    @SuppressWarnings("deprecation")
    public void dump(String prefix, PrintWriter writer) {
        manager.dump(prefix, null, writer, null);
    }
}
