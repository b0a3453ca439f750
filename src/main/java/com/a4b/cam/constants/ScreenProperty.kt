/*
 * Keys describing the current and previous screen, usable wherever a Property is expected, with a
 * string-to-constant lookup.
 */
package com.a4b.cam.constants

enum class ScreenProperty(override val value: String) : Property {
    SCREEN_NAME("screen_name"),
    SCREEN_ID("screen_id"),
    SCREEN_DEEPLINK("screen_deeplink"),
    /**
     * Same key string as SuperProperty.DEEPLINK_URL.
     */
    DEEPLINK_URL("deeplink_url"),
    PREVIOUS_SCREEN("previous_screen"),
    PREVIOUS_SCREEN_ID("previous_screen_id");

    companion object {
        fun fromValue(value: String): ScreenProperty? {
            return entries.find { it.value == value }
        }
    }
}
