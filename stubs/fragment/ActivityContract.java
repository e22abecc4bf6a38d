// Stand-in for an R8-merged androidx.activity.result.contract.ActivityResultContracts class under the
// name fragment.ActivityContract: the kind picks the contract, and each call is handed on to the real
// one. Kind 7 is RequestPermission (input: the permission, output: whether it was granted).
package fragment;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    public final boolean flag;
    private final ActivityResultContract real;

    public ActivityContract(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        if (kind != 7) throw new IllegalArgumentException("contract kind " + kind);
        this.real = new ActivityResultContracts.RequestPermission();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return real.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return real.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return real.parseResult(resultCode, intent);
    }
}
