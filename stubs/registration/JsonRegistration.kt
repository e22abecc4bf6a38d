// Stand-in for a made-up name: registration.JsonRegistration, kotlinx-serialization-json's private
// `defer(deferred: () -> SerialDescriptor)` (JsonElementSerializers.kt): a SerialDescriptor that asks
// the given factory for the real descriptor on first use and answers everything from it. FieldMapper
// kind 23 (JsonElementSerializer's descriptor builder) wraps ProviderLambda(18..22) with it.
package registration

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
class JsonRegistration(deferred: () -> Any?) : SerialDescriptor {
    private val original: SerialDescriptor by lazy { deferred() as SerialDescriptor }

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
