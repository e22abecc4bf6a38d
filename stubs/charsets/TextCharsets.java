// Stand-in for a made-up name: kotlin.text.Charsets under the name charsets.TextCharsets (CHARSET = UTF_8,
// the charset uniffi's string converters use).
package charsets;

import java.nio.charset.Charset;

public final class TextCharsets {
    private TextCharsets() {}

    public static final Charset CHARSET = kotlin.text.Charsets.UTF_8;
}
