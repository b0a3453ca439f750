/*
 * Names UI element kinds as Object constants, with value as the string form and fromValue as the
 * reverse lookup.
 */
package com.a4b.cam.constants

enum class Element(override val value: String) : Object {
    ICON("Icon"),
    PAGE_LOAD("Page_load"),
    BOTTOMSHEET("Bottomsheet"),
    CTA("CTA"),
    ROW("Row"),
    ARROW("Arrow"),
    WIDGET("Widget"),
    POPUP("Popup"),
    CARD("Card"),
    DATE_TILE("Date_tile"),
    NESTED_NAV("NestedNav"),
    PAGE("Page"),
    CALLBACK("Callback"),
    PLAYER("Player"),
    /**
     * Casing varies between values, "image" here against "Icon" above, and lookup is
     * case-sensitive, so callers must pass the exact form.
     */
    IMAGE("image"),
    VIDEO("video"),
    MANUAL_ENTRY("manual_entry"),
    AUDIO("Audio"),
    CAROUSEL("Carousel"),
    CHIP("Chip"),
    SECTION("Section"),
    SWIPE("Swipe"),
    SERVER_CALLBACK("server_callback");

    companion object {
        fun fromValue(value: String): Element? {
            return entries.find { it.value == value }
        }
    }
}
