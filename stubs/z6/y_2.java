// Stand-in for a minified name: androidx.media3.exoplayer.ExoPlayerImpl (the player that
// ExoPlayer.Builder builds; package-private in media3, so this stand-in is an ExoPlayer interface
// with the members the files call: g0 = setPlayWhenReady).
package z6;

import androidx.media3.exoplayer.ExoPlayer;

public interface y_2 extends ExoPlayer {

    /** setPlayWhenReady(playWhenReady). */
    default void g0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
