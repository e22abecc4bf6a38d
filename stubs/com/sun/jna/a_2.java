package com.sun.jna;

/**
 * Stands for the R8 outline of Kotlin's {@code throw RuntimeException(message, cause)} (the uniffi
 * bindings' fatal errors with a cause, e.g. an invalid enum value).
 */
public final class a_2 {
    private a_2() {}

    public static void g(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
