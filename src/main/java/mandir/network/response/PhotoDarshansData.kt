/*
 * Holds a list of cards, each a BaseWidget under the local name PhotoDarshanCard, defaulting to
 * empty.
 */
package mandir.network.response

import app.navigation2.BaseWidget as PhotoDarshanCard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.Lazy

@Serializable
data class PhotoDarshansData(val cards: List<PhotoDarshanCard> = emptyList()) {
    companion object {
        /**
         * Lazily builds one shared list serializer for the cards.
         */
        val lazySerializers: Array<Lazy<KSerializer<List<PhotoDarshanCard>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PhotoDarshanCard.serializer()) }
        )
    }
}
