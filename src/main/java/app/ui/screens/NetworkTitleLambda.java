/*
 * Draws a one-line title of the form "asset · network" for an ActivoRed by passing the built
 * string and the composer to ba_2.b. Both kind branches are identical.
 */
package app.ui.screens;

import app.util.ComposeCache;

import com.galbelia.app.datos.ActivoRed;

import app.sticker.ba_2;

public final class NetworkTitleLambda implements jg.p_2 {
    public final int kind;
    public final ActivoRed assetNetwork;

    public NetworkTitleLambda(ActivoRed red, int kind) {
        this.kind = kind;
        assetNetwork = red;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) { switch (kind) { case 0: {
        o2.r_2 composer = (o2.r_2) composerArg;
        int flags = ((Integer) changed).intValue();
        // composer.T receives bit 0 of flags and whether the low two bits differ from 2. When it
        // returns false, composer.W runs instead of drawing.
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            String activo = this.assetNetwork.getActivo();
            String redName = this.assetNetwork.getRedNombre();
            // The network falls back to getRed when getRedNombre is null. For example, asset
            // "USDT" with no name and red "TRC20" gives "USDT · TRC20".
            if (redName == null) {
                redName = this.assetNetwork.getRed();
            }
            final String title = ComposeCache.concat(activo, " \u00b7 ", redName);
            ba_2.b(
               title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
            );
         } else {
            composer.W();
         }

         return wf.y_2.a; }
    default: {
        o2.r_2 composer = (o2.r_2) composerArg;
        int flags = ((Integer) changed).intValue();
        // Same check as in case 0: composer.W runs whenever composer.T returns false.
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            String activo = this.assetNetwork.getActivo();
            String redName = this.assetNetwork.getRedNombre();
            if (redName == null) {
               redName = this.assetNetwork.getRed();
            }
            final String title = ComposeCache.concat(activo, " \u00b7 ", redName);
            ba_2.b(
               title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
            );
         } else {
            composer.W();
         }

         return wf.y_2.a; } } }
}
