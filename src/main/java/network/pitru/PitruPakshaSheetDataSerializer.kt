/*
 * Hand-written serializer that maps PitruPakshaSheetData to four indexed elements, whose order
 * matches both the constructor and the companion serializers array. Decoding loops over element
 * indexes, fills locals and then builds the data class. Encoding writes a field only when it
 * differs from its default or when y(descriptor) is true.
 */
package network.pitru

import app.util.u_2
import app.navigation2.s0_2
import app.navigation2.u0_2
import y90.e0_2
import y90.f1_2
import y90.s1_2

object PitruPakshaSheetDataSerializer : e0_2<PitruPakshaSheetData> {
    /**
     * The names are registered in index order 0 to 3, the same indexes the decode and encode
     * branches use. Reordering them here alone would route values into the wrong fields.
     */
    override val descriptor: w90.g =
        f1_2("com.fennevia.common.pitru.network.PitruPakshaSheetData", this, 4)
            .apply {
                k("background_info", true)
                k("heading_url", true)
                k("title", true)
                k("cards", true)
            }

    /**
     * The three nullable fields have their serializers wrapped by na0.g.B, while cards reuses the
     * lazy list serializer from slot 3 of the companion array.
     */
    override fun childSerializers(): Array<u90.b_2<*>> =
        arrayOf(
            na0.g.B(PitruSheetBackgroundInfoSerializer),
            na0.g.B(s1_2.a),
            na0.g.B(s0_2.a),
            PitruPakshaSheetData.serializers[3]!!.value
        )

    override fun deserialize(decoder: x90.c_2): PitruPakshaSheetData {
        val serializersArray = PitruPakshaSheetData.serializers
        return decoder.b(descriptor).run {
            var backgroundInfo: PitruSheetBackgroundInfo? = null
            var headingUrl: String? = null
            var title: u0_2? = null
            var cards: List<Any>? = null
            // The loop runs until an index of -1 ends it; any index outside 0..3 throws u_2
            // carrying that index.
            var i = true
            while (i) {
                when (val j = w(descriptor)) {
                    0 -> {
                        backgroundInfo = n(descriptor, 0, PitruSheetBackgroundInfoSerializer, backgroundInfo)
                    }
                    1 -> {
                        headingUrl = n(descriptor, 1, s1_2.a, headingUrl)
                    }
                    2 -> {
                        title = n(descriptor, 2, s0_2.a, title)
                    }
                    3 -> {
                        cards = p(descriptor, 3, serializersArray[3]!!.value, cards)
                    }
                    -1 -> i = false
                    else -> throw u_2(j)
                }
            }
            d(descriptor)
            // Keys that never appeared leave their locals null; cards falls back to an empty list
            // to match the constructor default.
            PitruPakshaSheetData(
                backgroundInfo = backgroundInfo,
                headingUrl = headingUrl,
                title = title,
                cards = cards ?: emptyList()
            )
        }
    }

    override fun serialize(encoder: x90.d_2, value: PitruPakshaSheetData) {
        val serializersArray = PitruPakshaSheetData.serializers
        encoder.b(descriptor).run {
            // Each empty branch skips a field that is at its default (null, or an empty list for
            // cards) unless y(descriptor) returns true. For example, a null title with y false
            // writes nothing for index 2.
            if (!y(descriptor) && value.backgroundInfo == null) {
            } else {
                z(descriptor, 0, PitruSheetBackgroundInfoSerializer, value.backgroundInfo)
            }
            if (!y(descriptor) && value.headingUrl == null) {
            } else {
                z(descriptor, 1, s1_2.a, value.headingUrl)
            }
            if (!y(descriptor) && value.title == null) {
            } else {
                z(descriptor, 2, s0_2.a, value.title)
            }
            if (!y(descriptor) && value.cards == emptyList<Any>()) {
            } else {
                E(descriptor, 3, serializersArray[3]!!.value, value.cards)
            }
            d(descriptor)
        }
    }
}
