/*
 * Holds three untyped values and two flag ints. When called with a composer, it casts them to the
 * argument types of one of two composables: variant 0 renders ChatListKt.ContactRow for a contact,
 * and any other variant renders LegalScreens.renderMarkdown for a text. The stored values must
 * match the chosen variant.
 */
package app.chat.ui;

import app.support.LegalScreens;
import com.galbelia.app.datos.Contacto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final int defaultFlags;

    public ContactLambda(Object first, Object second, Object third, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        // Values of the wrong type for the variant fail with ClassCastException at these casts,
        // not when the object is built.
        switch (this.variant) {
            case 0: {
                Contacto contacto = (Contacto) this.first;
                Function2 onSelect = (Function2) this.second;
                Function0 onDismiss = (Function0) this.third;
                // Bit 0 is forced on before the flags go through G, e.g. changedFlags 6 becomes 7;
                // defaultFlags is passed through untouched.
                int changed = o2.y_2.G(this.changedFlags | 1);
                ChatListKt.ContactRow(contacto, onSelect, onDismiss, composer, changed, this.defaultFlags);
                break;
            }
            default: {
                String text = (String) this.first;
                String linkColor = (String) this.second;
                a3.q_2 modifier = (a3.q_2) this.third;
                int changed2 = o2.y_2.G(this.changedFlags | 1);
                LegalScreens.renderMarkdown(text, linkColor, modifier, composer, changed2, this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
