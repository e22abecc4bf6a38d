// Stand-in for a minified name: kotlinx.serialization.internal.PrimitiveSerialDescriptor under the
// name hh.q0_2 (serialName, kind). The library class is internal; this is the real descriptor the
// public PrimitiveSerialDescriptor(serialName, kind) makes, every member handed on to it.
package hh

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class q0_2 private constructor(private val real: SerialDescriptor) : SerialDescriptor by real {
    constructor(serialName: String, kind: PrimitiveKind) : this(PrimitiveSerialDescriptor(serialName, kind))

    override fun equals(other: Any?): Boolean = real == (if (other is q0_2) other.real else other)

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()
}
