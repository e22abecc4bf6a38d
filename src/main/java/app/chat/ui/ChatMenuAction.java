/*
 * Dispatches a two-argument invoke on a kind number fixed at construction, so one instance always
 * takes the same branch. Most kinds take a composer and an int of change bits. They then either
 * pass one fixed string to ba_2.b, or pass a getter result and an optional label to k2.m4_2.b, or
 * call composer.W when composer.T declines. Kind 6 instead turns a Mensaje into a key string, and
 * kind 7 calls ChatComposablesKt.PaymentTipSection. Any kind outside 0 to 28, negatives included,
 * builds a two-element array from an x2.b_2 and a j4.g_2 and passes it to kb.w8.b.
 */
package app.chat.ui;

import app.ui.ToggleState;
import app.ui3.PaletteHolder;

import com.galbelia.app.datos.Mensaje;

import app.sticker.ba_2;

import app.support2.fa_2;
import app.support2.oa_2;
import app.support2.p9_2;
import app.support2.ua_2;
import app.support2.wb_2;
import app.support2.x9_2;

/**
 * The casts inside each branch decide which argument types a given kind accepts, and sending the
 * wrong types to a kind throws ClassCastException.
 */
public final class ChatMenuAction implements jg.p_2 {
    /**
     * Selects the invoke branch: 0 to 28 have their own cases, and every other value falls to
     * default.
     */
    public final int kind;

    // Always builds kind 7; the argument is ignored.
    public ChatMenuAction(int unused) {
        // Kind 7 routes invoke to the PaymentTipSection branch, the only case that reads its int
        // argument just to reject null.
        kind = 7;
    }

