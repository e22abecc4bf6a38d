/*
 * Orders items in one of nine ways, chosen by kind, and each result comes from v9_2.b. Kinds 0, 4
 * and 5 compare two Estado by getCreadoEn. Kinds 1 to 3 compare lists through the Estado that
 * xf.k_2.E takes from each list, passing right's value first. Kind 6 compares Contacto names, kind
 * 7 compares map entries by Integer value, and any other kind compares VistaEstado by whether
 * getReaccion is null.
 */
package app.ui;

import com.galbelia.app.datos.Contacto;
import com.galbelia.app.datos.Estado;
import com.galbelia.app.datos.VistaEstado;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kb.v9_2;

public final class StatusComparator implements Comparator {
    public final int kind;

    public StatusComparator(int kind) {

        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                String creadoEn = ((Estado) left).getCreadoEn();
                // Here otherValue first serves as the "" fallback for creadoEn and only then takes
                // right's value, so this order of steps matters. A missing creadoEn compares as
                // "", and two undated items compare equal.
                String otherValue = "";
                if (creadoEn == null) {
                    creadoEn = otherValue;
                }
                String otherCreadoEn = ((Estado) right).getCreadoEn();
                if (otherCreadoEn != null) {
                    otherValue = otherCreadoEn;
                }
                return v9_2.b(creadoEn, otherValue);
            }
            case 1: {
                // Right's Estado goes first here, the reverse of kind 0.
                String creadoEn = ((Estado) xf.k_2.E((List) right)).getCreadoEn();
                String otherValue = "";
                if (creadoEn == null) {
                    creadoEn = otherValue;
                }
                String otherCreadoEn = ((Estado) xf.k_2.E((List) left)).getCreadoEn();
                if (otherCreadoEn != null) {
                    otherValue = otherCreadoEn;
                }
                return v9_2.b(creadoEn, otherValue);
            }
            case 2: {
                String creadoEn = ((Estado) xf.k_2.E((List) right)).getCreadoEn();
                String otherValue = "";
                if (creadoEn == null) {
                    creadoEn = otherValue;
                }
                String otherCreadoEn = ((Estado) xf.k_2.E((List) left)).getCreadoEn();
                if (otherCreadoEn != null) {
                    otherValue = otherCreadoEn;
                }
                return v9_2.b(creadoEn, otherValue);
            }
            case 3: {
                String creadoEn = ((Estado) xf.k_2.E((List) right)).getCreadoEn();
                String otherValue = "";
                if (creadoEn == null) {
                    creadoEn = otherValue;
                }
                String otherCreadoEn = ((Estado) xf.k_2.E((List) left)).getCreadoEn();
                if (otherCreadoEn != null) {
                    otherValue = otherCreadoEn;
                }
                return v9_2.b(creadoEn, otherValue);
            }
            case 4: {
                String creadoEn = ((Estado) left).getCreadoEn();
                String otherValue = "";
                if (creadoEn == null) {
                    creadoEn = otherValue;
                }
                String otherCreadoEn = ((Estado) right).getCreadoEn();
                if (otherCreadoEn != null) {
                    otherValue = otherCreadoEn;
                }
                return v9_2.b(creadoEn, otherValue);
            }
            case 5: {
                String creadoEn = ((Estado) left).getCreadoEn();
                String otherValue = "";
                if (creadoEn == null) {
                    creadoEn = otherValue;
                }
                String otherCreadoEn = ((Estado) right).getCreadoEn();
                if (otherCreadoEn != null) {
                    otherValue = otherCreadoEn;
                }
                return v9_2.b(creadoEn, otherValue);
            }
            case 6: {
                // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
                Locale locale = Locale.ROOT;
                String lowerCase = ((Contacto) left).getNombreMostrar().toLowerCase(locale);
                String otherLowerCase = ((Contacto) right).getNombreMostrar().toLowerCase(locale);
                return v9_2.b(lowerCase, otherLowerCase);
            }
            case 7:
                // Right's value goes first. Example: for a left value of 3 and a right value of 5,
                // the call is v9_2.b(5, 3).
                return v9_2.b((Integer) ((Map.Entry) right).getValue(), (Integer) ((Map.Entry) left).getValue());
            default:
                // Only null versus non-null matters here; the reaction values themselves are never
                // compared.
                return v9_2.b(((VistaEstado) left).getReaccion() == null, ((VistaEstado) right).getReaccion() == null);
        }
    }
}
