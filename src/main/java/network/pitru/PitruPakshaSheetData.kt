package network.pitru

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import app.navigation2.u0_2

@u90.h
data class PitruPakshaSheetData(
    val backgroundInfo: PitruSheetBackgroundInfo? = null,
    val headingUrl: String? = null,
    val title: u0_2? = null,
    val cards: List<Any> = emptyList()
) {
    companion object {
        /**
         * Indexed by field; only cards needs a custom serializer, built once on first use.
         */
        val serializers =
            arrayOf(
                null,
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PolymorphicSerializer(Any::class)) }
            )
    }
}
