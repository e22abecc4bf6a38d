// Stand-in for a made-up name: kotlin's SynchronizedLazyImpl (what `lazy { }` builds) under the
// name support.LazyCleanerRegistry; it hands on to kotlin.LazyKt.lazy(initializer).
package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyCleanerRegistry implements Lazy<Object> {
    private final Lazy<Object> delegate;

    @SuppressWarnings("unchecked")
    public LazyCleanerRegistry(Function0<?> initializer) {
        this.delegate = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
