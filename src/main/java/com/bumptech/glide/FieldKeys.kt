package com.bumptech.glide

/**
 * Keys of the puja form's values: a single section's field is "section.field", a member slot's
 * field "section.index.field" (the same key ProductOptionsViewModel builds by hand).
 */
object FieldKeys {
    fun fieldKey(sectionId: String, fieldId: String): String = "$sectionId.$fieldId"

    fun listFieldKey(index: Int, sectionId: String, fieldId: String): String = "$sectionId.$index.$fieldId"
}
