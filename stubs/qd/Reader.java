// Stand-in for a minified name: zxing's Reader under the name qd.Reader. The app's readers implement
// only decode(image, hints) and reset(); the one-argument decode hands on with no hints, as zxing's
// own readers do.
package qd;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

public interface Reader extends com.google.zxing.Reader {
    @Override
    default Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }
}
