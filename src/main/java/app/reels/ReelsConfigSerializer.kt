@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ReelsConfig. Each element has a fixed default, and a value equal to its default
 * is left out when writing.
 */
object ReelsConfigSerializer : GeneratedSerializer<ReelsConfig> {
    override val descriptor: SerialDescriptor get() = pluginDescriptor

    private val pluginDescriptor: SerialDescriptor = run {
        val chain: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.reels.domain.model.ReelsConfig",
            generatedSerializer = this,
            elementsCount = 10
        )
        // These element indices must match childSerializers and the index used in each decode and
        // encode branch. For example, "ftux_enabled" is index 3.
        chain.addElement("cta_delay_ms", true)
        chain.addElement("monetisation_every_n", true)
        chain.addElement("transition_duration_ms", true)
        chain.addElement("ftux_enabled", true)
        chain.addElement("max_history", true)
        chain.addElement("preload_ahead", true)
        chain.addElement("preload_seconds_next", true)
        chain.addElement("preload_seconds_far", true)
        chain.addElement("player_pool_size", true)
        chain.addElement("max_video_height_low_ram", true)
        chain
    }

    /**
     * The order here follows the elements: Long, Int, Long, Boolean, then six Ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        IntSerializer,
        LongSerializer,
        BooleanSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): ReelsConfig {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        // Fields missing from the input keep the config's default values.
        var localCtaDelayMs = 1500L
        var localMonetisationEveryN = 5
        var localTransitionDurationMs = 3000L
        var localFtuxEnabled = false
        var localMaxHistory = 500
        var localPreloadAhead = 5
        var localPreloadSecondsNext = 5
        var localPreloadSecondsFar = 2
        var localPlayerPoolSize = 3
        var localMaxVideoHeight = 720
        val decodeBegin: CompositeDecoder = decoder.beginStructure(descriptor = serialDescriptor)
        var decodeIndex = 1
        // The loop ends when decodeElementIndex returns -1. An index outside 0..9 throws
        // UnknownFieldException.
        while (decodeIndex != 0) {
            when (val decodeElementIndex: Int = decodeBegin.decodeElementIndex(descriptor = serialDescriptor)) {
                -1 -> decodeIndex = 0
                0 -> {
                    localCtaDelayMs = decodeBegin.decodeLongElement(descriptor = serialDescriptor, index = 0)
                }

                1 -> {
                    localMonetisationEveryN = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 1)
                }

                2 -> {
                    localTransitionDurationMs = decodeBegin.decodeLongElement(descriptor = serialDescriptor, index = 2)
                }

                3 -> {
                    localFtuxEnabled = decodeBegin.decodeBooleanElement(descriptor = serialDescriptor, index = 3)
                }

                4 -> {
                    localMaxHistory = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 4)
                }

                5 -> {
                    localPreloadAhead = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 5)
                }

                6 -> {
                    localPreloadSecondsNext = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 6)
                }

                7 -> {
                    localPreloadSecondsFar = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 7)
                }

                8 -> {
                    localPlayerPoolSize = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 8)
                }

                9 -> {
                    localMaxVideoHeight = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 9)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decodeBegin.endStructure(descriptor = serialDescriptor)
        // The arguments are named, so their order here need not follow the element order.
        return ReelsConfig(
            ctaDelayMs = localCtaDelayMs,
            monetisationEveryN = localMonetisationEveryN,
            transitionDurationMs = localTransitionDurationMs,
            ftuxEnabled = localFtuxEnabled,
            maxHistory = localMaxHistory,
            preloadSecondsNext = localPreloadSecondsNext,
            preloadSecondsFar = localPreloadSecondsFar,
            playerPoolSize = localPlayerPoolSize,
            preloadAhead = localPreloadAhead,
            maxVideoHeightLowRam = localMaxVideoHeight
        )
    }

    override fun serialize(encoder: Encoder, value: ReelsConfig) {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        val encodeBegin: CompositeEncoder = encoder.beginStructure(descriptor = serialDescriptor)
        // A default value is skipped unless y returns true. For example, ctaDelayMs = 1500 is not
        // written and decodes back to 1500.
        if (encodeBegin.y(serialDescriptor) ||
            value.ctaDelayMs != 1500L
        ) {
            encodeBegin.encodeLongElement(
                descriptor = serialDescriptor,
                index = 0,
                value = value.ctaDelayMs
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.monetisationEveryN != 5
        ) {
            encodeBegin.B(
                1,
                value.monetisationEveryN,
                serialDescriptor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.transitionDurationMs != 3000L
        ) {
            encodeBegin.encodeLongElement(
                descriptor = serialDescriptor,
                index = 2,
                value = value.transitionDurationMs
            )
        }
        // ftuxEnabled defaults to false, so it is written only when it is true or when y returns
        // true.
        if (encodeBegin.y(serialDescriptor) ||
            value.ftuxEnabled
        ) {
            encodeBegin.encodeBooleanElement(
                descriptor = serialDescriptor,
                index = 3,
                value = value.ftuxEnabled
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.maxHistory != 500
        ) {
            encodeBegin.B(
                4,
                value.maxHistory,
                serialDescriptor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.preloadAhead != 5
        ) {
            encodeBegin.B(
                5,
                value.preloadAhead,
                serialDescriptor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.preloadSecondsNext != 5
        ) {
            encodeBegin.B(
                6,
                value.preloadSecondsNext,
                serialDescriptor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.preloadSecondsFar != 2
        ) {
            encodeBegin.B(
                7,
                value.preloadSecondsFar,
                serialDescriptor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.playerPoolSize != 3
        ) {
            encodeBegin.B(
                8,
                value.playerPoolSize,
                serialDescriptor
            )
        }
        if (encodeBegin.y(serialDescriptor) ||
            value.maxVideoHeightLowRam != 720
        ) {
            encodeBegin.B(
                9,
                value.maxVideoHeightLowRam,
                serialDescriptor
            )
        }
        // This closes the structure opened by beginStructure.
        encodeBegin.endStructure(descriptor = serialDescriptor)
    }
}
