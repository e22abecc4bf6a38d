/*
 * Wraps a call to one of two legal-screen composables as a two-argument lambda, keeping the list
 * and two Function0 values it needs in final fields. On each invoke the variant picks the screen,
 * and the stored values are passed through unchanged along with the Composer.
 */
package app.support;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.Composer;
import o2.Updater;

import kotlin.Unit;

public final class SupportListContent implements Function2 {
    public final int variant;
    /**
     * Handed unchanged to the screen call on every invoke; this class never reads or modifies the
     * list itself.
     */
    public final List cache;
    public final Function0 loading;
    public final Function0 offset;

    public SupportListContent(List cache, Function0 loading, Function0 offset, int flags, int variant) {
        this.variant = variant;
        this.cache = cache;
        this.loading = loading;
        this.offset = offset;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        // Variants 0 and 1 both go to showPolicyAcceptance, and any other value, including
        // negatives, goes to showPendingPolicies.
        switch (this.variant) {
            case 0:
                Composer route = (Composer)composer;
                // The change flags come from Updater.G(1) rather than from the second invoke
                // argument.
                int changedFlags = Updater.G(1);
                // The three stored values are passed in the same order as the constructor took
                // them, so reordering constructor arguments would swap what the screen receives.
                LegalScreens.showPolicyAcceptance(this.cache, this.loading, this.offset, route, changedFlags);
                return Unit.INSTANCE;
            case 1:
                route = (Composer)composer;
                changedFlags = Updater.G(1);
                LegalScreens.showPolicyAcceptance(this.cache, this.loading, this.offset, route, changedFlags);
                return Unit.INSTANCE;
            default:
                route = (Composer)composer;
                changedFlags = Updater.G(1);
                LegalScreens.showPendingPolicies(this.cache, this.loading, this.offset, route, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
