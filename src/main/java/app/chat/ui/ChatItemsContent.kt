// LayoutWeightElement is internal to the layout library; the row weight is built from it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.chat.AppState as AppSession
import app.chat.ChatResult
import app.sticker.AppTypography
import app.sticker.IconViews
import app.sticker.LocalAppTypography
import app.sticker.TextViews
import app.support2.ArrowIcon
import app.support2.BorderedModifier
import app.support2.PlayIcon
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.chat.ui.OpenChatAction2 as OpenChatClick
import app.chat.ui.MessageSendAction2 as OpenMediaClick
import a7.Preconditions as Requirements
import clicks.ClickAction
import com.galbelia.app.GalbeLiaApp
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import graphics.ColorOps
import h3.ShapeDefaults as Shapes
import u1.k_2 as GridItemScope
import helpers.ComposeHelpers
import images.AsyncImages
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import s1.BoxKt as BoxPolicies
import s1.ColumnPolicy as ColumnPolicies
import s1.RowPolicy as RowPolicies
import s1.SpacerLayout as Spacers
import measure.ContentScales
import w6.v_2 as AppNavController
import nodes.NodeSetters
import runtime.ComposerImpl
import o2.Updater as NodeUpdater
import runtime.SlotMarkers
import app.chat.tasks.Alignments
import app.chat.tasks.ModifierCompanion
import modifiers.ModifierMaterializer
import shapes.RoundedShapes
import text.Weight

/**
 * Item content for the chat list (0), chat search results (1), message search results (2),
 * the media grid (3) and the media strip (any other value).
 */
