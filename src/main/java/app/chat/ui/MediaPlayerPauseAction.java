/*
 * Pauses a MediaPlayer and then sets a shared Boolean state to false. Both constructors give the
 * same behaviour, and the scope passed to the second is not kept.
 */
package app.chat.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;
import o2.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class MediaPlayerPauseAction implements Function0 {
    /**
     * 0 from the two-argument constructor and 1 from the three-argument one. Both branches in
     * invoke run the same steps.
     */
    public final int mode;
    public final MediaPlayer player;
    public final MutableState state;

    public MediaPlayerPauseAction(MediaPlayer mediaPlayer, MutableState mutableState) {
        this.mode = 0;
        this.player = mediaPlayer;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                try {
                    // Any throwable from pause, such as an IllegalStateException from a player in
                    // the wrong state, is swallowed, so the state below is still set to false.
                    this.player.pause();
                } catch (Throwable unused) {
                }
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                try {
                    this.player.pause();
                } catch (Throwable unused2) {
                }
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    public MediaPlayerPauseAction(CoroutineScope coroutineScope, MediaPlayer mediaPlayer, MutableState mutableState) {
        this.mode = 1;
        this.player = mediaPlayer;
        this.state = mutableState;
    }
}
