/*
 * Holds many small screen lambdas behind one two-argument function type, with the constructor's
 * switchIndex picking which body invoke runs. Most bodies take a ComposerCore and an Int of change
 * flags. They emit one icon, one text or a column of cards when shouldRun allows it, call
 * skipGroup otherwise, and then fall through to return Unit. The remaining bodies compute values
 * instead: saving a TextValue or a snapshot state into a SaveScope, merging a ContextPart into a
 * ContextSet, passing an argument back, or copying registry snapshots into a holder's saved map.
 * The only value kept across calls is the picture-in-picture icon held in PipIconCache.
 */
package app.ui2

import app.support2.AddIconSupport
import app.support2.BackIcon
import app.support2.BorderedModifier
import app.support2.CancelIcon
import app.support2.ListBuilders
import app.support2.PipIconCache
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import checks.Failures
import colors.ColorOps
import colors.PlainShapes
import colors.SolidFill
import contexts.ContextPart
import contexts.ContextSet
import layout.Arrangements
import layout.BareBox
import layout.ColumnPolicies
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.ModifierMaterializer
import nodes.NodeSetters
import outlines.ComposeOutlines
import paths.PathMaker
import runtime.ComposerCore
import runtime.MutableValue
import runtime.SnapshotValue
import runtime.Updates
import saveable.SaveScope
import saveable.StateHolderImpl
import saveable.StateRegistry
import shapes.Shapes
import snapshots.SnapshotState
import symbols.SideIcon
import textinput.TextValue
import textsaving.SelectionRange
import textsaving.TextSavers
import vectors.VectorDefaults
import vectors.VectorImageBuilder
import widgets.IconView
import widgets.TextComponent

/**
 * Lambdas of the app screens, selected by [switchIndex].
 */
