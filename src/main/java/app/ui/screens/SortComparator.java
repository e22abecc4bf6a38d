/*
 * Comparator whose variant selects both the model type it sorts and the key it compares by.
 * Several branches replace a null key with "" or 0 before delegating to kb.v9_2.b, and swapping
 * the two arguments reverses the order. Passing elements of the wrong type for the variant throws
 * ClassCastException at the cast.
 */
package app.ui.screens;

import chips.ChipItem;
import com.galbelia.app.datos.Contacto;
import com.galbelia.app.datos.Etapa;
import com.galbelia.app.datos.Mensaje;
import com.galbelia.app.datos.MesGasto;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object obj, Object otherObj) {
        switch (this.variant) {
            case 0: {
                String mes = ((MesGasto) obj).getMes();
                if (mes == null) {
                    mes = "";
                }
                String otherMes = ((MesGasto) otherObj).getMes();
                // A null month on either side compares as the empty string.
                return kb.v9_2.b(mes, otherMes != null ? otherMes : "");
            }
            case 1:
                return kb.v9_2.b(((ChipItem) obj).sortKey, ((ChipItem) otherObj).sortKey);
            case 2:
                // Descending by count
                return kb.v9_2.b((Integer) ((Map.Entry) otherObj).getValue(), (Integer) ((Map.Entry) obj).getValue());
            case 3: {
                // Newest message first
                Long id = ((Mensaje) otherObj).getId();
                long firstId = id != null ? id.longValue() : 0L;
                Long otherId = ((Mensaje) obj).getId();
                return kb.v9_2.b(Long.valueOf(firstId), Long.valueOf(otherId != null ? otherId.longValue() : 0L));
            }
            // Same ordering as variant 3: the second argument's id is compared against the
            // first's, with null ids treated as 0.
            case 4: {
                Long id = ((Mensaje) otherObj).getId();
                long firstId = id != null ? id.longValue() : 0L;
                Long otherId = ((Mensaje) obj).getId();
                return kb.v9_2.b(Long.valueOf(firstId), Long.valueOf(otherId != null ? otherId.longValue() : 0L));
            }
            case 5: {
                // Names are lower-cased with Locale.ROOT, so the comparison ignores case whatever
                // the device locale; "Ana" and "ana" give the same key.
                String name = ((Contacto) obj).getNombreMostrar().toLowerCase(Locale.ROOT);
                name.getClass();
                String otherName = ((Contacto) otherObj).getNombreMostrar().toLowerCase(Locale.ROOT);
                otherName.getClass();
                return kb.v9_2.b(name, otherName);
            }
            // Unlike variants 3 and 4, the arguments keep their natural order, so the first id is
            // compared against the second.
            case 6: {
                Long id = ((Mensaje) obj).getId();
                long firstId = id != null ? id.longValue() : 0L;
                Long otherId = ((Mensaje) otherObj).getId();
                return kb.v9_2.b(Long.valueOf(firstId), Long.valueOf(otherId != null ? otherId.longValue() : 0L));
            }
            case 7: {
                e9.o first = (e9.o) obj;
                e9.o second = (e9.o) otherObj;
                // Entries without a view go last, then flagged ones first, then by b descending and c ascending
                boolean firstWithoutView = first.d == null;
                if (firstWithoutView != (second.d == null)) {
                    return firstWithoutView ? 1 : -1;
                }
                if (first.a != second.a) {
                    return first.a ? -1 : 1;
                }
                // For b values 5 and 3 the result is -2, which puts the larger b first; only when
                // b ties is c compared in ascending order, since diff * 31 is then 0.
                int diff = second.b - first.b;
                return diff != 0 ? diff : (diff * 31) + (first.c - second.c);
            }
            case 8: {
                Integer posicion = ((Etapa) obj).getPosicion();
                // A missing position counts as 0 on either side.
                int position = posicion != null ? posicion.intValue() : 0;
                Integer otherPosicion = ((Etapa) otherObj).getPosicion();
                return kb.v9_2.b(Integer.valueOf(position), Integer.valueOf(otherPosicion != null ? otherPosicion.intValue() : 0));
            }
            // Any other variant relies on the elements' own compareTo, so they must implement
            // Comparable.
            default:
                return ((Comparable) obj).compareTo(otherObj);
        }
    }
}
