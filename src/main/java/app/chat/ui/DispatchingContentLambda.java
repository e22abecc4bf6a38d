/*
 * Holds two captured objects, an int kind and changedBits. On invoke it casts the objects to the
 * types that kind expects and makes one of seven calls with them and the given composer. An
 * instance whose first and second do not match the types its kind expects throws
 * ClassCastException on invoke. The two constructors differ only in argument order.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.ledger.ui.CuadernoScreensKt;
import app.ui3.ItemComposables;
import com.galbelia.app.datos.Mensaje;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * Argument order here is (ignored, changedBits, kind, first, second), while the second
     * constructor takes (first, second, changedBits, kind), so mixing up the int arguments between
     * the two changes the branch taken.
     */
    public DispatchingContentLambda(int ignored, int changedBits, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // kind selects which composable is re-invoked with the captured arguments
        switch (kind) {
            case 0:
                {
                    Mensaje mensaje = (Mensaje) first;
                    a3.q_2 modifier = (a3.q_2) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).getClass();
                    // Cases 0 and 2 pass the value from G(1) and changedBits as two separate
                    // trailing arguments, unlike the other cases, which fold changedBits into one
                    // value.
                    MessageBubbleUi.INSTANCE.renderSenderName(mensaje, modifier, o2.r_2.wrap(composer), o2.y_2.G(1), changedBits);
                    break;
                }
            case 1:
                {
                    Mensaje mensaje = (Mensaje) first;
                    Function0 action = (Function0) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).intValue();
                    ChatComposablesKt.showPollVotes(mensaje, action, o2.r_2.wrap(composer), o2.y_2.G(changedBits | 1));
                    break;
                }
            case 2:
                {
                    w6.v_2 navController = (w6.v_2) first;
                    String route = (String) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).getClass();
                    CuadernoScreensKt.CuadernoScreen(navController, route, composer, o2.y_2.G(1), changedBits);
                    break;
                }
            case 3:
                {
                    o2.q1_2 slot = (o2.q1_2) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).intValue();
                    o2.y_2.a(slot, content, composer, o2.y_2.G(changedBits | 1));
                    break;
                }
            case 4:
                {
                    o2.q1_2[] slots = (o2.q1_2[]) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).getClass();
                    o2.y_2.b(slots, content, composer, o2.y_2.G(changedBits | 1));
                    break;
                }
            case 5:
                {
                    w2.c_2 lambda = (w2.c_2) first;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).getClass();
                    // Here the |1 is applied to G's result rather than to its argument: with
                    // changedBits 6, this case passes G(6)|1 while cases 1, 3, 4 and the default
                    // pass G(7).
                    int flags = o2.y_2.G(changedBits) | 1;
                    lambda.c(second, composer, flags);
                    break;
                }
            // Every kind other than 0 to 5, such as 6 or a negative value, reaches this branch and
            // expects first to be an s1.x0_2 and second a w2.c_2.
            default:
                {
                    s1.x0_2 boxScope = (s1.x0_2) first;
                    w2.c_2 content = (w2.c_2) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).getClass();
                    ItemComposables.SlotRow(boxScope, content, composer, o2.y_2.G(changedBits | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public DispatchingContentLambda(Object first, Object second, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }
}
