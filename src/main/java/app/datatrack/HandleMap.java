package app.datatrack;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import b7.UniffiInternalError;

/**
 * Maps the handles handed to native code to the Kotlin/Java objects behind them. Handles start at
 * 1 and step by 2, so a handle made here always has its lowest bit set, which tells it apart from
 * a handle of a native object.
 */
public final class HandleMap<T> {
    public final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(1L);

    /** The int is the variant R8 merged this class under; every variant is the same map. */
    public HandleMap(int variant) {
    }

    public long insert(T obj) {
        long handle = counter.getAndAdd(2L);
        map.put(handle, obj);
        return handle;
    }

    public T get(long handle) {
        T obj = map.get(handle);
        if (obj == null) {
            throw new UniffiInternalError("UniffiHandleMap.get: Invalid handle");
        }
        return obj;
    }

    public long clone(long handle) {
        T obj = map.get(handle);
        if (obj == null) {
            throw new UniffiInternalError("UniffiHandleMap.clone: Invalid handle");
        }
        return insert(obj);
    }

    public T remove(long handle) {
        T obj = map.remove(handle);
        if (obj == null) {
            throw new UniffiInternalError("UniffiHandleMap: Invalid handle");
        }
        return obj;
    }
}
