/*
 * Provides the drawing bodies for Compose-style content slots: one class whose invoke takes a
 * receiver, a Composer and an int of flags, and whose fixed index, set once in the constructor,
 * selects one of 30 branches. Every branch follows the same path: cast the three arguments, reject
 * a null receiver, ask the Composer whether to draw, then either emit one element (a text label, a
 * section title, a skeleton list, a spacer or an empty-state panel) or skip the group, and finally
 * return Unit. The class keeps no state beyond the index, so one instance can be invoked any
 * number of times; StyleTokens in this package builds instances 0 to 3 once and stores them in
 * static fields.
 */
package app.ledger.ui;

import app.ui.StateComposables;

import app.ui3.PaletteHolder;

import app.ui3.UiComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import graphics.ColorValue;

import icons.EmptyStateIcon;

import app.chat.tasks.ModifierCompanion;

import runtime.Composer;

import text.ButtonStyle;

import text.TextLabel;

import s1.AccountActionsState;

import s1.Spacer;

// Composable content lambdas; the index picks which button label or list item is drawn.
public final class ActionButtonRenderer implements Function3 {

    /**
     * Any int is accepted: values 0 to 28 pick their own case, and every other value, negative
     * ones included, falls to the default branch, which draws the "Cerrar mi cuenta" label in the
     * palette's danger color.
     */
    public ActionButtonRenderer(int index) {
        this.index = index;
    }

    /**
     * Fixed for the life of the object, so a given instance always draws the same element, and the
     * receiver type it expects depends on this value, as noted on invoke.
     */
    private final int index;

