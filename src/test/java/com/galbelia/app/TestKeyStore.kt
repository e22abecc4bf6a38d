/*
 * Installs a JCA provider named "AndroidKeyStore" so the app's key code can run on the JVM.
 * Generator makes P-256 pairs through Bouncy Castle and files them in the shared keys map under
 * the alias taken from the KeyGenParameterSpec, and Store answers key, certificate and alias
 * lookups from that same map. install must run before the app asks for the key store, and it
 * empties the map, so each test starts with no keys.
 */
package com.galbelia.app

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * The phone's key store for tests: the JVM has no "AndroidKeyStore", so this one keeps the EC keys
 * it generates in memory under their alias, each with a certificate that carries its public key.
 * With it installed, the app registers its signing key and signs operations as on a phone.
 */
object TestKeyStore {
    /**
     * Shared by Generator and Store: one map per JVM, holding each generated pair by alias.
     */
    private val keys = HashMap<String, KeyPair>()

    fun install() {
        keys.clear()
        // Providers are added only when absent, so later install calls only clear the keys.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StoreProvider())
        // The JDK's own EC provider does not load in Robolectric's sandbox: Bouncy Castle makes and uses the keys.
        if (Security.getProvider("BC") == null) Security.addProvider(org.bouncycastle.jce.provider.BouncyCastleProvider())
    }

    /**
     * These two entries make KeyStore.getInstance("AndroidKeyStore") and
     * KeyPairGenerator.getInstance("EC", "AndroidKeyStore") resolve to the classes below by name.
     */
    class StoreProvider : Provider("AndroidKeyStore", "1.0", "tests' key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyPairGenerator.EC", Generator::class.java.name)
        }
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias = ""
        /**
         * A size alone gives no alias, so this form does nothing.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec that is not a KeyGenParameterSpec throws ClassCastException here.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Each call makes a fresh pair and replaces any pair already filed under the alias.
         */
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("EC", "BC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
                .also { keys[alias] = it }
    }

    /**
     * Wraps only a public key, so Store can hand out a certificate; it holds no signature.
     */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * The certificate's bytes are the key's own encoding, not a signed X.509 structure.
         */
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Never throws, so every verification passes.
         */
        override fun verify(key: PublicKey?) {}
        override fun verify(key: PublicKey?, sigProvider: String?) {}
        override fun toString() = "certificate of $key"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.private
        /**
         * The chain is the single wrapping certificate, or null when no pair exists.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = keys[alias]?.let { PublicKeyCertificate(it.public) }
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Writes are dropped: entries come only from Generator and leave only through
         * engineDeleteEntry.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {}
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {}
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {}
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so a deletion during iteration does not disturb it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * Nothing is read or written; the map persists until install clears it.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
