/*
 * Describes, for JNA, a three-slot function table for a decryption provider: free, clone and
 * decrypt. uniffiSetValue copies all three slots from another table, and UniffiByValue passes the
 * table by value.
 */
package uniffi.livekit_datatrack

import com.sun.jna.Structure

/**
 * This order must match the native table, or native code would call the wrong slot.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "decrypt")
internal open class UniffiVTableCallbackInterfaceDecryptionProvider(
    @JvmField
    internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField
    internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField
    internal var decrypt: UniffiCallbackInterfaceDecryptionProviderMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceDecryptionProvider) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        decrypt = other.decrypt
    }

    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        decrypt: UniffiCallbackInterfaceDecryptionProviderMethod0? = null,
    ) : UniffiVTableCallbackInterfaceDecryptionProvider(uniffiFree, uniffiClone, decrypt),
        Structure.ByValue
}
