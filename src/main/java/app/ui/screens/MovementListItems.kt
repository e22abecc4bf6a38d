package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.ErrorBanner
import app.ui3.appColors
import com.galbelia.app.datos.Elegibilidad
import com.galbelia.app.datos.Movimiento
import com.galbelia.app.datos.Saldo
import common.AppTextField
import java.time.LocalDate

/*
 * The item contents of the wallet's movement list (ChatListBuilder), written from its calls and
 * from WalletScreens' MovementsScreen, which draws the same list from readable source: each is a
 * lazy item's content, invoked as (item scope, composer, changed), DayItems as
 * (item scope, index, composer, changed).
 */

/** Runs a readable composable body with the composer the decompiled caller hands over. */
@Suppress("UNCHECKED_CAST")
private fun emitItem(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

/** The list's two headers: kind 0 the tab's title ("Billetera"), kind 1 the movements' heading. */
class NavigationItem(
    @JvmField val navController: w6.v_2,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) {
            if (kind == 0) {
                Text(
                    "Billetera",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )
            } else {
                Text(
                    "Movimientos",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        return Unit
    }
}

/**
 * A section of the list: kind 0 the eligibility card ([EligibilityCard]), kind 1 the pending payment
 * requests, with a link to the requests' screen (nav.Requests).
 */
class SectionItem private constructor(
    @JvmField val kind: Int,
    @JvmField val eligibility: Elegibilidad?,
    @JvmField val pending: MutableState<List<*>>?,
    @JvmField val navController: w6.v_2,
) : Function3<Any?, Any?, Any?, Any?> {
    constructor(kind: Int, eligibility: Elegibilidad, navController: w6.v_2) : this(kind, eligibility, null, navController)

    constructor(navController: w6.v_2, pending: MutableState<List<*>>, kind: Int) : this(kind, null, pending, navController)

    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) {
            if (eligibility != null) {
                EligibilityCard(eligibility, navController)
            } else {
                val count = pending?.value?.size ?: 0
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(if (count == 1) "1 solicitud de pago pendiente" else "$count solicitudes de pago pendientes")
                    TextButton(onClick = { navController.C(nav.Requests) }) { Text("Ver") }
                }
            }
        }
        return Unit
    }
}

/** The list's error line ([ErrorBanner]) from [state]. */
class StateItem(
    @JvmField val state: MutableState<String?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) { ErrorBanner(state.value) }
        return Unit
    }
}

/** The balance card ([BalanceCard]): the balances in [balances], the skeleton while [loading]. */
class ToggleItem(
    @JvmField val balances: MutableState<*>,
    @JvmField val loading: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) { BalanceCard(balances.value as List<Saldo>, loading.value) }
        return Unit
    }
}

/**
 * The search: the movement filters' chips (the index into [movementFilters] in [filter]) and the
 * search field ([query]). [sort] is kept as the call hands it; nothing in the list sorts.
 */
class SearchItem(
    @JvmField val query: MutableState<String>,
    @JvmField val filter: MutableState<*>,
    @JvmField val sort: MutableState<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) {
            val filterIndex = filter as MutableState<Int>
            FilterChips(movementFilters, movementFilters[filterIndex.value]) { filterIndex.value = movementFilters.indexOf(it) }
            AppTextField(query.value, { query.value = it }, "Buscar", Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        }
        return Unit
    }
}

/** The empty state: no movements at all ([movements] empty), or none that match the filter and search. */
class EmptyItem(
    @JvmField val movements: y2.p_2<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) {
            Text(
                if (movements.isEmpty()) "Aun no tiene movimientos." else "Ningun movimiento coincide con la busqueda.",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                color = appColors().textMuted,
            )
        }
        return Unit
    }
}

/** A day's header: the date as [dateFormatter] writes it. */
class DateHeaderItem(
    @JvmField val kind: Int,
    @JvmField val date: LocalDate,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) {
            Text(
                date.format(dateFormatter),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.labelLarge,
            )
        }
        return Unit
    }
}

/** A day's movements: the row ([MovementItem]) at an index of [movements]; a tap opens its receipt. */
class DayItems(
    @JvmField val movements: List<*>,
    @JvmField val navController: w6.v_2,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val movimiento = movements[index as Int] as Movimiento
        emitItem(composer) { MovementItem(movimiento) { navController.navigate("comprobante/${movimiento.uuid}") } }
        return Unit
    }
}

/**
 * The list's end while more pages remain: a progress line, and the next page
 * ([loadMoreMovements]) loaded when it comes into view, again after each page moves [cursor].
 */
class LoadMoreItem(
    @JvmField val kind: Int,
    @JvmField val movements: y2.p_2<*>,
    @JvmField val cursor: MutableState<*>,
    @JvmField val hasMore: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        emitItem(composer) {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            LaunchedEffect(cursor.value) {
                loadMoreMovements(cursor as MutableState<Long?>, movements.list as SnapshotStateList<Movimiento>, hasMore)
            }
        }
        return Unit
    }
}

/** The list's fixed items: the loading placeholder and the footer's space. */
object ChatListSingletons {
    private val loadingContent: @Composable Any?.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    private val footerContent: @Composable Any?.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    @JvmField
    val loadingItem = w2.c_2(-1648229321, loadingContent, false)

    @JvmField
    val footerItem = w2.c_2(-1648229322, footerContent, false)
}
