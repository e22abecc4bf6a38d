/*
 * Draws the result of an identity lookup into a column as one composable body, using the fields of
 * a ResultadoIdentidad plus the display values passed in. The composer first decides whether the
 * body runs at all. When it runs, the body emits a header row, then either a user row or a plain
 * name line, then a chain of optional text lines, and finally a profile button when usuarioUuid is
 * set. Every layout node goes through the same sequence: start a reusable node, create or reuse
 * it, then set its measure policy, locals, key hash and modifier before its children. Each
 * conditional part opens its own replace group with its own key, so the slot layout stays aligned
 * when fields change between recompositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.carne.ui

import app.chat.tasks.Alignments
import app.chat.tasks.ModifierCompanion
import modifiers.ModifierMaterializer
import a7.Preconditions
import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import app.chat.ui.SendRequestAction
import com.galbelia.app.datos.ResultadoIdentidad
import helpers.ComposeHelpers as GroupHelpers
import h3.ColorValue
import h3.ShapeDefaults
import app.sticker.ba_2
import app.sticker.m4_2
import app.sticker.ThemeTypography
import app.support2.c7_2
import n3.IconImage
import n4.FontWeights
import o2.Composer
import o2.ComposerCompanion
import o2.Updater
import s1.Arrangement
import s1.BoxKt
import s1.ColumnPolicy
import s1.ColumnScope2
import s1.RowPolicy
import s1.Spacer
import app.ui3.formatFullDate
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import y.StringBuilderStarter
import z1.RoundedCornerShape
import z3.ComposeNodeCompanion

/**
 * Holds everything the body reads, so one instance is a full snapshot for a composition pass; it
 * is invoked as a three-argument function with the column scope, the composer and a change mask.
 * accentColor feeds the title, the icon and the icon background. searchType only matters for the
 * not-found hint, and navController is only used, together with usuarioUuid, by the profile
 * button.
 */
