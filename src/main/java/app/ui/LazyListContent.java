/*
 * Fills a lazy list scope with items in a fixed order, and that order is the order of rows on
 * screen. First comes a status block built from items, then sections for pages, page states and
 * scheduled entries, each with its own key function and row content, then an empty-state item and
 * a final item. Single items go through e_2.n, and repeated rows go through scope.o with a count,
 * a key function, an item lambda and the row content. The same navController and
 * currentPageIndex$delegate are passed to every section's row content, so all sections share them.
 */
package app.ui;

import android.view.View;

import app.chat.ui.FieldMapper;

import app.ui.screens.ListItemLambda;
import app.ui.screens.ScheduleListContent;
import app.ui.screens.OwnStatusContent;
import app.ui.screens.SilencedUsersContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.b1_2;
import o2.p2_2;
import t1.e_2;
import w2.c_2;

public final class LazyListContent implements Function1 {
    public final ArrayList comentStickers;
    public final List items;
    public final List pageStates;
    public final List pages;
    public final List scheduled;
    public final w6.v_2 viewModel;
    public final p2_2 lazyListState;
    public final b1_2 paused$delegate;
    public final View view;
    public final b1_2 currentPageIndex$delegate;
    public final b1_2 onTapCallback;

    public LazyListContent(List list, List pageStateList, List scheduledList, ArrayList arrayList, List itemList, w6.v_2 navController, p2_2 lazyHolder, b1_2 mutableState, View view, b1_2 pageIndexState, b1_2 tapState) {
        this.pages = list;
        this.pageStates = pageStateList;
        this.scheduled = scheduledList;
        this.comentStickers = arrayList;
        this.items = itemList;
        this.viewModel = navController;
        this.lazyListState = lazyHolder;
        this.paused$delegate = mutableState;
        this.view = view;
        this.currentPageIndex$delegate = pageIndexState;
        this.onTapCallback = tapState;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2 scope = (e_2) obj;
        w6.v_2 navController = this.viewModel;
        // The status block is always added first and is built from items, not from pages.
        c_2 screenLambda = new c_2(1677688220, new OwnStatusContent(this.items, navController, this.lazyListState, 9), true);
        e_2.n(scope, null, screenLambda, 3);
        b1_2 mutableState = this.paused$delegate;
        // paused$delegate is read twice: when true it adds an item here, and when false it allows
        // the empty-state item near the end.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            e_2.n(scope, null, ComposableSingletons.lambdaMinus623659273, 3);
        }
        List list = this.pages;
        // Only the section header depends on the list being non-empty; the rows below are still
        // added with a count of 0.
        if (!list.isEmpty()) {
            e_2.n(scope, null, ComposableSingletons.lambdaMinus1868305554, 3);
        }
        FieldMapper fieldMapper = new FieldMapper(16);
        int size = list.size();
        // MultiCaseFunction's case 20 (that file stays out), moved word for word: the row's key.
        Function1 multiCaseFunction = index -> fieldMapper.invoke(list.get(((Number) index).intValue()));
        ListItemLambda listItemLambda = new ListItemLambda(24, list);
        b1_2 pageIndexState = this.currentPageIndex$delegate;
        // The last argument is 0 for pages and 1 for page states; all other arguments are the same
        // for both sections.
        DebtUtils debtUtils = new DebtUtils(list, navController, this.view, pageIndexState, 0);
        // Each row section uses the same content key -632812321 and differs only in the object it
        // wraps.
        scope.o(size, multiCaseFunction, listItemLambda, new c_2(-632812321, debtUtils, true));
        List pageStateList = this.pageStates;
        if (!pageStateList.isEmpty()) {
            e_2.n(scope, null, ComposableSingletons.lambdaMinus2022078609, 3);
        }
        FieldMapper secondFieldMapper = new FieldMapper(17);
        int secondSize = pageStateList.size();
        // MultiCaseFunction's case 21, moved word for word.
        Function1 secondMultiCaseFunction = index -> secondFieldMapper.invoke(pageStateList.get(((Number) index).intValue()));
        ListItemLambda secondListItemLambda = new ListItemLambda(25, pageStateList);
        DebtUtils secondDebtUtils = new DebtUtils(pageStateList, navController, this.view, pageIndexState, 1);
        scope.o(secondSize, secondMultiCaseFunction, secondListItemLambda, new c_2(-632812321, secondDebtUtils, true));
        List scheduledList = this.scheduled;
        // The scheduled header appears only when there are scheduled entries. Its rows at the next
        // check depend only on tapState, so with an empty list and tapState true the rows are
        // added with a count of 0.
        boolean isEmpty = scheduledList.isEmpty();
        b1_2 tapState = this.onTapCallback;
        if (!isEmpty) {
            SilencedUsersContent silencedUsersContent = new SilencedUsersContent(tapState, scheduledList);
            e_2.n(scope, null, new c_2(2119115632, silencedUsersContent, true), 3);
        }
        if (((Boolean) tapState.getValue()).booleanValue()) {
            FieldMapper thirdFieldMapper = new FieldMapper(18);
            int thirdSize = scheduledList.size();
            // MultiCaseFunction's case 19, moved word for word.
            Function1 thirdMultiCaseFunction = index -> thirdFieldMapper.invoke(scheduledList.get(((Number) index).intValue()));
            ListItemLambda thirdListItemLambda = new ListItemLambda(23, scheduledList);
            ScheduleListContent scheduleListContent = new ScheduleListContent(scheduledList, navController, pageIndexState, 2);
            // Unlike the DebtUtils sections, this wraps what ScheduleListContent.getContent
            // returns, not the object itself.
            scope.o(thirdSize, thirdMultiCaseFunction, thirdListItemLambda, new c_2(-632812321, scheduleListContent.getContent(), true));
        }
        // The empty-state item depends only on paused being false and comentStickers being empty;
        // pages, page states and scheduled entries play no part.
        if (!((Boolean) mutableState.getValue()).booleanValue() && this.comentStickers.isEmpty()) {
            e_2.n(scope, null, ComposableSingletons.lambda1811569522, 3);
        }
        // The final item is added on every call, after everything else.
        e_2.n(scope, null, ComposableSingletons.lambda2113445075, 3);
        return Unit.INSTANCE;
    }
}
