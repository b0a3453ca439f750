/*
 * Holds the sheet's background colour strings, defaulting to an empty list; the single companion
 * slot lazily builds the string-list serializer.
 */
package network.pitru

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

@Serializable
data class PitruSheetBackgroundInfo(
    val colors: List<String> = emptyList()
) {
    companion object {
        val serializers =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
