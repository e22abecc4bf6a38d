// Stand-in for a minified name: Guava's Preconditions under the name kb.z8_2 (f = checkElementIndex,
// g = checkPositionIndexes), handing on to the real Guava; R8 merged activity-compose's
// rememberLauncherForActivityResult into the same class (e).
package kb;

import com.google.common.base.Preconditions;

public final class z8_2 {
    private z8_2() {}

    /** Preconditions.checkElementIndex(index, size). */
    public static int f(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /** Preconditions.checkPositionIndexes(start, end, size). */
    public static void g(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /**
     * rememberLauncherForActivityResult(contract, onResult); an R8-merged contract (i6.e0_2) is
     * registered as its kind's real contract.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.activity.compose.ManagedActivityResultLauncher e(Object contract, kotlin.jvm.functions.Function1 onResult,
                                                                           androidx.compose.runtime.Composer composer, int changed) {
        androidx.activity.result.contract.ActivityResultContract real = contract instanceof i6.e0_2
                ? ((i6.e0_2) contract).real() : (androidx.activity.result.contract.ActivityResultContract) contract;
        return androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(real, onResult, composer, changed);
    }
}
