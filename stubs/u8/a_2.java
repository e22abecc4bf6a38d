// Stand-in for a minified name: an R8 outline class under the name u8.a_2, as its callers show it:
// f = throw KotlinNothingValueException (after a call that returns Nothing), i = throw
// IllegalArgumentException(a + b + c), l = throw Gson's JsonIOException(message + type).
package u8;

public final class a_2 {
    private a_2() {}

    public static void f() { throw new kotlin.KotlinNothingValueException(); }

    public static void i(String a, Object b, String c) { throw new IllegalArgumentException(a + b + c); }

    public static void l(Object type, String message) { throw new com.google.gson.JsonIOException(message + type); }
}
