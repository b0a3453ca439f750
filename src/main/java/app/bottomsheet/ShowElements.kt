/*
 * Holds five show flag key strings as a Set.
 */
package app.bottomsheet

object ShowElements {

    val showElements = arrayOf(
        "show_back",
        "show_filters",
        "show_banner",
        "show_booking",
        "show_search"
    ).toSet()
}
