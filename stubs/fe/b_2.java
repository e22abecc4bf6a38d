// Stand-in for a minified name: zxing's com.google.zxing.oned.rss.DataCharacter under the name fe.b_2
// (it extends the real class).
package fe;

import com.google.zxing.oned.rss.DataCharacter;

public class b_2 extends DataCharacter {
    public b_2(int value, int checksumPortion) {
        super(value, checksumPortion);
    }
}
