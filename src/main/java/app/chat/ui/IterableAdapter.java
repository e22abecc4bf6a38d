/*
 * Grouping over an iterable for keyed counting or folding. In mode 0 each reaction detail is keyed
 * by its reaction text; in any other mode each element is its own key, cast to Class.
 */
package app.chat.ui;

import com.galbelia.app.datos.ReaccionDetalle;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class IterableAdapter implements Grouping {
    public final int mode;
    public final Iterable source;

    public IterableAdapter(Iterable source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object keyOf(Object element) {
        switch (this.mode) {
            case 0: {
                String reaccion = ((ReaccionDetalle) element).getReaccion();
                // Null reactions are grouped under the empty string instead of a null key.
                return reaccion == null ? "" : reaccion;
            }
            default:
                return (Class) element;
        }
    }

    @Override
    public final Iterator sourceIterator() {
        switch (this.mode) {
            case 0:
                return source.iterator();
            default:
                return source.iterator();
        }
    }
}
