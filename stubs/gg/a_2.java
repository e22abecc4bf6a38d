// Stand-in for a minified name: kotlin.internal.jdk8's AndroidSdkVersion (internal to the Kotlin
// stdlib). a is android.os.Build.VERSION.SDK_INT read reflectively, null when not on Android.
package gg;

public final class a_2 {
    public static final Integer a = sdkVersion();

    private static Integer sdkVersion() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
