/*
 * Builds the rows of the chat list screen inside a lazy list scope: two navigation headers, then
 * optional wallet, error, status, launcher, pending and search rows, then a loading or empty
 * placeholder, one dated section per message day, an optional load-more row and a footer. The
 * order of the calls in invoke sets the order of the rows. The MutableState fields are read each
 * time invoke runs, so one builder follows the latest screen state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Elegibilidad
import com.galbelia.app.datos.EstadoBilletera
import app.actions2.MappingLambda as ItemKeyLambda
import app.actions.KeyedListLambda as IndexedKeyLambda
import app.actions.ListContentTypeLambda as ContentTypeLambda
import app.ui.screens.ActionBar as LauncherItem
import java.time.LocalDate

class ChatListBuilder(
    @JvmField val launcher: h.i_2,
    @JvmField val items: ArrayList<*>,
    @JvmField val messages: LinkedHashMap<LocalDate, List<*>>,
    @JvmField val eligibilityState: MutableState<Elegibilidad?>,
    @JvmField val errorState: MutableState<String?>,
    @JvmField val statusState: MutableState<*>,
    @JvmField val isLoadingState: MutableState<Boolean>,
    @JvmField val pendingList: MutableState<List<*>>,
    @JvmField val queryState: MutableState<String>,
    @JvmField val filterState: MutableState<*>,
    @JvmField val sortState: MutableState<*>,
    @JvmField val hasMoreState: MutableState<Boolean>,
    @JvmField val pageState: MutableState<*>,
    @JvmField val navController: w6.v_2,
    @JvmField val chats: y2.p_2<*>,
) : (t1.e_2) -> Unit {
    override fun invoke(scope: t1.e_2) {
        val navController = this.navController
        val firstHeader = NavigationItem(navController, 0)
        t1.e_2.n(scope, null, w2.c_2(854365713, firstHeader, true), 3)
        val secondHeader = NavigationItem(navController, 1)
        t1.e_2.n(scope, null, w2.c_2(-377285176, secondHeader, true), 3)
        // The local eligibility copy is what gets cleared below, so eligibilityState itself is
        // never changed here.
        var eligibility = eligibilityState.value
        if (eligibility != null) {
            val estado: EstadoBilletera? = eligibility.estado
            // A null estado, or a puede or billeteraDisponible that is null rather than false or
            // true, keeps offerWallet false; for example, puede = false with billeteraDisponible =
            // null hides the section.
            var offerWallet = false
            // The wallet section is shown only when paying is refused but a wallet is available.
            if (if (estado != null) estado.puede == false else false) {
                val estado1: EstadoBilletera? = eligibility.estado
                if (if (estado1 != null) estado1.billeteraDisponible == true else false) {
                    offerWallet = true
                }
            }
            // Nulling the local copy lets the single null check below decide whether the wallet
            // row is added.
            if (!offerWallet) {
                eligibility = null
            }
            if (eligibility != null) {
                val walletItem = SectionItem(0, eligibility, navController)
                t1.e_2.n(scope, null, w2.c_2(78124003, walletItem, true), 3)
            }
        }
        val error = errorState
        if (error.value != null) {
            val errorItem = StateItem(error, 2)
            t1.e_2.n(scope, null, w2.c_2(1989750252, errorItem, true), 3)
        }
        val loading = isLoadingState
        val statusItem = ToggleItem(statusState, loading, 0)
        t1.e_2.n(scope, null, w2.c_2(907777353, statusItem, true), 3)
        val launcherItem = LauncherItem(navController, launcher, 0)
        t1.e_2.n(scope, null, w2.c_2(-2102127414, launcherItem, true), 3)
        val pending = pendingList
        if (!pending.value.isEmpty()) {
            val pendingItem = SectionItem(navController, pending, 1)
            t1.e_2.n(scope, null, w2.c_2(-194436381, pendingItem, true), 3)
        }
        val query = queryState
        val searchItem = SearchItem(query, filterState, sortState, 0)
        t1.e_2.n(scope, null, w2.c_2(-817064885, searchItem, true), 3)
        val isLoading = loading.value
        val chats = this.chats
        // The loading row depends on chats being empty, while the empty row below depends on
        // items; the two checks need opposite loading values, so one pass with loading unchanged
        // adds the loading row, the empty row, or neither.
        if (isLoading && chats.isEmpty()) {
            t1.e_2.n(scope, null, ChatListSingletons.loadingItem, 3)
        }
        if (!loading.value && items.isEmpty()) {
            val emptyItem = EmptyItem(chats, 0)
            t1.e_2.n(scope, null, w2.c_2(-1919278619, emptyItem, true), 3)
        }
        // LinkedHashMap iterates in insertion order, so day sections follow the order in which the
        // caller filled messages.
        for (entry in messages.entries) {
            val date = entry.key
            val dayList = entry.value
            // The header key is "d" followed by the date's text, so it is distinct for each map
            // key.
            val key = "d" + date
            val header = DateHeaderItem(0, date)
            t1.e_2.n(scope, key, w2.c_2(-27369940, header, true), 2)
            val keyLambda = ItemKeyLambda(5)
            val size = dayList.size
            val indexedKey = IndexedKeyLambda(16, keyLambda, dayList)
            val contentType = ContentTypeLambda(2, dayList)
            val dayItems = DayItems(dayList, navController, 1)
            // One call adds dayList.size rows; the key, content-type and content lambdas are all
            // built over the same dayList.
            scope.o(size, indexedKey, contentType, w2.c_2(-632812321, dayItems, true))
        }
        val hasMore = this.hasMoreState
        // Load-more appears only with no search: a query of only spaces counts as blank, while any
        // visible character hides the row even when hasMore is true.
        if (hasMore.value && query.value.isBlank()) {
            val loadMore = LoadMoreItem(0, chats, pageState, hasMore)
            t1.e_2.n(scope, null, w2.c_2(-634216090, loadMore, true), 3)
        }
        // The footer is added on every pass and always last.
        t1.e_2.n(scope, null, ChatListSingletons.footerItem, 3)
    }
}
