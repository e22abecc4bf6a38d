/*
 * Draws one small piece of Compose UI out of 29 numbered variants, picked by `case`, and binds
 * every variant to the single `value` state it was built with. The caller invokes an instance with
 * a `Composer`, and `invoke` passes control to `content`, which branches on `case`. Most branches
 * draw a button whose click handler is built once through `remember` from the shared state plus a
 * fixed integer, next to a prebuilt content slot. A few branches read `value.value` directly as a
 * `String` or `Boolean` to decide what to draw, so the state must already hold that type before
 * the instance is invoked. Case 20 shows how instances nest: its icon is another instance of this
 * class built on the same state.
 */
package app.actions2

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions3.InputStateUpdater
import app.actions3.KycScreens
import app.actions3.StateResetAction
import androidx.compose.ui.Alignment
import app.chat.tasks.ModifierCompanion
import app.actions2.LinkingChatSlots as ChatComposablesKt
import app.chat.ui.FlagToggleAction
import app.help.HelpAction
import app.actions2.LinkingHelpSlots as HelpScreens
import app.ledger.ui.FlagUpdater
import app.ledger.ui.StyleTokens
import app.actions2.LinkingCallSlots as LlamadasScreenKt
import app.actions2.LinkingActionButton as ActionButton
import app.sticker.FormText
import app.sticker.Icon
import app.sticker.IconActionButton
import app.sticker.ProgressIndicators
import app.sticker.StyledWidgets
import app.support2.ChatStore
import app.support2.VisibilityIcons
import app.support2.VisibilityOffIcons
import app.actions2.LinkingAgreementSlots as AgreementScreens
import app.agreement.ui.SetStateAction
import app.actions2.LinkingSingletons as ComposableSingletons
import app.actions2.LinkingTransferSlots as TransferScreens
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.web.WebLinkScreens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import app.actions2.LinkingSettingsSlots as SettingsScreens
import androidx.compose.runtime.currentComposer
import standin.compose.StateRef

/**
 * Composable content shared by several screens; [case] selects which
 * piece of UI is emitted, all of them driven by the same [value] state.
 */
