// Stand-in for a minified name: androidx.media3.common.Player.Listener under the name app.session.t0_2
// (j = onPlaybackStateChanged). The decompiled code adds it to ExoPlayerImpl's listener set.
package app.session;

import androidx.media3.common.Player;

public interface t0_2 extends Player.Listener {
    /** onPlaybackStateChanged(state): Player.STATE_IDLE 1 ... STATE_ENDED 4. */
    void j(int state);

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        j(playbackState);
    }
}
