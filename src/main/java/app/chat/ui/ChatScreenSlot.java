/*
 * Supplies, from one Function3, many small fixed pieces of screen content: section titles,
 * uppercase labels, button captions, empty states, skeleton lists and labelled icons. The int slot
 * chosen at construction selects which body invoke runs, so each caller builds an instance with
 * the slot it wants and later calls invoke with three arguments. Every body casts the second
 * argument to o2.r_2 and the third to Integer, tests bits of that int through composer.T, and then
 * either emits its content or calls composer.W. All paths return Unit.INSTANCE, and only slot 7
 * reads the first argument.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function3;
import app.sticker.ba_2;
import app.sticker.ha_2;
import app.sticker.ia_2;
import app.support2.da_2;
import app.support2.p9_2;
import app.support2.ra_2;
import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;
import app.ui3.UiComponents;
import kotlin.Unit;

// Several composable content lambdas merged into one class; the slot picks which body runs.
public final class ChatScreenSlot
implements Function3 {
    /**
     * Set once in the constructor and never changed. Values 0 through 28 each have their own body,
     * and any other value runs the default branch.
     */
    public final int slot;

    public ChatScreenSlot(int slot) {
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The default label is written first, but it only catches slots outside 0..28. Case 0 has
        // no body of its own: it leaves the switch and runs the code after it. That works only
        // because every other branch returns before reaching the end of the switch.
        switch (this.slot) {
            default: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                // 0x11 keeps bits 0 and 4, so the second argument to T is false only when bit 4 is
                // set and bit 0 is clear. For example, changed = 16 gives 16 and so false, while 0
                // or 17 give true. When T returns true the content call runs; otherwise W is
                // called and nothing else is emitted. Every slot except 7 uses this same test.
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // Default branch, for slots outside 0..28: an empty state with the vector from
                    // kb.x7_2.a(), a title and a hint line, with the remaining optional arguments
                    // left null.
                    UiComponents.showEmptyState(new n3.ImageVector(kb.x7_2.a()), "Todavia no hay anotaciones", "Toque Anotar para empezar.", null, null, null, composer, 432, 56);
                    return Unit.INSTANCE;
                }
                // Reached when T returns false. Every branch pairs the content call with this W
                // call in the same way, so a new slot should keep both.
                composer.W();
                return Unit.INSTANCE;
            }
            case 28: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // Slot 28 shows the fixed "Anotaciones" heading through UppercaseLabel. Slots
                    // 22 and 20 use the same call with other text.
                    ItemComposables.UppercaseLabel("Anotaciones", composer, 6);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 27: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Volver";
                    // Slots 27, 26, 24 and 13 make exactly this ba_2.b call and differ only in the
                    // label. Each branch is a separate copy, so editing one leaves the others
                    // unchanged.
                    ba_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 26: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Quitar";
                    ba_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 25: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Responder";
                    // Slot 25 differs from slot 24 by passing n4.k_2.T in the sixth position. Its
                    // two int arguments also differ (196614 and 131038 against 6 and 131070), so
                    // the call has to be copied as a whole rather than by adding the argument
                    // alone.
                    ba_2.b(label, null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 24: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Cambiar";
                    ba_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 23: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // Slot 23 and slot 14 have identical bodies: a skeleton list built with 4 and
                    // false.
                    UiComponents.showSkeletonList(4, false, composer, 6, 2);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 22: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Deudas por categoria";
                    ItemComposables.UppercaseLabel(label, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 21: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String message = "Sin movimientos en este periodo";
                    // Slot 21 shows an empty state with the p9_2.c() vector and a message only,
                    // with no hint line, unlike the default branch.
                    UiComponents.showEmptyState(new n3.ImageVector(p9_2.c()), message, null, null, null, null, composer, 48, 60);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 20: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Por mes";
                    ItemComposables.UppercaseLabel(label, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 19: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    n3.f_2 icon = kb.y6_2.b();
                    // Slots 19, 18 and 17 pass 6 to showLabel, together with a palette value read
                    // on each call, so a palette change is picked up on the next run.
                    ChatComposablesKt.showLabel(6, PaletteHolder.palette().muted, "Reacciones", icon, composer);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 18: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    n3.f_2 icon = da_2.b();
                    ChatComposablesKt.showLabel(6, PaletteHolder.palette().subtle, "Aun no le llega", icon, composer);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 17: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    n3.f_2 icon = ra_2.b();
                    ChatComposablesKt.showLabel(6, PaletteHolder.palette().secondary, "Entregado a", icon, composer);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 16: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    n3.f_2 icon = ra_2.b();
                    // Slot 16 is the only label whose color does not come from PaletteHolder. It
                    // is built from a fixed literal through h3.h0_2.d, so palette changes do not
                    // reach it, and its int argument is 390 rather than 6. Slots 16 and 17 share
                    // the ra_2.b() icon.
                    ChatComposablesKt.showLabel(390, h3.h0_2.d(4281645041L), "Leido por", icon, composer);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 15: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String message = "No hay contactos disponibles para agregar.";
                    // Slot 15 shows its message through TintedBadge with 0L in the color position.
                    ItemComposables.TintedBadge(message, 0L, composer, 6, 2);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 14: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    UiComponents.showSkeletonList(4, false, composer, 6, 2);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 13: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Cancelar";
                    ba_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 12: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Salir";
                    // Slots 12, 11 and 10 pass the palette's warning value in the third position,
                    // and their last int is 131066 rather than the 131070 used when that position
                    // is 0L.
                    ba_2.b(label, null, PaletteHolder.palette().warning, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 11: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Quitar la foto del grupo";
                    ba_2.b(label, null, PaletteHolder.palette().warning, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 10: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "El banco mostró otro nombre";
                    ba_2.b(label, null, PaletteHolder.palette().warning, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 9: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    androidx.compose.ui.text.font.FontWeight weight = n4.k_2.T;
                    String label = "Anotar pago";
                    // Slots 9 and 8 pass both the palette's accent value and the FontWeight held
                    // in n4.k_2.T. Both then use 196614 and 131034, the pair that goes with these
                    // two arguments here.
                    ba_2.b(label, null, PaletteHolder.palette().accent, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 8: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    androidx.compose.ui.text.font.FontWeight weight = n4.k_2.T;
                    String label = "Cobrar";
                    ba_2.b(label, null, PaletteHolder.palette().accent, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 7: {
                // Slot 7 alone uses the first argument, cast to k2.p8_2, and it widens the flag
                // int before testing it.
                k2.p8_2 scope = (k2.p8_2)object;
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                // When the caller left bits 1 and 2 clear, composer.f(scope) fills them in: true
                // sets 4 and false sets 2. For example, changed = 16 with f false becomes 18.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // 0x13 keeps bits 0, 1 and 4, and the test is false only for exactly 18. Tracing
                // the examples: 16 widened to 18 goes to W, while 0 widened to 4 gives 4 and
                // emits.
                if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                    long surface = PaletteHolder.palette().surface;
                    long onSurface = PaletteHolder.palette().onSurface;
                    // changed & 0xe keeps bits 1 to 3, so the bit chosen above for scope is passed
                    // on to z8_2.b. The surface and onSurface values are read from the palette on
                    // every run, and z1.e_2.a(14) is built anew on each call.
                    k2.z8_2.b(scope, null, z1.e_2.a(14), surface, onSurface, 0L, 0L, 0L, composer, changed & 0xe, 454);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 6: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Recientes";
                    // Slots 6 and 5 take field n of the ha_2 that composer.j(ia_2.a) returns and
                    // pass it in the fifteenth position. They also pass the palette's secondary
                    // value; the field is read again on every run.
                    ba_2.b(label, null, PaletteHolder.palette().secondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ha_2)composer.j(ia_2.a)).n, composer, 6, 0, 65530);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 5: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String label = "Mis stickers";
                    ba_2.b(label, null, PaletteHolder.palette().secondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ha_2)composer.j(ia_2.a)).n, composer, 6, 0, 65530);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 4: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    long color = PaletteHolder.palette().accent;
                    j4.o0 textStyle = ((ha_2)composer.j(ia_2.a)).m;
                    String label = "Todos";
                    // Slots 4 and 3 build a modifier from a3.n_2.P through layout.a_2.n with 20, 8
                    // and 12. They pair it with the accent value and field m of the same ha_2
                    // lookup, which is why the first int here is 54 rather than 6.
                    ba_2.b(label, androidx.compose.foundation.layout.a_2.n(a3.n_2.P, 20, 8, 0.0f, 0.0f, 12), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65528);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 3: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    long color = PaletteHolder.palette().accent;
                    j4.o0 textStyle = ((ha_2)composer.j(ia_2.a)).m;
                    String label = "Favoritos";
                    ba_2.b(label, androidx.compose.foundation.layout.a_2.n(a3.n_2.P, 20, 8, 0.0f, 0.0f, 12), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 65528);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 2: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    // Slot 2 passes s1.b_2.a a modifier made by layout.c_2.e from a3.n_2.P and 90,
                    // with no text.
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(a3.n_2.P, 90), composer);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 1: {
                o2.r_2 composer = (o2.r_2)object2;
                int changed = (Integer) object3;
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    String title = "Mensajes";
                    // Slot 1 renders the "Mensajes" heading with ChatScreensKt.sectionTitle. Slot
                    // 0, after the switch, does the same with "Chats".
                    ChatScreensKt.sectionTitle(title, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Only slot 0 arrives here, because every branch inside the switch returns before its end.
        o2.r_2 composer = (o2.r_2)object2;
        int changed = (Integer) object3;
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            String title = "Chats";
            ChatScreensKt.sectionTitle(title, composer, 6);
            return Unit.INSTANCE;
        }
        composer.W();
        return Unit.INSTANCE;
    }
}
