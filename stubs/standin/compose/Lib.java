// Helper of the Compose foundation stand-ins (s1, t1, z1, m1, androidx.compose.foundation.*_2 ...):
// finds real library methods whose JVM names are mangled (inline value class parameters), so the
// stand-ins can call them with the callers' own raw arguments, and unwraps stand-in holders.
package standin.compose;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class Lib {
    private Lib() {}

    /** A public static method of the real library, by its JVM name. */
    public static MethodHandle find(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("Compose library method not found: " + owner.getName() + "." + name, e);
        }
    }

    /** A public static method of a real library class named by string. */
    public static MethodHandle find(String owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return find(Class.forName(owner), name, ret, params);
        } catch (ClassNotFoundException e) {
            throw new LinkageError("Compose library class not found: " + owner, e);
        }
    }

    /** A public instance method of the real library, by its JVM name. */
    public static MethodHandle virtual(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("Compose library method not found: " + owner.getName() + "." + name, e);
        }
    }

    /** Rethrows what a method handle threw, unchecked. */
    public static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return Lib.<RuntimeException>sneaky(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
