/*
 * Three unrelated static helpers: a lazily built add icon cached in _add, a test for punctuation
 * code points, and a setter that copies a log session id into a MediaFormat.
 */
package app.support2;

import android.media.MediaFormat;
import android.media.metrics.LogSessionId;

public abstract class AddIconSupport {

    public static n3.f_2 _add;

    public static final n3.f_2 getAdd() {
        // The icon is built on the first call only, and the assignment in the return stores it so
        // that later calls return that same instance.
        n3.f_2 cached = _add;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        ff.p0_2 path = new ff.p0_2(4);
        path.s(19.0F, 13.0F);
        path.p(-6.0F);
        path.x(6.0F);
        path.p(-2.0F);
        path.x(-6.0F);
        path.o(5.0F);
        path.x(-2.0F);
        path.p(6.0F);
        path.w(5.0F);
        path.p(2.0F);
        path.x(6.0F);
        path.p(6.0F);
        path.x(2.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        return _add = builder.b();
    }

    public static boolean isPunctuation(int i) {
        // Character.getType codes 20–24, 29 and 30 are the seven Unicode punctuation categories;
        // any other category, unassigned code points included, gives false.
        int type = Character.getType(i);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static void setLogSessionId(MediaFormat format, LogSessionId logSessionId) {
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        // When a7.m_2.x accepts the id, the format is left unchanged; otherwise the id's string
        // form goes under the "log-session-id" key.
        if (a7.m_2.x(logSessionId)) {
            return;
        }
        format.setString("log-session-id", logSessionId.getStringId());
    }
}
