/*
 * Checks on a field's value; each returns true when the value should be flagged.
 */
package puja.form

import kotlin.text.CharCategory

/**
 * Lets combining marks, such as Devanagari vowel signs, pass in names.
 */
private val combiningMarks = setOf(
    CharCategory.NON_SPACING_MARK,
    CharCategory.COMBINING_SPACING_MARK,
    CharCategory.ENCLOSING_MARK,
)

/**
 * Only non-blank text fields whose id holds name or gotra, in any case, are checked: "Ram Das"
 * passes, "R2" fails.
 */
fun LorviRelFieldDef.hasInvalidNameChars(value: String): Boolean {
    if (type != "text" || value.isBlank()) return false
    val isNameField = id.contains("name", ignoreCase = true)
    val isGotraField = id.contains("gotra", ignoreCase = true)
    if (!isNameField && !isGotraField) return false
    val hasInvalidChar = value.any { c ->
        !c.isLetter() && !c.isWhitespace() && c.category !in combiningMarks
    }
    if (hasInvalidChar) return true
    // A gotra needs at least two characters
    if (isGotraField && value.trim().length < 2) return true
    return false
}

/**
 * No minLength means no check, and a blank value is never flagged: with a minimum of 3, " ab " is
 * flagged but " " is not.
 */
fun LorviRelFieldDef.isBelowMinLength(value: String): Boolean {
    val min = minLength ?: return false
    val trimmed = value.trim()
    return trimmed.isNotEmpty() && trimmed.length < min
}
