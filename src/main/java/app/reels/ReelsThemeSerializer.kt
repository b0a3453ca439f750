/*
 * Encodes and decodes ReelsTheme as a seven-element structure. Title and description go through
 * ReelTextTheme's serializer as nullable elements, and each of the five sub-themes goes through
 * its own serializer object as a non-null element. Decoding keeps every element in a nullable
 * local until the end marker, then builds the theme. Encoding omits a null text theme, and a
 * sub-theme equal to its default instance, unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReelsThemeSerializer : GeneratedSerializer<ReelsTheme> {
  /**
   * All seven keys are optional. Their order here fixes the indices used by childSerializers, the
   * when branches, the constructor call and the encoder calls.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelsTheme", this, 7).also {
        it.addElement("title", true)
        it.addElement("description", true)
        it.addElement("next_reel_cta", true)
        it.addElement("monetisation_cta", true)
        it.addElement("collection_chip", true)
        it.addElement("collection_sheet", true)
        it.addElement("transition_screen", true)
      }

  /**
   * Only indices 0 and 1 are wrapped with nullable; indices 2 to 6 are non-null because the
   * matching ReelsTheme properties have non-null types.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ReelTextTheme.serializer().nullable,
    ReelTextTheme.serializer().nullable,
    ReelNextCtaThemeSerializer,
    ReelMonetisationCtaThemeSerializer,
    ReelCollectionChipThemeSerializer,
    ReelCollectionSheetThemeSerializer,
    ReelTransitionScreenThemeSerializer,
  )

  override fun deserialize(decoder: Decoder): ReelsTheme {
    val dec: CompositeDecoder = decoder.beginStructure(descriptor)
    var field1: ReelTextTheme? = null
    var field2: ReelTextTheme? = null
    // These locals are nullable even though the properties are not, so a missing key can be told
    // apart from a decoded value and replaced with a default later.
    var field3: ReelNextCta? = null
    var field4: ReelMonetisationCtaTheme? = null
    var field5: ReelCollectionChipTheme? = null
    var field6: ReelCollectionSheet? = null
    var field7: ReelTransitionScreenTheme? = null
    // For input {"title":{...},"collection_chip":{...}} the loop sees 0, 4, then -1. Description
    // stays null, and the other four sub-themes come from their no-argument constructors.
    loop@while (true) {
      when (val index = dec.decodeElementIndex(descriptor)) {
        0 -> field1 = dec.decodeNullableSerializableElement(descriptor, 0, ReelTextTheme.serializer(), field1)

        1 -> field2 = dec.decodeNullableSerializableElement(descriptor, 1, ReelTextTheme.serializer(), field2)

        // Unlike indices 0 and 1, these calls use decodeSerializableElement, which has no null
        // handling of its own, so the sub-theme serializer must read whatever value the key holds.
        2 -> field3 = dec.decodeSerializableElement(descriptor, 2, ReelNextCtaThemeSerializer, field3)

        3 -> field4 = dec.decodeSerializableElement(descriptor, 3, ReelMonetisationCtaThemeSerializer, field4)

        4 -> field5 = dec.decodeSerializableElement(descriptor, 4, ReelCollectionChipThemeSerializer, field5)

        5 -> field6 = dec.decodeSerializableElement(descriptor, 5, ReelCollectionSheetThemeSerializer, field6)

        6 -> field7 = dec.decodeSerializableElement(descriptor, 6, ReelTransitionScreenThemeSerializer, field7)

        -1 -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    // Elements missing from the input fall back to their default values.
    return ReelsTheme(
      field1,
      field2,
      field3 ?: ReelNextCta(),
      field4 ?: ReelMonetisationCtaTheme(),
      field5 ?: ReelCollectionChipTheme(),
      field6 ?: ReelCollectionSheet(),
      field7 ?: ReelTransitionScreenTheme(),
    )
  }

  /**
   * Elements are checked in index order, so output keys follow descriptor order whatever order the
   * input had.
   */
  override fun serialize(encoder: Encoder, value: ReelsTheme) {
    val enc: CompositeEncoder = encoder.beginStructure(descriptor)
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
      enc.encodeNullableSerializableElement(descriptor, 0, ReelTextTheme.serializer(), value.title)
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.description != null)
      enc.encodeNullableSerializableElement(descriptor, 1, ReelTextTheme.serializer(), value.description)
    // A sub-theme is written only when it differs from a freshly built default under equals. How
    // much gets omitted therefore depends on each sub-theme's equality.
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.nextReelCta != ReelNextCta())
      enc.encodeSerializableElement(descriptor, 2, ReelNextCtaThemeSerializer, value.nextReelCta)
    if (enc.shouldEncodeElementDefault(descriptor, 3) || value.monetisationCta != ReelMonetisationCtaTheme())
      enc.encodeSerializableElement(descriptor, 3, ReelMonetisationCtaThemeSerializer, value.monetisationCta)
    if (enc.shouldEncodeElementDefault(descriptor, 4) || value.collectionChip !=
        ReelCollectionChipTheme())
      enc.encodeSerializableElement(descriptor, 4, ReelCollectionChipThemeSerializer, value.collectionChip)
    if (enc.shouldEncodeElementDefault(descriptor, 5) || value.collectionSheet != ReelCollectionSheet())
      enc.encodeSerializableElement(descriptor, 5, ReelCollectionSheetThemeSerializer, value.collectionSheet)
    if (enc.shouldEncodeElementDefault(descriptor, 6) || value.transitionScreen !=
        ReelTransitionScreenTheme())
      enc.encodeSerializableElement(descriptor, 6, ReelTransitionScreenThemeSerializer, value.transitionScreen)
    enc.endStructure(descriptor)
  }
}
