/*
 * Runs once to call g0 on an ExoPlayer cast to z6.y_2, with a Boolean derived from the flag
 * captured at construction. Mode 0 passes the flag as given, while mode 1 and any other value pass
 * its inverse. create copies the player, flag and mode into a fresh instance for each run, and
 * invoke runs that copy through invokeSuspend.
 */
package app.chat.ui;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 passes playing straight through, while 1 and any other value pass !playing. create keeps
     * the mode, so a copy behaves like its source.
     */
    public final int mode;
    public final ExoPlayer player;
    public final boolean playing;

    public PlaybackToggleCoroutine(ExoPlayer exoPlayer, boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.player = exoPlayer;
        this.playing = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                boolean z = this.playing;
                return new PlaybackToggleCoroutine(this.player, z, continuation, 0);
            case 1:
                boolean z2 = this.playing;
                return new PlaybackToggleCoroutine(this.player, z2, continuation, 1);
            default:
                boolean z3 = this.playing;
                return new PlaybackToggleCoroutine(this.player, z3, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The result of invokeSuspend is dropped and Unit is returned. invokeSuspend never
                // returns anything else, because none of its branches suspend.
                PlaybackToggleCoroutine playbackToggleCoroutine = (PlaybackToggleCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                playbackToggleCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                PlaybackToggleCoroutine playbackToggleCoroutine2 = (PlaybackToggleCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                playbackToggleCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                PlaybackToggleCoroutine playbackToggleCoroutine3 = (PlaybackToggleCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                playbackToggleCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // In every branch wf.a_2.f receives the resume value before the player is touched.
                wf.a_2.f(obj);
                ExoPlayer exoPlayer = this.player;
                // The cast throws ClassCastException for any ExoPlayer that is not a z6.y_2.
                z6.y_2 exoPlayerImpl = (z6.y_2) exoPlayer;
                boolean z = this.playing;
                exoPlayerImpl.g0(z);
                // With playing false, g0(false) is called a second time after the first call. With
                // playing true, g0 is called once with true.
                if (!z) {
                    ((z6.y_2) exoPlayer).g0(false);
                }
                return Unit.INSTANCE;
            case 1:
                wf.a_2.f(obj);
                ((z6.y_2) this.player).g0(!this.playing);
                return Unit.INSTANCE;
            default:
                wf.a_2.f(obj);
                ((z6.y_2) this.player).g0(!this.playing);
                return Unit.INSTANCE;
        }
    }
}
