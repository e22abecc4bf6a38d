package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ComposableSlotA
import app.chat.ui.ComposableSlotB
import app.chat.ui.ComposableSlotE
import app.chat.ui.ComposableSlotZ
import app.ui3.appColors
import app.ui3.formatDateTime
import com.galbelia.app.datos.InfoMensaje

/**
 * Sheet contents built from remembered states, as the decompiled screens hand them to a sheet;
 * [kind] picks the body. 2: the message info sheet of messageInfoDialog, from its error [first]
 * and the loaded InfoMensaje [second] (a spinner while neither is set).
 */
class StateContent(
    private val first: o2.b1_2<Any?>,
    private val second: o2.b1_2<Any?>,
    private val kind: Int,
) : jg.p_2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = o2.r_2.wrap(composer)
        val flags = changed as Int
        if (c.T(flags and 1, (flags and 3) != 2)) {
            when (kind) {
                2 -> emit(c) { MessageInfoContent(first.value as String?, second.value as InfoMensaje?) }
            }
        } else {
            c.W()
        }
        return Unit
    }

    private fun emit(composer: Composer, content: @Composable () -> Unit) {
        // A composable lambda is, on the JVM, a function of (Composer, changed bits).
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}

/** The headers are the file's slots, each a LazyItemScope content of ChatScreenSlot. */
@Suppress("UNCHECKED_CAST")
private fun header(slot: w2.c_2): @Composable LazyItemScope.() -> Unit = slot as Any as @Composable LazyItemScope.() -> Unit

/**
 * Who read the message, who got it without reading yet, who has not got it, and the reactions,
 * each section only when it has someone, with the time or the reaction beside each name.
 */
@Composable
private fun MessageInfoContent(error: String?, info: InfoMensaje?) {
    when {
        error != null -> Text(error, modifier = Modifier.padding(20.dp), color = MaterialTheme.colorScheme.error)
        info == null -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> {
            val recibos = info.recibos.orEmpty()
            val leidos = recibos.filter { it.leidoEn != null }
            val entregados = recibos.filter { it.leidoEn == null && it.entregadoEn != null }
            val pendientes = recibos.filter { it.leidoEn == null && it.entregadoEn == null }
            val reacciones = info.reacciones.orEmpty()
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
                if (leidos.isNotEmpty()) {
                    item(content = header(ComposableSlotE))
                    items(leidos) { InfoRow(it.nombreMostrar, formatDateTime(it.leidoEn)) }
                }
                if (entregados.isNotEmpty()) {
                    item(content = header(ComposableSlotZ))
                    items(entregados) { InfoRow(it.nombreMostrar, formatDateTime(it.entregadoEn)) }
                }
                if (pendientes.isNotEmpty()) {
                    item(content = header(ComposableSlotB))
                    items(pendientes) { InfoRow(it.nombreMostrar, null) }
                }
                if (reacciones.isNotEmpty()) {
                    item(content = header(ComposableSlotA))
                    items(reacciones) { InfoRow(if (it.soyYo == true) "Usted" else it.nombreMostrar, it.reaccion) }
                }
            }
        }
    }
}

@Composable
private fun InfoRow(name: String?, trailing: String?) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(name ?: "", modifier = Modifier.weight(1f))
        if (trailing != null) Text(trailing, color = appColors().textMuted, style = MaterialTheme.typography.bodySmall)
    }
}
