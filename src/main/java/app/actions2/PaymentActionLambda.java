/*
 * Gathers thirty small Function2 bodies in one class, and the index given at construction picks
 * which one runs. Most branches are composable content: they test the change bits with
 * shouldExecute and then either emit one labelled Icon or FormText, or skip the group. Cases 3 and
 * 4 work on coroutine contexts instead. Case 3 joins elements into a comma-separated string, and
 * case 4 adds an element to a context while keeping the continuation interceptor last. Cases 19
 * and 20 render transfer screens without the bit check. The composable branches return Unit, and
 * the coroutine branches return a String or a CoroutineContext.
 */
package app.actions2;

import android.content.SharedPreferences;

import app.ui.screens.TransferScreens;

import app.sticker.FormText;
import app.sticker.Icon;

import app.support.ShareIcons;

import app.support2.AddIconSupport;
import app.support2.CancelIcon;
import app.support2.EyeIcons;
import app.support2.EyeOffIcons;
import app.support2.CalendarIcons;
import app.support2.EmptyStateMessages;
import app.support2.InviteIcons;
import app.support2.ScrollIcons;
import app.support2.SearchIcons;

import app.chat.ChatSettings;

import app.ui3.PaletteHolder;

import app.ui2.Composer;
import app.ui2.Updater;

import app.style.ButtonStyle;

import app.color.ColorValue;

import kotlin.Unit;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

public final class PaymentActionLambda implements Function2{
    /**
     * Branch selector: 0 to 28 pick a case, and any other value reaches the default branch that
     * shows the "Cuadrado" label.
     */
    public final int index;
    public PaymentActionLambda(int i) {
        this.index = i;
    }

