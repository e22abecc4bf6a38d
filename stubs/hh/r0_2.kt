// Stand-in for a minified name: kotlinx.serialization.internal.PrimitivesKt under the name hh.r0_2
// (a = BUILTIN_SERIALIZERS, the built-in serializers by class; private state of the library, reached
// by reflection).
package hh

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import standin.compose.Hidden

object r0_2 {
    /** BUILTIN_SERIALIZERS */
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: Map<KClass<*>, KSerializer<*>> =
        Hidden.getStatic("kotlinx.serialization.internal.PrimitivesKt", "BUILTIN_SERIALIZERS") as Map<KClass<*>, KSerializer<*>>
}
