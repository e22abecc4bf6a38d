// Stand-in for a minified name: androidx.core.app.NotificationCompat.Builder under the name c5.j_2.
// Its fields are the builder's: w = mNotification (the real one, for icon and flags), e = content
// title, f = content text, p = category, k = priority, g = content intent, h = full-screen intent
// (high priority when flag 128 is set), u = timeout, b = mActions; c = limitCharSequenceLength,
// d = setFlag, e(style) = setStyle, a = addAction, b() = build.
package c5;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class j_2 extends NotificationCompat.Builder {
    public final Notification w;
    public CharSequence e;
    public CharSequence f;
    public String p;
    public int k;
    public PendingIntent g;
    public PendingIntent h;
    public long u;
    public final ArrayList<NotificationCompat.Action> b;
    private NotificationCompat.Style style;

    public j_2(Context context, String channelId) {
        super(context, channelId);
        try {
            Field field = NotificationCompat.Builder.class.getDeclaredField("mNotification");
            field.setAccessible(true);
            w = (Notification) field.get(this);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        b = mActions;
    }

    public static CharSequence c(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void d(int flag, boolean value) {
        if (value) {
            w.flags |= flag;
        } else {
            w.flags &= ~flag;
        }
    }

    public void e(NotificationCompat.Style style) {
        this.style = style;
    }

    public void a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
    }

    public Notification b() {
        setContentTitle(e);
        setContentText(f);
        setCategory(p);
        setPriority(k);
        setContentIntent(g);
        if (h != null) {
            setFullScreenIntent(h, (w.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        if (u != 0L) {
            setTimeoutAfter(u);
        }
        if (style instanceof h_2) {
            ((h_2) style).bigText(((h_2) style).Q);
        }
        if (style != null) {
            setStyle(style);
        }
        return build();
    }
}
