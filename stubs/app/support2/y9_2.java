// Stand-in for a minified name: okhttp3.MediaType's companion under the name app.support2.y9_2
// (a = MediaType.get, TYPE_PATTERN = its type/subtype pattern).
package app.support2;

import java.util.regex.Pattern;

public final class y9_2 {
    private y9_2() {}

    /** okhttp3.MediaType's type/subtype pattern (TYPE_SUBTYPE, private there; same expression). */
    public static final Pattern TYPE_PATTERN =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    /** MediaType.get(string): throws IllegalArgumentException when it is not a media type. */
    public static okhttp3.MediaType a(String string) {
        return okhttp3.MediaType.get(string);
    }
}
