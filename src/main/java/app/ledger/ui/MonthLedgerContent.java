/*
 * Renders one MesCuaderno month inside a column: its name, four money-total rows and an annotation
 * count. Each total goes through a MethodHandle to the FilaTotal composable. The amount is
 * formatted by formatearPesos and drawn with the palette's texto color.
 */
package app.ledger.ui;

import com.galbelia.app.datos.MesCuaderno;

import app.ui3.PaletteHolder;

import app.sticker.ba_2;
import app.sticker.ha_2;
import app.sticker.ia_2;

import o2.Composer;

import java.lang.invoke.MethodHandle;

import standin.compose.Real;

import wf.Unit;

import kotlin.jvm.functions.Function3;

public final class MonthLedgerContent implements Function3 {
    // FilaTotal(titulo, monto, color, ancho): its JVM name is mangled (Color is a value class).
    private static final MethodHandle FILA_TOTAL = Real.method(CuadernoScreensKt.class, "FilaTotal-FNF3uiM", void.class, String.class, String.class, long.class, androidx.compose.ui.Modifier.class, androidx.compose.runtime.Composer.class, int.class);

    public final MesCuaderno cuaderno;

    public MonthLedgerContent(MesCuaderno cuaderno) {
        this.cuaderno = cuaderno;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s1.s_2 columnScope = (s1.s_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        columnScope.getClass();
        // When T returns false, W is called and the method returns before drawing anything.
        if (!composer.T(intValue & 1, (intValue & 17) != 16)) {
            composer.W();
            return Unit.a;
        }
        MesCuaderno mesCuaderno = this.cuaderno;
        String mes = mesCuaderno.getMes();
        // A missing month name becomes empty text, so null never reaches ba_2.b.
        if (mes == null) {
            mes = "";
        }
        ba_2.b(mes, null, 0L, 0L, null, n4.k_2.U, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
        // The rows appear in this fixed order; each gets the plain Modifier and the int 6 as its
        // last argument.
        Real.call(FILA_TOTAL, "Fie o preste", CuadernoScreensKt.formatearPesos(mesCuaderno.getFieOPreste()), PaletteHolder.palette().texto, androidx.compose.ui.Modifier.Companion, composer, 6);
        Real.call(FILA_TOTAL, "Me pagaron", CuadernoScreensKt.formatearPesos(mesCuaderno.getMePagaron()), PaletteHolder.palette().texto, androidx.compose.ui.Modifier.Companion, composer, 6);
        Real.call(FILA_TOTAL, "Me fiaron o me prestaron", CuadernoScreensKt.formatearPesos(mesCuaderno.getMeFiaron()), PaletteHolder.palette().texto, androidx.compose.ui.Modifier.Companion, composer, 6);
        Real.call(FILA_TOTAL, "Pague", CuadernoScreensKt.formatearPesos(mesCuaderno.getPague()), PaletteHolder.palette().texto, androidx.compose.ui.Modifier.Companion, composer, 6);
        Integer anotaciones = mesCuaderno.getAnotaciones();
        // A null count becomes 0 before it reaches o4.n_2.g. The text uses palette color l and the
        // field o of the ha_2 read through composer.j(ia_2.a).
        ba_2.b(o4.n_2.g(anotaciones != null ? anotaciones.intValue() : 0, " anotaciones"), null, PaletteHolder.palette().l, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ha_2) composer.j(ia_2.a)).o, composer, 0, 0, 65530);
        return Unit.a;
    }
}
