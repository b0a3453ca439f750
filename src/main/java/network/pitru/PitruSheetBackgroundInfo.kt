package network.pitru

import kotlinx.serialization.builtins.ListSerializer
import y90.s1_2

@u90.h
data class PitruSheetBackgroundInfo(
    val colors: List<String> = emptyList()
) {
    companion object {
        /**
         * Lazily built once; index 0 matches the colors element.
         */
        val serializers =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(s1_2.a) })
    }
}
