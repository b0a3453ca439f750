/*
 * Describes one form field as read from a serialized definition: its id and type, display texts,
 * length and pattern checks with their error texts, phone country data, an optional skip checkbox
 * and info dialog, and a list of choice options. LorviRelFieldDefSerializer reads and writes it
 * element by element in this constructor's order and takes the options list serializer from the
 * companion.
 */
package puja.form

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Only id and type lack defaults, so they are the only required keys. Every other property
 * defaults to null, false or an empty list, and the serializer skips writing a property whose
 * value equals that default.
 */
@Serializable
data class LorviRelFieldDef(
    val id: String,
    val type: String,
    val label: String? = null,
    @SerialName("label_template") val labelTemplate: String? = null,
    val placeholder: String? = null,
    val required: Boolean = false,
    @SerialName("max_length") val maxLength: Int? = null,
    @SerialName("min_length") val minLength: Int? = null,
    @SerialName("validation_regex") val validationRegex: String? = null,
    @SerialName("error_message") val errorMessage: String? = null,
    @SerialName("min_error_message") val minErrorMessage: String? = null,
    @SerialName("helper_text") val helperText: String? = null,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("country_flag") val countryFlag: String? = null,
    val value: String? = null,
    @SerialName("skip_checkbox") val skipCheckbox: LorviRelSkipCheckbox? = null,
    @SerialName("info_dialog") val infoDialog: LorviRelInfoDialog? = null,
    val options: List<LorviRelFieldOption> = emptyList(),
    @SerialName("default_value") val defaultValue: String? = null,
    @SerialName("default_country_code") val defaultCountryCode: String? = null,
    @SerialName("default_dial_code") val defaultDialCode: String? = null,
    @SerialName("value_prefix") val valuePrefix: String? = null
) {
    /**
     * The array must keep 22 slots in constructor order. Slot 17 must hold a Lazy, because the
     * serializer reads it with !!. PUBLICATION mode may build the list serializer more than once
     * under concurrent first use, but every caller sees the one published instance.
     */
    companion object {
        // Serializers created on first use, indexed like the descriptor's elements; only options needs one
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelFieldOptionSerializer) },
            null, null, null, null
        )
    }
}
