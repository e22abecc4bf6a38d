// Stand-in for a made-up name: quoting.StringQuoting.appendQuoted(builder, text) is
// kotlinx-serialization-json's internal StringBuilder.printQuoted(text) (StringOps.kt: the text in
// double quotes, JSON-escaped), which JsonObject.toString uses for its keys (FieldMapper kind 24).
// Kotlin outside the library may not call the internal function; Java reaches its JVM method.
package quoting;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class StringQuoting {
    private StringQuoting() {}

    public static void appendQuoted(StringBuilder builder, String text) {
        StringOpsKt.printQuoted(builder, text);
    }
}
