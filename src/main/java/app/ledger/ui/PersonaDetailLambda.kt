/*
 * Fills a LazyColumn with a person's detail screen: a profile section, an amount row, optional
 * CobroSection and reminder rows, a notes header, an empty placeholder and one item per note. The
 * instance holds every shared mutable state and hands the same objects down to each section
 * builder, so all sections read and write one set of state. Which optional sections appear depends
 * on the sign of monto, on persona being null and on its silenciado flag, checked again each time
 * invoke runs.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.ui.FieldMapper
import com.galbelia.app.datos.Anotacion as Nota
import app.chat.ui.PerfilSectionsLambda
import app.ui.screens.showAmountRow
import app.ui.screens.ListItemLambda as ViewModelFlow
import com.galbelia.app.datos.CuentaPersona
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * Implements a plain function type over LazyListScope, so an instance can be used wherever such a
 * list builder is expected. It holds nothing beyond its constructor values.
 */
class PersonaDetailLambda(
    val persona: CuentaPersona?,
    val uuid: String,
    val nombre: String,
    val monto: BigDecimal,
    val scope: CoroutineScope,
    val moneda: String,
    val context: Context,
    val navigator: NavController,
    val cargando: MutableState<Boolean>,
    val error: MutableState<String?>,
    val notaBorrador: MutableState<String>,
    val filter: MutableState<String?>,
    val selection: MutableState<String?>,
    val searching: MutableState<Boolean>,
    val query: MutableState<String>,
    val notasState: MutableState<List<Nota>>,
    val accionesOpen: MutableState<String?>,
    val accionParaResponder: MutableState<ParaResponder?>,
    val silenciado: MutableState<Boolean>,
    val emitirNota: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * The suppression covers the casts of the typed states to MutableState<Any?> that are passed
     * to NoteListItem below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(LazyColumn: LazyListScope) {
        // The order of these item calls is the on-screen order: profile, amount, optional rows,
        // header, then the notes.
        LazyColumn.item(
            content = detailItem(PerfilSectionsLambda(
                persona,
                uuid,
                nombre,
                monto,
                scope,
                moneda,
                context,
                navigator as w6.v_2,
                cargando,
                error,
                notaBorrador,
                filter,
            ))
        )
        LazyColumn.item { showAmountRow(persona, filter, selection, notaBorrador) }
        // A positive balance, for example monto 12.50, adds CobroSection, while 0 or -3 leaves it
        // out.
        if (monto.signum() > 0) {
            LazyColumn.item { CobroSection(persona, searching) }
        }
        // The reminder row appears for any negative monto, whatever the flag. It also appears when
        // persona is loaded with silenciado true. With monto 0 or more and a null or false flag,
        // it is left out.
        if ((monto.signum() < 0 || (persona != null && (persona.silenciado == true)))) {
            LazyColumn.item {
                SilenciarRecordatoriosRow(
                    persona,
                    moneda,
                    query,
                    notasState,
                    notaBorrador,
                    filter,
                    scope
                )
            }
        }
        LazyColumn.item { NotasHeader() }
        // The empty placeholder needs a loaded persona, so with persona null and no notes the
        // header is followed by nothing.
        if (persona != null && notasState.value.isEmpty()) {
            LazyColumn.item { NotasVacias() }
        }
        // The list is read once, so count, key, contentType and itemContent all use the same
        // snapshot. The key lambda indexes into this captured list.
        val notas = notasState.value
        LazyColumn.items(
            count = notas.size,
            // MultiCaseFunction's case 14 (that file stays out), moved word for word: the note's key.
            key = { p1 -> val target: Any = FieldMapper(13); val payload: Any = notas; (target as FieldMapper).invoke((payload as List<*>)[(p1 as Number).toInt()]) as Any },
            contentType = ViewModelFlow(18, notas),
            itemContent = NoteListItem(
                notas,
                nombre,
                uuid,
                scope,
                moneda,
                accionesOpen as MutableState<Any?>,
                query as MutableState<Any?>,
                notasState as MutableState<Any?>,
                filter as MutableState<Any?>,
                accionParaResponder as MutableState<Any?>,
                notaBorrador as MutableState<Any?>,
                silenciado as MutableState<Any?>,
                emitirNota as MutableState<Any?>
            )
        )
    }
}
