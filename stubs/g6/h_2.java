// Stand-in for a minified name: androidx.exifinterface.media.ExifInterface under the name g6.h_2
// (d(defaultValue, tag) = getAttributeInt(tag, defaultValue)).
package g6;

import androidx.exifinterface.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class h_2 extends ExifInterface {
    public h_2(InputStream stream) throws IOException {
        super(stream);
    }

    public int d(int defaultValue, String tag) {
        return getAttributeInt(tag, defaultValue);
    }
}
