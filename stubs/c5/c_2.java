// Stand-in for a minified name: androidx.core.app.NotificationCompat.Action.Builder under the name
// c5.c_2 (no icon); d = allow generated replies, h = the remote inputs (c5.s_2), a() = build.
package c5;

import android.app.PendingIntent;
import androidx.core.app.NotificationCompat;
import java.util.ArrayList;

public class c_2 {
    private final CharSequence title;
    private final PendingIntent intent;
    public boolean d;
    public ArrayList<s_2> h;

    public c_2(CharSequence title, PendingIntent intent) {
        this.title = title;
        this.intent = intent;
    }

    public NotificationCompat.Action a() {
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(0, title, intent);
        builder.setAllowGeneratedReplies(d);
        if (h != null) {
            for (s_2 input : h) {
                builder.addRemoteInput(input.remoteInput);
            }
        }
        return builder.build();
    }
}
