/*
 * Describes, for JNA, the encryption provider's three-slot function table: free, clone and
 * encrypt. Each slot stays null until set, and uniffiSetValue copies all three from another table.
 */
package uniffi.livekit_datatrack

import com.sun.jna.Structure

/**
 * The slots are laid out in this order, so reordering the names shifts which function native code
 * reaches.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "encrypt")
internal open class UniffiVTableCallbackInterfaceEncryptionProvider(
    @JvmField
    internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField
    internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField
    internal var encrypt: UniffiCallbackInterfaceEncryptionProviderMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceEncryptionProvider) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        encrypt = other.encrypt
    }

    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        encrypt: UniffiCallbackInterfaceEncryptionProviderMethod0? = null,
    ) : UniffiVTableCallbackInterfaceEncryptionProvider(uniffiFree, uniffiClone, encrypt),
        Structure.ByValue
}
