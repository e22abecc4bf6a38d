// Stand-in for a minified name: accompanist-permissions' PermissionState under the name l6.d_2
// (accompanist is not served). One runtime permission: its name and whether it is granted, which
// refresh reads again from the system.
package l6;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class d_2 {
    public final String permission;
    public final MutableState<Boolean> granted = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public d_2(String permission) {
        this.permission = permission;
    }

    public boolean isGranted() {
        return granted.getValue();
    }

    public void refresh(Context context) {
        granted.setValue(context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }
}
