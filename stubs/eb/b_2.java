// Stand-in for a minified name: com.google.android.gms.common.wrappers.Wrappers under the name eb.b_2
// (a(context) = Wrappers.packageManager(context); field a = the context it wraps).
package eb;

import android.content.Context;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class b_2 {
    public final Context a;
    public final PackageManagerWrapper wrapper;

    private b_2(Context context, PackageManagerWrapper wrapper) {
        this.a = context;
        this.wrapper = wrapper;
    }

    /** Wrappers.packageManager(context) */
    public static b_2 a(Context context) {
        Context app = context.getApplicationContext();
        return new b_2(app != null ? app : context, Wrappers.packageManager(context));
    }
}
