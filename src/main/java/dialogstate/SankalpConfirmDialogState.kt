package dialogstate

import com.bumptech.glide.FieldKeys
import lorvirel.FormSuccess
import lorvirel.FormUtils

/** One filled answer the review dialog repeats: the field's label and what was entered. */
data class SankalpConfirmRow(val label: String, val value: String)

/**
 * What the sankalp review dialog shows before the order goes to payment: the filled answers of the
 * visible sections (a member slot's answers under "title n"), and for a form with late (departed)
 * members the note and the "all ancestors" choice.
 */
data class SankalpConfirmDialogState(
    val title: String,
    val message: String,
    val confirmText: String,
    val dismissText: String,
    val note: String?,
    val formTitle: String,
    val rows: List<SankalpConfirmRow>,
    val allAncestors: Boolean,
)

fun sankalpConfirmDialogState(
    state: FormSuccess,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    note: String,
    formTitle: String,
): SankalpConfirmDialogState {
    val schema = state.schema
    val rows = mutableListOf<SankalpConfirmRow>()
    var hasLateMembers = false
    for (section in schema.sections) {
        if (!FormUtils.isSectionVisible(section, schema, state.aashirwaadBoxEnabled)) continue
        if (FormUtils.isLateMemberSection(section, schema)) hasLateMembers = true
        val slots = if (section.type == "single") listOf(-1) else (0 until section.count).toList()
        for (slot in slots) for (field in section.fields) {
            val key = if (slot < 0) FieldKeys.fieldKey(section.id, field.id) else FieldKeys.listFieldKey(slot, section.id, field.id)
            // A ticked skip checkbox stands for the field's default (an unknown gotra).
            val value = if (field.skipCheckbox != null && state.skipStates[key] == true) {
                field.skipCheckbox?.defaultValue ?: field.skipCheckbox?.defaultGotra ?: ""
            } else {
                // Phones are kept as "dialCode|number".
                state.formValues[key]?.replace("|", " ")?.trim() ?: ""
            }
            if (value.isBlank()) continue
            val label = field.label ?: field.id
            rows += SankalpConfirmRow(if (slot < 0) label else "$label ${slot + 1}", value)
        }
    }
    return SankalpConfirmDialogState(
        title = title,
        message = message,
        confirmText = confirmText,
        dismissText = dismissText,
        note = note.takeIf { hasLateMembers },
        formTitle = formTitle,
        rows = rows,
        allAncestors = state.ancestorMode == "sarva_pitru",
    )
}
