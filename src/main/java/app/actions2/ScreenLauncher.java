/*
 * Draws one clickable c7_2.j element whose click handler is a LauncherClick built from the stored
 * action, callback and modifier; the variant picks the content and the LauncherClick kind. The
 * handler is cached in the composer. It is rebuilt only when f reports a change in any of the
 * three stored values or Q returns the o2.l_2.a marker. When T returns false, nothing is built and
 * W is called instead.
 */
package app.actions2;

import java.time.ZoneOffset;

import app.sticker.c7_2;
import app.sticker.j3_2;

public final class ScreenLauncher implements jg.p_2 {
    /**
     * 0 selects the AuthScreens.cachedLambdaE content with LauncherClick kind 0; every other value
     * uses the checkmark icon with kind 1.
     */
    public final int variant;
    public final j3_2 modifier;
    public final jg.l_2 callback;
    public final jg.a_2 action;

    /**
     * The switch has only a default, so every variant stores the same three values. Note that the
     * parameters arrive in the order action, callback, modifier.
     */
    public ScreenLauncher(int i, jg.a_2 action, jg.l_2 callback, j3_2 modifier) {
        this.variant = i;
        switch (i) {
            default: {
                ZoneOffset zoneOffset = ZoneOffset.UTC;
                this.modifier = modifier;
                this.callback = callback;
                this.action = action;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0: {
                ZoneOffset zoneOffset = ZoneOffset.UTC;
                o2.r_2 currentComposer = (o2.r_2) composer;
                int intValue = ((Number) changed).intValue();
                if (currentComposer.T(intValue & 1, (intValue & 3) != 2)) {
                    j3_2 savedModifier = this.modifier;
                    // The three f results are combined with |=, which does not short-circuit. f is
                    // therefore called for all three values on every pass, even after an earlier
                    // call has reported a change.
                    boolean c = currentComposer.f(savedModifier);
                    jg.l_2 savedCallback = this.callback;
                    c |= currentComposer.f(savedCallback);
                    jg.a_2 savedAction = this.action;
                    c |= currentComposer.f(savedAction);
                    Object onClick = currentComposer.Q();
                    if (c || onClick == o2.l_2.a) {
                        onClick = new LauncherClick(0, savedAction, savedCallback, savedModifier);
                        currentComposer.m0(onClick);
                    }
                    // Only the content argument differs from the default branch; all other
                    // arguments are the same fixed values.
                    c7_2.j((jg.a_2) onClick, null, false, null, null, null, AuthScreens.cachedLambdaE, currentComposer, 805306368, 510);
                } else {
                    currentComposer.W();
                }
                return wf.y_2.a;
            }
            default: {
                ZoneOffset zoneOffset = ZoneOffset.UTC;
                o2.r_2 currentComposer = (o2.r_2) composer;
                int intValue = ((Number) changed).intValue();
                if (currentComposer.T(intValue & 1, (intValue & 3) != 2)) {
                    j3_2 savedModifier = this.modifier;
                    boolean c = currentComposer.f(savedModifier);
                    jg.l_2 savedCallback = this.callback;
                    c |= currentComposer.f(savedCallback);
                    jg.a_2 savedAction = this.action;
                    c |= currentComposer.f(savedAction);
                    Object onClick = currentComposer.Q();
                    if (c || onClick == o2.l_2.a) {
                        onClick = new LauncherClick(1, savedAction, savedCallback, savedModifier);
                        currentComposer.m0(onClick);
                    }
                    c7_2.j((jg.a_2) onClick, null, false, null, null, null, app.ui3.UiComponents.checkmarkIcon, currentComposer, 805306368, 510);
                } else {
                    currentComposer.W();
                }
                return wf.y_2.a;
            }
        }
    }
}
