/*
 * Groups a help entry's title, body text and icon URL, all required.
 */
package app.calendar

data class HelpTextInfo(val title: String, val text: String, val iconUrl: String)
