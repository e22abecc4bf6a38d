// Stand-in for a minified name: accompanist-permissions' MultiplePermissionsState under the name
// l6.e_2 (accompanist is not served): the states of several permissions (l6.d_2), all granted when
// each is.
package l6;

import android.content.Context;
import java.util.List;

public class e_2 {
    public final List<d_2> permissions;

    public e_2(List<d_2> permissions) {
        this.permissions = permissions;
    }

    public boolean allGranted() {
        for (d_2 p : permissions) {
            if (!p.isGranted()) return false;
        }
        return true;
    }

    public void refresh(Context context) {
        for (d_2 p : permissions) p.refresh(context);
    }
}
