// Stand-in for a minified name: the slide-offset lambda of androidx.compose.animation's
// slideInHorizontally/slideOutHorizontally (kind 0) and ...Vertically (kind 1) under the name
// l1.d0_2: gives IntOffset(offset(width), 0) or IntOffset(0, offset(height)) for the IntSize it gets.
package l1;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import standin.compose.Lib;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d0_2 implements Function1 {
    private static final MethodHandle SIZE_UNBOX = Lib.virtual(IntSize.class, "unbox-impl", long.class);
    private static final MethodHandle OFFSET_BOX = Lib.find(IntOffset.class, "box-impl", IntOffset.class, long.class);

    public final int kind;
    public final Function1 offset;

    public d0_2(int kind, Object offset) {
        this.kind = kind;
        this.offset = (Function1) offset;
    }

    @Override
    public Object invoke(Object size) {
        try {
            long packed = (long) SIZE_UNBOX.invokeExact((IntSize) size);
            if (kind == 0) {
                int x = ((Number) offset.invoke((int) (packed >> 32))).intValue();
                return (IntOffset) OFFSET_BOX.invokeExact(((long) x) << 32);
            }
            int y = ((Number) offset.invoke((int) packed)).intValue();
            return (IntOffset) OFFSET_BOX.invokeExact(((long) y) & 0xFFFFFFFFL);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
