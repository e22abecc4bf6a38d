// Stand-in for a minified name: kotlinx.serialization.internal.SerialDescriptorForNullable under the
// name hh.s0_2 (a = the original descriptor). The library class is internal; this is the real
// nullable descriptor of a (SerialDescriptor.nullable), every member handed on to it.
package hh

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable

class s0_2(@JvmField val a: SerialDescriptor) : SerialDescriptor by a.nullable
