package app.actions;

import kotlin.jvm.functions.Function1;

/**
 * Written from its one call (ViewEventHandler, kind 28): slideInHorizontally's slide offset, which
 * gives IntOffset(offset(width), 0) for the IntSize it gets; it hands on to that library lambda's
 * stand-in (l1.d0_2, kind 0).
 */
@SuppressWarnings("rawtypes")
public final class Action implements Function1 {
    public final int kind;
    public final Function1 slide;

    public Action(int kind, Object offset) {
        this.kind = kind;
        this.slide = new l1.d0_2(0, offset);
    }

    @Override
    public Object invoke(Object size) {
        return slide.invoke(size);
    }
}