class IdentityDetailsContent(
    val identity: ResultadoIdentidad,
    val searchType: String,
    val navController: w6.v_2,
    val accentColor: Long,
    val icon: IconImage,
    val title: String,
    val subtitle: String
) : Function3<ColumnScope2, Composer, Int, Any?> {
    /**
     * startText carries the caller's change flags and is only read in the skip decision; the
     * column scope parameter is not read anywhere in the body.
     */
    override fun invoke(text: ColumnScope2, composer: Composer, startText: Int): Any? {
        // When the composer reports that nothing needs executing, the whole body is skipped
        // through skipToGroupEnd in the else branch, so the previously emitted content stays as it
        // was.
        if (composer.shouldExecute(startText and 1, (startText and 0x11) != 16)) {
            // Header row: tinted icon, then title and subtitle
            val centerVertically = Alignments.centerVertically
            val startArrangement = Arrangement.start
            val rowPolicy = RowPolicy.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
            // The compound key hash identifies this position in the composition; it is compared
            // with the remembered value further down so the node's key is only rewritten when it
            // differs.
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            // The same base value is reused for the header row, the user row and as the starting
            // point of every size and padding call in the body.
            val modifier = ModifierCompanion.P
            val rowModifier = ModifierMaterializer.materialize(modifier, composer)
            val nodeFactory = ComposeNodeCompanion.nodeFactory
            // The reusable node must be opened before the Updater calls, since they apply to the
            // node current at this point; each such start is paired with a later
            // composer.end(true), and this header row is closed only after its text column.
            composer.startReusableNode()
            // On the first composition the node is created from the factory; on later passes the
            // existing node is reused and the setters that follow update it in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
            Updater.set(rowPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeNodeCompanion.setLocals
            Updater.set(locals, setLocals, composer)
            val setKeyHash = ComposeNodeCompanion.setKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged position does not trigger a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeCompanion.setModifier
            Updater.set(rowModifier, setModifier, composer)
            // The icon box starts from the base modifier with the value 44f and the circle shape,
            // and then receives the background built next.
            val iconModifier = c7_2.b(SizeKt.m(modifier, 44f), RoundedCornerShape.circle)
            val color = accentColor
            // The box background uses a copy of accentColor made with 0.15, while the icon and the
            // title receive accentColor itself, so all three derive from the one color passed in.
            val iconBackground = BackgroundKt.b(
                iconModifier,
                ColorValue.copy(color, 0.15f, 0.0f, 0.0f, 0.0f, 14),
                ShapeDefaults.rectangle
            )
            // The box centers its single child, the icon, and it is closed right after the icon so
            // it holds nothing else.
            val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.center, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(iconBackground, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(boxPolicy, setMeasurePolicy, composer)
            Updater.set(boxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                GroupHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Updater.set(boxModifier, setModifier, composer)
            m4_2.b(icon, null, null, color, composer, 48, 4)
            // Closing the box here makes the following spacer and text column siblings of the box
            // inside the header row, not children of it.
            composer.end(true)
            Spacer.emit(SizeKt.q(modifier, 12f), composer)
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight 1.0; must be greater than zero")
                return null
            }
            // The weight element gives the text column the row's remaining width after the icon
            // box and spacer; the true argument asks it to fill that share.
            val element = LayoutWeightElement(1.0f, true)
            val topArrangement = Arrangement.top
            val startAlignment = Alignments.start
            val columnPolicy = ColumnPolicy.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(element, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, setMeasurePolicy, composer)
            Updater.set(columnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater.set(columnModifier, setModifier, composer)
            // The title is drawn in accentColor with bold weight and no explicit style argument.
            ba_2.b(
                title, null, color, 0L, null, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 196608, 0, 131034
            )
            // The subtitle takes textSecondary from PaletteHolder and the small style from the
            // theme typography, not accentColor.
            val subtitleColor = PaletteHolder.current().textSecondary
            val subtitleStyle = ThemeTypography.typography(composer).smallStyle
            ba_2.b(
                subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                composer, 0, 0, 65530
            )
            // Two ends in a row: the first closes the text column and the second closes the header
            // row, restoring the nesting before the gap below it.
            composer.end(true)
            composer.end(true)
            val gap = 10f
            Spacer.emit(SizeKt.e(modifier, gap), composer)
            val identidad = identity
            // When usuarioUuid is present the block shows a row with avatar, name and handle;
            // without it only a line starting with "Nombre: " can appear. Each branch opens its
            // own replace group with a different key.
            if (identidad.usuarioUuid != null) {
                composer.startReplaceGroup(2014695142)
                val userRowPolicy = RowPolicy.rowMeasurePolicy(startArrangement, centerVertically, composer, 48)
                val userRowKeyHash = composer.compoundKeyHash.hashCode()
                val userRowLocals = composer.currentLocals()
                val userRowModifier = ModifierMaterializer.materialize(modifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(userRowPolicy, setMeasurePolicy, composer)
                Updater.set(userRowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != userRowKeyHash) {
                    GroupHelpers.updateKeyHash(userRowKeyHash, composer, userRowKeyHash, setKeyHash)
                }
                Updater.set(userRowModifier, setModifier, composer)
                val avatarUuid = identidad.avatarUuid
                val nombreParcial = identidad.nombreParcial
                // The avatar label falls back to torokey when nombreParcial is null; for example
                // nombreParcial = null and torokey = "abc" gives "abc", and when both are null the
                // label is null.
                val nombre = nombreParcial ?: identidad.torokey
                val avatarSize = 40f
                // The fourth argument is true only when resultado equals "verificado" exactly; any
                // other value, including null, gives false.
                ItemComposables.avatar(
                    avatarUuid, nombre, avatarSize, identidad.resultado == "verificado", composer, 384, 0
                )
                // Reuses gap, the same 10f that separates the header from this block.
                Spacer.emit(SizeKt.q(modifier, gap), composer)
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight 1.0; must be greater than zero")
                    return null
                }
                val nameWeight = LayoutWeightElement(1.0f, true)
                val nameColumnPolicy = ColumnPolicy.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val nameColumnKeyHash = composer.compoundKeyHash.hashCode()
                val nameColumnLocals = composer.currentLocals()
                val nameColumnModifier = ModifierMaterializer.materialize(nameWeight, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(nameColumnPolicy, setMeasurePolicy, composer)
                Updater.set(nameColumnLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != nameColumnKeyHash) {
                    GroupHelpers.updateKeyHash(nameColumnKeyHash, composer, nameColumnKeyHash, setKeyHash)
                }
                Updater.set(nameColumnModifier, setModifier, composer)
                val nombreParcial1 = identidad.nombreParcial
                // The null case and the present case open groups with different keys, so the
                // composer can tell the branches apart when nombreParcial switches between null
                // and a value.
                if (nombreParcial1 == null) {
                    composer.startReplaceGroup(-1710202655)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1710202654)
                    ba_2.b(
                        nombreParcial1, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131038
                    )
                    composer.end(false)
                }
                val torokey = identidad.torokey
                if (torokey == null) {
                    composer.startReplaceGroup(-1710124070)
                } else {
                    composer.startReplaceGroup(-1710124069)
                    // The handle prefixes torokey with "@", so torokey = "abc" is shown as "@abc",
                    // using the palette's primary color and the label style.
                    ba_2.b(
                        "@" + torokey, null, PaletteHolder.current().primary, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, ThemeTypography.typography(composer).labelStyle, composer, 0, 0, 65530
                    )
                }
                // This single end closes whichever torokey group was opened, for both branches.
                composer.end(false)
                GroupHelpers.endGroups(composer, true, true, false)
            } else {
                // Without usuarioUuid no avatar or handle is drawn; the name appears as "Nombre: "
                // plus nombreParcial, or not at all when it is null.
                composer.startReplaceGroup(-1968471166)
                val nombreParcial = identidad.nombreParcial
                if (nombreParcial == null) {
                    composer.startReplaceGroup(-1968471167)
                } else {
                    composer.startReplaceGroup(-1968471166)
                    ba_2.b(
                        "Nombre: " + nombreParcial, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 196608, 0, 131038
                    )
                }
                // Two ends: the first closes the nombreParcial group and the second closes the
                // branch group.
                composer.end(false)
                composer.end(false)
            }
            val nombreBanco = identidad.nombreBanco
            // A non-null nombreBanco gives the longer sentence that quotes it; null still opens
            // and closes a group with its own key, so both outcomes occupy a group.
            if (nombreBanco == null) {
                composer.startReplaceGroup(-1968382569)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1968382568)
                val banco = "Es su llave Bre-B: en el banco le debe salir " +
                    "algo como «" + nombreBanco + "»."
                val bankStyle = ThemeTypography.typography(composer).bodyStyle
                ba_2.b(
                    banco, PaddingKt.n(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, bankStyle, composer, 48, 0, 65532
                )
                composer.end(false)
            }
            // The short sentence appears only when esLlaveBreb is exactly true and nombreBanco is
            // null, so it never shows next to the sentence that quotes nombreBanco; comparing with
            // == true also treats a null esLlaveBreb as false.
            if (identidad.esLlaveBreb == true && identidad.nombreBanco == null) {
                composer.startReplaceGroup(-1968126601)
                val keyStyle = ThemeTypography.typography(composer).bodyStyle
                ba_2.b(
                    "Es su llave Bre-B.", PaddingKt.n(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), 0L, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 0, 0, keyStyle, composer, 54, 0, 65532
                )
            } else {
                composer.startReplaceGroup(-1977733377)
            }
            composer.end(false)
            // verificadoDesde is passed to formatFullDate, and the result is appended after
            // "Verificada desde el " in the secondary color and small style.
            val verificadoDesde = identidad.verificadoDesde
            if (verificadoDesde == null) {
                composer.startReplaceGroup(-1967964100)
            } else {
                composer.startReplaceGroup(-1967964099)
                ba_2.b(
                    "Verificada desde el " + formatFullDate(verificadoDesde), null,
                    PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeTypography.typography(composer).smallStyle, composer, 0, 0, 65530
                )
            }
            composer.end(false)
            val cuentaDias = identidad.cuentaDias
            if (cuentaDias == null) {
                composer.startReplaceGroup(-1967808542)
            } else {
                composer.startReplaceGroup(-1967808541)
                // A value of dias below 30 selects the new-account text in the warning color; from
                // 30 up the text shows whole months by integer division. For example 12 gives the
                // day text with 12, 30 gives 1 month, and 89 gives 89 / 30 = 2 months. The color
                // expression tests the same threshold, so the text and its color always match.
                val dias = cuentaDias.toInt()
                ba_2.b(
                    if (dias < 30) StringBuilderStarter.join(dias, "Cuenta nueva: la creó hace ", " días")
                    else StringBuilderStarter.join(dias / 30, "Tiene cuenta hace ", " meses"),
                    null,
                    if (dias < 30) PaletteHolder.current().warning else PaletteHolder.current().textSecondary,
                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeTypography.typography(composer).smallStyle, composer, 0, 0, 65530
                )
            }
            composer.end(false)
            // The hint appears only when resultado is "no_encontrado" and searchType is
            // "documento"; a not-found result for any other search type shows nothing here.
            if (identidad.resultado == "no_encontrado" && searchType == "documento") {
                composer.startReplaceGroup(-1967491163)
                val hintColor = PaletteHolder.current().textSecondary
                val hintStyle = ThemeTypography.typography(composer).smallStyle
                ba_2.b(
                    "La cédula solo se puede revisar si " +
                        "la persona la tiene como llave Bre-B en Lumbra.",
                    PaddingKt.n(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), hintColor, 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, hintStyle, composer, 54, 0, 65528
                )
            } else {
                composer.startReplaceGroup(-1977733377)
            }
            composer.end(false)
            // restantes is converted to Int and placed between "Le quedan " and " revisiones hoy",
            // in the muted color and caption style. Its PaddingKt.n call receives 8f, where the
            // other lines pass 6f.
            val restantes = identidad.restantes
            if (restantes == null) {
                composer.startReplaceGroup(-1967223696)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1967223695)
                val quedan = StringBuilderStarter.join(restantes.toInt(), "Le quedan ", " revisiones hoy")
                val quedanColor = PaletteHolder.current().textMuted
                val quedanStyle = ThemeTypography.typography(composer).captionStyle
                ba_2.b(
                    quedan, PaddingKt.n(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), quedanColor, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, quedanStyle, composer, 48, 0, 65528
                )
                composer.end(false)
            }
            // The profile button checks usuarioUuid again in its own group, separately from the
            // user row group.
            val usuarioUuid = identidad.usuarioUuid
            if (usuarioUuid != null) {
                composer.startReplaceGroup(-1966992869)
                Spacer.emit(SizeKt.e(modifier, 8f), composer)
                val nav = navController
                // The two changed calls are joined with the non-short-circuit or, so each call
                // records its argument even when the first already reports a change; with || the
                // second would not be recorded on that pass.
                val invalid = composer.changed(nav) or composer.changed(usuarioUuid)
                var onClick = composer.rememberedValue()
                // The remembered action is rebuilt only when navController or usuarioUuid changed
                // or nothing has been stored yet (the Empty marker); otherwise the same instance
                // is passed to the button on every recomposition.
                if (invalid || onClick === ComposerCompanion.Empty) {
                    onClick = SendRequestAction(nav, usuarioUuid, 4)
                    composer.updateRememberedValue(onClick)
                }
                // The remembered value is cast to Function0 before it is passed as the button's
                // click action.
                ItemComposables.actionButton("Ver su perfil", null, false, onClick as Function0<*>, composer, 6, 6)
            } else {
                composer.startReplaceGroup(-1977733377)
            }
            // This end closes whichever of the two profile groups was opened.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
