// Stand-in for a minified name: the string conversion of a Long (kotlin's String.valueOf) under the name
// wf.Timestamp2 (toText).
package wf;

public final class Timestamp2 {
    private Timestamp2() {}

    public static String toText(long value) { return String.valueOf(value); }
}
