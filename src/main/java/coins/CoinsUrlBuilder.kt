/*
 * Assembles the coins web view URL. It reads the stored session's userId, passes deviceId through
 * cityHash for device_segment, derives the country code from the current time zone and picks a
 * language. It then appends the query parameters in a fixed order to the sandbox or production
 * base. Only the userId, utm_source and tz values go through encodeQueryValue; the others are
 * appended as they are.
 */
package coins

import app.language.LanguageManager
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.ui6.CountryCodeResolver
import app.ui6.cityHash
import timezones.currentTimezoneId as currentTimeZoneId
import logging.AppLogger

/**
 * Constructs the CoinsWebView [String] URL with the correct query params.
 * Base URL switches between sandbox and production based on [isSandbox].
 * Loads the current userId from [tokenManager] before building.
 */
class CoinsUrlBuilder(
    private val isSandbox: Boolean,
    private val tokenManager: TokenManager,
    userPreferencesManager: AppPreferences,
    private val languageManager: LanguageManager,
    private val deviceId: String,
    private val versionCode: String,
    private val isLanguageModeEnabled: () -> Boolean,
) {

    /**
     * Builds the query string by plain concatenation; the userId, utmSource and time zone values
     * are percent-encoded so that '&', '=' or spaces in them stay within their own parameter.
     */
    suspend fun buildUrl(utmSource: String): String {
        val session = tokenManager.loadSession()
        // A missing session or userId still sends the parameter, as an empty userId=.
        val userId  = session?.userId ?: ""

        val deviceSegment = cityHash(deviceId)
        val productionUrl = "https://coins.host.example/"
        val sandboxUrl    = "https://coins-sbox.host.example/"

        val base = if (isSandbox) sandboxUrl else productionUrl

        val timeZone    = currentTimeZoneId()
        val countryCode = CountryCodeResolver.countryFor(timeZone)
        // When language mode is enabled, language_mode is always en, whatever language
        // resolveLanguage would return.
        val language = if (isLanguageModeEnabled()) "en" else languageManager.resolveLanguage()

        AppLogger.d("CoinsUrlBuilder", "🌐 CoinsWebView params → userId=$userId, country_code=$countryCode, language_mode=$language, tz=$timeZone, appVersion=$versionCode, isSandbox=$isSandbox")

        val urlBuilder = StringBuilder()
        urlBuilder.append(base)
        urlBuilder.append("?userId=${encodeQueryValue(userId)}")
        urlBuilder.append("&device_segment=$deviceSegment")
        
        // An empty utmSource drops the utm_source parameter entirely rather than sending it blank.
        if (utmSource.isNotEmpty()) {
            urlBuilder.append("&utm_source=${encodeQueryValue(utmSource)}")
        }
        
        urlBuilder.append("&appVersion=$versionCode")
        urlBuilder.append("&country_code=$countryCode")
        urlBuilder.append("&tz=${encodeQueryValue(timeZone)}")
        urlBuilder.append("&system_id=$deviceId")
        urlBuilder.append("&language_mode=$language")
        
        val url = urlBuilder.toString()

        AppLogger.d("CoinsUrlBuilder", "🌐 CoinsWebView URL → $url")
        return url
    }

    /**
     * Percent-encodes the UTF-8 bytes of value. ASCII letters, digits and -_.~ pass through, and
     * every other byte becomes %XX in uppercase hex. For example, a space (0x20) becomes %20 and é
     * (bytes C3 A9) becomes %C3%A9.
     */
    private fun encodeQueryValue(value: String): String {
        val unreserved = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~"
        val hex = "0123456789ABCDEF"
        val sb = StringBuilder()
        for (b in value.encodeToByteArray()) {
            // Masking turns a signed byte such as -61 into 195 (0xC3), so c shr 4 and c and 0xF
            // both index hex within 0..15.
            val c = b.toInt() and 0xFF
            if (c < 128 && unreserved.indexOf(c.toChar()) >= 0) {
                sb.append(c.toChar())
            } else {
                sb.append('%').append(hex[c shr 4]).append(hex[c and 0xF])
            }
        }
        return sb.toString()
    }
}
