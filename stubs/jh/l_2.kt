// Stand-in for a minified name: kotlinx.serialization.json's JsonNamesMap helpers under the name jh.l_2
// (m = the descriptor's naming strategy in this Json, f = putOrThrow of an alternative name), as the
// library defines them.
package jh

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
object l_2 {
    /** namingStrategy(json): the configured strategy for a class descriptor, else null. */
    @JvmStatic
    fun m(json: Json, descriptor: SerialDescriptor): ih.q_2? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy?.let { ih.q_2(it) } else null

    /** putOrThrow(name, index): a name may stand for one property only. */
    @JvmStatic
    fun f(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        if (name in map) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property " +
                    "${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
