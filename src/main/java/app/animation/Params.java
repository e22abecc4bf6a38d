package app.animation;

import kotlin.jvm.functions.Function1;

/**
 * Written from its one user (ViewEventHandler's screen transition): the horizontal offset of a
 * slide, from the full width it is given. Kind 0 is the entering screen's start, kind 1 the leaving
 * screen's end; both take the same reversed flag, so they slide the same way: the entering screen
 * comes from the right and the leaving one goes to the left, or the other way round when reversed.
 */
public final class Params implements Function1<Integer, Integer> {
    public final int kind;
    public final boolean reversed;

    public Params(int kind, boolean reversed) {
        this.kind = kind;
        this.reversed = reversed;
    }

    @Override
    public Integer invoke(Integer fullWidth) {
        boolean fromRight = kind == 0 ? !reversed : reversed;
        return fromRight ? fullWidth : -fullWidth;
    }
}
