package app.ledger.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.ui.FieldMapper
import app.chat.ui.MultiCaseFunction
import app.chat.ui.PerfilSectionsLambda
import app.ui.screens.AppScreens
import app.ui.screens.ChatScreenLambda2
import app.ui.screens.ScreenContentLambda2
import app.ledger.screens.ViewModelFlow
import com.galbelia.app.datos.CuentaPersona
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * Builds the person detail screen as lazy list sections.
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
    val filter: MutableState<NotaFilter>,
    val selection: MutableState<Set<String>>,
    val searching: MutableState<Boolean>,
    val query: MutableState<String>,
    val notasState: MutableState<List<Nota>>,
    val accionesOpen: MutableState<String?>,
    val accionParaResponder: MutableState<ParaResponder?>,
    val silenciado: MutableState<Boolean>,
    val emitirNota: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Item order is fixed: profile, then AppScreens, the optional balance sections, the notes
     * header, an optional empty state, then the notes.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item(
            content = PerfilSectionsLambda(
                persona,
                uuid,
                nombre,
                monto,
                scope,
                moneda,
                context,
                navigator,
                cargando,
                error,
                notaBorrador,
                filter,
            )
        )
        LazyColumn.item(content = AppScreens(persona, filter, selection, notaBorrador, 5))
        // Only a positive balance gets this section.
        if (monto.signum() > 0) {
            LazyColumn.item(content = ScreenContentLambda2(7, persona, searching))
        }
        // Shown for a negative balance or a muted person. A zero balance with a null or unmuted
        // person shows neither balance section.
        if ((monto.signum() < 0 || (persona != null && (persona.silenciado == true)))) {
            LazyColumn.item(
                content = ChatScreenLambda2(
                    4,
                    persona,
                    moneda,
                    query,
                    notasState,
                    notaBorrador,
                    filter,
                    scope
                )
            )
        }
        LazyColumn.item { NotasHeader() }
        // With a null persona the empty state is skipped, so only the header shows.
        if (persona != null && notasState.value.isEmpty()) {
            LazyColumn.item { NotasVacias() }
        }
        // Read once so count, keys and content types all come from the same list.
        val notas = notasState.value
        LazyColumn.items(
            count = notas.size,
            key = MultiCaseFunction(14, FieldMapper(13), notas),
            contentType = ViewModelFlow(18, notas),
            itemContent = NoteListItem(
                notas,
                nombre,
                uuid,
                scope,
                moneda,
                accionesOpen,
                query,
                notasState,
                filter,
                accionParaResponder,
                notaBorrador,
                silenciado,
                emitirNota
            )
        )
    }
}
