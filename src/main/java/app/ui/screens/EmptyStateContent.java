/*
 * Three composable content lambdas, keyed by kind, that all read the shared $items list. Kind 0
 * shows the empty-history message and adds a subtitle only when the list itself is empty. Kind 1
 * writes an add-files label with the item count and a "/20" suffix, and other kinds write an
 * attach-evidence label with the count. Each one calls W instead of emitting when T returns false
 * for the flags.
 */
package app.ui.screens;

import app.support2.EmptyHistoryIcon;
import app.ui3.UiComponents;
import app.sticker.ba_2;

public final class EmptyStateContent implements jg.q_2 {
    public final int kind;
    public final y2.p_2 $items;

    public EmptyStateContent(y2.p_2 items, int kind) {
        this.kind = kind;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                o2.r_2 composer = (o2.r_2) second;
                int flags = ((Integer) third).intValue();
                if (composer.T(flags & 1, (flags & 17) != 16)) {
                    n3.f_2 icon = EmptyHistoryIcon.getIcon();
                    y2.p_2 items = this.$items;
                    // An empty list means no history yet; otherwise the filter hid everything
                    UiComponents.showEmptyState(icon, items.isEmpty() ? "Todavia no hay movimientos" : "Nada con ese filtro",
                            items.isEmpty() ? "Cuando envie o reciba dinero lo vera aqui." : null, null, null, null,
                            composer, 0, 56);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            case 1:
                o2.r_2 composer2 = (o2.r_2) second;
                int flags2 = ((Integer) third).intValue();
                if (composer2.T(flags2 & 1, (flags2 & 17) != 16)) {
                    // The size is read on every invocation; "/20" is fixed label text, not a limit
                    // enforced here.
                    ba_2.b(y.g_2.c(this.$items.size(), "+ Agregar archivos (", "/20)"), null, 0L, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.W();
                }
                return wf.y_2.a;
            default:
                o2.r_2 composer3 = (o2.r_2) second;
                int flags3 = ((Integer) third).intValue();
                if (composer3.T(flags3 & 1, (flags3 & 17) != 16)) {
                    // Unlike kind 1, this label shows the count with no upper figure.
                    ba_2.b(y.g_2.c(this.$items.size(), "Adjuntar pruebas (", ")"), null, 0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.W();
                }
                return wf.y_2.a;
        }
    }
}
