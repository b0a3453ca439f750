/*
 * Converts ReelsConfig to and from a ten-element structure of settings: two Long timings, one
 * Boolean ftux_enabled and seven Ints. The descriptor in pluginDescriptor fixes names and indices,
 * childSerializers supplies one primitive serializer per index, and deserialize and serialize use
 * those same indices. Each field's default appears in two places, as the starting local in
 * deserialize and as the skip test in serialize. If one changes without the other, an omitted
 * field decodes to a different value than the one that was held.
 */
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

object ReelsConfigSerializer : GeneratedSerializer<ReelsConfig> {
    override val descriptor: SerialDescriptor get() = pluginDescriptor

    /**
     * Indices follow the addElement order, from 0 for cta_delay_ms up to 9 for
     * max_video_height_low_ram. Every element is optional, so a partial config still decodes.
     */
    private val pluginDescriptor: SerialDescriptor = run {
        val chain: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.reels.domain.model.ReelsConfig",
            generatedSerializer = this,
            elementsCount = 10
        )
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
     * None of these is wrapped with nullable, matching the non-null properties. Positions must
     * line up with the descriptor indices: Long at 0 and 2, Boolean at 3, and Int everywhere else.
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

    /**
     * Starts every local at its default, overwrites the ones the input carries, and passes all ten
     * to the constructor. For input with only max_history = 100, branch 4 runs once and -1 ends
     * the loop. The config then has maxHistory 100, with the other nine at their defaults, such as
     * ctaDelayMs 1500.
     */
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
        // This local feeds maxVideoHeightLowRam, although its name drops the LowRam part.
        var localMaxVideoHeight = 720
        val decodeBegin: CompositeDecoder = decoder.beginStructure(descriptor = serialDescriptor)
        // A nonzero value keeps the loop reading, and the -1 branch sets it to 0.
        var decodeIndex = 1
        while (decodeIndex != 0) {
            when (val decodeElementIndex: Int = decodeBegin.decodeElementIndex(descriptor = serialDescriptor)) {
                -1 -> decodeIndex = 0
                0 -> {
                    // If the decoder reports index 0 twice, the later value replaces the earlier
                    // one.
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
                    // Index 9 is max_video_height_low_ram. Any higher index, or any negative other
                    // than -1, throws UnknownFieldException.
                    localMaxVideoHeight = decodeBegin.decodeIntElement(descriptor = serialDescriptor, index = 9)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the loop ends normally. An unknown index has already thrown, so no
        // config is built from such input.
        decodeBegin.endStructure(descriptor = serialDescriptor)
        // All ten elements are set here (seen0 = 1023): fields absent from the input already hold
        // the config's defaults. The bitmask constructor takes preloadAhead before the two
        // preload-seconds fields.
        return ReelsConfig(
            1023,
            localCtaDelayMs,
            localMonetisationEveryN,
            localTransitionDurationMs,
            localFtuxEnabled,
            localMaxHistory,
            localPreloadAhead,
            localPreloadSecondsNext,
            localPreloadSecondsFar,
            localPlayerPoolSize,
            localMaxVideoHeight
        )
    }

    /**
     * Writes elements in index order 0 to 9 within one structure. Each is guarded by
     * shouldEncodeElementDefault for its own index or by a difference from the default used in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: ReelsConfig) {
        val serialDescriptor: SerialDescriptor = pluginDescriptor
        val encodeBegin: CompositeEncoder = encoder.beginStructure(descriptor = serialDescriptor)
        // A default value is skipped unless the format encodes defaults. For example, ctaDelayMs = 1500 is not
        // written and decodes back to 1500.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 0) ||
            value.ctaDelayMs != 1500L
        ) {
            encodeBegin.encodeLongElement(
                descriptor = serialDescriptor,
                index = 0,
                value = value.ctaDelayMs
            )
        }
        // A monetisationEveryN of 5 is left out, while 4 or 6 is written.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 1) ||
            value.monetisationEveryN != 5
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 1,
                value = value.monetisationEveryN
            )
        }
        // Compared as a Long against 3000L, matching the Long element type.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 2) ||
            value.transitionDurationMs != 3000L
        ) {
            encodeBegin.encodeLongElement(
                descriptor = serialDescriptor,
                index = 2,
                value = value.transitionDurationMs
            )
        }
        // ftuxEnabled defaults to false, so it is written only when it is true or when the format
        // encodes defaults.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 3) ||
            value.ftuxEnabled
        ) {
            encodeBegin.encodeBooleanElement(
                descriptor = serialDescriptor,
                index = 3,
                value = value.ftuxEnabled
            )
        }
        // A maxHistory of 500 is skipped. 0 differs from 500, so 0 is written.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 4) ||
            value.maxHistory != 500
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 4,
                value = value.maxHistory
            )
        }
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 5) ||
            value.preloadAhead != 5
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 5,
                value = value.preloadAhead
            )
        }
        // preloadSecondsNext shares the default 5 with preloadAhead, but each is checked on its
        // own index, 6 and 5.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 6) ||
            value.preloadSecondsNext != 5
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 6,
                value = value.preloadSecondsNext
            )
        }
        // The default for preloadSecondsFar is 2, not the 5 used by the field above.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 7) ||
            value.preloadSecondsFar != 2
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 7,
                value = value.preloadSecondsFar
            )
        }
        // A playerPoolSize of 3 is omitted. Any other count, including 0 or a negative, is
        // written.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 8) ||
            value.playerPoolSize != 3
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 8,
                value = value.playerPoolSize
            )
        }
        // The skip test uses 720, the same value deserialize starts localMaxVideoHeight from.
        if (encodeBegin.shouldEncodeElementDefault(serialDescriptor, 9) ||
            value.maxVideoHeightLowRam != 720
        ) {
            encodeBegin.encodeIntElement(
                descriptor = serialDescriptor,
                index = 9,
                value = value.maxVideoHeightLowRam
            )
        }
        // Closes the structure after index 9, and must come last.
        encodeBegin.endStructure(descriptor = serialDescriptor)
    }
}
