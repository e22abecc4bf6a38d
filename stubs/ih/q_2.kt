// Stand-in for a minified name: kotlinx.serialization.json.JsonNamingStrategy under the name ih.q_2
// (a = serialNameForJson, with the element index looked up from the name). Holds the real strategy.
package ih

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNamingStrategy

@OptIn(ExperimentalSerializationApi::class)
class q_2(@JvmField val real: JsonNamingStrategy) {
    /** serialNameForJson(descriptor, index of name, name) */
    fun a(descriptor: SerialDescriptor, name: String): String =
        real.serialNameForJson(descriptor, descriptor.getElementIndex(name), name)
}