    /**
     * Each branch returns directly, so no case falls through. The result is wf.y_2.a except for
     * kind 6, which returns a String, and default, which returns kb.w8.b's result.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    // T receives bit 0 of changed and whether bits 0–1 differ from 2: changed 3
                    // passes 1 and true, changed 2 passes 0 and false, and changed 0 passes 0 and
                    // true. Content is emitted only when T returns true, and the same test guards
                    // every case except 6, 7 and default.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Only the string, the composer and the trailing ints carry values; every
                        // other argument is null, 0, 0L or false. The same call layout recurs in
                        // cases 1, 5, 10, 22, 23, 27 and 28 with a different string.
                        ba_2.b("Redondo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070);
                    } else {
                        // When T returns false nothing is emitted for this call; composer.W is
                        // called instead, and the branch still returns wf.y_2.a.
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 1:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ba_2.b("Borde blanco", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 2:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Passes the ua_2.b() result, a label, a null, 0L, the composer and the
                        // ints 48 and 12. Cases 3, 4, 8, 9, 11, 12, 14 to 17 and 21 use this same
                        // shape with a different getter and label.
                        k2.m4_2.b(ua_2.b(), "Editar grupo", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 3:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(kb.f0_2.a(), "Buscar participante", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 4:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // The label is null here, as in cases 11 and 21, so only the getter's
                        // result and the fixed trailing values reach m4_2.b.
                        k2.m4_2.b(kb.s7_2.b(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 5:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ba_2.b("Salir del grupo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            // Kind 6 drops the int it unboxes from the first argument, though a null or
            // non-Integer there still throws. It returns a key string for the Mensaje passed
            // second.
            case 6:
                {
                    ((Integer) first).intValue();
                    Mensaje mensaje = (Mensaje) second;
                    // getClass throws NullPointerException for a null message before either getter
                    // runs.
                    mensaje.getClass();
                    String uuid = mensaje.getUuid();
                    // A non-null uuid is returned unchanged; only a null uuid falls back to the id
                    // as text, so uuid null with id 42 yields "42".
                    return uuid == null ? String.valueOf(mensaje.getId()) : uuid;
                }
            case 7:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    ((Integer) second).getClass();
                    // Skips both the change bits and the T test, passing o2.y_2.G(1) and the
                    // composer cast to o2.ComposerImpl. Any other o2.r_2 implementation throws
                    // ClassCastException here.
                    ChatComposablesKt.PaymentTipSection(o2.y_2.G(1), (o2.ComposerImpl) composer);
                    return wf.y_2.a;
                }
            case 8:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(wb_2.b(), "Mi llave Bre-B", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 9:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(p9_2.c(), "Reportes", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 10:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ba_2.b("Anotar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 11:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(ua_2.b(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 12:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Cases 9 and 12 make exactly the same call, so both kinds produce
                        // identical output.
                        k2.m4_2.b(p9_2.c(), "Reportes", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 13:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Differs from the common shape: the fourth argument comes from
                        // PaletteHolder.palette().paletteState instead of 0L, and the last int is
                        // 4 rather than 12.
                        k2.m4_2.b(kb.r7.b(), "Abrir el chat", null, PaletteHolder.palette().paletteState, composer, 48, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 14:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(fa_2.b(), "Cambiar", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 15:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Cases 14 and 15 make exactly the same call, so either kind gives the
                        // same result.
                        k2.m4_2.b(fa_2.b(), "Cambiar", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 16:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(ua_2.b(), "Estado de texto", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 17:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(x9_2.c(), "Foto o video", null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 18:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Passes h3.q_2.d in place of 0L, with ints 3120 and 4. Cases 24, 25 and
                        // 26 repeat this exact call.
                        k2.m4_2.b(kb.n7_2.b(), "Volver", null, h3.q_2.d, composer, 3120, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 19:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // ToggleState.isOn() is read once for the getter and again for the label.
                        // On gives kb.b8_2.b() with "Activar sonido", off gives kb.c8_2.d() with
                        // "Silenciar". The first int is 3072 here, not the 3120 of the other
                        // h3.q_2.d calls.
                        k2.m4_2.b(ToggleState.isOn() ? kb.b8_2.b() : kb.c8_2.d(), ToggleState.isOn() ? "Activar sonido" : "Silenciar",
                                null, h3.q_2.d, composer, 3072, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 20:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Same shape as case 18, with e5.d_2.c() and the label "Opciones".
                        k2.m4_2.b(e5.d_2.c(), "Opciones", null, h3.q_2.d, composer, 3120, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 21:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(oa_2.b(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 22:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ba_2.b("Eliminar estado", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 23:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ba_2.b("Se eliminara para todas las personas que lo pueden ver.", null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 24:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(kb.n7_2.b(), "Volver", null, h3.q_2.d, composer, 3120, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 25:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(kb.n7_2.b(), "Volver", null, h3.q_2.d, composer, 3120, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 26:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k2.m4_2.b(kb.n7_2.b(), "Volver", null, h3.q_2.d, composer, 3120, 4);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 27:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ba_2.b("Empezar de nuevo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 6, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            case 28:
                {
                    o2.r_2 composer = (o2.r_2) first;
                    int changed = (Integer) second;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // The long sentence goes through the same ba_2.b layout as the short
                        // labels, with the same trailing ints 6, 0 and 131070.
                        ba_2.b("Se anula este tramite (queda guardado) y empieza uno nuevo desde el paso 1. Use esto si se equivoco en algo que no puede corregir.",
                                null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    } else {
                        composer.W();
                    }
                    return wf.y_2.a;
                }
            default:
                {
                    // Reached for any kind outside 0 to 28. The array holds value.Q first and then
                    // j4.e0_2.a's result for value.P, j4.e0_2.b and the scope, in that order,
                    // before kb.w8.b receives it.
                    Object[] values = new Object[2];
                    // Both casts throw ClassCastException if composer-style arguments reach an
                    // instance built with an unlisted kind.
                    x2.b_2 scope = (x2.b_2) first;
                    j4.g_2 value = (j4.g_2) second;
                    values[0] = value.Q;
                    values[1] = j4.e0_2.a(value.P, j4.e0_2.b, scope);
                    return kb.w8.b(values);
                }
        }
    }

    public ChatMenuAction(int kind, byte marker) {
        // The byte argument is never read and the kind is stored as given, so this constructor is
        // how any kind other than 7 is reached.
        this.kind = kind;
    }
}
