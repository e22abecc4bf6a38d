/*
 * Draws one of five composable screens chosen by a case number, with the five stored slots read
 * differently in each case, depending on which constructor filled them. Cases 0, 1, 3 and the
 * default cast those slots and delegate to other composables with fixed flags, ignoring the
 * incoming ones. Case 2 emits its layout inline: a column holding the requester text, a row of
 * numbered tiles that report the tapped number through the stored callback, a progress bar, the
 * remaining-seconds notice and, while confirming, a loading label. Every startNode and startGroup
 * on that path is matched by an endGroup in reverse order, and changes must keep that nesting
 * balanced.
 */
package app.chat.ui

import app.graphics.background
import app.modifier.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.arrange.BoxPolicy
import app.arrange.ColumnPolicy
import app.arrange.RowPolicy
import app.arrange.Spacing
import app.compose.ComposeSupport
import androidx.compose.ui.graphics.vector.ImageVector
import app.fonts.ButtonStyle
import app.graphics.ColorFactory
import app.sticker.AppTypography as AppTheme
import app.sticker.LocalAppTypography as AppTypography
import app.sticker.MaterialText as ButtonRow
import app.material.ProgressBars
import app.modifier.Alignments
import modifiers.ModifierMaterializer as ModifierFactory
import app.node.ComposeNodeFactory
import androidx.compose.runtime.MutableFloatState as AudioPlayerControl
import app.runtime.ComposerHolder
import app.runtime.MutableStateHolder
import o2.ComposerImpl as UiComposer
import app.runtime.Updater
import app.screens.StateAction
import app.ui.TitledSections as StateComposables
import verification.SettingsScreenCalls as SettingsScreens
import app.shapes.Shapes
import u4.k_2 as TextAlignment
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.graphics.BorderModifier as BorderModifierKt
import app.support2.BorderedModifier as ClipModifier
import app.util.TextUnits
import app.web.WebLinkOptionClick as MessageMenuLambda
import app.web.WebLinkScreens
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.VinculacionWeb

/**
 * Contenido componible de dos parámetros (composer, flags); [caseId] decide qué
 * pantalla se dibuja. El caso 2 muestra la confirmación de vinculación web con
 * las opciones numéricas y el tiempo restante.
 */
