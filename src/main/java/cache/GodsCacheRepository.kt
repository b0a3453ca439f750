/*
 * Caches gods and per-god darshan cards in Room. Gods go through the god store. Cards are stored
 * as raw JSON strings and are decoded into screen elements only when read.
 */
package cache

import kotlinx.serialization.json.Json
import app.navigation2.ScreenElement
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import mandir.network.response.God

class GodsCacheRepository(
    private val godsDao       : RoomCardStore,
    private val darshanCardsDao: DarshanCardsDao,
    private val json          : Json
) : CardsCache {


    private val serializer =
        ListSerializer(ScreenElement.serializer())


    suspend fun saveGods(gods: ArrayList<God>) {
        godsDao.replaceAll(gods)
    }

    suspend fun getCachedGods(): List<God> {
        val gods = godsDao.getAll()

        return gods
    }

    suspend fun saveCardsRaw(cardsMap: LinkedHashMap<String, String>) {
        // Every row written in one save shares this timestamp.
        val nowMillis = Clock.System.now().toEpochMilliseconds()

        // Replaces the whole table, so gods missing from cardsMap lose their cached cards.
        darshanCardsDao.replaceAllCards(
            ArrayList(
                cardsMap.map { (godId, cardsJson) ->
                    CachedDarshanCardEntity(
                        godId = godId,
                        cardsJson = cardsJson,
                        updatedAt = nowMillis
                    )
                }
            )
        )
    }

    suspend fun getCachedCardsJson(godId: String): String? {
        val entity = darshanCardsDao.getByGodId(godId)

        return if (entity != null) {
            entity.cardsJson
        } else {
            null
        }
    }

    suspend fun getCachedCards(godId: String): List<ScreenElement>? {
        val raw      = getCachedCardsJson(godId) ?: return null
        // Decoding failures are caught, so malformed JSON returns null, the same as a missing row.
        val result   = runCatching { json.decodeFromString(serializer, raw) }

        return result.getOrNull()
    }
}
