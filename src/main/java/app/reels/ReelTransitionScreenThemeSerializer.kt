/*
 * Converts ReelTransitionScreenTheme to and from a three-element structure: title and subtitle as
 * nested ReelTextTheme objects and continue_cta as a nested ReelContinueCtaTheme, all optional and
 * nullable. Each nested value is handed to its own type's serializer, which opens and closes its
 * own structure inside this one. Indices 0 to 2 are shared by the descriptor, childSerializers,
 * the decode branches and the encode calls.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelTransitionScreenThemeSerializer : GeneratedSerializer<ReelTransitionScreenTheme> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelTransitionScreenTheme", this, 3).apply {
        addElement(name = "title", isOptional = true)
        addElement(name = "subtitle", isOptional = true)
        addElement(name = "continue_cta", isOptional = true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ReelTextTheme.serializer().nullable, ReelTextTheme.serializer().nullable, ReelContinueCtaTheme.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReelTransitionScreenTheme {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var title: ReelTextTheme? = null
        var subtitle: ReelTextTheme? = null
        // cta collects element 2 and is passed third to the constructor; when encoding, that value
        // is read back as continueCta.
        var cta: ReelContinueCtaTheme? = null

        var next = true
        while (next) {
            // Loops until -1; for {"subtitle":{...}} it sees only index 1, so title and cta stay
            // null. Indices other than 0, 1, 2 and -1 throw UnknownFieldException.
            when (val pos = composite.decodeElementIndex(descriptor)) {
                0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, ReelTextTheme.serializer(), title)
                1 -> subtitle = composite.decodeNullableSerializableElement(descriptor, 1, ReelTextTheme.serializer(), subtitle)
                2 -> cta = composite.decodeNullableSerializableElement(descriptor, 2, ReelContinueCtaTheme.serializer(), cta)
                -1 -> next = false
                else -> throw UnknownFieldException(pos)
            }
        }
        composite.endStructure(descriptor)
        return ReelTransitionScreenTheme(title, subtitle, cta)
    }

    override fun serialize(encoder: Encoder, value: ReelTransitionScreenTheme) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null nested themes are skipped unless the format encodes defaults, so a theme with all
        // three null encodes as {} under Json's default settings.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) composite.encodeNullableSerializableElement(descriptor, 0, ReelTextTheme.serializer(), value.title)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) composite.encodeNullableSerializableElement(descriptor, 1, ReelTextTheme.serializer(), value.subtitle)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.continueCta != null) composite.encodeNullableSerializableElement(descriptor, 2, ReelContinueCtaTheme.serializer(), value.continueCta)
        composite.endStructure(descriptor)
    }
}
