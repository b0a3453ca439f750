package app.form.summary

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

fun encryptRsa(textToEncrypt: String, publicKey: String): String {
    return try {
        // 1. Decode the Base64 string into raw bytes
        val keyBytes = Base64.decode(publicKey, Base64.NO_WRAP)

        // 2. Reconstruct the Public Key
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(keySpec)

        // 3. Encrypt the Data
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, key)

        // Kotlin's toByteArray uses UTF-8.
        val encrypted = cipher.doFinal(textToEncrypt.toByteArray())

        // 4. Return the encrypted result as a Base64 string
        Base64.encodeToString(encrypted, Base64.NO_WRAP)

    } catch (e: Exception) {
        // Every failure, including a bad key or an over-long text, returns an empty string instead
        // of throwing.
        e.printStackTrace()
        ""
    }
}

fun normalizeIndianPhone(phone: String): String? {
    val cleaned = phone.replace(" ", "")
        .replace("-", "")
        .replace("(", "")
        .replace(")", "")

    // Block toll-free
    if (cleaned.startsWith("1800")) return null

    // Example: "(098) 765-43210" cleans to "09876543210" and becomes "+919876543210". The "00"
    // branch accepts only "00" plus 10 digits, so "0091…" is rejected.
    val normalized = when {
        // "+91" followed by 10 digits
        cleaned.startsWith("+91") && cleaned.drop(3).all { it.isDigit() } && cleaned.length == 13 ->
            "+91" + cleaned.drop(3)

        // "00" followed by 10 digits
        cleaned.startsWith("00") && cleaned.drop(2).all { it.isDigit() } && cleaned.length == 12 ->
            "+91" + cleaned.drop(2)

        // "0" followed by 10 digits
        cleaned.startsWith("0") && cleaned.drop(1).all { it.isDigit() } && cleaned.length == 11 ->
            "+91" + cleaned.drop(1)

        // Plain 10 digits
        cleaned.all { it.isDigit() } && cleaned.length == 10 ->
            "+91$cleaned"

        else -> null
    }

    // Final Validation: +91 followed by 10 digits
    return if (normalized != null && normalized.matches(Regex("^\\+91\\d{10}$"))) {
        normalized
    } else {
        null
    }
}