class LinkingScreenLambda(
    val value: MutableState<Any>,
    val case: Int,
) : Function2<
    @Composable Composer?,
    Int,
    Unit,
    > {
    /**
     * Entry point called as a composable lambda: the `Composer` must be non-null, because the `!!`
     * throws `NullPointerException` before any UI is emitted. The `Int` argument is not read here,
     * and all drawing goes through `runLinkingContent` into `content`.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) = runLinkingContent(p1!!) { content() }

    /**
     * Emits exactly one branch per composition. Which branch runs depends only on `case`, which is
     * fixed at construction, so a given instance always draws the same kind of element.
     */
    @Composable
    private fun content() {
        // `case` values 0 through 28 have their own branches. Every other value, including
        // negative ones, falls through to `else`.
        when (case) {
            // Typical button branch: `remember` has no keys, so the `StateValueSetter` is created
            // on first composition and reused on every recomposition at this call site. It keeps
            // the `StateRef` wrapping the state seen at that time, together with the fixed integer
            // 1.
            0 ->
                {
                    ActionButton(
                        onClick = remember {
                            StateValueSetter(
                                StateRef(value),
                                1,
                            )
                        },
                        content = AuthScreens.cachedLambdaD,
                    )
                }

            // Same shape as case 0, but with integer 9 and a transfer content slot. Only the
            // integer and the slot differ between these sibling branches.
            1 ->
                {
                    ActionButton(
                        onClick = remember {
                            StateValueSetter(
                                StateRef(value),
                                9,
                            )
                        },
                        content = TransferScreens.composableLambda7b,
                    )
                }

            2 ->
                {
                    ActionButton(
                        onClick = remember {
                            StateValueSetter(
                                StateRef(value),
                                10,
                            )
                        },
                        content = TransferScreens.composableLambda12,
                    )
                }

            3 ->
                {
                    ActionButton(
                        onClick = remember {
                            StateValueSetter(
                                StateRef(value),
                                18,
                            )
                        },
                        content = TransferScreens.composableLambda18,
                    )
                }

            // Uses a clickable card instead of `ActionButton`. The container and border colors are
            // read from `PaletteHolder.palette()` on each composition, so they follow palette
            // changes, while the click handler stays remembered.
            4 ->
                {
                    StyledWidgets.surfaceCard(
                        onClick = remember {
                            StateValueSetter(
                                StateRef(value),
                                17,
                            )
                        },
                        containerColor = PaletteHolder
                            .palette()
                            .primary,
                        borderColor = PaletteHolder
                            .palette()
                            .secondary,
                        shape = RoundedCornerShape(18),
                        content = TransferScreens
                            .composableLambda12b,
                    )
                }

            5 ->
                {
                    ActionButton(
                        onClick = remember {
                            StateValueSetter(
                                StateRef(value),
                                23,
                            )
                        },
                        content = TransferScreens.composableLambda27,
                    )
                }

            6 ->
                {
                    // The cast throws `ClassCastException` unless the state currently holds a
                    // `String`, so callers using case 6 must keep text in `value`.
                    val paste = value.value as String
                    // An empty string draws nothing at all, not a disabled button. For example,
                    // `""` leaves the slot empty and `"x"` shows the icon button.
                    if (paste.length > 0) {
                        IconActionButton(
                            onClick = remember(value) {
                                StateValueSetter(
                                    StateRef(value),
                                    28,
                                )
                            },
                            icon = ChatComposablesKt.dateLocal,
                        )
                    }
                }

            // Builds a `FlagToggleAction` around the wrapped state with the integer 18, instead of
            // the setter used in cases 0–5.
            7 ->
                {
                    ActionButton(
                        onClick = remember {
                            FlagToggleAction(
                                StateRef(value),
                                18,
                            )
                        },
                        content = ChatComposablesKt.lambdaSlot26,
                    )
                }

            8 ->
                {
                    StyledWidgets.styledButton(
                        label = StyleTokens.captionStyle,
                        icon = StyleTokens.labelStyle,
                        onClick = remember {
                            // `FlagUpdater` receives the `MutableState` itself rather than a
                            // `StateRef` wrapper, and it is still remembered once for this call
                            // site.
                            FlagUpdater(
                                value,
                                16,
                            )
                        },
                        containerColor = PaletteHolder
                            .palette()
                            .primary,
                        contentColor = PaletteHolder
                            .palette()
                            .secondary,
                    )
                }

            // Same `FlagUpdater` pattern as case 8 with the integer 21, but drawn as a plain
            // `ActionButton` with a singleton content slot.
            9 ->
                {
                    ActionButton(
                        onClick = remember {
                            FlagUpdater(
                                value,
                                21,
                            )
                        },
                        content = ComposableSingletons.slotM,
                    )
                }

            10 ->
                {
                    // Here the state must hold a `Boolean`. Any other type makes the cast throw
                    // during composition.
                    val loading = value.value as Boolean
                    if (loading) {
                        // While `loading` is true, a circular progress indicator in the palette's
                        // secondary color takes the icon's place. When it is false, the send icon
                        // is shown instead.
                        ProgressIndicators.circularProgress(
                            modifier = c_2.m(
                                ModifierCompanion,
                                22,
                            ),
                            color = PaletteHolder
                                .palette()
                                .secondary,
                            strokeWidth = 2,
                        )
                    } else {
                        // The send icon is looked up from `ChatStore` on each composition, and
                        // "Publicar" is passed as its text label.
                        Icon.show(
                            ChatStore.getSendIcon(),
                            "Publicar",
                            null, 0L, currentComposer, 0, 12,
                        )
                    }
                }

            11 ->
                {
                    // Cases 11 and 12 share the `StateResetAction` pattern and differ only in the
                    // integer (7 or 25) and the content slot.
                    ActionButton(
                        onClick = remember {
                            StateResetAction(
                                StateRef(value),
                                7,
                            )
                        },
                        content = KycScreens.lambda19,
                    )
                }

            12 ->
                {
                    ActionButton(
                        onClick = remember {
                            StateResetAction(
                                StateRef(value),
                                25,
                            )
                        },
                        content = LlamadasScreenKt.composableContent6,
                    )
                }

            13 ->
                {
                    ActionButton(
                        onClick = remember {
                            // `HelpAction` takes the raw state and a second integer. Cases 13–17,
                            // 19, 20, 22, 23 and 25 use this same pairing, each with its own
                            // integer and content slot.
                            HelpAction(
                                value = value,
                                value2 = 2,
                            )
                        },
                        content = HelpScreens.faqContent,
                    )
                }

            14 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 3,
                            )
                        },
                        content = HelpScreens.contactContent,
                    )
                }

            15 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 8,
                            )
                        },
                        content = HelpScreens.termsContent,
                    )
                }

            16 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 9,
                            )
                        },
                        content = HelpScreens.privacyContent,
                    )
                }

            17 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 14,
                            )
                        },
                        content = WebLinkScreens.webScreenContent,
                    )
                }

            18 ->
                {
                    // Stacks three children vertically: an instruction text, a spacer, then a text
                    // field.
                    Column(
                        modifier = ModifierCompanion,
                        verticalArrangement = Arrangement.vertical,
                        horizontalAlignment = Alignment.horizontal,
                    ) {
                        // The fixed instruction asks for the 8 letters and digits shown under a QR
                        // code. Its color comes from the palette's `onSurface`, and the remaining
                        // arguments are passed through positionally.
                        FormText.text(
                            "Escribe las 8 letras " +
                                "y números que aparecen " +
                                "debajo del QR en tu " +
                                "computador.",
                            null, PaletteHolder
                                .palette()
                                .onSurface,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 65530,
                        )
                        Spacer(
                            modifier = c_2.e(
                                ModifierCompanion,
                                12,
                            ),
                        )
                        // The field shows the current state as text, so the state must hold a
                        // `String` here as well. Edits go back through the remembered updater, not
                        // straight into the state.
                        ItemComposables.selectableField(
                            value = value.value as String,
                            onValueChange = remember {
                                // Created once per call site with the integer 12. The
                                // `keyboardType` of 2 and the "Ej.: ABCD-2345" placeholder only
                                // affect input and the hint, not what gets stored.
                                InputStateUpdater(
                                    StateRef(value),
                                    12,
                                )
                            },
                            placeholder = "Ej.: ABCD-2345",
                            keyboardType = 2,
                        )
                    }
                }

            19 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 13,
                            )
                        },
                        content = WebLinkScreens.emptyStateContent,
                    )
                }

            20 ->
                {
                    // The icon is a fresh instance of this class with `case = 21` on the same
                    // state. The button's icon is therefore drawn by case 21 and tracks the same
                    // value the click handler acts on.
                    IconActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 15,
                            )
                        },
                        icon = LinkingScreenLambda(
                            value = value,
                            case = 21,
                        ),
                    )
                }

            21 ->
                {
                    // Case 21 reads the state as a `Boolean`, so any state shared with case 20 has
                    // to hold a `Boolean` too.
                    val visible = value.value as Boolean
                    // `true` selects the icon from `VisibilityIcons` and `false` the one from
                    // `VisibilityOffIcons`. Both are shown with the "Mostrar" label.
                    Icon.show(
                        if (visible) {
                            VisibilityIcons.getIcon()
                        } else {
                            VisibilityOffIcons.getIcon()
                        },
                        "Mostrar",
                        null, 0L, currentComposer, 0, 12,
                    )
                }

            // Cases 22 and 23 use the integers 23 and 22, in swapped order compared with their
            // case numbers, and each is paired with a different agreement slot.
            22 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 23,
                            )
                        },
                        content = AgreementScreens.buttonContent,
                    )
                }

            23 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 22,
                            )
                        },
                        content = AgreementScreens.terms,
                    )
                }

            24 ->
                {
                    // A two-line text field bound to the state as a `String` with the "Motivo"
                    // placeholder. Its updater uses the integer 18 and no `keyboardType` is given.
                    ItemComposables.selectableField(
                        value = value.value as String,
                        onValueChange = remember {
                            InputStateUpdater(
                                StateRef(value),
                                18,
                            )
                        },
                        placeholder = "Motivo",
                        lines = 2,
                    )
                }

            // `HelpAction` with the integer 24 and the agreement privacy slot, following the same
            // pattern as cases 13–17.
            25 ->
                {
                    ActionButton(
                        onClick = remember {
                            HelpAction(
                                value = value,
                                value2 = 24,
                            )
                        },
                        content = AgreementScreens.privacy,
                    )
                }

            26 ->
                {
                    ActionButton(
                        onClick = remember {
                            // The cast to `MutableState<Any?>` is unchecked. Because generic type
                            // arguments are erased at runtime, it never fails here, and
                            // `SetStateAction` receives the same state object.
                            SetStateAction(
                                value as MutableState<Any?>,
                                1,
                            )
                        },
                        content = SettingsScreens.cachedLambda8,
                    )
                }

            // Same `SetStateAction` pattern as case 26 with the integer 13. Case 28 below uses 15.
            27 ->
                {
                    ActionButton(
                        onClick = remember {
                            SetStateAction(
                                value as MutableState<Any?>,
                                13,
                            )
                        },
                        content = SettingsScreens.cachedLambda15,
                    )
                }

            28 ->
                {
                    ActionButton(
                        onClick = remember {
                            SetStateAction(
                                value as MutableState<Any?>,
                                15,
                            )
                        },
                        content = SettingsScreens.cachedLambda34,
                    )
                }

            else ->
                {
                    // Reached for any `case` outside 0–28. It builds a `SetStateAction` with the
                    // integer 14 and its own settings slot, so an out-of-range case still draws a
                    // button rather than failing.
                    ActionButton(
                        onClick = remember {
                            SetStateAction(
                                value as MutableState<Any?>,
                                14,
                            )
                        },
                        content = SettingsScreens.cachedLambda39,
                    )
                }
        }
    }
}
