// Helper for stand-ins (not a library name): reaches private and package-private members of the
// real libraries by reflection, for decompiled library bodies that read a class's own state or build
// its own lambda classes. Methods and constructors are found by name and argument count.
package standin.compose;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Hidden {
    private Hidden() {}

    /** The class of that name, from the library's loader. */
    public static Class<?> type(String name) {
        try {
            return Class.forName(name, false, Hidden.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new LinkageError("library class not found: " + name, e);
        }
    }

    private static Field findField(Class<?> owner, String name) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new LinkageError("field not found: " + owner.getName() + "." + name);
    }

    /** The value of an instance field (target's class or a superclass). */
    public static Object get(Object target, String name) {
        try {
            return findField(target.getClass(), name).get(target);
        } catch (IllegalAccessException e) {
            throw new LinkageError(name, e);
        }
    }

    /** Sets an instance field. */
    public static void set(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new LinkageError(name, e);
        }
    }

    /** The value of a static field. */
    public static Object getStatic(String owner, String name) {
        try {
            return findField(type(owner), name).get(null);
        } catch (IllegalAccessException e) {
            throw new LinkageError(name, e);
        }
    }

    /** Sets a static field. */
    public static void setStatic(String owner, String name, Object value) {
        try {
            findField(type(owner), name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new LinkageError(name, e);
        }
    }

    /** Calls a method declared by owner (static when target is null), with args.length parameters. */
    public static Object call(String owner, String name, Object target, Object... args) {
        Class<?> c = type(owner);
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new LinkageError(name, e);
                }
            }
        }
        throw new LinkageError("method not found: " + owner + "." + name);
    }

    /** Builds an instance of owner (a library lambda class, say) with its own constructor of args.length parameters. */
    public static Object make(String owner, Object... args) {
        for (Constructor<?> k : type(owner).getDeclaredConstructors()) {
            if (k.getParameterCount() == args.length) {
                k.setAccessible(true);
                try {
                    return k.newInstance(args);
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new LinkageError(owner, e);
                }
            }
        }
        throw new LinkageError("constructor not found: " + owner);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
