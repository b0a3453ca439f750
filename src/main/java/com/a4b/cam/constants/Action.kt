/*
 * Defines event verb names, each constant carrying its exact string form in value, with a reverse
 * lookup from that string.
 */
package com.a4b.cam.constants

enum class Action(val value: String) {
    IMPRESSION("Impression"),
    ENTRY("Entry"),
    EXIT("Exit"),
    CLICK("Click"),
    SWIPE("Swipe"),
    DISMISS("Dismiss"),
    INTERACTION("Interaction"),
    SUCCESS("Success"),
    FAILED("Failed"),
    INTERACTED("Interacted"),
    INITIATED("Initiated"),
    PAUSED("Paused"),
    SUBMIT("Submit"),
    FOREGROUND("Foreground"),
    BACKGROUND("Background"),
    RESUME("Resume"),
    DETECTED("Detected"),
    OPEN("Open"),
    INSTALL("Install"),
    PROGRESS("Progress"),
    INSTALLED("Installed"),
    DURATION("Duration"),
    STARTED("Started"),
    ENDED("Ended"),
    SCROLL("Scroll");

    companion object {
        /**
         * Returns the first entry in declaration order whose value matches exactly; matching is
         * case-sensitive, so "click" or any unknown string yields null.
         */
        fun fromValue(value: String): Action? {
            return entries.find { it.value == value }
        }
    }
}
