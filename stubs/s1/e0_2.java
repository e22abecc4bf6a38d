// Stand-in for a minified name: androidx.compose.foundation.layout.FlowLayoutKt under the name s1.e0_2
// (a = FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
// overflow, content)). The callers' version has no itemVerticalAlignment parameter, which the served
// FlowRow has at position 3: the stand-in passes the library default there and moves the later
// changed bits and default-mask bits one parameter up. The content gets the real flow-row scope as an
// s1.l0_2 (standin.compose.Scopes).
package s1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import standin.compose.Scopes;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class e0_2 {
    private e0_2() {}

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content). */
    public static void a(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
                         int maxItemsInEachRow, int maxLines, Object overflow, Object content,
                         Composer composer, int changed, int defaults) {
        // Parameter 3 (itemVerticalAlignment) is new: bits 10.. of changed and bits 3.. of the mask move up by one parameter.
        int realChanged = (changed & 0x3FF) | ((changed & ~0x3FF) << 3);
        int realDefaults = (defaults & 0x7) | ((defaults & ~0x7) << 1) | 0x8;
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, (Alignment.Vertical) null,
                maxItemsInEachRow, maxLines, (FlowRowOverflow) overflow, (Function3) Scopes.lambda(content, 3),
                composer, realChanged, realDefaults);
    }
}
