package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link AppBottomSheetKt#AppBottomSheet} as the decompiled screens call it: with the composer, the
 * changed bits and the default mask passed by hand.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppBottomSheetCall {
    private AppBottomSheetCall() {}

    public static void showButton(Function0 onDismiss, String title, String subtitle, boolean expanded, Function2 content,
                                  Composer composer, int changed, int defaults) {
        AppBottomSheetKt.AppBottomSheet(onDismiss, title, subtitle, expanded, content, composer, changed, defaults);
    }

    /** The same sheet under the name the bank picker calls it by. */
    public static void AppDialog(Function0 onDismiss, String title, String subtitle, boolean expanded, Function2 content,
                                 Composer composer, int changed, int defaults) {
        showButton(onDismiss, title, subtitle, expanded, content, composer, changed, defaults);
    }
}
