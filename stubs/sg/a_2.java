// Stand-in for a minified name: kotlin.time.Duration in its boxed form under the name sg.a_2 (the box
// of a value class holds its raw long; ReconnectPolicy returns a nullable Duration, so boxed).
package sg;

public final class a_2 {
    public final long rawValue;

    public a_2(long rawValue) {
        this.rawValue = rawValue;
    }
}
