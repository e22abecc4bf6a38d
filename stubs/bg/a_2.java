// Stand-in for a minified name: kotlin.coroutines.intrinsics.CoroutineSingletons under the name bg.a_2
// (COROUTINE_SUSPENDED, the real suspension marker).
package bg;

public final class a_2 {
    private a_2() {}

    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