    /**
     * Arguments come untyped because this implements the raw Function3: receiverArg must be an
     * AccountActionsState for indexes 0 to 3, 7, 8, 12 to 28 and the default, and an androidx lazy
     * a_2 scope for 4, 5, 6, 9, 10 and 11. A mismatch throws ClassCastException at the first cast,
     * before anything is drawn.
     */
    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object flagsArg) {
        // Each case repeats the full cast, null-check and compose-or-skip sequence instead of
        // sharing it, so a change to that sequence has to be made in all 30 branches.
        switch (index) {
        case 0: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            // Unboxing throws NullPointerException if flagsArg is null and ClassCastException if
            // it is not an Integer; only bits 0 and 4 of the value are read below.
            int intValue = (Integer) flagsArg;
            // getClass() is called only for its side effect: on a null receiver it throws
            // NullPointerException before the Composer is touched. No branch uses the receiver
            // beyond this check.
            accountState.getClass();
            // Both arguments come from the flags: the first is bit 0, and the second is false only
            // when bits 0 and 4 together equal 16. Tracing it: flags 16 gives 16 & 0x11 = 16, so
            // false; flags 17 gives 17, so true; flags 0 gives 0, so true.
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // This is the only label that passes a style, ButtonStyle.T; every other
                // label leaves that argument null.
                TextLabel.show("Responder", null, 0L, 0L, null, ButtonStyle.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
            } else {
                // When shouldCompose returns false, the branch draws nothing, calls skipGroup, and
                // still returns normally.
                composer.skipGroup();
            }
            // Unit.INSTANCE is returned on both paths, because Function3 must return an object
            // even though the result carries no information.
            return Unit.INSTANCE;
        }
        case 1: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Labels without a color pass 0L in the third position and end with 6, 0, 131070,
                // while branches that pass a color end with 131066 instead. When a color or style
                // is added or removed, take the trailing ints from a branch that has the same set
                // of arguments.
                TextLabel.show("Retirar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // The color is fetched from PaletteHolder.palette() each time this branch
                // composes, so the label follows whatever palette that call returns at that
                // moment.
                TextLabel.show("Echarme para atras", null, PaletteHolder.palette().dangerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 3: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Corregir", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 4: {
            // Branches 4, 5, 6, 9, 10 and 11 take a lazy-list scope instead of the account state;
            // as elsewhere, the scope is only null-checked and never otherwise used.
            androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            scope.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Calls showSkeletonList with 5 as its first argument.
                UiComponents.showSkeletonList(5, false, composer, 6, 2);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 5: {
            androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            scope.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Emits a Spacer whose modifier is built by c_2.e from ModifierCompanion.INSTANCE
                // and 140.
                Spacer.emit(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 140), composer);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 6: {
            androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            scope.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Same call as branch 4, with 4 in place of 5.
                UiComponents.showSkeletonList(4, false, composer, 6, 2);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 7: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Same shape as branch 2: the text plus the palette's danger color, hence 131066
                // as the last int.
                TextLabel.show("Eliminar", null, PaletteHolder.palette().dangerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 8: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 9: {
            androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            scope.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Section titles go through StateComposables.sectionTitle; branch 10 makes the
                // same call with a different title.
                StateComposables.sectionTitle("Recientes", composer, 6);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 10: {
            androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            scope.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                StateComposables.sectionTitle("Vistos", composer, 6);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 11: {
            androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            scope.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // The empty-state panel gets its icon from EmptyStateIcon.get() on each
                // composition, plus a title and a body text; the remaining three object arguments
                // are left null.
                UiComponents.showEmptyState(EmptyStateIcon.get(), "Aun no hay estados", "Cuando sus contactos compartan fotos, videos o textos apareceran aqui durante 24 horas.", null, null, null, composer, 432, 56);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 12: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // The color is a copy of ColorValue.BASE_COLOR made with 0.8F as the first float
                // and 14 as the trailing int. Branches 13 and 14 draw exactly the same label with
                // the same color, yet each is separate code, so editing one of the three leaves
                // the other two unchanged.
                TextLabel.show("Usar la camara del telefono", null, ColorValue.copy(ColorValue.BASE_COLOR, 0.8F, 0.0F, 0.0F, 0.0F, 14), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 13: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Usar la camara del telefono", null, ColorValue.copy(ColorValue.BASE_COLOR, 0.8F, 0.0F, 0.0F, 0.0F, 14), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 14: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Usar la camara del telefono", null, ColorValue.copy(ColorValue.BASE_COLOR, 0.8F, 0.0F, 0.0F, 0.0F, 14), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 15: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Same text and arguments as branch 25; the two are separate code, so changing one
                // does not change the other.
                TextLabel.show("Cancelar cambios", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 16: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Repetir la selfie", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 17: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Branches 17 and 18 are identical, both drawing this text in the palette's danger
                // color.
                TextLabel.show("Empezar de nuevo", null, PaletteHolder.palette().dangerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 18: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Empezar de nuevo", null, PaletteHolder.palette().dangerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 19: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Volver", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 20: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Editar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 21: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Corregir el paso 1 (datos)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 22: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Repetir las fotos (paso 2)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 23: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Passes ColorValue.BASE_COLOR directly and uses 390 rather than 6 among its
                // trailing ints, as branches 12 to 14 do, which also take a color from ColorValue.
                TextLabel.show("Cancelar", null, ColorValue.BASE_COLOR, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 24: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Listo con las fotos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 25: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Cancelar cambios", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 26: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Prefiero hacer la prueba de vida", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 27: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Prefiero verificarme sin biometria", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        case 28: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                // Uses the palette's secondaryColor rather than dangerColor, again read from
                // PaletteHolder.palette() on each composition.
                TextLabel.show("No estoy de acuerdo", null, PaletteHolder.palette().secondaryColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
        // Reached for index 29 and for any index outside 0 to 28, so an unexpected index still
        // draws this label instead of failing; like most label branches, it needs an
        // AccountActionsState receiver.
        default: {
            AccountActionsState accountState = (AccountActionsState) receiverArg;
            Composer composer = (Composer) composerArg;
            int intValue = (Integer) flagsArg;
            accountState.getClass();
            if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
                TextLabel.show("Cerrar mi cuenta", null, PaletteHolder.palette().dangerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
            } else {
                composer.skipGroup();
            }
            return Unit.INSTANCE;
        }
    }
    }
}
