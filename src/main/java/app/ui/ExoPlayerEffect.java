/*
 * On each call, registers a fresh DismissListener on the captured ExoPlayer and returns a
 * DisposeAction that holds the same player and listener. The variant picks the listener code and
 * the DisposeAction code. The argument to invoke is ignored.
 */
package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

import app.actions.DisposeAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExoPlayerEffect implements Function1 {
    public final int n;
    public final Function0 onDismiss;
    public final ExoPlayer player;

    public ExoPlayerEffect(ExoPlayer exoPlayer, Function0 function0, int variant) {
        this.n = variant;
        this.player = exoPlayer;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.n;
        switch (variant) {
            case 0:
                // Variant 0 pairs listener code 1 with DisposeAction code 6; the default branch
                // uses 0 and 4. The method reference is bound to the onDismiss held now.
                DismissListener dismissListener = new DismissListener(1, this.onDismiss::invoke);
                ExoPlayer exoPlayer = this.player;
                exoPlayer.addListener(dismissListener);
                // The listener passed to addListener is the same instance handed to DisposeAction,
                // so that object can refer to it again later.
                return new DisposeAction(6, exoPlayer, dismissListener);
            default:
                DismissListener otherListener = new DismissListener(0, this.onDismiss::invoke);
                ExoPlayer otherPlayer = this.player;
                otherPlayer.addListener(otherListener);
                return new DisposeAction(4, otherPlayer, otherListener);
        }
    }
}
