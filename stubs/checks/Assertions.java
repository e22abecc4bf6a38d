// Stand-in for a made-up name: androidx.media3.common.util.Assertions under the name
// checks.Assertions (checkArgument).
package checks;

public final class Assertions {
    private Assertions() {}

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }
}
