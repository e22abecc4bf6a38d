// Stand-in for a minified name: androidx.core's TypedArrayUtils under the name f5.b_2 (a = hasAttribute).
package f5;

import androidx.core.content.res.TypedArrayUtils;
import org.xmlpull.v1.XmlPullParser;

public final class b_2 {
    private b_2() {}

    public static boolean a(XmlPullParser parser, String attrName) {
        return TypedArrayUtils.hasAttribute(parser, attrName);
    }
}
