/*
 * Describes one form field: a required id, plus type, label, placeholder, validation,
 * character-count and prefill settings that all have defaults. The second constructor takes a
 * presence mask with the raw values. It fails when bit 0 (id) is clear and uses the default for
 * every other clear bit.
 */
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class TeltazaAddressFormField(
    val id: String,
    val type: String = "text",
    val label: String = "",
    val placeholder: String = "",
    val required: Boolean = false,
    @SerialName("max_length") val maxLength: Int? = null,
    @SerialName("keyboard_type") val keyboardType: String = "text",
    @SerialName("validation_regex") val validationRegex: String? = null,
    @SerialName("error_message") val errorMessage: String? = null,
    @SerialName("show_char_count") val showCharCount: Boolean = false,
    @SerialName("prefill_from") val prefillFrom: String? = null
) {
    // Elements whose bit is missing from the seen mask keep their defaults; id is required
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        id: String?,
        type: String?,
        label: String?,
        placeholder: String?,
        required: Boolean,
        maxLength: Int?,
        keyboardType: String?,
        validationRegex: String?,
        errorMessage: String?,
        showCharCount: Boolean,
        prefillFrom: String?
    ) : this(
        if ((seen and 1) != 1) {
            // Throws a missing-field error naming id. The NullPointerException after it only gives
            // the branch the type Nothing, so the whole expression still types as String.
            throwMissingFieldException(seen, 1, serializer().descriptor)
            throw NullPointerException()
        } else {
            id!!
        },
        if ((seen and 0x2) == 0) "text" else type!!,
        if ((seen and 0x4) == 0) "" else label!!,
        if ((seen and 0x8) == 0) "" else placeholder!!,
        if ((seen and 0x10) == 0) false else required,
        if ((seen and 0x20) == 0) null else maxLength,
        if ((seen and 0x40) == 0) "text" else keyboardType!!,
        if ((seen and 0x80) == 0) null else validationRegex,
        if ((seen and 0x100) == 0) null else errorMessage,
        if ((seen and 0x200) == 0) false else showCharCount,
        if ((seen and 0x400) == 0) null else prefillFrom
    )
}
