/*
 * Builds a receipt bitmap for one operation with TransferScreens.buildReceiptBitmap and hands it,
 * with the context, to kb.a8_2.a. The file name passed along is "comprobante_", followed by a part
 * derived from the operation's uuid, followed by ".png".
 */
package app.ui.screens;

import android.content.Context;
import android.graphics.Bitmap;

import com.galbelia.app.datos.Operacion;

public final class ReceiptShareAction implements jg.a_2 {
    public final int variant;
    public final Context context;
    public final Operacion operacion;

    public ReceiptShareAction(Context context, Operacion operacion, int variant) {
        this.variant = variant;
        this.context = context;
        this.operacion = operacion;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Bitmap receiptBitmap = TransferScreens.buildReceiptBitmap(this.context, this.operacion);
                String uuid = this.operacion.getUuid();
                // The middle part of the name is rg.p_2.W(8, ...) applied to the uuid, or to
                // "pago" when the uuid is null, so a missing uuid never reaches W.
                kb.a8_2.a(this.context, receiptBitmap, o4.n_2.i("comprobante_", rg.p_2.W(8, uuid == null ? "pago" : uuid), ".png"), null);
                return wf.y_2.a;
            default:
                Bitmap otherReceiptBitmap = TransferScreens.buildReceiptBitmap(this.context, this.operacion);
                String otherUuid = this.operacion.getUuid();
                kb.a8_2.a(this.context, otherReceiptBitmap, o4.n_2.i("comprobante_", rg.p_2.W(8, otherUuid == null ? "pago" : otherUuid), ".png"), null);
                return wf.y_2.a;
        }
    }
}
