/*
 * Deferred call of ItemComposables.VerifiedAvatar that keeps name, photoUrl, size and the verified
 * flag and passes them, with the Composer given to invoke, on each call.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentCall implements Function2 {

    public final String name;
    public final String photoUrl;
    public final float size;
    public final boolean verified;
    public final int changed;
    public final int defaults;

    public TextContentCall(String name, String photoUrl, float size, boolean verified, int changed, int defaults) {
        super();
        this.name = name;
        this.photoUrl = photoUrl;
        this.size = size;
        this.verified = verified;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // changed reaches o2.y_2.G with bit 0 set, so 12 goes in as 13; rawChanged is unused.
        ItemComposables.VerifiedAvatar(this.name, this.photoUrl, this.size, this.verified, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
