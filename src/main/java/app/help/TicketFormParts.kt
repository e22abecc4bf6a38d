package app.help

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui3.UiComponents
import com.galbelia.app.datos.Articulo

/*
 * Pieces of the help center's new-ticket form as WithdrawalContentLambda's branches 0 and 1 call them,
 * written from those calls: the article dialog (UiComponents.InfoDialog, its title, text and
 * buttons), the category chips, the attachment's clear icon and the actions that clear a holder.
 */

private fun emit(composer: Composer, content: @Composable () -> Unit) {
    // A composable lambda is, on the JVM, a function of (Composer, changed bits).
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

/** Runs a composable slot (a w2 composable lambda, a function of (Composer, changed bits)) here. */
@Composable
private fun slot(content: Any?) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>?)?.invoke(currentComposer, 0)
}

/** Clears [state] (null): closes the article dialog, drops the attachment. */
class ClearStateAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/** The article dialog's texts: case 2 its title, case 3 its body (the content, else the summary). */
class ChatRequest(
    @JvmField val articulo: Articulo,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val text = if (kind == 2) articulo.titulo.orEmpty() else (articulo.contenido ?: articulo.resumen).orEmpty()
        emit(composer as Composer) { Text(text) }
        return Unit
    }
}

/**
 * The ticket's category chips (as WithdrawalContentLambda calls ChatScreenLambda3 with case 5), the
 * content of a FlowRow: one chip per category code in [categories]; the tapped one goes into
 * [selected].
 */
class TicketCategoryChips(
    @JvmField val categories: MutableState<Any?>,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer as Composer) {
            for (category in (categories.value as List<*>?).orEmpty()) {
                val code = category as String
                FilterChip(
                    selected = selected.value == code,
                    onClick = { selected.value = code },
                    label = { Text(code) },
                )
            }
        }
        return Unit
    }
}

/** The attachment's clear icon (an IconButton's content). */
object HelpIcons {
    private val clearContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = "Quitar adjunto")
    }

    @JvmField
    val clearIcon = w2.c_2(-1648229311, clearContent, false)
}

/**
 * An information dialog (material3 AlertDialog) in the decompiler's form: the dismiss action, the
 * confirm button, a modifier, the dismiss button, the icon, the title and the text as composable
 * slots, then the composer, changed bits and default mask.
 */
@Suppress("UNUSED_PARAMETER")
fun UiComponents.InfoDialog(
    onDismiss: () -> Unit,
    confirmButton: Any?,
    modifier: Modifier?,
    dismissButton: Any?,
    icon: Any?,
    title: Any?,
    text: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = emit(composer) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { slot(confirmButton) },
        modifier = modifier ?: Modifier,
        dismissButton = dismissButton?.let { { slot(it) } },
        icon = icon?.let { { slot(it) } },
        title = title?.let { { slot(it) } },
        text = text?.let { { slot(it) } },
    )
}
