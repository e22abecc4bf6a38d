// Stand-in for a minified name: androidx.core's ColorStateListInflaterCompat under the name f5.c_2
// (a = createFromXml).
package f5;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import androidx.core.content.res.ColorStateListInflaterCompat;
import org.xmlpull.v1.XmlPullParser;

public final class c_2 {
    private c_2() {}

    public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme) throws Exception {
        return ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
    }
}