    /**
     * What obj and obj2 must be depends on index. The UI branches expect (Composer, Integer), case
     * 3 expects (String, Element) and case 4 expects (CoroutineContext, Element). A mismatch
     * throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        boolean z = false;
        // Constant that cases 19 and 20 pass to rememberInt.
        int i2 = 1;
        // Shared Unit result that every composable branch returns.
        Unit unit = Unit.INSTANCE;
        switch(index){
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low bit and whether the two low bits equal 2 go to shouldExecute. For
                // example, intValue 2 gives (0, false), so the group is skipped, and intValue 3
                // gives (1, true), so the icon is shown.
                if(composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Tints the icon with the palette colour and passes flags 48 and 4. Most other
                    // Icon branches pass 0L as the colour with flags 48 and 12.
                    Icon.show(CalendarIcons.calendarIcon(), "Elegir en el calendario", null, PaletteHolder.palette().color, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if(composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Shows only the label text, with every optional parameter null, zero or
                    // false. The trailing 6, 0 and 131070 are the same as in the other plain
                    // FormText branches.
                    FormText.show("Por correo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if(composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    FormText.show("Por SMS", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                // Folding step: obj is the text built so far and obj2 is the next context element.
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Calling getClass on each argument throws NullPointerException if it is null, so
                // a null input fails here before any concatenation.
                str.getClass();
                element.getClass();
                // The first element has no leading separator. For example, "" with A gives "A",
                // and "A" with B then gives "A, B".
                if(str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            case 4:
                // Adds the element to the context, keeping any interceptor as the outermost entry
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                coroutineContext.getClass();
                element2.getClass();
                // Removing the element's key first means an element with a key already present
                // replaces the old entry instead of appearing twice.
                CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result. For example, adding E
                // to a context that holds only E's key returns E.
                if(minusKey == emptyCoroutineContext) {
                    return element2;
                }
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                ContinuationInterceptor element3 = (ContinuationInterceptor) minusKey.get(key);
                // With no interceptor present, the element goes on the right: context A plus E
                // gives CombinedContext(A, E).
                if(element3 == null) {
                    return new CombinedContext(minusKey, element2);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                if(minusKey2 == emptyCoroutineContext) {
                    return new CombinedContext(element2, element3);
                }
                return new CombinedContext(new CombinedContext(minusKey2, element2), element3);
            case 5:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if(composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    FormText.show("Partes iguales", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if(composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    FormText.show("Montos distintos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if(composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Shows the shared add icon with a label. Case 12 reuses the same icon with a
                    // different description.
                    Icon.show(AddIconSupport.getAdd(), "Nuevo pago programado", null, 0L, composer6, 48, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if(composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    FormText.show("Cancelar pago programado", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if(composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // The cancel icon appears here and in cases 23 and 28, each with its own
                    // description.
                    Icon.show(CancelIcon.cancelIcon(), "Cambiar", null, 0L, composer8, 48, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if(composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Shows the share icon with its description, using the common flags 48 and 12.
                    Icon.show(ShareIcons.shareIcon(), "Compartir comprobante", null, 0L, composer9, 48, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if(composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    FormText.show("El dinero vuelve a quien lo envio.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if(composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    Icon.show(AddIconSupport.getAdd(), "Pedir dinero", null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if(composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    SharedPreferences preferences = ChatSettings.preferences;
                    // Reads the current vibrateEnabled value on each call: true selects the
                    // eye-off icon and false the eye icon, under the same description. A null
                    // value would fail when it is unboxed.
                    boolean booleanValue = ((Boolean) ChatSettings.vibrateEnabled.getValue()).booleanValue();
                    Icon.show(booleanValue ? EyeOffIcons.eyeOffIcon() : EyeIcons.eyeIcon(), "Mostrar u ocultar saldo", null, 0L, composer12, 48, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if(composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // Shows the summary icon taken from EmptyStateMessages.
                    Icon.show(EmptyStateMessages.getSummaryIcon(), "Resumen de gastos", null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if(composer14.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // Shows the search icon with a description. Case 22 shows the same icon with a
                    // null description.
                    Icon.show(SearchIcons.getSearch(), "Buscar movimiento", null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if(composer15.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Cases 16 to 18 are plain text labels that follow the same FormText pattern.
                    FormText.show("Recargar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if(composer16.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    FormText.show("Retirar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if(composer17.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    FormText.show("Cancelar retiro", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Renders without the shouldExecute check, so the bits unboxed above are never
                // used and this branch never calls skipToGroupEnd.
                TransferScreens.renderTransferPanel(composer18, Updater.rememberInt(i2));
                return unit;
            case 20:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same shape as case 19, but calls the withdraw screen.
                TransferScreens.renderWithdrawScreen(composer19, Updater.rememberInt(i2));
                return unit;
            case 21:
                Composer composer20 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if(composer20.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // Plain text label, following the same FormText call pattern as the other
                    // label branches.
                    FormText.show("Chats, mensajes, enlaces, documentos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer21 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if(composer21.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    // Passes a null description, unlike the labelled icon branches.
                    Icon.show(SearchIcons.getSearch(), null, null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer22 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if(composer22.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    Icon.show(CancelIcon.cancelIcon(), "Borrar", null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer23 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if(composer23.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    // Unlike the other FormText branches, passes ButtonStyle.filled as the sixth
                    // argument, with 196614 and 131038 in place of 6 and 131070.
                    FormText.show("Nuevo chat", null, 0L, 0L, null, ButtonStyle.filled, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 196614, 0, 131038);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer24 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if(composer24.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    // Shows the invite icon with a null description.
                    Icon.show(InviteIcons.getIcon(), null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer25 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                // Emits nothing when the check passes; only the false path calls skipToGroupEnd.
                if(!composer25.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer26 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if(composer26.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2)) {
                    // Shows the scroll icon with a description, using the common flags 48 and 12.
                    Icon.show(ScrollIcons.scrollIcon(), "Ir al final", null, 0L, composer26, 48, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer27 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if(composer27.shouldExecute(intValue25 & 1, (intValue25 & 3) != 2)) {
                    // Tinted with ColorValue.disabledColor and passed flags 3120 and 4, different
                    // from the other cancel-icon branches.
                    Icon.show(CancelIcon.cancelIcon(), "Cancelar", null, ColorValue.disabledColor, composer27, 3120, 4);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            // Reached for every index outside 0 to 28.
            default:
                Composer composer28 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if(composer28.shouldExecute(intValue26 & 1, (intValue26 & 3) != 2)) {
                    FormText.show("Cuadrado", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Stores the second int as the branch selector.
     */
    public PaymentActionLambda(int i, int i1) {
        this.index = i1;
    }
}
