/*
 * Draws the expense screen and two related content blocks from Compose state. GastosScreen reads a
 * ResumenGastos, lists the distinct activo values, resolves the current selection from
 * selectedState without writing it back, and hands the filtered, sorted entries to
 * GastosMonthContent. ScheduledPaymentsContent and PqrsItem wire remembered action objects to
 * buttons and show error text from a state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyState
import app.ui3.ErrorBanner as ErrorText
import app.ui.components.LoadingPlaceholder
import app.ui.components.NoticeText
import app.ui.components.ScreenColumn as ScreenBody
import app.ui3.appColors
import app.ui.help.HelpButtonContent
import app.ui.help.HelpStateActions
import app.actions2.StateUpdater as PaymentNavActions
import app.ui.support.SupportNavActions
import com.galbelia.app.datos.MesGasto
import com.galbelia.app.datos.ResumenGastos
import kotlin.collections.emptyList

@Composable
fun GastosScreen(
    padding: PaddingValues,
    listState: State<ResumenGastos?>,
    headerState: MutableState<*>,
    selectedState: MutableState<String?>,
    viewModel: w6.v_2,
) {
    when (val estado = listState.value) {
        // With no summary yet, only the header is drawn, inside the same ScreenBody padding.
        null -> ScreenBody(padding) { SectionHeader(headerState) }
        else -> {
            // A null meses list is treated as empty, so the screen still renders with no options
            // and a null selection.
            val meses: List<MesGasto> = estado.meses ?: emptyList()
            // Each distinct non-null activo value becomes an option in first-seen order, e.g. A,
            // null, A, B gives [A, B]; a stored selection missing from these falls back to the
            // first, and with no options the filter keeps entries whose activo is null.
            val todosLosMeses = meses.mapNotNull { it.activo }.distinct()

            // Determinar activo seleccionado; si ya no existe se toma el primero
            val mesSeleccionado = selectedState.value?.takeIf { it in todosLosMeses } ?: todosLosMeses.firstOrNull()

            // Gastos filtrados por activo
            val filtrados = (estado.meses ?: emptyList())
                .filter { it.activo == mesSeleccionado }
                .sortedWith(GastoComparator(0))

            ScreenBody(padding) {
                GastosMonthContent(todosLosMeses, mesSeleccionado, selectedState, filtrados, estado, viewModel)
            }
        }
    }
}

@Composable
fun ScheduledPaymentsContent(
    padding: PaddingValues,
    errorState: State<String?>,
    paymentsState: State<List<*>?>,
    messageState: MutableState<*>,
    viewModel: w6.v_2,
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        ErrorText(errorState.value)
        val value = paymentsState.value
        // null stands for still loading, an empty list for loaded with nothing scheduled.
        if (value == null) {
            LoadingPlaceholder(4)
        } else if (value.isEmpty()) {
            // remember keyed on viewModel keeps one action object across recompositions and
            // rebuilds it only when a different viewModel arrives.
            val onSchedule = remember(viewModel) { PaymentNavActions(viewModel, 9) }
            EmptyState(
                kb.za_2.a(),
                "Sin pagos programados",
                "Programe el arriendo, una cuota o una mesada. GalbeLia le recuerda el dia indicado y usted lo confirma con su huella.",
                "Programar un pago",
                onAction = onSchedule,
            )
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                scheduledPaymentItems(value, messageState, viewModel)
            }
        }
    }
}

@Composable
fun LazyItemScope.PqrsItem(
    viewModel: w6.v_2,
    formState: MutableState<*>,
    successState: State<String?>,
    errorState: State<String?>,
) {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "Peticiones, quejas, reclamos y sugerencias. Le respondemos dentro de los plazos de ley.",
            color = appColors().mutedText,
        )
        val onNavigate = remember(viewModel) { SupportNavActions(viewModel, 5) }
        Button(onClick = onNavigate, content = HelpButtonContent.primary)
        // remember has no key here, so the action keeps the formState from the first composition
        // even if a different state is passed later.
        val onToggle = remember { HelpStateActions(formState, 4) }
        Button(onClick = onToggle, content = HelpButtonContent.secondary)
        val value = successState.value
        if (value != null) {
            NoticeText(value)
        }
        ErrorText(errorState.value)
    }
}
