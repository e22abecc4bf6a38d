/*
 * Holds sixteen shared constants that are built once when the class is first loaded and then
 * reused. Each constant is a c_2 made from a fixed integer key, an ActionButtonRenderer or
 * ChatMenuAction built from a small code, and false. LazyListContent reads five of them to add
 * fixed items to its list.
 */
package app.ui;

import app.chat.ui.ChatMenuAction;
import app.ledger.ui.ActionButtonRenderer;

import w2.c_2;

public abstract class ComposableSingletons {
    public static final c_2 lambdaMinus623659273;
    public static final c_2 lambdaMinus1868305554;
    public static final c_2 lambdaMinus2022078609;
    public static final c_2 lambda1811569522;
    public static final c_2 lambda2113445075;
    public static final c_2 lambdaMinus570938217;
    public static final c_2 lambdaMinus1778463978;
    public static final c_2 lambda1331160960;
    public static final c_2 lambda276841542;
    public static final c_2 lambdaMinus1529184223;
    public static final c_2 lambdaMinus1818390531;
    public static final c_2 lambdaMinus123665492;
    public static final c_2 lambda857289322;
    public static final c_2 lambdaMinus1002810522;
    public static final c_2 lambda1635150533;
    public static final c_2 lambdaMinus21855708;

    static {
        // The number in each field name equals the key passed as its first argument, with Minus
        // standing for a negative sign, so a changed key leaves the name stale.
        // ActionButtonRenderer entries use codes 4 to 11 and ChatMenuAction entries use codes 16
        // to 23, each code once.
        lambdaMinus623659273 = new c_2(-623659273, new ActionButtonRenderer(4), false);
        lambdaMinus1868305554 = new c_2(-1868305554, new ActionButtonRenderer(9), false);
        lambdaMinus2022078609 = new c_2(-2022078609, new ActionButtonRenderer(10), false);
        lambda1811569522 = new c_2(1811569522, new ActionButtonRenderer(11), false);
        lambda2113445075 = new c_2(2113445075, new ActionButtonRenderer(5), false);
        // Every ChatMenuAction entry takes the extra argument (byte) 0; the ActionButtonRenderer
        // entries take only their code.
        lambdaMinus570938217 = new c_2(-570938217, new ChatMenuAction(16, (byte) 0), false);
        lambdaMinus1778463978 = new c_2(-1778463978, new ChatMenuAction(17, (byte) 0), false);
        lambda1331160960 = new c_2(1331160960, new ActionButtonRenderer(6), false);
        lambda276841542 = new c_2(276841542, new ChatMenuAction(18, (byte) 0), false);
        lambdaMinus1529184223 = new c_2(-1529184223, new ChatMenuAction(19, (byte) 0), false);
        lambdaMinus1818390531 = new c_2(-1818390531, new ChatMenuAction(20, (byte) 0), false);
        lambdaMinus123665492 = new c_2(-123665492, new ActionButtonRenderer(7), false);
        lambda857289322 = new c_2(857289322, new ActionButtonRenderer(8), false);
        lambdaMinus1002810522 = new c_2(-1002810522, new ChatMenuAction(21, (byte) 0), false);
        lambda1635150533 = new c_2(1635150533, new ChatMenuAction(22, (byte) 0), false);
        lambdaMinus21855708 = new c_2(-21855708, new ChatMenuAction(23, (byte) 0), false);
    }
}
