/*
 * Fills a lazy list for a ledger summary. It adds a header built from the totals and the summary,
 * an optional block of rows from the sheet list, and an item built from pendingDelete. It then
 * adds one row per person whose balance passes the filter. The filter value comes from
 * pendingDelete, while the filter field is passed only to the header. With no summary, a hint item
 * is added; with a summary where nobody passes, a ScreenLambda item is added instead. Row keys
 * come from FieldMapper instances applied to the item at each index.
 */
package app.ledger.ui;

import app.chat.ui.ContactListItemLambda;
import app.chat.ui.FieldMapper;

import app.ui.screens.ListItemLambda;
import app.ui.screens.ScheduleListContent;
import app.ui.screens.ScreenLambda;

import com.galbelia.app.datos.PersonaCuaderno;
import com.galbelia.app.datos.ResumenCuaderno;
import com.galbelia.app.datos.TotalesCuaderno;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import o2.MutableState;

import t1.e_2;

import androidx.navigation.NavController;

import wf.Unit;

import app.collections.EmptyList;

import kotlin.jvm.functions.Function1;

public final class PersonBalanceList implements Function1 {
    public final ResumenCuaderno summary;
    public final TotalesCuaderno totals;
    public final boolean flag;
    public final MutableState filter;
    public final Function1 onSelect;
    public final NavController viewModel;
    public final MutableState expanded;
    public final MutableState sheet;
    public final MutableState dialog;
    public final MutableState pendingDelete;

    public PersonBalanceList(ResumenCuaderno cuaderno, TotalesCuaderno totals, Function1 onSelect, MutableState state, MutableState state2, MutableState state3, MutableState state4, MutableState state5, NavController viewModel, boolean flag) {
        this.summary = cuaderno;
        this.totals = totals;
        this.flag = flag;
        this.filter = state;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.expanded = state2;
        this.sheet = state3;
        this.dialog = state4;
        this.pendingDelete = state5;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2 lazy = (e_2) obj;
        lazy.getClass();
        CuadernoContent filterSection = new CuadernoContent(this.totals, this.flag, this.summary, this.filter, this.onSelect, this.viewModel, this.expanded, this.sheet);
        e_2.n(lazy, null, new w2.c_2(-1643427568, filterSection, true), 3);
        if (!((List) this.sheet.getValue()).isEmpty()) {
            e_2.n(lazy, null, new w2.c_2(-1884407531, new ScreenLambda(this.sheet, 10), true), 3);
            // Read once here, so the count, the keys and the rows all index the same list, even if
            // sheet changes later.
            List list = (List) this.sheet.getValue();
            // MultiCaseFunction's case 12 (that file stays out), moved word for word: the row's key.
            FieldMapper keys = new FieldMapper(10);
            Function1 key = index -> keys.invoke(list.get(((Number) index).intValue()));
            lazy.o(list.size(), key, new ListItemLambda(17, list), new w2.c_2(-632812321, new ScheduleListContent(list, this.viewModel, this.dialog, 1).getContent(), true));
        }
        e_2.n(lazy, null, new w2.c_2(-2031262023, new ScreenLambda(this.pendingDelete, 11), true), 3);
        Iterable personas;
        ResumenCuaderno resumenCuaderno = this.summary;
        if (resumenCuaderno != null) {
            personas = resumenCuaderno.getPersonas();
        } else {
            personas = null;
        }
        if (personas == null) {
            personas = EmptyList.P;
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : personas) {
            BigDecimal bigDecimal;
            int i2 = 0;
            String saldo = ((PersonaCuaderno) next).getSaldo();
            // A null balance, or a null result from rg.v_2.f, counts as sign 0. For example, "-50"
            // gives -1, "20" gives 1 and null gives 0.
            if (!(saldo == null || (bigDecimal = rg.v_2.f(saldo)) == null)) {
                i2 = bigDecimal.signum();
            }
            // Filter 1 keeps positive balances, filter 2 keeps negative ones, any other value keeps all.
            int intValue = ((Number) this.pendingDelete.getValue()).intValue();
            boolean z = false;
            if (intValue != 1) {
                if (intValue != 2) {
                    z = true;
                } else if (i2 < 0) {
                    z = true;
                }
            } else if (i2 > 0) {
                z = true;
            }
            if (z) {
                arrayList.add(next);
            }
        }
        // Only one of these two items is added. A summary with persons, none of whom passes, gets
        // the ScreenLambda item, not the hint.
        if (resumenCuaderno == null) {
            e_2.n(lazy, null, StyleTokens.hintStyle, 3);
        } else if (arrayList.isEmpty()) {
            e_2.n(lazy, null, new w2.c_2(1959728437, new ScreenLambda(this.pendingDelete, 12), true), 3);
        }
        // Row count comes from the filtered list, not from personas.
        // MultiCaseFunction's case 13, moved word for word: the person row's key.
        FieldMapper personKeys = new FieldMapper(11);
        Function1 personKey = index -> personKeys.invoke(arrayList.get(((Number) index).intValue()));
        // The rows block is added even when the filtered list is empty, with a count of 0.
        lazy.o(arrayList.size(), personKey, new ListItemLambda(17, arrayList), new w2.c_2(-632812321, new ContactListItemLambda(arrayList, this.viewModel, 2), true));
        return Unit.a;
    }
}
