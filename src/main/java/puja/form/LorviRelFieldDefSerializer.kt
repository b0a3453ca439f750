/*
 * Converts LorviRelFieldDef to and from any kotlinx.serialization format through a descriptor of
 * 22 named elements whose positions match the constructor order. Decoding walks the element
 * indexes the format reports and fills local variables that start at the data class defaults. It
 * then checks that id and type arrived before building the object. Encoding always writes id and
 * type, and writes each other element only when it differs from its default or the format asks for
 * defaults. The options element uses the lazily built list serializer in
 * LorviRelFieldDef.lazySerializers at slot 17.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.form

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LorviRelFieldDefSerializer :
  GeneratedSerializer<LorviRelFieldDef> { override val descriptor: SerialDescriptor =
  PluginGeneratedSerialDescriptor("com.fennevia.common.puja.form.LorviRelFieldDef", this, 22)
      .apply{ addElement("id", false); addElement("type", false); addElement("label", true); addElement("label_template", true);
          addElement("placeholder", true); addElement("required", true); addElement("max_length", true); addElement("min_length", true);
          addElement("validation_regex", true); addElement("error_message", true); addElement("min_error_message", true);
          addElement("helper_text", true); addElement("country_code", true); addElement("country_flag", true);
          addElement("value", true); addElement("skip_checkbox", true); addElement("info_dialog", true);
          // options sits at index 17, the same position as the non-null slot in
          // LorviRelFieldDef.lazySerializers; moving either one without the other breaks both
          // encoding and decoding of options.
          addElement("options", true); addElement("default_value", true); addElement("default_country_code", true);
          addElement("default_dial_code", true); addElement("value_prefix", true) }

  /**
   * The returned serializers must line up one-to-one with the descriptor indexes 0 to 21. Reading
   * w[17]!!.value builds the shared options list serializer on first use.
   */
  override fun childSerializers(): Array<KSerializer<*>> { val w = LorviRelFieldDef.
  lazySerializers; return arrayOf(String.serializer(), String.serializer(),
      String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, Boolean.serializer(),
      Int.serializer().nullable, Int.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable, LorviRelSkipCheckboxSerializer.nullable,
      LorviRelInfoDialogSerializer.nullable, w[17]!!.value,
      String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
      String.serializer().nullable) }

  /**
   * Each local starts at the value the constructor would use when its key is absent, so keys
   * missing from the input leave those defaults in place.
   */
  override fun deserialize(decoder: Decoder): LorviRelFieldDef {
    val input = decoder.beginStructure(descriptor); val w = LorviRelFieldDef.lazySerializers
    var id: String? = null; var type: String? = null; var label: String? = null
    var labelTemplate: String? = null; var placeholder: String? = null
    // An absent required key yields false, the same default the data class declares.
    var required: Boolean = false; var maxLength: Int? = null
    var minLength: Int? = null; var validationRegex: String? = null
    var errorMessage: String? = null; var minErrorMessage: String? = null
    var helperText: String? = null; var countryCode: String? = null
    var countryFlag: String? = null; var value: String? = null
    var skipCheckbox: LorviRelSkipCheckbox? = null
    var infoDialog: LorviRelInfoDialog? = null
    var options: List<LorviRelFieldOption> = emptyList()  // default when key absent
    var defaultValue: String? = null; var defaultCountryCode: String? = null
    var defaultDialCode: String? = null; var valuePrefix: String? = null

    // The format yields element indexes in input order, not descriptor order, and returns -1 when
    // the structure has no more elements.
    while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        // id and type are read as non-nullable strings, so these two branches never store null.
        0 -> id = input.decodeStringElement(descriptor, 0)
        1 -> type = input.decodeStringElement(descriptor, 1)
        // The current value is passed as the old value, which a format may merge with or replace
        // if the same key appears twice.
        2 -> label = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), label)
        3 -> labelTemplate = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), labelTemplate)
        4 -> placeholder = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), placeholder)
        5 -> required = input.decodeBooleanElement(descriptor, 5)
        6 -> maxLength = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), maxLength)
        7 -> minLength = input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), minLength)
        8 -> validationRegex = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), validationRegex)
        9 -> errorMessage = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), errorMessage)
        10 -> minErrorMessage = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), minErrorMessage)
        11 -> helperText = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), helperText)
        12 -> countryCode = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), countryCode)
        13 -> countryFlag = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), countryFlag)
        14 -> value = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), value)
        15 -> skipCheckbox = input.decodeNullableSerializableElement(descriptor, 15, LorviRelSkipCheckboxSerializer, skipCheckbox)
        16 -> infoDialog = input.decodeNullableSerializableElement(descriptor, 16, LorviRelInfoDialogSerializer, infoDialog)
        // The lazy holds a KSerializer<*>, so it is cast to the list type here. Decoding replaces
        // the emptyList default only when the key is present.
        17 -> options = input.decodeSerializableElement(descriptor, 17, w[17]!!.value as DeserializationStrategy<List<LorviRelFieldOption>>, options)
        18 -> defaultValue = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), defaultValue)
        19 -> defaultCountryCode = input.decodeNullableSerializableElement(descriptor, 19, String.serializer(), defaultCountryCode)
        20 -> defaultDialCode = input.decodeNullableSerializableElement(descriptor, 20, String.serializer(), defaultDialCode)
        21 -> valuePrefix = input.decodeNullableSerializableElement(descriptor, 21, String.serializer(), valuePrefix)
        -1 -> break
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure is called only after the loop ends. It runs before the required-key check, so a
    // missing id or type is reported after the whole object has been consumed.
    input.endStructure(descriptor)
    // id and type are required
    if (id == null || type == null) {
      // The first argument is a bitmask of the keys seen (bit 0 for id, bit 1 for type), and 3 is
      // the mask of required keys. For example, with id present and type absent the mask is 1, so
      // the missing bit 2 identifies type in the error.
      throwMissingFieldException((if (id != null) 1 else 0) or (if (type != null) 2 else 0), 3, descriptor)
    }
    // The !! operators cannot fail, because the check above throws whenever either value is null.
    return LorviRelFieldDef(id=id!!, type=type!!, label=label, labelTemplate=labelTemplate,
        placeholder=placeholder, required=required, maxLength=maxLength, minLength=minLength,
        validationRegex=validationRegex, errorMessage=errorMessage, minErrorMessage=minErrorMessage,
        helperText=helperText, countryCode=countryCode, countryFlag=countryFlag, value=value,
        skipCheckbox=skipCheckbox, infoDialog=infoDialog, options=options, defaultValue=defaultValue,
        defaultCountryCode=defaultCountryCode, defaultDialCode=defaultDialCode, valuePrefix=valuePrefix)
  }

  /**
   * Writes elements in descriptor order. The output may drop any element that still holds its
   * default unless the format asks for defaults to be encoded.
   */
  override fun serialize(encoder: Encoder, value: LorviRelFieldDef) {
    val output = encoder.beginStructure(descriptor); val w = LorviRelFieldDef.lazySerializers
    // id and type have no default, so they are written unconditionally.
    output.encodeStringElement(descriptor, 0, value.id); output.encodeStringElement(descriptor, 1, value.type)
    // Each optional element follows the same rule: with defaults off and label null, nothing is
    // written; with label "Name", label is written. With defaults on, label is written even when
    // it is null.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.label != null)
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.labelTemplate != null)
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.labelTemplate)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.placeholder != null)
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.placeholder)
    // Only true is written unless defaults are requested, because false is the declared default.
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.required != false)
      output.encodeBooleanElement(descriptor, 5, value.required)
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.maxLength != null)
      output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.maxLength)
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.minLength != null)
      output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.minLength)
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.validationRegex != null)
      output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.validationRegex)
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.errorMessage != null)
      output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.errorMessage)
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.minErrorMessage != null)
      output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.minErrorMessage)
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.helperText != null)
      output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.helperText)
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.countryCode != null)
      output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.countryCode)
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.countryFlag != null)
      output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.countryFlag)
    if (output.shouldEncodeElementDefault(descriptor, 14) || value.`value` != null)
      output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.`value`)
    if (output.shouldEncodeElementDefault(descriptor, 15) || value.skipCheckbox != null)
      output.encodeNullableSerializableElement(descriptor, 15, LorviRelSkipCheckboxSerializer, value.skipCheckbox)
    if (output.shouldEncodeElementDefault(descriptor, 16) || value.infoDialog != null)
      output.encodeNullableSerializableElement(descriptor, 16, LorviRelInfoDialogSerializer, value.infoDialog)
    // The list is compared by content, so any empty list counts as the default and is skipped. A
    // one-option list is written through the shared list serializer from slot 17.
    if (output.shouldEncodeElementDefault(descriptor, 17) || value.options != emptyList<LorviRelFieldOption>())
      output.encodeSerializableElement(descriptor, 17, w[17]!!.value as SerializationStrategy<List<LorviRelFieldOption>>, value.options)
    if (output.shouldEncodeElementDefault(descriptor, 18) || value.defaultValue != null)
      output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.defaultValue)
    if (output.shouldEncodeElementDefault(descriptor, 19) || value.defaultCountryCode != null)
      output.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.defaultCountryCode)
    if (output.shouldEncodeElementDefault(descriptor, 20) || value.defaultDialCode != null)
      output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.defaultDialCode)
    if (output.shouldEncodeElementDefault(descriptor, 21) || value.valuePrefix != null)
      output.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.valuePrefix)
    // Closes the structure that beginStructure opened; the output is not complete until this call.
    output.endStructure(descriptor)
  }
}
