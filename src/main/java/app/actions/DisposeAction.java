package app.actions;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.common.Player;

/**
 * The onDispose of a player effect (written from its calls in app/ui/ExoPlayerEffect, as
 * StateComposables' story players do it): takes the listener the effect added back off the player
 * and releases the player. kind numbers the effect that made it (4 and 6 are ExoPlayerEffect's two
 * variants); both do the same.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Player player;
    public final Player.Listener listener;

    public DisposeAction(int kind, Player player, Player.Listener listener) {
        this.kind = kind;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        player.removeListener(listener);
        player.release();
    }
}
