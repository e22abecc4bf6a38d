// Stand-in for a minified name: the runtime's immutable-collections EndOfChain object under the name
// v2.b_2 (a = the instance).
package v2;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;

public final class b_2 {
    private b_2() {}

    public static final Object a = EndOfChain.INSTANCE;
}
