package app.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.SheetForm
import app.ui3.SheetRequest
import app.ui3.SheetRequests
import app.ui3.appColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The contents of UiComponents' bottom sheets, as the decompiled code builds them: slots are
 * (composer, changed) lambdas, sheet bodies (ColumnScope, composer, changed) lambdas.
 */

/**
 * Kind 10: the sheet's column: [title] and [subtitle] when given, above [content] (a ColumnScope
 * lambda).
 */
class SheetHeaderContent(val title: String?, val subtitle: String?, val content: w2.c_2?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer) {
            val colors = appColors()
            Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp)) {
                if (title != null) {
                    Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold, color = colors.text)
                }
                if (subtitle != null) {
                    Text(subtitle, Modifier.padding(top = 4.dp), color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
                }
                if (content != null) {
                    Column(Modifier.padding(top = if (title != null || subtitle != null) 16.dp else 0.dp)) { runSlot(content, this) }
                }
            }
        }
        return Unit
    }
}

/**
 * The scaffold's sheet body: a header row ([leading], then [header] over [subheader], then
 * [actions] at the end) above [content] (a ColumnScope lambda).
 */
class SheetScaffoldContent(
    val subheader: Function2<*, *, *>?,
    val leading: Function2<*, *, *>?,
    val actions: Function2<*, *, *>?,
    val header: Function2<*, *, *>?,
    val content: w2.c_2?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer) {
            Column(Modifier.fillMaxWidth()) {
                Row(Modifier.fillMaxWidth().padding(bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (leading != null) runSlot(leading)
                    Column(Modifier.weight(1f)) {
                        if (header != null) runSlot(header)
                        if (subheader != null) runSlot(subheader)
                    }
                    if (actions != null) runSlot(actions)
                }
                if (content != null) runSlot(content, this)
            }
        }
        return Unit
    }
}

/** Kind 17: the header slot of [request]'s sheet, its title. */
class SheetSlotContent(val kind: Int, val request: SheetRequest) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer) {
            Text(request.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = appColors().text)
        }
        return Unit
    }
}

/** Kind 11: the actions slot of a request's sheet: "Limpiar" empties the form's four fields. */
class SheetActionsContent(
    val text: MutableState<Any?>,
    val extraText: MutableState<Any?>,
    val value: MutableState<Any?>,
    val picked: MutableState<Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        emit(composer) {
            TextButton(onClick = {
                text.value = ""
                extraText.value = ""
                value.value = null
                picked.value = null
            }) {
                Text("Limpiar", color = appColors().accent)
            }
        }
        return Unit
    }
}

/**
 * The body of [request]'s sheet: the request's fields over the form's state, then "Enviar", which
 * runs the request's onSubmit in [scope] with [busy] set, and closes the sheet when it returns.
 */
class SheetFormContent(
    val busy: MutableState<Any?>,
    val scope: CoroutineScope,
    val text: MutableState<Any?>,
    val extraText: MutableState<Any?>,
    val value: MutableState<Any?>,
    val picked: MutableState<Any?>,
    val request: SheetRequest,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        emit(composer) {
            val colors = appColors()
            val form = SheetForm(text, extraText, value, picked)
            val sending = busy.value == true
            Column(Modifier.fillMaxWidth()) {
                request.content(this, form)
                Button(
                    onClick = {
                        busy.value = true
                        scope.launch {
                            try {
                                request.onSubmit(form)
                                SheetRequests.current.compareAndSet(request, null)
                            } finally {
                                busy.value = false
                            }
                        }
                    },
                    enabled = !sending,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = colors.onAccent),
                ) {
                    if (sending) {
                        CircularProgressIndicator(Modifier.size(18.dp), color = colors.onAccent, strokeWidth = 2.dp)
                    } else {
                        Text("Enviar", fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
        return Unit
    }
}

/** Runs a composable body with the composer the decompiled caller hands over. */
private fun emit(composer: Any?, content: @Composable () -> Unit) {
    // A composable lambda is, on the JVM, a function of (Composer, changed bits).
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

/** A decompiled slot lambda, (composer, changed) or with a [scope] (scope, composer, changed), run here. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun runSlot(block: Any, scope: ColumnScope? = null) {
    val adapted = w2.Adapted.of(block)
    if (scope == null) {
        (adapted as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
    } else {
        (adapted as Function3<Any?, Any?, Any?, Any?>).invoke(scope, currentComposer, 0)
    }
}
