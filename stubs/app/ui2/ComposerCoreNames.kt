// Stand-in for made-up names: members of the composer (runtime.ComposerCore, the o2.r_2 wrapper) as
// app.ui2's files call them: shouldRun(flags, changed) = shouldExecute (o2.r_2.T), keyHash =
// compositeKeyHashCode (o2.r_2's field T).
package app.ui2

fun runtime.ComposerCore.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = T(flags, parametersChanged)

val runtime.ComposerCore.keyHash: Long
    get() = T