class ChatItemsContent(
    items: List<*>,
    navController: AppNavController,
    query: String?,
    variant: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Chooses which of the five item layouts invoke builds. Every call on this instance takes the
     * same branch: 0 through 3 each name one layout, and any other value falls through to the
     * media strip branch.
     */
    @JvmField
    val variant: Int = variant

    /**
     * The backing list, indexed by the index argument. Each branch casts its element to the type
     * that branch expects (ChatResumen, ChatResult or Mensaje). A list holding another type, or an
     * index outside 0 until size, throws a cast or index exception instead of drawing.
     */
    @JvmField
    val items: List<*> = items

    /**
     * Captured into every click action the branches remember. It is also one of the inputs whose
     * change makes a remembered action be rebuilt.
     */
    @JvmField
    val navController: AppNavController = navController

    /**
     * Optional search text. Branches 0 and 1 pass it to ChatTitles.highlight, and branch 2 uses
     * its absence to decide whether the chat title joins the header. Branch 3 and the default
     * branch hand it to OpenMediaClick, so a new query rebuilds their actions.
     */
    @JvmField
    val query: String? = query

    /**
     * Called once per item with the item scope, the item position, the composer and the caller's
     * change bitmask. Every group and node opened on a path must be closed on that same path in
     * reverse order, or the composer's slot table goes out of step. The ends at the bottom of each
     * branch are counted for exactly the opens above them.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Values shared by all branches, read once before the switch. companion is the empty
        // modifier every chain starts from. emptySlot is the marker rememberedValue returns when
        // nothing has been stored yet, and it is compared by identity below.
        val rectangleShape = Shapes.rectangle
        val companion = ModifierCompanion
        // Stays Unit on every normal return.
        var result: Unit? = Unit
        val emptySlot = SlotMarkers.empty
        // The bit pattern meaning "scope unchanged" in the dirty mask; 4 is merged instead when
        // the composer reports the scope as changed.
        val unchangedFlag = 2
        when (variant) {
            0 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                // Bits 1 and 2 of changed (mask 6) describe the scope argument. When the caller
                // left them clear, the composer is asked and 4 or 2 is merged in. When the caller
                // set them, its bits are kept as they are.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    changed
                }
                // Bits 4 and 5 (mask 0x30) describe the index in the same way, adding 32 (changed)
                // or 16 (unchanged). The item is skipped only when masking with 0x93 leaves
                // exactly 146 and the composer is skipping. Example: changed = 0x80 with neither
                // argument changed gives 0x80|2|16 = 146, so it skips. With changed = 0 the result
                // is 18, so the row is rebuilt.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    // Leaves this group's previous content in place; nothing below runs for this
                    // item.
                    composer.skipToGroupEnd()
                } else {
                    // A fixed-key replace group wraps the whole row so its slots line up on every
                    // recomposition. The last end(false) of the branch closes it.
                    val resumen = items[index] as ChatResumen
                    composer.startReplaceGroup(1436294517)
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    // The click action is rebuilt only if the summary or navController changed, or
                    // if the slot is still empty on first composition. Otherwise the stored
                    // instance is reused, so the click modifier receives the same object across
                    // recompositions.
                    val invalid = composer.changed(resumen) or composer.changed(navController)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptySlot) {
                        // OpenChatClick receives the summary, the navController and a trailing 0.
                        onClick = OpenChatClick(resumen, navController, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // onClick passes through a_2.f on top of fillWidth, and then 16f and 10f are
                    // applied. Branches 1 and 2 use the same three numbers for their outer
                    // modifier.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onClick as () -> Unit, 7), 16f, 10f
                    )
                    val centerVertically = Alignments.centerVertically
                    // Children are placed from the start and centred vertically; 48 is the changed
                    // mask handed to the policy call.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    // The key hash, the local map and the materialized modifier are read before
                    // the node opens, because they are then written into that node.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeSetters.factory
                    // A new node is created only while inserting, that is, on the first
                    // composition of this slot. Otherwise the existing node is reused and only its
                    // properties are refreshed below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node receives its properties in the order measure policy, locals, key
                    // hash, modifier, the same order used for every node in this file.
                    NodeUpdater.set(rowPolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, NodeSetters.setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on insert, or when the value held in the slot no
                    // longer equals the current compoundKeyHash; otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(materialized, NodeSetters.setModifier, composer)
                    // The avatar gets the summary's photo id and title with 44. The trailing 384
                    // and 8 are the changed and default masks.
                    ItemComposables.Avatar(resumen.fotoUuid, resumen.titulo, 44, false, composer, 384, 8)
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.q(companion, 12f), composer)
                    val titulo = resumen.titulo
                    // A null title becomes an empty string before highlighting. A chat without a
                    // title therefore shows an empty line instead of failing.
                    TextViews.annotatedText(
                        ChatTitles.highlight(titulo ?: "", query), null, 0L, 0L, Weight.emphasized, 0L, 0L, 2, false, 1, 0,
                        null, null, null, composer, 196608, 3120, 251870
                    )
                    // The first end(true) closes the row node and the second, end(false), closes
                    // the replace group; swapping them unbalances the composer.
                    composer.end(true)
                    composer.end(false)
                }
                return result
            }
            1 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                // Same scope and index skip test as branch 0; here the element must be a
                // ChatResult.
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val chatResult = items[index] as ChatResult
                    composer.startReplaceGroup(1984719446)
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    // Rebuild rule: changedInstance for the result and changed for navController.
                    // Either returning true, or the slot still being empty, creates a fresh
                    // ClickAction.
                    val invalid = composer.changed(navController) or composer.changedInstance(chatResult)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptySlot) {
                        // ClickAction receives 5 first, then navController and the result. Branch
                        // 2 passes 6 with its two other arguments in the opposite order.
                        onClick = ClickAction(5, navController, chatResult)
                        composer.updateRememberedValue(onClick)
                    }
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onClick as () -> Unit, 7), 16f, 10f
                    )
                    val top = Alignments.top
                    val start = Arrangements.start
                    // Unlike branch 0, this outer row aligns its children to the top, so the
                    // avatar and the two-line text column start at the same edge.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(start, top, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals here because the nested column and header row
                    // reuse them, together with the factory read above.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(materialized, setModifier, composer)
                    val title = chatResult.title
                    val lastMessage = chatResult.lastMessage
                    // No photo id is given, so the avatar is built from the title, or from "?"
                    // when the result has no title.
                    ItemComposables.Avatar(null, title ?: "?", 40, false, composer, 390, 8)
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.q(companion, 12f), composer)
                    // The constant weight 1.0 passes this test, so the column is built; the else
                    // branch carries only the weight error message.
                    if (1.0f > 0.0) {
                        // A weight of 1.0 with fill set lets this column take the width left over
                        // in the outer row after the avatar and the 12f spacer.
                        val weighted = LayoutWeightElement(1.0f, true)
                        // The column holds two children: the header row and the preview line.
                        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnModifier = ModifierMaterializer.materialize(weighted, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(columnLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(columnModifier, setModifier, composer)
                        // The header row places the title and the timestamp side by side,
                        // top-aligned.
                        val headerPolicy = RowPolicies.rowMeasurePolicy(start, top, composer, 0)
                        val headerKeyHash = composer.compoundKeyHash.hashCode()
                        val headerLocals = composer.currentCompositionLocalMap
                        val headerModifier = ModifierMaterializer.materialize(companion, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(headerPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(headerLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                            ComposeHelpers.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(headerModifier, setModifier, composer)
                        val currentTitle = chatResult.title
                        // A result without a title shows "Chat" here, while the avatar above shows
                        // "?".
                        val chatTitle = currentTitle ?: "Chat"
                        val weight = Weight.emphasized
                        if (1.0f > 0.0) {
                            // The title carries its own weight of 1.0, so it gives way only to the
                            // timestamp that follows it in the same row.
                            TextViews.text(
                                chatTitle, LayoutWeightElement(1.0f, true), 0L, 0L, null, weight, null, 0L, null, 0L, 2,
                                false, 1, 0, null, composer, 196608, 3120, 120796
                            )
                            // The timestamp is formatRelativeDate applied to the last message's
                            // creadoEn. It is drawn in the palette's timestampColor with the
                            // caption style read from LocalAppTypography.
                            val time = ItemComposables.formatRelativeDate(lastMessage.creadoEn)
                            val timeColor = PaletteHolder.current().timestampColor
                            val typographyLocal = LocalAppTypography.local
                            TextViews.text(
                                time, null, timeColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                (composer.consume(typographyLocal) as AppTypography).caption, composer, 0, 0, 65530
                            )
                            // Closes the header row node, so the preview below becomes the
                            // column's second child.
                            composer.end(true)
                            // Prefix rule: esMio == true gives "Usted: ". A false or null esMio
                            // uses the sender name plus ": ", and an unknown sender leaves no
                            // prefix. Example: sender "Team" with preview "ok" gives "Team: ok"
                            // before highlighting.
                            val prefix: String
                            if (lastMessage.esMio == true) {
                                prefix = "Usted: "
                            } else {
                                val remitenteNombre = lastMessage.remitenteNombre
                                prefix = if (remitenteNombre != null) remitenteNombre + ": " else ""
                            }
                            // The prefix and the preview are highlighted as one string, so the
                            // query is matched against the sender part as well as the message
                            // text.
                            TextViews.annotatedText(
                                ChatTitles.highlight(prefix + MessageFields.previewText(lastMessage), query), null,
                                PaletteHolder.current().previewColor, 0L, null, 0L, 0L, 2, false, 2, 0, null, null,
                                (composer.consume(typographyLocal) as AppTypography).body, composer, 0, 3120, 120826
                            )
                            // The flags true, true, false line up in order with the column node,
                            // the outer row node and the replace group that are still open at this
                            // point.
                            ComposeHelpers.endGroups(composer, true, true, false)
                            return result
                        }
                        Requirements.throwIllegalArgument("invalid weight 1.0; must be greater than zero")
                    } else {
                        Requirements.throwIllegalArgument("invalid weight 1.0; must be greater than zero")
                    }
                    result = null
                }
                return result
            }
            2 -> {
                // Same skip test again; the element is a Mensaje, drawn as a header row above an
                // indented bubble.
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mensaje = items[index] as Mensaje
                    composer.startReplaceGroup(-1261611464)
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    // Same rebuild rule as branch 1, keyed on the message instead of a result.
                    val invalid = composer.changedInstance(mensaje) or composer.changed(navController)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptySlot) {
                        // The leading 6 and the order mensaje, navController distinguish this
                        // action from the one built in branch 1.
                        onClick = ClickAction(6, mensaje, navController)
                        composer.updateRememberedValue(onClick)
                    }
                    val itemModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(fillWidth, false, null, null, onClick as () -> Unit, 7), 16f, 10f
                    )
                    // The outer column stacks the header row above the body row.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(itemModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(materialized, setModifier, composer)
                    val centerVertically = Alignments.centerVertically
                    val start = Arrangements.start
                    // The header row centres the avatar, the sender line and the time vertically.
                    val headerPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = ModifierMaterializer.materialize(companion, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(headerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(headerLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        ComposeHelpers.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(headerModifier, setModifier, composer)
                    val remitenteNombre = mensaje.remitenteNombre
                    // A small avatar built from the sender name, or "?" when it is missing. Unlike
                    // the header text, it does not switch to "Usted" for own messages.
                    ItemComposables.Avatar(null, remitenteNombre ?: "?", 28, false, composer, 390, 8)
                    // gap (8f) is reused for this spacer, the bubble's second value, the
                    // thumbnail's corner rounding and the spacer after the thumbnail. Changing it
                    // changes all four.
                    val gap = 8f
                    Spacers.spacer(androidx.compose.foundation.layout.c_2.q(companion, gap), composer)
                    val builder = StringBuilder()
                    val esMio = mensaje.esMio
                    val sender: String
                    // Only esMio == true counts as own. Null or false uses remitenteNombre, and a
                    // missing name yields an empty sender.
                    if (esMio == true) {
                        sender = "Usted"
                    } else {
                        sender = mensaje.remitenteNombre ?: ""
                    }
                    builder.append(sender)
                    // Outside a single chat the chat title is shown next to the sender.
                    if (query == null && mensaje.chatTitulo != null) {
                        builder.append(" \u00b7 ")
                        builder.append(mensaje.chatTitulo)
                    }
                    val header = builder.toString()
                    val weight = Weight.emphasized
                    if (1.0f > 0.0) {
                        // The header text takes the leftover width through its weight, and the
                        // relative time follows at its own width.
                        TextViews.text(
                            header, LayoutWeightElement(1.0f, true), 0L, 0L, null, weight, null, 0L, null, 0L, 2,
                            false, 1, 0, null, composer, 196608, 3120, 120796
                        )
                        TextViews.text(
                            ItemComposables.formatRelativeDate(mensaje.creadoEn), null, PaletteHolder.current().timestampColor,
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(LocalAppTypography.local) as AppTypography).caption, composer, 0, 0, 65530
                        )
                        // Closes the header row node, so the body row below becomes the column's
                        // second child.
                        composer.end(true)
                        // indent (6f) feeds both the body row's modifier and the arrow icon's
                        // modifier further down.
                        val indent = 6f
                        // 36f equals the 28 given to the header avatar plus the 8f gap. Changing
                        // either of those without this value breaks that equality.
                        val bodyModifier = androidx.compose.foundation.layout.a_2.n(companion, 36f, indent, 0.0f, 0.0f, 12)
                        val bodyPolicy = RowPolicies.rowMeasurePolicy(start, Alignments.top, composer, 0)
                        val bodyKeyHash = composer.compoundKeyHash.hashCode()
                        val bodyLocals = composer.currentCompositionLocalMap
                        val bodyMaterialized = ModifierMaterializer.materialize(bodyModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(bodyPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(bodyLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != bodyKeyHash) {
                            ComposeHelpers.updateKeyHash(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(bodyMaterialized, setModifier, composer)
                        // corner (14f) rounds the bubble clip and is also the value passed to
                        // c_2.m for the arrow icon.
                        val corner = 14f
                        // The chain runs in this order: rounded clip, then colour, then 12f and
                        // gap. The colour is ownBubble only for esMio == true and otherBubble for
                        // false or null.
                        val bubbleModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(
                                BorderedModifier.clip(companion, RoundedShapes.rounded(corner)),
                                if (mensaje.esMio == true) PaletteHolder.current().ownBubble else PaletteHolder.current().otherBubble,
                                rectangleShape
                            ), 12f, gap
                        )
                        // The bubble is a box aligned top-start holding a single content row.
                        val bubblePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                        val bubbleKeyHash = composer.compoundKeyHash.hashCode()
                        val bubbleLocals = composer.currentCompositionLocalMap
                        val bubbleMaterialized = ModifierMaterializer.materialize(bubbleModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(bubblePolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(bubbleLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != bubbleKeyHash) {
                            ComposeHelpers.updateKeyHash(bubbleKeyHash, composer, bubbleKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(bubbleMaterialized, setModifier, composer)
                        // The content row centres the optional thumbnail, the preview text and the
                        // arrow vertically.
                        val contentPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48)
                        val contentKeyHash = composer.compoundKeyHash.hashCode()
                        val contentLocals = composer.currentCompositionLocalMap
                        val contentModifier = ModifierMaterializer.materialize(companion, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(contentPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(contentLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                            ComposeHelpers.updateKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(contentModifier, setModifier, composer)
                        // Images and videos get a small thumbnail before the text.
                        if (mensaje.archivoUuid != null && (mensaje.tipo == "imagen" || mensaje.tipo == "video")) {
                            // The two outcomes use different group keys, so a switch between
                            // thumbnail and text-only layouts replaces the slots instead of
                            // reusing them. The single end(false) after the if closes whichever
                            // group was opened.
                            composer.startReplaceGroup(-608391268)
                            val app: GalbeLiaApp = AppSession.app
                            // The URL comes from AppSession.mediaUrl on archivoUuid; the !! relies
                            // on the non-null test in the condition above. The image is loaded
                            // with the shared imageLoader and cropped.
                            AsyncImages.asyncImage(
                                AppSession.mediaUrl(mensaje.archivoUuid!!), null, AppSession.imageLoader(),
                                BorderedModifier.clip(androidx.compose.foundation.layout.c_2.m(companion, 48f), RoundedShapes.rounded(gap)),
                                ContentScales.crop, composer, 12582960, 0, 8048
                            )
                            Spacers.spacer(androidx.compose.foundation.layout.c_2.q(companion, gap), composer)
                        } else {
                            composer.startReplaceGroup(-621575909)
                        }
                        composer.end(false)
                        // The preview text follows the thumbnail, if any, inside the same bubble
                        // row.
                        TextViews.text(
                            MessageFields.previewText(mensaje), null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 4, 0,
                            null, composer, 0, 3120, 120830
                        )
                        // The arrow icon, tinted with the palette's iconTint, ends the content
                        // row.
                        val arrow = ArrowIcon.get()
                        val arrowTint = PaletteHolder.current().iconTint
                        IconViews.icon(
                            arrow, null,
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.a_2.n(companion, indent, 0.0f, 0.0f, 0.0f, 14), corner
                            ), arrowTint, composer, 432, 0
                        )
                        // Closes in turn the content row, the bubble box, the body row and the
                        // outer column; the final end(false) closes the item's replace group.
                        composer.end(true)
                        composer.end(true)
                        composer.end(true)
                        composer.end(true)
                        composer.end(false)
                    } else {
                        Requirements.throwIllegalArgument("invalid weight 1.0; must be greater than zero")
                        result = null
                    }
                }
                return result
            }
            3 -> {
                // The grid branch: the scope is cast to GridItemScope rather than the lazy list
                // scope, and the skip test below is the same.
                val itemScope = scope as GridItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One grid cell per media message.
                    val mensaje = items[index] as Mensaje
                    composer.startReplaceGroup(1254489495)
                    // The cell starts from a_2.d with 1.0f and the palette's placeholder colour.
                    // The click modifier is then added on top of that.
                    val cellBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.d(companion, 1.0f), PaletteHolder.current().placeholder, rectangleShape
                    )
                    // The query is a rebuild input here because OpenMediaClick receives it.
                    val invalid = composer.changedInstance(mensaje) or composer.changed(navController) or composer.changed(query)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptySlot) {
                        // The trailing argument is 0 here and 1 in the media strip branch; the
                        // other three arguments are the same in both.
                        onClick = OpenMediaClick(mensaje, navController, query, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val cellModifier = androidx.compose.foundation.a_2.f(cellBackground, false, null, null, onClick as () -> Unit, 7)
                    val cellPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(cellModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(cellPolicy, setMeasurePolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(materialized, setModifier, composer)
                    val archivoUuid = mensaje.archivoUuid
                    // With no archivoUuid a null model is passed instead of skipping the call, so
                    // every cell has the same composition shape.
                    AsyncImages.asyncImage(
                        if (archivoUuid != null) AppSession.mediaUrl(archivoUuid) else null, null, AppSession.imageLoader(),
                        androidx.compose.foundation.layout.c_2.b, ContentScales.crop, composer, 12586032, 0, 8048
                    )
                    // Videos get a play badge and, when known, their duration.
                    if (mensaje.tipo == "video") {
                        // The video overlay lives in its own replace group. Non-video cells open
                        // an empty group with a different key at the same position.
                        composer.startReplaceGroup(447787908)
                        val center = Alignments.center
                        // The badge chain uses center, 34f and a circle clip, followed by black
                        // whose alpha is 0.6 on a dark palette and 0.4 otherwise.
                        val badgeModifier = androidx.compose.foundation.a_2.b(
                            BorderedModifier.clip(
                                androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.a(companion, center), 34f),
                                RoundedShapes.circle
                            ),
                            ColorOps.copy(ColorOps.black, if (PaletteHolder.current().isDark) 0.6f else 0.4f, 0.0f, 0.0f, 0.0f, 14),
                            rectangleShape
                        )
                        val badgePolicy = BoxPolicies.boxMeasurePolicy(center, false)
                        val badgeKeyHash = composer.compoundKeyHash.hashCode()
                        val badgeLocals = composer.currentCompositionLocalMap
                        val badgeMaterialized = ModifierMaterializer.materialize(badgeModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(badgePolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(badgeLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                            ComposeHelpers.updateKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(badgeMaterialized, setModifier, composer)
                        val playIcon = PlayIcon.get()
                        val white = ColorOps.white
                        // The play icon is white, with "Video" as its second argument where the
                        // arrow icon in branch 2 passes null.
                        IconViews.icon(playIcon, "Video", null, white, composer, 3120, 4)
                        // Closes the badge box, so the duration text is a direct child of the cell
                        // box.
                        composer.end(true)
                        val archivoDuracion: Number? = mensaje.archivoDuracion
                        // Keys 996823124 and 996823125 separate the no-duration and duration
                        // cases, so a change between them replaces the slots.
                        if (archivoDuracion == null) {
                            composer.startReplaceGroup(996823124)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(996823125)
                            // archivoDuracion is a Number and is truncated by toInt before
                            // formatting; for example, 12.9 becomes 12.
                            val duration = ItemComposables.formatDuration(archivoDuracion.toInt())
                            val caption = (composer.consume(LocalAppTypography.local) as AppTypography).caption
                            // The duration is drawn in white with the caption style. It is
                            // positioned with b_2.a on bottomEnd and a_2.j with 4f.
                            TextViews.text(
                                duration,
                                androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.layout.b_2.a(companion, Alignments.bottomEnd), 4f
                                ), white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, caption, composer,
                                384, 0, 65528
                            )
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(978943503)
                    }
                    // Closes in turn the video or non-video group, the cell box node and the
                    // item's replace group.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                }
                return result
            }
            else -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The media strip item opens no layout node of its own, only the replace
                    // group, and places the thumbnail image directly.
                    val mensaje = items[index] as Mensaje
                    composer.startReplaceGroup(-932235638)
                    val archivoUuid = mensaje.archivoUuid
                    // The URL and the loader are computed before the remember check, so they are
                    // evaluated on every call that is not skipped. A missing archivoUuid gives a
                    // null URL.
                    val mediaUrl = if (archivoUuid != null) AppSession.mediaUrl(archivoUuid) else null
                    val imageLoader = AppSession.imageLoader()
                    // The thumbnail chain is 78f with a 12f rounded clip and the placeholder
                    // background; the click modifier is added at the image call.
                    val thumbModifier = androidx.compose.foundation.a_2.b(
                        BorderedModifier.clip(androidx.compose.foundation.layout.c_2.m(companion, 78f), RoundedShapes.rounded(12f)),
                        PaletteHolder.current().placeholder, rectangleShape
                    )
                    val invalid = composer.changedInstance(mensaje) or composer.changed(navController) or composer.changed(query)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptySlot) {
                        // Same rebuild inputs as the grid branch; only the trailing 1 differs.
                        onClick = OpenMediaClick(mensaje, navController, query, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    AsyncImages.asyncImage(
                        mediaUrl, null, imageLoader,
                        androidx.compose.foundation.a_2.f(thumbModifier, false, null, null, onClick as () -> Unit, 7),
                        ContentScales.crop, composer, 12582960, 0, 8048
                    )
                    // No reusable node was opened in this branch, so only the replace group is
                    // closed.
                    composer.end(false)
                }
                return result
            }
        }
    }
}
