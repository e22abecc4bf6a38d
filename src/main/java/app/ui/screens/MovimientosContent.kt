/*
 * Builds composable lambdas for a movements screen that share three MutableState holders owned by
 * the caller. movimientosContent puts the header from movimientosHeader into a lazy list as its
 * single item. The header toggles the search field and writes the query and the chosen filter tab
 * back into those states. Anything that reads them recomposes with the new values.
 * movimientosResults shows a loading indicator while the results state is null, and otherwise
 * passes the list and two pass-through states to resultItems.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.comun.FilterTabs
import app.ui3.ItemComposables.LoadingIndicator
import app.ui3.SearchTextField as SearchField
import app.lists.resultItems

// Header item of the movements list: title, search toggle, optional search field and filter tabs
internal fun movimientosHeader(
    query: MutableState<String>,
    filterIndex: MutableState<Int>,
    showSearch: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all remaining width in the row, which pushes the search
        // button to the end edge.
        Text(
            text = "Movimientos",
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
        )
        // Hiding the search also resets the query to "", so a closed field never keeps old text.
        IconButton(onClick = {
            showSearch.value = !showSearch.value
            if (!showSearch.value) query.value = ""
        }) {
            Icon(Icons.Filled.Search, contentDescription = null)
        }
    }
    if (showSearch.value) {
        // Shown only while the toggle is on. Every edit is written straight into query, so that
        // state is the field's only source of text.
        SearchField(
            query.value,
            { query.value = it },
            "Persona, nota o tipo",
            Modifier.padding(horizontal = 16.dp),
        )
    }
    FilterTabs(
        movimientoFiltros,
        filterIndex.value,
        Modifier.padding(vertical = 6.dp),
    ) { filterIndex.value = it }
}

internal fun movimientosContent(
    query: MutableState<String>,
    filterIndex: MutableState<Int>,
    showSearch: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(bottom = 24.dp),
    ) {
        // Passing the header as item content lets it scroll with the list. It is the only item
        // here, so no movement rows appear below it.
        item(content = movimientosHeader(query, filterIndex, showSearch))
    }
}

// Shows a loading indicator until the results are available
internal fun <T> movimientosResults(
    results: MutableState<List<T>?>,
    primaryState: MutableState<*>,
    secondaryState: MutableState<*>,
): @Composable (PaddingValues) -> Unit = { padding ->
    val list = results.value
    if (list == null) {
        // Null means the results have not arrived yet. An empty list is a different case: it still
        // renders a LazyColumn, just with no rows.
        LoadingIndicator()
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // primaryState and secondaryState go through unchanged; how they are used is decided
            // inside resultItems.
            resultItems(list, primaryState, secondaryState)
        }
    }
}
