/*
 * Renders one small composable body, chosen by the fixed variant number, each time it is invoked
 * with a scope, a Composer and a boxed change mask. Most variants draw a single text label through
 * FormText.b, some tinted with a palette colour or given a button style. Variants 6, 12, 13 and 14
 * instead take a lazy item scope and emit a spacer, a separator, an empty-state panel or an
 * uppercase heading. Every branch unboxes the mask and asks the composer whether to run, and calls
 * skipCurrentGroup when it may not.
 */
package app.support;

import app.chat.tasks.ModifierCompanion;

import app.support2.AddIconSupport;

import app.sticker.m4_2;
import app.sticker.FormText;

import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;
import app.ui3.UiComponents;

import kotlin.jvm.functions.Function3;

import text.ButtonStyle;

import app.runtime.Composer;

import s1.AccountActionsState;
import s1.Spacer;

import kotlin.Unit;

/**
 * Acts as a three-argument lambda so a caller can hand a row or item body to another composable,
 * with one class serving thirty branches that differ only in the variant value.
 */
public final class SupportActionsContent implements Function3 {
    /**
     * Set once in the constructor and never changed, so a given instance always renders the same
     * branch; values 0 to 28 pick a case and every other value, negatives included, falls through
     * to the default "Cerrar sesión" label.
     */
    public final int variant;

    public SupportActionsContent(int variant) {
        this.variant = variant;
    }

    @Override // Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case repeats the same unbox, check and skip steps, so a new variant must copy that
        // pattern, including the break, or control will fall into the next case and emit a second
        // label.
        switch (this.variant) {
            case 0:
                // The first argument must be an AccountActionsState or null for this branch; any
                // other scope type throws ClassCastException before anything is drawn.
                AccountActionsState rowScope = (AccountActionsState)p1;
                Composer composer = (Composer)p2;
                Integer boxedChanged = (Integer)p3;
                // Unboxing requires a non-null Integer; a null third argument throws
                // NullPointerException here.
                int changed = boxedChanged.intValue();
                // The second argument is false only when bit 4 is set and bit 0 is clear: 16 gives
                // 16 & 0x11 = 16, so false, while 17 gives 17 and 0 gives 0, both true; bit 0 is
                // passed on separately as the first argument.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The flag 131070 is 0x1FFFE: bits 1 to 16 are set and only bit 0 is clear,
                    // which matches the text being the one argument given a value while the other
                    // sixteen receive null, 0L, 0 or false.
                    FormText.b("Leer y aceptar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Reached when shouldExecute returns false, so no label call is made in this
                    // pass.
                    composer.skipCurrentGroup();
                }
                break;
            case 1:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The muted palette colour goes in the third position, so the mask drops to
                    // 131066 (0x1FFFA), clearing bit 2 as well as bit 0; a colour added without
                    // clearing its bit would break that pairing.
                    FormText.b("Más tarde", null, PaletteHolder.palette().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 2:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The leading words and colon are part of a single string, so the whole label
                    // is one text call.
                    FormText.b("Ya la instalé: reintentar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 3:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Descargar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 4:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Produces exactly the same muted "Más tarde" label as variant 1; either
                    // number can be used by callers.
                    FormText.b("Más tarde", null, PaletteHolder.palette().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 5:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Unirse", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 6:
                // From here the first argument must be a lazy item scope rather than an
                // AccountActionsState, or the cast throws.
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Unlike the label branches, this one passes no trailing flag integers; the
                    // only number in it is 96, passed to c_2.e along with the modifier companion.
                    Spacer.emit(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 96), composer);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 7:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The error palette colour marks this as a destructive action; the mask is
                    // 131066 for the same reason as the muted labels.
                    FormText.b("Borrar", null, PaletteHolder.palette().error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 8:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The same plain "Cancelar" label is also drawn by variants 16, 21 and 28.
                    FormText.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 9:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // 131034 is 0x1FFDA. Bits 2 and 5 are cleared for the accent colour and for
                    // ButtonStyle.T. The 196614 used here equals 6 plus 0x30000, and it
                    // appears only in this styled case.
                    FormText.b("Unirse", null, PaletteHolder.palette().accent, 0L, null, ButtonStyle.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131034);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 10:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Muted like "Más tarde", so it carries the same 131066 mask.
                    FormText.b("Saltar", null, PaletteHolder.palette().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 11:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The exclamation marks and accent are part of the literal, so the string must
                    // stay in UTF-8 encoded source to render correctly.
                    FormText.b("¡Genial!", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 12:
                itemScope = (androidx.compose.foundation.lazy.a_2)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Argument order differs from FormText.b: the two flag integers 6 and 0 come
                    // first and the composer last.
                    ItemComposables.Separator(6, 0, androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 40), composer);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 13:
                itemScope = (androidx.compose.foundation.lazy.a_2)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // This branch fetches its icon from AddIconSupport.getAdd() before drawing, as
                    // variant 19 also does. The three nulls fill the optional slots after the
                    // message, and 432 and 56 are the flag pair for this call.
                    UiComponents.showEmptyState(AddIconSupport.getAdd(), "No tiene solicitudes", "Si algo no funciona o tiene una duda, escribanos con el boton +.", null, null, null, composer, 432, 56);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 14:
                itemScope = (androidx.compose.foundation.lazy.a_2)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Takes only the text, the composer and the flag 6, so no colour or style can
                    // be set through this call.
                    ItemComposables.UppercaseLabel("Mis solicitudes", composer, 6);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 15:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Radicar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 16:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 17:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Me sirvio, gracias", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 18:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Seguir escribiendo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 19:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Two children are emitted in order, the icon from l9_2.b() first and then the
                    // text; swapping the calls would put the label before the icon.
                    m4_2.b(app.support2.l9_2.b(), null, null, 0L, composer, 48, 12);
                    // The leading space in the literal provides the gap between the icon drawn
                    // just before and the text.
                    FormText.b(" Ver adjunto", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 20:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Enviar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 21:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 22:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Cerrar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 23:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Buscar en el centro de ayuda", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 24:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Long labels go through the same call with no wrapping or size arguments set,
                    // so any line breaking is left to FormText.b.
                    FormText.b("Mis datos personales (habeas data)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 25:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Same word as variant 22 but in the error colour, so the two variants are not
                    // interchangeable.
                    FormText.b("Cerrar", null, PaletteHolder.palette().error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 26:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Error colour again, using the 131066 mask for a tinted label with no style.
                    FormText.b("No fui yo", null, PaletteHolder.palette().error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 27:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Continuar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            case 28:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FormText.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
            // Catches every variant outside 0 to 28, so an out-of-range number draws an
            // error-coloured "Cerrar sesión" label and never throws from the switch.
            default:
                rowScope = (AccountActionsState)p1;
                composer = (Composer)p2;
                boxedChanged = (Integer)p3;
                changed = boxedChanged.intValue();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Error colour and the 131066 mask, matching the other destructive labels.
                    FormText.b("Cerrar sesión", null, PaletteHolder.palette().error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipCurrentGroup();
                }
                break;
        }
        // Every branch, including skipped ones, returns Unit.INSTANCE, so callers get no result
        // from the lambda beyond its side effects on the composer.
        return Unit.INSTANCE;
    }
}
