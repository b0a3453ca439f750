/*
 * Holds a navigation request's date, entry point and optional previous screen, and prints itself
 * as Request(...).
 */
package com.fennevia.common.navigation

data class NavRequest(
    val date: String,
    val entryPoint: String,
    val previousScreen: String?
) {
    override fun toString() = "Request(date=$date, entryPoint=$entryPoint, previousScreen=$previousScreen)"
}
