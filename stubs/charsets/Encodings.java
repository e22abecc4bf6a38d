// Stand-in for a made-up name: kotlin.text.Charsets under the name charsets.Encodings (UTF_8).
package charsets;

import java.nio.charset.Charset;

public final class Encodings {
    private Encodings() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
