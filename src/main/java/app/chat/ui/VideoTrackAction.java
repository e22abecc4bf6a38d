/*
 * A two-argument callback that passes its stored values to one of four drawing functions picked by
 * kind: coloredBadge, PreguntaConfirmacion, VideoTrackView or PullRefreshContainer. first, second
 * and callback hold different types for each kind. In kind 2, callback holds the a3.q_2 given to
 * VideoTrackView rather than a function. The second argument to invoke must be a non-null Integer.
 */
package app.chat.ui;

import app.call.CallScreenKt;
import app.ledger.ui.CuadernoScreens;
import app.ledger.ui.ParaResponder;
import app.ui3.Background;
import app.ui3.UiComponents;

import io.livekit.android.room.Room;
import io.livekit.android.room.track.VideoTrack;

public final class VideoTrackAction implements jg.p_2 {
    public final boolean flag;
    public final Object callback;
    public final Object first;
    public final Object second;
    public final int index;
    public final int kind;

    public VideoTrackAction(int i, a3.q_2 modifier, jg.a_2 function0, w2.c_2 content, boolean z) {
        this.kind = 3;
        this.flag = z;
        this.callback = function0;
        this.first = modifier;
        this.second = content;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object unit = wf.y_2.a;
        Object obj3 = this.callback;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                String str = (String) obj5;
                Background background = (Background) obj4;
                o2.r_2 composer = (o2.r_2) obj;
                ((Integer) obj2).getClass();
                // Kinds 0, 2 and 3 pass index | 1 to o2.y_2.G. Kind 1 passes 49 there instead and
                // hands index on unchanged as its last argument.
                int iG = o2.y_2.G(this.index | 1);
                ChatRowComposables.coloredBadge(str, background, this.flag, (jg.a_2) obj3, composer, iG);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                app.ledger.ui.CuadernoScreensKt.PreguntaConfirmacion((ParaResponder) obj5, (kotlin.jvm.functions.Function0) this.callback, this.flag, (kotlin.jvm.functions.Function0) obj4, (o2.r_2) obj, o2.y_2.G(49), this.index);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                CallScreenKt.VideoTrackView((VideoTrack) obj5, (Room) obj4, this.flag, (a3.q_2) obj3, (o2.r_2) obj, o2.y_2.G(this.index | 1));
                return unit;
            default:
                jg.a_2 function0 = (jg.a_2) obj3;
                a3.q_2 modifier = (a3.q_2) obj5;
                w2.c_2 content = (w2.c_2) obj4;
                o2.r_2 composer2 = (o2.r_2) obj;
                ((Integer) obj2).getClass();
                int iG2 = o2.y_2.G(this.index | 1);
                common.CommonComponentsKt.PullRefreshContainer(this.flag, (kotlin.jvm.functions.Function0) function0, modifier, content, composer2, iG2, 0);
                return unit;
        }
    }

    /**
     * Java picks this constructor over the Object one whenever the first argument is typed as
     * ParaResponder and the second and fourth are jg.a_2 values. Its last int is then index, not
     * kind, and kind is fixed at 1.
     */
    public VideoTrackAction(ParaResponder question, jg.a_2 function0, boolean z, jg.a_2 function02, int i, int i2) {
        this.kind = 1;
        this.first = question;
        this.callback = function0;
        this.flag = z;
        this.second = function02;
        this.index = i2;
    }

    /**
     * Here the last int is the kind, and the one before it is index.
     */
    public VideoTrackAction(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.callback = obj3;
        this.index = i;
    }
}
