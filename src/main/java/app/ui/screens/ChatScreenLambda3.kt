/*
 * Renders one of six composable bodies for chat screens, picked by variant, from two shared
 * MutableStates that the branches read and, on clicks or selections, write back. Every branch asks
 * the composer whether it must execute, then either emits its content or skips to the group end
 * and keeps what was emitted before. Click and selection callbacks are cached in the slot table
 * with rememberedValue and updateRememberedValue, so they are rebuilt only on first composition or
 * when their key changes. The casts assume each variant gets states of matching types; a mismatch
 * throws ClassCastException during composition.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import app.ui.screens.ReasonCodeAction as ActionLambda
import app.ui.screens.ClearCallHistoryAction as ChatActionHandler
import app.chat.ui.ReceiptListContent
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import app.ui3.ItemComposables as ItemComposablesAlias
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Categoria
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.Recibo
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.pa_2
import app.support2.w8

/**
 * Acts as a composable lambda with one parameter: Compose calls invoke with the scope argument,
 * the active composer and the changed bitmask. The scope argument is never read, variant is fixed
 * for the instance's life, and any variant other than 0 to 4 runs the category-chip branch.
 */
class ChatScreenLambda3(
    val primaryState: MutableState<*>,
    val secondaryState: MutableState<*>,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // With changed = 16 the masked value equals 16, so no parameter change is reported
                // and the composer may skip; with changed = 17 it is 17, which differs from 16, so
                // the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val states = primaryState.value as List<*>
                    ItemComposablesAlias.listSection(states, secondaryState.value as Boolean, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val redes = primaryState.value as List<ActivoRed>
                    // Each iteration uses the next slots in order, so cached handlers belong to
                    // list positions rather than to networks; inserting a network shifts later
                    // handlers.
                    for (red in redes) {
                        // Reading the state inside composition subscribes this scope, so a new
                        // selection recomposes it and moves the highlight.
                        val selected = secondaryState.value as ActivoRed?
                        val isSelected = red == selected
                        val redChanged = composer.changed(red)
                        var onClick = composer.rememberedValue()
                        // Keyed on the network: if a different network lands at this position, the
                        // handler is rebuilt so it never writes a stale network.
                        if (redChanged || onClick === Composer.Empty) {
                            // The click stores this network in secondaryState, the same value
                            // isSelected compares against, so clicking selects this chip.
                            onClick = { (secondaryState as MutableState<Any?>).value = red }
                            composer.updateRememberedValue(onClick)
                        }
                        k2.c1_2.c(
                            isSelected,
                            onClick as () -> Unit,
                            w2.i_2.d(677060569, RedChipLabel(red, 0), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val initialFrom = primaryState.value as String?
                    ItemComposablesAlias.statusMessage(initialFrom, composer, 0)
                    val myInfo = secondaryState.value as InfoMensaje?
                    val mine = initialFrom
                    // The skeleton shows only while both values are null; with myInfo null and
                    // initialFrom set, only the status message is drawn.
                    if (myInfo == null && mine == null) {
                        // Each branch opens a group with its own key, so switching between
                        // skeleton and empty branch discards the other branch's slots instead of
                        // misreading them.
                        composer.startReplaceGroup(1472641999)
                        UiComponents.showSkeletonList(3, false, o2.r_2.wrap(composer), 6, 2)
                    } else {
                        composer.startReplaceGroup(-1605443356)
                    }
                    // Closes whichever group the if or else opened; every path must open exactly
                    // one.
                    composer.endReplaceGroup()
                    if (myInfo != null) {
                        composer.startReplaceGroup(-1592648726)
                        // A receipt with leidoEn set counts as read whatever its delivery state.
                        // If leidoEn is set but entregadoEn is null, it lands in leidoPor only.
                        // For A (delivered and read), B (delivered only) and C
                        // (neither), each list gets one entry. A null recibos gives three empty
                        // lists.
                        val leidoPor = myInfo.recibos.orEmpty().let { rs -> rs.filter { r: Recibo -> r.leidoEn != null } }
                        val entregadoNoLeido = myInfo.recibos.orEmpty().let { rs: List<Recibo> -> rs.filter { r: Recibo -> r.leidoEn == null && r.entregadoEn != null } }
                        val pendiente = myInfo.recibos.orEmpty().let { rs: List<Recibo> -> rs.filter { r: Recibo -> r.leidoEn == null && r.entregadoEn == null } }
                        val companion = a3.n_2.P
                        val modifier = androidx.compose.foundation.layout.c_2.g(companion, 0.0F, 480f, 1)
                        // Uses or rather than || so all four changedInstance calls always run;
                        // each one records its argument in the slot table, and skipping any would
                        // misalign later comparisons.
                        val listsChanged = composer.changedInstance(leidoPor) or
                            composer.changedInstance(entregadoNoLeido) or
                            composer.changedInstance(pendiente) or
                            composer.changedInstance(myInfo)
                        var content = composer.rememberedValue()
                        if (listsChanged || content === Composer.Empty) {
                            // Built only when a list or the message changed, and stored so later
                            // recompositions pass the same content instance.
                            val receipts = ReceiptListContent(leidoPor, entregadoNoLeido, pendiente, myInfo, 5)
                            composer.updateRememberedValue(receipts)
                            content = receipts
                        }
                        kb.p_2.a(modifier, null, null, false, null, null, null, false, content as (Any?) -> Unit, composer, 6, 254)
                        val textColor = PaletteHolder.palette().mutedText
                        val typography = composer.consume(ia_2.a) as ha_2
                        // Footnote telling the user that someone who turned off read receipts will
                        // not appear under "Leido por", matching how only receipts with leidoEn
                        // land in that list.
                        ba_2.b(
                            "Si alguien desactivo las confirmaciones de lectura no aparece en \"Leido por\".",
                            androidx.compose.foundation.layout.a_2.k(companion, 24f, 8f),
                            textColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            typography.l,
                            composer,
                            54,
                            0,
                            65528,
                        )
                    } else {
                        // Same key as the empty branch of the skeleton group, keeping the group
                        // structure balanced when no message is present.
                        composer.startReplaceGroup(-1605443356)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val items = w8.i(
                        arrayOf(
                            "3 meses",
                            "6 meses",
                            "12 meses",
                        )
                    )
                    // Goes through Number so any boxed numeric value the state holds yields an Int
                    // index.
                    val selected = (primaryState.value as Number).toInt()
                    var onSelect = composer.rememberedValue()
                    // Not keyed: the handler is created once and reused for the life of this slot.
                    if (onSelect === Composer.Empty) {
                        // Picking the second label writes 1 into primaryState, which becomes
                        // selected on the next recomposition.
                        onSelect = { index: Int -> (primaryState as MutableState<Any?>).value = index }
                        composer.updateRememberedValue(onSelect)
                    }
                    UiComponents.optionSelector(items, selected, null, onSelect as (Int) -> Unit, composer, 3078, 4)
                    val padding = 16f
                    val modifier = a3.n_2.P
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding, 0.0F, 2)
                    // Column node that holds the status message
                    val measurePolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = a3.a_2.c(columnModifier, composer)
                    val nodeFactory = z3.j_2.b
                    // Emits a layout node by hand; startReusableNode here and endNode below must
                    // stay paired or the slot table is corrupted.
                    composer.startReusableNode()
                    // On first composition a new node is created from the factory; afterwards the
                    // existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    o2.y_2.D(measurePolicy, z3.j_2.f, composer)
                    o2.y_2.D(localMap, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, avoiding a redundant write each pass.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // Emitted between the node calls, so the status message becomes the node's
                    // child.
                    ItemComposablesAlias.statusMessage(secondaryState.value as String?, composer, 0)
                    composer.endNode()
                    // Note under the column saying only amounts confirmed by both people count and
                    // corrections are already subtracted.
                    ba_2.b(
                        "Solo lo confirmado por las dos personas. Las correcciones ya estan descontadas.",
                        androidx.compose.foundation.layout.a_2.k(modifier, padding, 4f),
                        PaletteHolder.palette().secondaryText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(ia_2.a) as ha_2).l,
                        composer,
                        54,
                        0,
                        65528,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val icon = pa_2.a()
                    val text = PaletteHolder.palette().danger
                    var onClick = composer.rememberedValue()
                    // Remembered once without a key, so the handler keeps the two states passed on
                    // first composition.
                    if (onClick === Composer.Empty) {
                        onClick = ChatActionHandler(primaryState, secondaryState, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    // Row labelled "Borrar historial de llamadas", drawn in the palette's danger
                    // color, invoking the cached handler.
                    UiComponents.ActionRow(
                        icon,
                        "Borrar historial de llamadas",
                        null,
                        text,
                        onClick as () -> Unit,
                        o2.r_2.wrap(composer),
                        24624,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val razones = primaryState.value as List<Categoria>
                    for (razon in razones) {
                        val selected = secondaryState.value as String?
                        val isSelected = selected == razon.codigo
                        val razonChanged = composer.changed(razon)
                        var onClick = composer.rememberedValue()
                        // Same per-position keying as the network chips: a different category at
                        // this index rebuilds the handler.
                        if (razonChanged || onClick === Composer.Empty) {
                            onClick = ActionLambda(12, razon, secondaryState)
                            composer.updateRememberedValue(onClick)
                        }
                        k2.c1_2.c(
                            isSelected,
                            onClick as () -> Unit,
                            w2.i_2.d(-1906244211, InputStateSetter(10, razon), composer),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            384,
                            4088,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
