// Stand-in for a minified name: kotlin.text regex helper (RegexKt findNext) under the name eb.a_2
// (a = the next match of the matcher's pattern in input from the given index, or null).
package eb;

import java.util.regex.Matcher;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class a_2 {
    private a_2() {}

    public static rg.l_2 a(Matcher matcher, int from, CharSequence input) {
        MatchResult match = new Regex(matcher.pattern()).find(input, from);
        return match == null ? null : new rg.l_2(match);
    }
}
