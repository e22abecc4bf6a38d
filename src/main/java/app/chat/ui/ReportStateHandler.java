/*
 * Acts as a one-argument callback whose behaviour is picked by a fixed kind and which reads and
 * writes three shared o2.b1_2 holders. The holders' value types differ by kind. Kind 0 moves a
 * Mensaje and clears a Boolean flag. Kinds 1 and 4 read a List, and kind 2 reads a ReporteCuaderno
 * from selectionState. Kind 3 writes Strings, and the default writes a boolean, a String and a
 * Boolean. Kinds 1, 2 and 4 hand counts, key functions and content to a t1.e_2 scope; every kind
 * returns wf.y_2.a except kind 0, which returns a StatePair.
 */
package app.chat.ui;

import app.actions3.KycScreensKt;
import app.ui.screens.ChatScreenLambda3;
import app.ui.screens.ListItemLambda;
import app.ledger.ui.ContactRowLambdaKt;
import app.ledger.ui.StyleTokens;

import com.galbelia.app.datos.CategoriaCuaderno;
import com.galbelia.app.datos.Mensaje;
import com.galbelia.app.datos.ReporteCuaderno;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReportStateHandler implements jg.l_2 {
    /**
     * Kinds 0 to 4 have cases; any other value, including negatives, takes the default section
     * branch.
     */
    public final int kind;
    /**
     * Each kind casts these holders' values to a different type, and a mismatch throws
     * ClassCastException inside invoke.
     */
    public final o2.b1_2 itemsState;
    public final o2.b1_2 flagState;
    public final o2.b1_2 selectionState;

    public ReportStateHandler(o2.b1_2 itemsState, o2.b1_2 flagState, o2.b1_2 selectionState, int kind) {
        this.kind = kind;
        this.itemsState = itemsState;
        this.flagState = flagState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    androidx.lifecycle.compose.LifecycleResumePauseEffectScope scope = (androidx.lifecycle.compose.LifecycleResumePauseEffectScope) argument;
                    scope.getClass();
                    o2.b1_2 items = itemsState;
                    Mensaje value = (Mensaje) items.getValue();
                    o2.b1_2 flag = flagState;
                    // The message moves to selection only when items holds one and the flag is
                    // true, and both are then reset, so a second run finds nothing to move. A null
                    // flag there throws NullPointerException on unboxing.
                    if (value != null && (Boolean) flag.getValue()) {
                        selectionState.setValue(value);
                        items.setValue(null);
                        flag.setValue(Boolean.FALSE);
                    }
                    return new StatePair(scope, items, flag);
                }
            case 1:
                {
                    t1.e_2 scope = (t1.e_2) argument;
                    scope.getClass();
                    // Size, keys and item lambda all come from xf.k_2.M's result for the stored
                    // list and 20, so they stay consistent with each other.
                    List list = xf.k_2.M((List) itemsState.getValue(), 20);
                    FieldMapper mapper = new FieldMapper(12);
                    int size = list.size();
                    // MultiCaseFunction's case 16 (that file stays out), moved word for word: the row's key.
                    Function1 keyFunction = index -> mapper.invoke(list.get(((Number) index).intValue()));
                    ListItemLambda itemLambda = new ListItemLambda(20, list);
                    // ContactRowLambda gets the same list and both other holders; its trailing 1
                    // here versus 0 in kind 4 is the only difference in that call.
                    Object row = ContactRowLambdaKt.ContactRowLambda(list, flagState, selectionState, 1);
                    scope.o(size, keyFunction, itemLambda, new w2.c_2(-632812321, row, true));
                    break;
                }
            case 2:
                {
                    t1.e_2 scope = (t1.e_2) argument;
                    scope.getClass();
                    ChatScreenLambda3 header = new ChatScreenLambda3(itemsState, flagState, 3);
                    w2.c_2 headerContent = new w2.c_2(-292020862, header, true);
                    List<CategoriaCuaderno> categorias = null;
                    // Items are added in a fixed order: header, cardStyle, month rows,
                    // listItemStyle when the report has no months, footerStyle, then category
                    // rows.
                    t1.e_2.n(scope, null, headerContent, 3);
                    t1.e_2.n(scope, null, StyleTokens.cardStyle, 3);
                    o2.p2_2 reportState = selectionState;
                    ReporteCuaderno report = (ReporteCuaderno) reportState.getValue();
                    Collection meses;
                    if (report != null) {
                        meses = report.getMeses();
                    } else {
                        meses = null;
                    }
                    List emptyList = xf.r_2.P;
                    // Covers both a missing report and a report whose getMeses returns null, so
                    // the size checks below never see null.
                    if (meses == null) {
                        meses = emptyList;
                    }
                    List monthList;
                    // Zero or one month uses xf.k_2.O's result as is. Larger lists are reversed in
                    // place by Collections.reverse, so xf.k_2.Q must return a list that accepts
                    // set.
                    if (meses.size() <= 1) {
                        monthList = xf.k_2.O(meses);
                    } else {
                        monthList = xf.k_2.Q(meses);
                        Collections.reverse(monthList);
                    }
                    // With no report at all nothing is added here; listItemStyle appears only for
                    // a present report whose month list is empty.
                    if ((ReporteCuaderno) reportState.getValue() != null && monthList.isEmpty()) {
                        t1.e_2.n(scope, null, StyleTokens.listItemStyle, 3);
                    }
                    FieldMapper monthMapper = new FieldMapper(8);
                    int monthCount = monthList.size();
                    // MultiCaseFunction's case 17, moved word for word: the month row's key.
                    Function1 monthKeys = index -> monthMapper.invoke(monthList.get(((Number) index).intValue()));
                    ListItemLambda monthItems = new ListItemLambda(21, monthList);
                    ListItemContent2 monthContent = new ListItemContent2(1, monthList);
                    scope.o(monthCount, monthKeys, monthItems, new w2.c_2(-632812321, monthContent, true));
                    t1.e_2.n(scope, null, StyleTokens.footerStyle, 3);
                    ReporteCuaderno currentReport = (ReporteCuaderno) reportState.getValue();
                    if (currentReport != null) {
                        categorias = currentReport.getCategorias();
                    }
                    // emptyList doubles as the category list: it keeps xf.r_2.P when there is no
                    // report or no categories, and otherwise holds getCategorias's result.
                    if (categorias != null) {
                        emptyList = categorias;
                    }
                    FieldMapper categoryMapper = new FieldMapper(9);
                    int categoryCount = emptyList.size();
                    // MultiCaseFunction's case 18, moved word for word: the category row's key.
                    List categoryList = emptyList;
                    Function1 categoryKeys = index -> categoryMapper.invoke(categoryList.get(((Number) index).intValue()));
                    ListItemLambda categoryItems = new ListItemLambda(22, emptyList);
                    ListItemContent2 categoryContent = new ListItemContent2(2, emptyList);
                    scope.o(categoryCount, categoryKeys, categoryItems, new w2.c_2(-632812321, categoryContent, true));
                    break;
                }
            case 3:
                {
                    String text = (String) argument;
                    text.getClass();
                    // The text is stored first and flagState is always cleared to null, whatever
                    // the comparison below decides.
                    itemsState.setValue(text);
                    flagState.setValue(null);
                    o2.b1_2 selection = selectionState;
                    // A null selection skips the comparison. With selection "abc" and text "abd"
                    // compareTo is negative and the selection is cleared; "b" against "a", or an
                    // equal string, keeps it.
                    if ((String) selection.getValue() != null) {
                        String value = (String) selection.getValue();
                        value.getClass();
                        // Clears the selection when it sorts before the new text.
                        if (value.compareTo(text) < 0) {
                            selection.setValue(null);
                        }
                    }
                    return wf.y_2.a;
                }
            case 4:
                {
                    t1.e_2 scope = (t1.e_2) argument;
                    scope.getClass();
                    // Same flow as kind 1 but with FieldMapper(14), ListItemLambda(19) and
                    // ContactRowLambda's trailing 0.
                    List list = xf.k_2.M((List) itemsState.getValue(), 20);
                    FieldMapper mapper = new FieldMapper(14);
                    int size = list.size();
                    // MultiCaseFunction's case 15, moved word for word: the row's key.
                    Function1 keyFunction = index -> mapper.invoke(list.get(((Number) index).intValue()));
                    ListItemLambda itemLambda = new ListItemLambda(19, list);
                    Object row = ContactRowLambdaKt.ContactRowLambda(list, flagState, selectionState, 0);
                    scope.o(size, keyFunction, itemLambda, new w2.c_2(-632812321, row, true));
                    break;
                }
            default:
                {
                    String section = (String) argument;
                    // A null section throws NullPointerException here, before any comparison.
                    section.getClass();
                    // Names match exactly and case-sensitively. "datos" writes true to itemsState
                    // through KycScreensKt and sets flagState to an empty string, "fotos" sets
                    // selectionState to TRUE, and any other name changes nothing.
                    if (section.equals("datos")) {
                        KycScreensKt.writeBooleanValue(itemsState, true);
                        flagState.setValue("");
                    } else if (section.equals("fotos")) {
                        Boolean enabled = Boolean.TRUE;
                        selectionState.setValue(enabled);
                    }
                    return wf.y_2.a;
                }
        }
        // Reached by kinds 1, 2 and 4, whose cases break instead of returning.
        return wf.y_2.a;
    }
}
