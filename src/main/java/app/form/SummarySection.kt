/*
 * Pairs an optional header with its names; toString labels it NameGroup.
 */
package app.form

data class SummarySection(val header: String?, val names: List<String>) {
    override fun toString(): String = "NameGroup(header=$header, names=$names)"
}
