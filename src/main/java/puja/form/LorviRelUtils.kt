package puja.form

/**
 * Maximum phone number length by dialling country code.
 */
val phoneLengthByDialCode: Map<String, Int> = mapOf(
    "+91" to 10, "+1" to 10, "+44" to 10, "+61" to 9,
    "+971" to 9, "+65" to 8, "+64" to 9, "+966" to 9,
    "+60" to 9, "+49" to 11,
)

/**
 * Resolves the value of a name field: a non-blank `valuePrefix` replaces [rawValue],
 * and the result is trimmed. Returns null when the result is empty or when the field
 * is not a name field.
 */
fun LorviRelFieldDef.resolveNameValue(rawValue: String?): String? {
    if (isNameField()) {
        // A non-blank valuePrefix wins even over a non-null rawValue; a blank one falls back to
        // rawValue.
        val v = valuePrefix?.takeIf { it.isNotBlank() } ?: rawValue
        // A value that is only whitespace trims to empty and yields null.
        return v?.trim()?.takeIf { it.isNotEmpty() }
    }
    return null
}

/** A field is a name field when its id contains `name` but not `gotra`, ignoring case. */
fun LorviRelFieldDef.isNameField(): Boolean =
    id.contains("name", ignoreCase = true) && !id.contains("gotra", ignoreCase = true)
