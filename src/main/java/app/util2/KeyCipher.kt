package app.util2

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES (ECB, PKCS5 padding) keyed by the first 16 bytes of the key string, zero-filled when shorter.
 * Each read of delegate gives a new Cipher ready to decrypt, since one Cipher is not safe across threads.
 */
class KeyCipher(key: String) {
    private val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(16), "AES")

    val delegate: Cipher
        get() = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, keySpec) }
}
