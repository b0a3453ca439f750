/*
 * Builds request codes from three parts and extracts a link starting at the first http in share
 * text.
 */
package com.fennevia.v2.intermediatesharingscreen.util

object SharingScreenUtil {

    /**
     * Example: ("a", "b", "2") gives a__b__2; any null or empty part gives null.
     */
    fun getCode(functionality: String?, subFunctionality: String?, version: String?): String? {
        return if (functionality.isNullOrEmpty() || subFunctionality.isNullOrEmpty() || version.isNullOrEmpty())
            null
        else
            "${functionality}__${subFunctionality}__$version"
    }

    fun getDeeplinkFromShareText(shareText: String): String? {
        try {
            var deeplink = null
            val startIndex = shareText.indexOf("http")
            if (startIndex == -1)
                return deeplink
            var ans = shareText.substring(startIndex)
            val newLines = ans.split("\n")
            // With several lines, the whole first line from http onward is kept, spaces included.
            if (newLines.size != 1) {
                ans = newLines[0]
            } else {
                // Single line: keep only the first word if it looks like a path
                val spaces = ans.split(" ")
                // If the first word lacks a slash followed by more text, the full remaining line
                // is returned unchanged.
                if (".*/.+".toRegex().matches(spaces[0]))
                    ans = spaces[0]

            }
            return ans
        } catch (e: Exception) {
            return null
        }
    }

}
