/*
 * Scans Throwable's public methods once, when the object is initialized. It keeps the
 * addSuppressed overload taking exactly one Throwable and the first method named getSuppressed.
 * Either stays null when absent, so callers must null-check before invoking.
 */
package support.throwables

import java.lang.reflect.Method

/** Looks up Throwable's suppressed-exception methods reflectively; each is null where the runtime lacks it. */
object ThrowableReflection {

    val addSuppressedMethod: Method?
    val getSuppressedMethod: Method?

    init {
        val methods: Array<Method> = Throwable::class.java.methods

        var added: Method? = null
        for (method in methods) {
            if (method.name == "addSuppressed") {
                val paramTypes = method.parameterTypes
                if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                    added = method
                    break
                }
            }
        }
        addSuppressedMethod = added

        var suppressed: Method? = null
        for (method in methods) {
            // Matched by name alone, unlike addSuppressed, and the first such method wins.
            if (method.name == "getSuppressed") {
                suppressed = method
                break
            }
        }
        getSuppressedMethod = suppressed
    }
}
