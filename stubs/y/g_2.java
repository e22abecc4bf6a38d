// Stand-in for a minified name: an R8 outline class under the name y.g_2 (string building as its
// callers show it: c = prefix + n + suffix, d = a + b + c + d, h = a StringBuilder holding a..e).
package y;

public final class g_2 {
    private g_2() {}

    public static String c(int n, String prefix, String suffix) { return prefix + n + suffix; }

    public static String d(String a, String b, String c, String d) { return a + b + c + d; }

    public static StringBuilder h(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c).append(d).append(e);
        return sb;
    }
}
