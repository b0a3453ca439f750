/*
 * Carries the content of a form confirmation screen: a title, button texts, an optional subtitle,
 * name groups, key-value fields and an optional address. hashCode and toString are written out to
 * keep a card title that is not stored. toString prints it empty.
 */
package app.form

data class SummaryResult(
    val title: String,
    val editButtonText: String,
    val confirmButtonText: String,
    val cardSubtitle: String?,
    val nameGroups: List<SummarySection>,
    val keyValues: List<SummaryField>,
    val addressTitle: String?,
    val addressText: String?
) {
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + editButtonText.hashCode()
        result = result * 31 + confirmButtonText.hashCode()
        // the always empty card title still takes its place in the hash
        result = result * 961 + (cardSubtitle?.hashCode() ?: 0)
        result = result * 31 + nameGroups.hashCode()
        result = result * 31 + keyValues.hashCode()
        result = result * 31 + (addressTitle?.hashCode() ?: 0)
        result = result * 31 + (addressText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FormConfirmationContent(title=$title, editButtonText=$editButtonText, " +
            "confirmButtonText=$confirmButtonText, cardTitle=, cardSubtitle=$cardSubtitle, " +
            "nameGroups=$nameGroups, keyValues=$keyValues, addressTitle=$addressTitle, " +
            "addressText=$addressText)"
}
