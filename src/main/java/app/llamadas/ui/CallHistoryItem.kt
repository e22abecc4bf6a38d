/*
 * Renders one call-history entry as Compose content inside a row: an avatar and a text column that
 * describe the call, then icon buttons to join, call back by voice or video, send a message, view
 * a profile and delete. CallHistoryItem is called as a row content lambda and reads
 * LlamadaHistorial fields to decide which texts and buttons to show. Each button's click handler
 * is stored in the composition and reused until the values it was built from change. The delete
 * handler gets the list and state holders passed to the constructor, so it shares them with the
 * code that created the item.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.llamadas.ui

import androidx.compose.ui.Alignment as Alignments
import modifiers.ModifierMaterializer as ComposedModifiers
import app.chat.tasks.ModifierCompanion
import a7.Preconditions
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.llamadas.ui.DeleteCallAction as FlowStarter
import app.chat.ui.ClearAndOpenAction
import com.galbelia.app.datos.LlamadaHistorial
import helpers.ComposeHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import app.sticker.MaterialText
import androidx.compose.material3.Typography
import app.sticker.TypographyLocals
import app.support2.CallAnswerIcon
import app.support2.DeleteIcon
import app.support2.InfoIcon
import app.support2.InviteIcons
import app.support2.JoinCallIcon
import app.support2.VideoIcon
import n4.FontWeights
import o2.Composer
import o2.ComposerCompanion
import o2.MutableState
import o2.Updater
import androidx.compose.foundation.layout.Arrangement
import s1.ColumnLayout
import s1.RowLayout
import androidx.compose.foundation.layout.RowScope
import s1.SpacerLayout
import kotlinx.coroutines.CoroutineScope
import w6.v_2 as NavController
import wf.Unit
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import app.ui3.actionItem
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableList
import z3.ComposeNodeCompanion

/**
 * Holds everything the entry's click handlers need, so they can be built inside invoke. The state
 * holders and the deleter list are only passed on to the actions and are never read here.
 */
