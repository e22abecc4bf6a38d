// Stand-in for androidx.activity.compose.ComponentActivityKt under the name content.ContentSetter:
// setContent(activity, content) is ComponentActivity.setContent(parent = null, content).
package content;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

public final class ContentSetter {
    private ContentSetter() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setContent(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
