/*
 * Two fixed sets of item names; allItems contains every basicItems name.
 */
package app.auth2

object PujaItems {
    val basicItems = setOf("aarti", "shankh", "flowers")
    val allItems = setOf("aarti", "shankh", "flowers", "offerings", "garland", "task_bottom_sheet")
}
