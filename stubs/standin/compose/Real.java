// Helper of the material3 stand-ins (app.sticker.*, k2.*, ...): finds the real library method behind a
// minified name (java.lang.invoke, cached), and turns the values the decompiled callers hand over
// (a minified wrapper or the real object) into the real library type, and back.
package standin.compose;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

public final class Real {
    private Real() {}

    // ---- finding real methods -------------------------------------------------------------------

    /** The public static method owner.name(params) returning ret (its JVM name may be mangled). */
    public static MethodHandle method(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }

    /** The public instance method owner.name(params) returning ret; the receiver comes first. */
    public static MethodHandle virtual(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }

    /** A public constructor of owner (value-class constructors take a trailing DefaultConstructorMarker). */
    public static MethodHandle constructor(Class<?> owner, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findConstructor(owner, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no constructor of " + owner.getName(), e);
        }
    }

    /** Any static method, public or not (synthetic accessors, internal members), by its JVM name. */
    public static MethodHandle anyStatic(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            Method m = owner.getDeclaredMethod(name, params);
            if (m.getReturnType() != ret) throw new NoSuchMethodException(name + " returns " + m.getReturnType());
            m.setAccessible(true);
            return MethodHandles.lookup().unreflect(m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + owner.getName() + "." + name, e);
        }
    }

    /** Calls a method handle with the given arguments; errors come out unwrapped. */
    public static Object call(MethodHandle handle, Object... args) {
        try {
            return handle.invokeWithArguments(args);
        } catch (Throwable t) {
            throw Real.<RuntimeException>sneaky(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** The default-mask bit of a parameter the caller left null (a null Modifier, Shape ... is never a value). */
    public static int unset(Object value, int index) {
        return value == null ? 1 << index : 0;
    }

    /** The class of that name (a library class the served jars hold). */
    public static Class<?> type(String name) {
        try {
            return Class.forName(name, false, Real.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A composable lambda of the decompiled code (its arity counts the scope, composer and changed
     * bits), as the real library may call it: the composer reaches it as its o2.r_2 wrapper and a
     * real scope as the minified scope type (standin.compose.Scopes).
     */
    public static Object block(Object lambda, int arity) {
        return Scopes.lambda(lambda, arity);
    }

    // ---- values: minified wrappers <-> real library objects ---------------------------------------

    private static final ConcurrentHashMap<String, Object> ACCESSORS = new ConcurrentHashMap<>();
    private static final Object NONE = new Object();

    /**
     * The value as the real library type: itself if it is one already; otherwise the real value a
     * minified wrapper holds (a public field or no-argument method of that type; for an inline value
     * class such as TextAlign, the wrapper's raw int/long/float boxed as it).
     */
    @SuppressWarnings("unchecked")
    public static <T> T of(Object value, Class<T> realType) {
        if (value == null || realType.isInstance(value)) return (T) value;
        Object accessor = ACCESSORS.computeIfAbsent(value.getClass().getName() + "->" + realType.getName(),
                k -> findAccessor(value.getClass(), realType));
        if (accessor == NONE) {
            throw new IllegalArgumentException(value.getClass().getName() + " does not hold a " + realType.getName());
        }
        try {
            Object[] pair = (Object[]) accessor;
            Object raw = pair[0] instanceof Field ? ((Field) pair[0]).get(value) : ((Method) pair[0]).invoke(value);
            return (T) (pair[1] == null ? raw : ((Method) pair[1]).invoke(null, raw));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object findAccessor(Class<?> wrapper, Class<?> realType) {
        Object direct = memberOfType(wrapper, realType);
        if (direct != null) return new Object[] {direct, null};
        // An inline value class: box the raw value the wrapper holds.
        for (Method box : realType.getMethods()) {
            if (box.getName().equals("box-impl") && Modifier.isStatic(box.getModifiers()) && box.getParameterCount() == 1) {
                Object raw = memberOfType(wrapper, box.getParameterTypes()[0]);
                if (raw != null) return new Object[] {raw, box};
            }
        }
        return NONE;
    }

    private static Object memberOfType(Class<?> wrapper, Class<?> type) {
        for (Field f : wrapper.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && type.isAssignableFrom(f.getType())) return f;
        }
        for (Method m : wrapper.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class
                    && type.isAssignableFrom(m.getReturnType()) && m.getReturnType() != Object.class) {
                return m;
            }
        }
        return null;
    }

    /**
     * A real library value as the minified wrapper type the callers declare: the real value itself
     * if it is one; else built by the wrapper's public constructor or static factory that takes it.
     */
    @SuppressWarnings("unchecked")
    public static <W> W wrap(Class<W> wrapperType, Object real) {
        if (real == null || wrapperType.isInstance(real)) return (W) real;
        try {
            for (Constructor<?> c : wrapperType.getConstructors()) {
                if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(real)) return (W) c.newInstance(real);
            }
            for (Method m : wrapperType.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInstance(real) && wrapperType.isAssignableFrom(m.getReturnType())) {
                    return (W) m.invoke(null, real);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(wrapperType.getName() + " cannot hold a " + real.getClass().getName());
    }
}
