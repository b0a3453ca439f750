/*
 * Serializes PitruSheetBackgroundInfo as a single element, colors, at index 0. Decoding accepts
 * only index 0 or the end marker -1 and uses an empty list when colors is absent. Encoding omits
 * an empty list unless y(descriptor) is true.
 */
package network.pitru

import app.util.u_2
import y90.e0_2
import y90.f1_2

object PitruSheetBackgroundInfoSerializer : e0_2<PitruSheetBackgroundInfo> {
    override val descriptor: w90.g =
        f1_2("com.fennevia.common.pitru.network.PitruSheetBackgroundInfo", this, 1)
            .apply { k("colors", true) }
    override fun childSerializers(): Array<u90.b_2<*>> = arrayOf(PitruSheetBackgroundInfo.serializers[0].value)
    override fun deserialize(decoder: x90.c_2): PitruSheetBackgroundInfo {
        val serializers = PitruSheetBackgroundInfo.serializers
        var colors: List<String>? = null
        decoder.b(descriptor).run {
            var i = true
            while (i) {
                val j = w(descriptor)
                if (j == -1) {
                    i = false
                } else if (j != 0) {
                    throw u_2(j)
                } else {
                    colors = p(descriptor, 0, serializers[0].value, colors)
                }
            }
            d(descriptor)
            // The return sits after d(descriptor), so the end call is made on every decode that
            // completes.
            return PitruSheetBackgroundInfo(colors = colors ?: emptyList())
        }
    }
    override fun serialize(encoder: x90.d_2, value: PitruSheetBackgroundInfo) {
        val serializers = PitruSheetBackgroundInfo.serializers
        encoder.b(descriptor).run {
            // The comparison uses list equality, so any empty colors list is skipped, not only the
            // default instance.
            if (!y(descriptor) && value.colors == emptyList<Any>()) {
            } else {
                E(descriptor, 0, serializers[0].value, value.colors)
            }
            d(descriptor)
        }
    }
}
