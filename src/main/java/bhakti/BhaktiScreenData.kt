/*
 * Holds the list of screen elements returned for one bhakti page, and caches the list serializer
 * that BhaktiScreenDataSerializer reads for its cards element.
 */
package bhakti

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.navigation2.ScreenElement

@Serializable
public data class BhaktiScreenData(
  public val cards: List<ScreenElement>,
) {
  public companion object {
    // Serializer for `cards`, created on first use
    internal val childSerializers: Array<Lazy<KSerializer<List<ScreenElement>>>> =
        arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ScreenElement.serializer()) })
  }
}
