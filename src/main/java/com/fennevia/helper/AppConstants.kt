/*
 * Holds shared constant values: event-type strings, section keys, small integers with their string
 * forms, tag keys and content format names.
 */
package com.fennevia.helper

class AppConstants {
    /** Event types of a sheet's cancel (back) and save taps. */
    object AppEventType {
        const val CBACK = "cback"
        const val SAVE = "save"
    }

    companion object {
        const val CHAKRA = "chakra"
        const val MUDRAYA = "mudra"
        const val ACHIEVEMENTS = "achievements"

        /**
         * The integers ONE to FIVE are paired with NUMBER_ONE to NUMBER_FIVE, their string forms.
         */
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4
        const val FIVE = 5

        const val EMPTY_STRING = ""
        const val NUMBER_ONE = "1"
        const val NUMBER_TWO = "2"
        const val NUMBER_THREE = "3"
        const val NUMBER_FOUR = "4"
        const val NUMBER_FIVE = "5"


        const val TAG_NAME = "tagName"
        const val TAG_IMAGE = "tagImage"
        const val TAG_ID = "tagID"

        /**
         * Format names used to tell content types apart, with FORMAT_ALL covering every format.
         */
        const val FORMAT_TEXT = "text"
        const val FORMAT_VIDEO = "video"
        const val FORMAT_AUDIO = "audio"
        const val FORMAT_PDF = "pdf"
        const val FORMAT_ALL = "all"
    }
}
