// Stand-in for a minified name: kotlin.text.StringsKt (StringNumberConversionsJVM) under the name rg.v_2
// (f = toBigDecimalOrNull).
package rg;

import java.math.BigDecimal;
import kotlin.text.StringsKt;

public final class v_2 {
    private v_2() {}

    /** toBigDecimalOrNull(s) */
    public static BigDecimal f(String s) { return StringsKt.toBigDecimalOrNull(s); }
}