class AppScreenLambdas(
    @JvmField val switchIndex: Int,
) :
    (Any?, Any?) -> Any? {

    /**
     * Each branch casts p1 and p2 to the types it expects, so a caller must pair switchIndex with
     * matching arguments, and a mismatch throws ClassCastException at the cast. Branches 10 and 12
     * to 17 return their value directly; every other branch ends at the shared return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                // Bit 0 of changed goes in as the first argument, and the second argument is false
                // only when the low two bits are exactly 2: changed = 2 passes (0, false), changed
                // = 3 passes (1, true) and changed = 0 passes (0, true). When shouldRun returns
                // false the group is skipped instead of its content being emitted again, and every
                // composable branch below uses the same test.
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The column gets 10f spacing between children and start alignment; the
                    // trailing 6 is passed to ColumnPolicies.column as is.
                    val policy = ColumnPolicies.column(Arrangements.spaced(10f), Alignments.start, it, 6)
                    val keyHash = it.keyHash.hashCode()
                    val locals = it.currentLocals()
                    val modifier = ModifierMaterializer.materialize(BaseModifier.INSTANCE, it)
                    val factory = NodeSetters.factory
                    // startNode opens the column node. A new node is created from the factory only
                    // while the composer is inserting, and otherwise the existing node is reused,
                    // so the setters below apply to whichever node is current.
                    it.startNode()
                    if (it.inserting) {
                        it.createNode(factory)
                    } else {
                        it.useNode()
                    }
                    Updates.set(policy, NodeSetters.setPolicy, it)
                    Updates.set(locals, NodeSetters.setLocals, it)
                    val keyHashSetter = NodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs from it, so an unchanged hash on recomposition causes no update.
                    if (it.inserting || it.rememberedValue() != keyHash) {
                        ComposeOutlines.storeKeyHash(keyHash, it, keyHash, keyHashSetter)
                    }
                    Updates.set(modifier, NodeSetters.setModifier, it)
                    // Six CardItem rows follow in a fixed order, each with an emoji, one line of
                    // Spanish text and the same flag value 54; the column shows them in the order
                    // they are called.
                    CardItem(
                        "📒",
                        "Cuentas en el chat: anote, confirme y vea el saldo sin salir del chat. Charlapp no mueve la plata.",
                        it,
                        54,
                    )
                    CardItem(
                        "🔑",
                        "Cobre con su llave Bre-B: botones para copiar, «Copiar y abrir mi banco» y «Ya pagué» → «¿Le llegó?».",
                        it,
                        54,
                    )
                    CardItem(
                        "🛡️",
                        "¿Es quien dice ser? y carné verificado: confianza antes de pagar o hacer un negocio.",
                        it,
                        54,
                    )
                    CardItem(
                        "🎨",
                        "A su gusto: blanco, oscuro o negro puro, 36 colores, letras, y tema y tono para cada chat. ¡Y el muuu del Toro!",
                        it,
                        54,
                    )
                    CardItem(
                        "🎤",
                        "Estados de voz y estados de texto con letras y más fondos. Los videos de los estados suenan.",
                        it,
                        54,
                    )
                    CardItem("📞", "Llamadas más firmes: si la señal se pone débil, sigue la voz.", it, 54)
                    // end(true) closes the node opened by startNode above and must stay paired
                    // with that call.
                    it.end(true)
                } else {
                    it.skipGroup()
                }
            }

            1 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The add icon carries the content description 'Nueva solicitud'; 48 and 12
                    // are flag values passed through to IconView.
                    IconView(AddIconSupport.icon(), "Nueva solicitud", null, 0L, it, 48, 12)
                } else {
                    it.skipGroup()
                }
            }

            2 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Only the text is given, and the nulls and zeros leave the other arguments to
                    // TextComponent; the last three ints are flag words passed through as is.
                    // Branches 5, 7, 8, 21, 25 to 28 and the else branch have the same shape with
                    // other text.
                    TextComponent(
                        "Mis datos personales", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            3 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Branches 3 and 4 render the same cancel icon with the description 'Quitar
                    // adjunto'.
                    IconView(CancelIcon.icon(), "Quitar adjunto", null, 0L, it, 48, 12)
                } else {
                    it.skipGroup()
                }
            }

            4 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconView(CancelIcon.icon(), "Quitar adjunto", null, 0L, it, 48, 12)
                } else {
                    it.skipGroup()
                }
            }

            5 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "¿Qué número ves en el computador?", null, 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            6 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The side icon is given a null content description.
                    IconView(SideIcon.icon(), null, null, 0L, it, 48, 12)
                } else {
                    it.skipGroup()
                }
            }

            7 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Código de Charlapp Web", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            8 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Cerrar Charlapp Web", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            9 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                // Branch 9 emits nothing: when shouldRun returns true the body is empty, and
                // otherwise the group is skipped. Branch 18 behaves the same way.
                if (!it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    it.skipGroup()
                }
            }

            10 -> {
                val scope = p1 as SaveScope
                val textValue = p2 as TextValue
                // The text and the selection are saved separately into a two-element list, text
                // first and range second, so a matching restore must read them in that order. The
                // selection is wrapped in SelectionRange before rangeSaver sees it.
                val selection = textValue.selection
                return ListBuilders.of(
                    TextSavers.save(textValue.text, TextSavers.textSaver, scope),
                    TextSavers.save(SelectionRange(selection), TextSavers.rangeSaver, scope),
                )
            }

            11 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The icon is built once and cached
                    var image = PipIconCache.icon
                    // PipIconCache.icon is shared by every instance, so the path below is built
                    // only by a call that finds it null, and later calls reuse the stored image.
                    if (image == null) {
                        // This sets a 24 by 24 size and viewport; the remaining arguments go to
                        // the builder as given.
                        val builder = VectorImageBuilder(
                            "Filled.PictureInPictureAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            false, 96,
                        )
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(ColorOps.black)
                        val path = PathMaker(4)
                        // The first subpath is an 8 by 6 rectangle from (11, 11) to (19, 17),
                        // traced from its top-right corner going left, down, right and then up.
                        path.moveTo(19.0f, 11.0f)
                        path.horizontalLineRelative(-8.0f)
                        path.verticalLineRelative(6.0f)
                        path.horizontalLineRelative(8.0f)
                        path.verticalLineRelative(-6.0f)
                        path.close()
                        // The second subpath is the outer frame from x 1 to 23 and y 3 to 21, with
                        // corners rounded by curves of about 2 units.
                        path.moveTo(23.0f, 19.0f)
                        path.lineTo(23.0f, 4.98f)
                        path.curveTo(23.0f, 3.88f, 22.1f, 3.0f, 21.0f, 3.0f)
                        path.lineTo(3.0f, 3.0f)
                        path.curveRelative(-1.1f, 0.0f, -2.0f, 0.88f, -2.0f, 1.98f)
                        path.lineTo(1.0f, 19.0f)
                        path.curveRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineRelative(18.0f)
                        path.curveRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.close()
                        // The third subpath is the inner outline from (3, 4.97) to (21, 19.02),
                        // traced in the opposite direction to the frame. The space between the two
                        // outlines is left as a border, with the small rectangle inside it.
                        path.moveTo(21.0f, 19.02f)
                        path.lineTo(3.0f, 19.02f)
                        path.lineTo(3.0f, 4.97f)
                        path.horizontalLineRelative(18.0f)
                        path.verticalLineRelative(14.05f)
                        path.close()
                        // All three subpaths go into one path with a solid black fill.
                        VectorImageBuilder.addPath(builder, path.nodes, 0, fill)
                        image = builder.build()
                        PipIconCache.icon = image
                    }
                    // The cached image is drawn with ColorOps.defaultTint and the description
                    // 'Minimizar'; the flags 3120 and 4 are passed through.
                    IconView(image, "Minimizar", null, ColorOps.defaultTint, it, 3120, 4)
                } else {
                    it.skipGroup()
                }
            }

            12 -> {
                // This branch returns the Boolean argument unchanged, and a p1 that is not a
                // Boolean fails the cast.
                val result = p1 as Boolean
                return result
            }

            // Branches 13 and 14 do the same work: each merges a ContextPart into a ContextSet
            // with plus and returns the resulting set.
            13 -> return (p1 as ContextSet).plus(p2 as ContextPart)

            14 -> return (p1 as ContextSet).plus(p2 as ContextPart)

            15 -> {
                val scope = p1 as SaveScope
                val state = p2 as MutableValue<*>
                // result stays null when the saver returns null, so a value that cannot be saved
                // comes back as null instead of a SnapshotValue.
                var result: Any? = null
                // Only SnapshotState values are handled. The value is saved with TextValue's saver
                // and wrapped together with the state's own policy; any other MutableValue goes to
                // Failures.fail with the rememberSaveable message.
                if (state is SnapshotState<*>) {
                    val value = state.value
                    val saved = (TextValue.saver.saveBlock as (Any?, Any?) -> Any?).invoke(scope, value)
                    if (saved != null) {
                        val policy = state.policy()
                        result = SnapshotValue(saved, policy)
                    }
                } else {
                    Failures.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                return result
            }

            16 -> {
                // p1 is not used. savedStates is updated in place, so the holder's own map is the
                // value returned.
                val holder = p2 as StateHolderImpl
                val map = holder.savedStates as MutableMap<Any?, Any?>
                val table = holder.registries
                val keys = table.keys
                val values = table.values
                val metadata = table.metadata
                // Walks the occupied slots of the registry table, eight per metadata word
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A whole word is skipped when each of its bytes has the top bit set and
                        // the lowest bit clear; otherwise its bytes are checked one by one below.
                        if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 while i < lastIndex and 7 at lastIndex. For example, with
                            // lastIndex = 1, i = 0 gives inv(-1) = 0, which shifts to 0, so count
                            // is 8; i = 1 gives inv(0) = -1, which shifts to 1, so count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 (top bit clear) marks an occupied slot at index
                                // i * 8 + j, so word 1, byte 2 is slot 10. Shifting by 8 after
                                // each byte brings the next slot's byte down to the low end.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as StateRegistry).snapshot()
                                    // An empty snapshot removes the key, so the map keeps no
                                    // entries for registries that saved nothing.
                                    if (saved.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map.put(key, saved)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A short last word means the walk has reached the end, so the loop
                            // stops here as well as at the i == lastIndex check.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // An empty map is returned as null rather than as an empty map.
                return if (!map.isEmpty()) map else null
            }

            17 -> {
                // This branch returns p2 and ignores p1.
                return p2
            }

            18 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (!it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    it.skipGroup()
                }
            }

            19 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    IconView(BackIcon.icon(), "Volver", null, 0L, it, 48, 12)
                } else {
                    it.skipGroup()
                }
            }

            20 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // BareBox gets a modifier chain of letter-named calls given 10f and 6f, then
                    // 40f and 4f. That chain is clipped with Shapes.rounded and given the current
                    // palette's outlineColor at alpha 0.5 with PlainShapes.rectangle.
                    BareBox.show(
                        androidx.compose.foundation.a_2.b(
                            BorderedModifier.clip(
                                androidx.compose.foundation.layout.c_2.n(
                                    androidx.compose.foundation.layout.a_2.n(BaseModifier.INSTANCE, 0.0f, 10f, 0.0f, 6f, 5),
                                    40f,
                                    4f,
                                ),
                                Shapes.rounded,
                            ),
                            ColorOps.withAlpha(PaletteHolder.current().outlineColor, 0.5f, 0.0f, 0.0f, 0.0f, 14),
                            PlainShapes.rectangle,
                        ),
                        it,
                        0,
                    )
                } else {
                    it.skipGroup()
                }
            }

            21 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Confirme que es usted", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            22 -> {
                val it = p1 as ComposerCore
                // Branches 22 and 23 ignore p2 and always call UiComponents.render with flags from
                // Updates.changedFlags(1), without the shouldRun check the other branches use.
                UiComponents.render(Updates.changedFlags(1), it)
            }

            23 -> {
                val it = p1 as ComposerCore
                UiComponents.render(Updates.changedFlags(1), it)
            }

            24 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // This is the same add icon as branch 1, with the description 'Nuevo acuerdo'.
                    IconView(AddIconSupport.icon(), "Nuevo acuerdo", null, 0L, it, 48, 12)
                } else {
                    it.skipGroup()
                }
            }

            25 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Acuerdos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0,
                        131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            26 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Abrir reclamo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, it,
                        6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            27 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Retirar reclamo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            28 -> {
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "El dinero retenido se entregara a la otra persona.", null, 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, it, 6, 0, 131070,
                    )
                } else {
                    it.skipGroup()
                }
            }

            else -> {
                // Any switchIndex outside 0 to 28, including negatives, lands here and shows
                // 'Disputas'.
                val it = p1 as ComposerCore
                val changed = p2 as Int
                if (it.shouldRun(changed and 1, (changed and 3) != 2)) {
                    TextComponent(
                        "Disputas", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0,
                        131070,
                    )
                } else {
                    it.skipGroup()
                }
            }
        }
        // This is the shared result of every composable branch; only the value branches return
        // earlier.
        return Unit
    }

    // The first argument is ignored.
    constructor(tag: Int, switchIndex: Int) : this(switchIndex)
}