class WebLinkConfirmContent private constructor(
    val caseId: Int,
    val label: Any?,
    val content: Any?,
    val flag: Boolean,
    val callback: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Maps to case 0: label holds the text, content the message, callback the tap handler and
     * extra the content lambda; changed is not stored.
     */
    constructor(
        mensaje: Mensaje,
        texto: String,
        marcado: Boolean,
        alPulsar: () -> Unit,
        contenido: Function3<*, *, *, *>,
        changed: Int,
    ) : this(0, texto, mensaje, marcado, alPulsar, contenido)

    /**
     * Maps to case 3; the choice callback goes into label and the close callback into extra.
     */
    constructor(
        vinculacion: VinculacionWeb,
        alElegir: (Int) -> Unit,
        alPulsar: () -> Unit,
        alCerrar: () -> Unit,
        confirmando: Boolean,
        changed: Int,
    ) : this(3, alElegir, vinculacion, confirmando, alPulsar, alCerrar)

    /**
     * Maps to case 2: label holds the choice callback, callback holds the alCancelar control that
     * feeds the progress bar, and extra holds the remaining-seconds holder.
     */
    constructor(
        vinculacion: VinculacionWeb,
        confirmando: Boolean,
        alElegir: (Int) -> Unit,
        alCancelar: AudioPlayerControl,
        restante: MutableStateHolder,
    ) : this(2, alElegir, vinculacion, confirmando, alCancelar, restante)

    /**
     * Callers pass the case number directly, as needed for case 1 and the default case; changed is
     * not stored.
     */
    constructor(
        texto: String,
        contenido: Any?,
        marcado: Boolean,
        extra: Any?,
        alPulsar: () -> Unit,
        changed: Int,
        caseId: Int,
    ) : this(caseId, texto, contenido, marcado, alPulsar, extra)

    /**
     * p1 is always the composer; p2, the change flags, is read only in case 2, and the result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            // Case 0 passes the message, text, flag, tap handler and content lambda with fixed
            // flags rather than the incoming p2.
            0 -> ConfirmPaidDialog(
                content as Mensaje,
                label as String,
                flag,
                callback as () -> Unit,
                extra as Function3<Any, Any, Any, Unit>,
                p1 as UiComposer,
                Updater.adjustFlags(3073),
            )
            // Case 1 reads content as a String, unlike case 0 where the same slot holds a message.
            1 -> StateComposables.TitledSection(
                label as String,
                content as String,
                flag,
                extra as Function2<UiComposer, Int, Unit>,
                callback as () -> Unit,
                p1 as UiComposer,
                Updater.adjustFlags(3073),
            )
            2 -> {
                val vinculacion = content as VinculacionWeb
                val confirmando = label as (Int) -> Unit
                val alCancelar = callback as AudioPlayerControl
                val restante = extra as MutableStateHolder
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The body runs only when shouldRender allows it, given bit 0 of changed and
                // whether its low two bits differ from 2. For changed = 2 these are 0 and false,
                // and a skipped call jumps to the group end at the bottom.
                if (composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val columna = ColumnPolicy.of(Spacing.gap(12), Alignments.columnAlign, composer, 6)
                    val n = composer.groupKeyHash.hashCode()
                    val mod = composer.currentLocals()
                    val mod2 = ModifierFactory.materialize(Modifier, composer)
                    val constructor = ComposeNodeFactory.nodeFactory
                    // Creates the column node on first insertion and reuses the existing node
                    // otherwise; the same create-or-reuse step repeats for the row and for every
                    // tile.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeNodeFactory.setPolicy
                    // Policy, locals, hash and modifier are applied in this order here, and again
                    // for the row and for each tile.
                    Updater.set(columna, setPolicy, composer)
                    val setLocals = ComposeNodeFactory.setLocals
                    Updater.set(mod, setLocals, composer)
                    val setNestedScroll = ComposeNodeFactory.setHash
                    // The hash is written only when inserting or when it differs from the
                    // remembered value, so unchanged recompositions skip that update.
                    if (composer.inserting || composer.rememberedValue() != n) {
                        ComposeSupport.applyHash(n, composer, n, setNestedScroll)
                    }
                    val setModifier = ComposeNodeFactory.setModifier
                    Updater.set(mod2, setModifier, composer)

                    val navegador = vinculacion.navegador
                    // Falls back to a generic name when navegador is null, and the IP part is
                    // added only when ip is present; with both null the line reads "Un navegador
                    // quiere abrir tu MiApp."
                    val nombre = navegador ?: "Un navegador"
                    val ip = vinculacion.ip
                    ButtonRow.text(
                        ComposeSupport.concat(nombre, if (ip != null) " · IP $ip" else "", " quiere abrir tu MiApp."),
                        null, PaletteHolder.current().onSurface, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131066,
                    )
                    val ancho = Modifier.fillMaxWidth(1.0f)
                    // The row spans the full width, and the tiles are laid out across it.
                    val fila = RowPolicy.of(Spacing.rowDefault, Alignments.rowAlign, composer, 6)
                    val n2 = composer.groupKeyHash.hashCode()
                    val mod3 = composer.currentLocals()
                    val mod4 = ModifierFactory.materialize(ancho, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(fila, setPolicy, composer)
                    Updater.set(mod3, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != n2) {
                        ComposeSupport.applyHash(n2, composer, n2, setNestedScroll)
                    }
                    Updater.set(mod4, setModifier, composer)
                    // Wraps all tiles in one group; the endGroup(false) after the loop closes it,
                    // and the endGroup(true) that follows closes the row node.
                    composer.startGroup(170758157)
                    val pistas = vinculacion.opciones
                    // A null option list draws no tiles; each option must be a Number and is
                    // truncated to Int.
                    val iterator = (pistas ?: emptyList()).iterator()
                    while (iterator.hasNext()) {
                        val pista = (iterator.next() as Number).toInt()
                        val forma = Shapes.tileShape
                        // Each tile is an 84 dp box clipped to the tile shape, filled with the
                        // surface colour and outlined by a 2 dp border in the primary colour.
                        val mod5 = BorderModifierKt.border(
                            ClipModifier.clip(Modifier.size(84.dp), forma)
                                .background(PaletteHolder.current().surface, ColorFactory.fillShape),
                            2.dp,
                            PaletteHolder.current().primary,
                            forma,
                        )
                        // Tiles accept clicks only while flag is false, so no number can be tapped
                        // during confirmation.
                        val resultado = !flag
                        // Both change checks always run because or does not short-circuit. The
                        // click lambda is rebuilt when the callback or the number changed, or when
                        // nothing is remembered yet, and is reused otherwise.
                        val demovida = composer.hasChanged(confirmando) or composer.hasChangedInt(pista)
                        var siguiente = composer.rememberedValue()
                        if (demovida || siguiente === ComposerHolder.empty) {
                            siguiente = MessageMenuLambda(confirmando, pista)
                            composer.storeRemembered(siguiente)
                        }
                        val mod6 = mod5.clickable(resultado, null, null, siguiente as () -> Unit)
                        val caja = BoxPolicy.of(Alignments.boxAlign, false)
                        val n3 = composer.groupKeyHash.hashCode()
                        val mod7 = composer.currentLocals()
                        val mod8 = ModifierFactory.materialize(mod6, composer)
                        val constructorCaja = ComposeNodeFactory.nodeFactory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(constructorCaja)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(caja, ComposeNodeFactory.setPolicy, composer)
                        Updater.set(mod7, ComposeNodeFactory.setLocals, composer)
                        val setHashCaja = ComposeNodeFactory.setHash
                        if (composer.inserting || composer.rememberedValue() != n3) {
                            ComposeSupport.applyHash(n3, composer, n3, setHashCaja)
                        }
                        Updater.set(mod8, ComposeNodeFactory.setModifier, composer)

                        // The option number is drawn at 26 sp in the strong weight and the primary
                        // colour.
                        val numero = pista.toString()
                        val tamano = TextUnits.sp(26)
                        val peso = ButtonStyle.strong
                        ButtonRow.text(
                            numero, null, PaletteHolder.current().primary, tamano, null, peso, null, 0L, null, 0L, 0,
                            false, 1, 0, null, composer, 199680, 3072, 122834,
                        )
                        // Closes the tile's box node opened above, once per pass of the loop.
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    // The progress lambda is built from alCancelar only when nothing is
                    // remembered, so it is kept for later recompositions and a new alCancelar does
                    // not replace it.
                    var accion = composer.rememberedValue()
                    if (accion === ComposerHolder.empty) {
                        accion = StateAction(alCancelar, 1)
                        composer.storeRemembered(accion)
                    }
                    // The bar gets its progress by calling that remembered lambda.
                    ProgressBars.linear(
                        accion as () -> Float,
                        Modifier.fillMaxWidth(1.0f),
                        PaletteHolder.current().primary,
                        0L,
                        0,
                        0.0f,
                        null,
                        composer,
                        54,
                        120,
                    )
                    // The remaining time is read as a Number and shown in whole seconds; 30 gives
                    // "Vence en 30 s. …", and 29.9 is truncated to 29.
                    val handle = (restante.value as Number).toLong()
                    val aviso = "Vence en $handle s. Si el número no está aquí o no fuiste tú, toca «No fui yo»."
                    val color = PaletteHolder.current().muted
                    // The caption style comes from the typography local, and the notice fills the
                    // width.
                    val estilo = (composer.readLocal(AppTypography.local) as AppTheme).caption
                    ButtonRow.text(
                        aviso, Modifier.fillMaxWidth(1.0f), color, 0L, null, null, null, 0L, TextAlignment(3), 0L, 0,
                        false, 0, 0, estilo, composer, 48, 0, 65016,
                    )
                    // Each branch opens a group with its own key, which keeps the loading label in
                    // a separate group from the empty one; the endGroup(false) after the if closes
                    // whichever group was opened.
                    if (flag) {
                        composer.startGroup(-2074003006)
                        ItemComposables.loadingLabel("Confirmando…", 0L, composer, 6, 2)
                    } else {
                        composer.startGroup(114417652)
                    }
                    composer.endGroup(false)
                    // Closes the column node opened at the start of this case.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Case 3 delegates to the web-link confirmation screen, reading label as the choice
            // callback and extra as the close callback.
            3 -> WebLinkScreens.ConfirmWebLink(
                content as VinculacionWeb,
                label as (Int) -> Unit,
                callback as () -> Unit,
                extra as () -> Unit,
                flag,
                p1 as UiComposer,
                Updater.adjustFlags(3073),
            )
            else -> SettingsScreens.SettingRow(
                label as String,
                content as ImageVector,
                flag,
                extra as Modifier,
                callback as () -> Unit,
                p1 as UiComposer,
                Updater.adjustFlags(1),
            )
        }
        return Unit
    }
}
