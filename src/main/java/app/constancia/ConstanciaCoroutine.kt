/*
 * Loads cached chat items into a result value, passes a fixed message and a cancel callback to
 * another suspend routine, and exposes composables that only forward their arguments to Registry
 * and ActionHost. No state is shared between these functions, and no call order is required. Each
 * composable adds no logic of its own.
 */
package app.constancia

import android.content.Context
import androidx.compose.runtime.Composable
import app.actions.BackgroundTask2
import app.agreement.ui.agreementStatusLabel
import app.agreement.ui.stageStatusLabel
import app.chat.Paragraph
import app.chat.SmallText
import app.chat.Subtitle
import app.chat.Title
import app.chat.InfoRow
import app.chat.ChatItem
import app.collections.CacheLoadFailure
import app.collections.CacheLoadResult
import app.collections.ChatCacheRepository
import app.format.formatAmount
import app.format.formatFullDate
import app.support2.ActionHost
import app.support2.NotificationsIcon
import app.support2.TextIcon
import app.support2.apiCall as llamarApi
import app.ui3.AppColors
import app.ui3.AppShapes
import app.ui3.AppSpacing
import app.ui3.AppTypography
import com.galbelia.app.datos.ConstanciaAcuerdo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// On failure the error is reported together with the repository's current count.
private suspend fun loadChatCacheResult(repo: ChatCacheRepository): Pair<CacheLoadResult, Boolean> {
    // Any Throwable from listAll becomes a CacheLoadFailure value, so callers get a result rather
    // than an exception.
    val result = try {
        repo.listAll(true)
    } catch (e: Throwable) {
        CacheLoadFailure(repo.counter().count(), e)
    }
    // The Boolean is true on both success and failure, so it does not tell the two cases apart.
    return Pair(result, true)
}

/**
 * The first lambda always yields initial, and the second passes the received value to onCancel
 * together with that same initial message.
 */
private suspend fun stageRunner(
    initial: RegistroChatMensaje,
    onCancel: suspend (Any?, RegistroChatMensaje) -> Unit,
) {
    androidx.compose.material3.internal.a_2.a(
        { initial },
        { value -> onCancel(value, initial) },
    )
}

@Composable
fun ConstanciaActionLambda(highlightScrollActive: Long, content: @Composable () -> Unit) {
    Registry.stampedContent(highlightScrollActive, content)
}

@Composable
fun ConstanciaActionLambdaFromFunction(highlightScrollActive: Long, visible: () -> Unit) {
    // The order is swapped here: ActionHost.show takes the callback first and the Long second.
    ActionHost.show(visible, highlightScrollActive)
}

@Composable
private fun ConstanciaContentLambda(
    selectedItemIds: String,
    onMountEffect: @Composable () -> Unit,
    onNavigateToCall: @Composable () -> Unit,
    onDragEnd: @Composable () -> Unit,
    onLeaveConstanciaAgreementDetail: @Composable () -> Unit,
    onInvokeConstanciaAgreementDetailEtapaThumbnail: @Composable () -> Unit,
    onToggleExpand: @Composable () -> Unit,
    constanciaAccionError: Boolean,
    canTapMessage: Boolean,
    currentUserId: Boolean,
    colors: AppColors,
    typography: AppTypography,
    shapes: AppShapes,
    spacing: AppSpacing,
    icon: TextIcon,
) {
    // Argument names do not line up with the callee's parameters. For example, icon becomes
    // effectKey, constanciaAccionError becomes isSelected, canTapMessage becomes isHighlighted,
    // and currentUserId becomes canDelete, so check this mapping before renaming either side.
    Registry.content(
        label = selectedItemIds,
        onClick = onMountEffect,
        effectKey = icon,
        onLongClick = onNavigateToCall,
        onStarToggle = onDragEnd,
        onHoldToggle = onLeaveConstanciaAgreementDetail,
        onForward = onInvokeConstanciaAgreementDetailEtapaThumbnail,
        isHolding = onToggleExpand,
        isSelected = constanciaAccionError,
        isHighlighted = canTapMessage,
        canDelete = currentUserId,
        colors = colors,
        typography = typography,
        shapes = shapes,
        spacing = spacing,
    )
}
