// Stand-in for a minified name: an R8 outline class under the name y.StringBuilderStarter (string
// building as its callers show it: start/h = a StringBuilder holding a..e, f = a + b + c + d + e,
// join = prefix + n + suffix).
package y;

public final class StringBuilderStarter {
    private StringBuilderStarter() {}

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder h(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String f(String a, String b, String c, String d, String e) { return a + b + c + d + e; }

    public static String join(int n, String prefix, String suffix) { return prefix + n + suffix; }
}
