/*
 * Handles scan results and list bodies for screens that navigate through a v_2 controller, with
 * kind choosing one of four branches. Kinds 0 and 2 take a scan result and parse its text as a
 * payment link or a card link. They then either call C with a SendRequest or ViewCard, or write a
 * message into errorState. Kind 1 and the default instead read errorState as the List to show.
 * They register list.size() items with the e_2 scope, passing key, type and item lambdas that
 * share that list.
 */
package app.ui.screens;

import app.actions.n_2;
import app.actions2.MappingLambda;
import app.chat.AppHelpers;
import app.chat.PaymentRequest;
import com.galbelia.app.datos.DisputaResumen;
import app.ui3.SendRequest;
import app.ui3.ViewCard;
import eb.a_2;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import o2.MutableState;
import qe.s_2;
import rg.j_2;
import rg.l_2;
import rg.p_2;
import t1.e_2;
import w2.c_2;
import w6.v_2;
import wf.Unit;
import x3.d1_2;

public final class QrScanHandler implements Function1 {
    public final int kind;
    /**
     * Holds a message for kinds 0 and 2 but the displayed List for the other kinds, so its value
     * is cast differently per kind.
     */
    public final MutableState errorState;
    public final v_2 navController;

    public QrScanHandler(MutableState mutableState, v_2 navController, int kind) {
        this.kind = kind;
        this.errorState = mutableState;
        this.navController = navController;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters in the other
     * order.
     */
    public QrScanHandler(v_2 navController, MutableState mutableState, int i) {
        this.kind = i;
        this.navController = navController;
        this.errorState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2 listScope;
        switch (this.kind) {
            case 0:
                String str = ((s_2) obj).a;
                // Null text does nothing: there is no navigation and no message.
                if (str != null) {
                    PaymentRequest charge = AppHelpers.parsePaymentLink(str);
                    if (charge != null) {
                        // Copies getToroKey, getMonto, getActivo and getNota into a SendRequest,
                        // leaving its other three slots null.
                        this.navController.C(new SendRequest(charge.getToroKey(), null, null, charge.getMonto(), charge.getActivo(), charge.getNota(), null));
                    } else {
                        this.errorState.setValue("Ese codigo QR no es un cobro de GalbeLia");
                    }
                }
                return Unit.a;
            case 1:
                listScope = (e_2) obj;
                List list = (List) this.errorState.getValue();
                MappingLambda mappingLambda = new MappingLambda(6);
                n_2 keyLambda = new n_2(15, mappingLambda, list);
                ListItemLambda listItemLambda = new ListItemLambda(1, list);
                ItemRenderer itemRenderer = new ItemRenderer(list, this.navController, 0);
                // The item count and the lambdas all use the list read from errorState when this
                // branch runs.
                listScope.o(list.size(), keyLambda, listItemLambda, new c_2(-632812321, itemRenderer, true));
                return Unit.a;
            case 2:
                s_2 scanResult = (s_2) obj;
                String str2 = scanResult.a;
                String str3 = null;
                if (str2 != null) {
                    // Extract the card id from the end of a scanned card link
                    Pattern compile = Pattern.compile("/c/([A-Za-z0-9_-]{20,64})/?$");
                    // The text goes through p_2.Y before matching. The pattern is anchored at the
                    // end and allows one trailing slash, so for ".../c/abcdefghijklmnopqrst/"
                    // group 1 is the 20-character id. A 19-character id, or an id followed by more
                    // text, does not match.
                    String trimmed = p_2.Y(str2).toString();
                    Matcher matcher = compile.matcher(trimmed);
                    l_2 match = a_2.a(matcher, 0, trimmed);
                    if (match != null) {
                        str3 = (String) ((j_2) match.a()).get(1);
                    }
                }
                if (str3 != null) {
                    this.navController.C(new ViewCard(str3));
                } else if (scanResult.a != null) {
                    this.errorState.setValue("Ese código QR no es un carné de GalbeLia");
                }
                return Unit.a;
            default:
                listScope = (e_2) obj;
                List list2 = (List) this.errorState.getValue();
                // ActionFunction's kind 15 (app/call/ActionFunction.kt stays out), word for word.
                Function1 actionFunction = p1 -> { DisputaResumen resumen = (DisputaResumen) p1; return resumen.getUuid() != null ? resumen.getUuid() : (Object) resumen.hashCode(); };
                // Items are keyed by getUuid when it is non-null, and by the item's hashCode
                // otherwise.
                d1_2 keyLambda2 = new d1_2(4, actionFunction, list2);
                ListItemLambda itemTypeLambda = new ListItemLambda(5, list2);
                // Differs from kind 1 only in the d1_2 key builder, ListItemLambda kind 5 and
                // ItemRenderer kind 4.
                ItemRenderer itemRenderer2 = new ItemRenderer(list2, this.navController, 4);
                listScope.o(list2.size(), keyLambda2, itemTypeLambda, new c_2(-632812321, itemRenderer2, true));
                return Unit.a;
        }
    }
}