class CallHistoryItem(
    @JvmField val historial: LlamadaHistorial,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val missed: Boolean,
    @JvmField val selectedState: MutableState<*>,
    @JvmField val messaging: NavController,
    @JvmField val deleter: MutableList<LlamadaHistorial>,
    @JvmField val pendingState: MutableState<*>,
    @JvmField val loadingState: MutableState<*>,
    @JvmField val errorState: MutableState<*>,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val refreshState: MutableState<*>,
) : Function3<RowScope, Composer, Int, Any?> {
    /**
     * Emits the entry into the caller's row and returns Unit.INSTANCE. When the composer reports
     * from the changed flags that nothing needs to run, it skips to the group end instead.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int): Any? {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = ModifierCompanion.P
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val spacing = 8f
            val padded = androidx.compose.foundation.layout.a_2.k(fullWidth, 24f, spacing)
            val verticalAlignment = Alignments.CenterVertically
            // Row: avatar, text column
            val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
            // Captures the composite key hash, locals and materialized modifier before the node
            // starts, because the node setters below apply them to the node being created or
            // reused.
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifiers.materialize(padded, composer)
            val constructor = ComposeNodeCompanion.Constructor
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only the values that changed are written.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
            Updater.set(rowPolicy, setMeasurePolicy, composer)
            val setLocals = ComposeNodeCompanion.SetResolvedCompositionLocals
            Updater.set(rowLocals, setLocals, composer)
            val setKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
            // The key hash is written on first insert or when it differs from the remembered
            // value, so unchanged recompositions don't write it again.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = ComposeNodeCompanion.SetModifier
            Updater.set(rowModifier, setModifier, composer)
            // Avatar from the photo id and the other party's name.
            ItemComposables.avatar(historial.fotoUuid, historial.conQuien, 56f, false, composer, 384, 8)
            SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.q(modifier, 14f), composer)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight 1.0; must be greater than zero")
                return null
            }
            // A weight of 1 with fill set lets the text column take the row's remaining width
            // after the avatar and spacer.
            val weightElement = LayoutWeightElement(1.0f, true)
            // Column: name, call kind, date and duration
            val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifiers.materialize(weightElement, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, setMeasurePolicy, composer)
            Updater.set(columnLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            Updater.set(columnModifier, setModifier, composer)
            val conQuien = historial.conQuien
            // Falls back to the generic "Llamada" title when the other party's name is null.
            val title = conQuien ?: "Llamada"
            val typographyLocal = TypographyLocals.LocalTypography
            val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
            MaterialText.text(title, null, 0L, 0L, null, FontWeights.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
            val builder = StringBuilder()
            builder.append(if (historial.tipo == "video") "Videollamada" else "Llamada de voz")
            // A null saliente counts as not outgoing. Outgoing wins over missed, so an outgoing
            // call is never labelled "perdida".
            val outgoing = historial.saliente == true
            builder.append(if (outgoing) " saliente" else if (missed) " perdida" else " entrante")
            // For example, tipo "video", saliente false, missed true and modo "grupo" give
            // "Videollamada perdida de grupo"; any tipo other than "video" gives "Llamada de voz".
            if (historial.modo == "grupo") {
                builder.append(" de grupo")
            }
            // Missed calls use the palette's danger color for this line; all other calls use the
            // secondary text color.
            MaterialText.text(builder.toString(), null, if (missed) PaletteHolder.current().danger else PaletteHolder.current().textSecondary, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
            val date = ItemComposables.formatDate(historial.creadoEn)
            val duracionSeg = historial.duracionSeg
            // The duration is appended after a middle dot only when duracionSeg is positive. Null
            // or 0 shows just the date; for example, 125 shows the date, " · " and the formatted
            // duration.
            MaterialText.text(date + (if ((duracionSeg ?: 0) > 0) " \u00b7 " + ItemComposables.formatDuration(historial.duracionSeg) else ""),
                    null, PaletteHolder.current().textMuted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(typographyLocal) as Typography).bodySmall, composer, 0, 0, 65530)
            // The first end closes the text column and the second closes the avatar row. The
            // spacer and action buttons that follow are emitted after that row, in the caller's
            // row scope.
            composer.end(true)
            composer.end(true)
            SpacerLayout.spacer(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)
            // A null puedeUnirse counts as false, so the join button is hidden.
            val canJoin = historial.puedeUnirse == true
            val empty = ComposerCompanion.Empty
            // Each optional button opens a replace group in both branches and closes it with the
            // end(false) after the branch, so the composition keeps the same group structure
            // whichever branch runs.
            if (canJoin) {
                composer.startReplaceGroup(1985716069)
                val joinIcon = JoinCallIcon.getIcon()
                val accent = PaletteHolder.current().accent
                // The join handler is rebuilt when the context instance or the entry changes, or
                // when nothing has been stored yet; otherwise the stored instance is reused.
                val joinInvalid = composer.changedInstance(context) or composer.changed(historial)
                var onJoin = composer.rememberedValue()
                if (joinInvalid || onJoin === empty) {
                    onJoin = CallStartAction(historial, selectedState, context, 0)
                    composer.updateRememberedValue(onJoin)
                }
                UiComponents.actionItem(joinIcon, "Unirse a la llamada", null, accent, onJoin as Function0<Unit>, composer, 48, 4)
            } else {
                composer.startReplaceGroup(1416002632)
            }
            composer.end(false)
            // The voice and video buttons are hidden only when both otroUuid and chatUuid are
            // null. If either is set, both buttons appear.
            if (historial.otroUuid == null && historial.chatUuid == null) {
                composer.startReplaceGroup(1416002632)
            } else {
                composer.startReplaceGroup(1427824265)
                val voiceIcon = CallAnswerIcon.get()
                val voiceInvalid = composer.changedInstance(context) or composer.changed(historial)
                var onVoice = composer.rememberedValue()
                if (voiceInvalid || onVoice === empty) {
                    // The voice and video handlers are built the same way as the join handler and
                    // differ only in the last argument passed to CallStartAction.
                    onVoice = CallStartAction(historial, selectedState, context, 1)
                    composer.updateRememberedValue(onVoice)
                }
                UiComponents.actionItem(voiceIcon, "Llamada de voz", null, 0L, onVoice as Function0<Unit>, composer, 48, 12)
                val videoIcon = VideoIcon.get()
                val videoInvalid = composer.changedInstance(context) or composer.changed(historial)
                var onVideo = composer.rememberedValue()
                if (videoInvalid || onVideo === empty) {
                    onVideo = CallStartAction(historial, selectedState, context, 2)
                    composer.updateRememberedValue(onVideo)
                }
                UiComponents.actionItem(videoIcon, "Videollamada", null, 0L, onVideo as Function0<Unit>, composer, 48, 12)
            }
            composer.end(false)
            val chatUuid = historial.chatUuid
            // The message button appears only when the entry has a chat id. Its handler is keyed
            // on the navigation object and that id.
            if (chatUuid == null) {
                composer.startReplaceGroup(1428067242)
            } else {
                composer.startReplaceGroup(1428067243)
                val chatIcon = InviteIcons.getIcon()
                val chatInvalid = composer.changed(messaging) or composer.changed(chatUuid)
                var onChat = composer.rememberedValue()
                if (chatInvalid || onChat === empty) {
                    onChat = ClearAndOpenAction(messaging, chatUuid, selectedState, 1)
                    composer.updateRememberedValue(onChat)
                }
                UiComponents.actionItem(chatIcon, "Enviar mensaje", null, 0L, onChat as Function0<Unit>, composer, 48, 12)
            }
            composer.end(false)
            val otroUuid = historial.otroUuid
            // The profile button appears only when otroUuid is set. It is built like the message
            // button but gets the other party's id and a different trailing argument.
            if (otroUuid == null) {
                composer.startReplaceGroup(1428215422)
            } else {
                composer.startReplaceGroup(1428215423)
                val profileIcon = InfoIcon.getIcon()
                val profileInvalid = composer.changed(messaging) or composer.changed(otroUuid)
                var onProfile = composer.rememberedValue()
                if (profileInvalid || onProfile === empty) {
                    onProfile = ClearAndOpenAction(messaging, otroUuid, selectedState, 2)
                    composer.updateRememberedValue(onProfile)
                }
                UiComponents.actionItem(profileIcon, "Ver perfil", null, 0L, onProfile as Function0<Unit>, composer, 48, 12)
            }
            composer.end(false)
            val deleteIcon = DeleteIcon.getIcon()
            val danger = PaletteHolder.current().danger
            // The delete button is always shown. Its handler is rebuilt only when the scope
            // instance or the entry changes, so new state holders passed while those stay the same
            // keep the stored handler.
            val deleteInvalid = composer.changedInstance(scope) or composer.changed(historial)
            var onDelete = composer.rememberedValue()
            if (deleteInvalid || onDelete === empty) {
                onDelete = FlowStarter(historial, selectedState, deleter, scope, pendingState, loadingState, errorState, visibleState, refreshState)
                composer.updateRememberedValue(onDelete)
            }
            UiComponents.actionItem(deleteIcon, "Borrar del historial", null, danger, onDelete as Function0<Unit>, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
