// Stand-in for a minified name: kotlin.text.Charsets under the name rg.TextCharsets (UTF_8).
package rg;

import java.nio.charset.Charset;

public final class TextCharsets {
    private TextCharsets() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
