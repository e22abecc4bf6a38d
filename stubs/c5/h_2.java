// Stand-in for a minified name: androidx.core.app.NotificationCompat.BigTextStyle under the name
// c5.h_2; Q is its big text (mBigText), applied when the c5.j_2 builder builds.
package c5;

import androidx.core.app.NotificationCompat;

public class h_2 extends NotificationCompat.BigTextStyle {
    public CharSequence Q;
}
