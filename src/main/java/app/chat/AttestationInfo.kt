package app.chat

/**
 * What [AppHelpers.getAttestationInfo] reads of the phone's signing key, sent when the device is
 * registered: the public key as PEM, where the key lives ("strongbox", "tee", "software" or
 * "ninguna"), whether it needs a strong biometric, and the attestation certificate chain (each
 * certificate Base64, leaf first).
 */
data class AttestationInfo(
    val publicPem: String,
    val securityLevel: String,
    val strongBiometrics: Boolean,
    val certificateChain: List<String>,
)
