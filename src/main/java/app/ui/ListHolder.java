/*
 * Static holder whose content and items fields both start as xf.r_2.P.
 */
package app.ui;

import java.util.List;

public final class ListHolder {
    public static final ListHolder INSTANCE = new ListHolder();
    public static Object content = ListHolder.items = xf.r_2.P;
    public static List items;
}
