@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // decodeCardList is internal (the app and its tests are one module)

package app.lanvomex.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The month page's card decoders: a top bar needs a title, quick actions keep only their titled items. */
class LanvomexCardDecoderTest {
    private val json = Json { ignoreUnknownKeys = true }

    private fun decode(cards: String) =
        json.decodeFromString(LorsanixDetailDataWrapper.serializer(), """{"page":{"id":"p","cards":[$cards]}}""").decodeCardList(json).cards

    @Test
    fun blankTopBarAndUntitledQuickActionsDecodeToNoCard() {
        assertEquals(
            listOf(UnknownItem2("top-bar"), UnknownItem2("quick-actions")),
            decode("""{"type":"top-bar","payload":{"title":{"text":" "}}},{"type":"quick-actions","payload":{"items":[{"title":{"text":""}},{}]}}"""),
        )
    }

    @Test
    fun quickActionsKeepTheirTitledItems() {
        val cards = decode("""{"type":"top-bar","payload":{"title":{"text":"January"}}},{"type":"quick-actions","payload":{"items":[{"title":{"text":"Share"}},{"title":{"text":" "}}],"auto_open":true}}""")
        assertEquals("January", (cards[0] as TopBarItem).payload.title?.text)
        val actions = (cards[1] as QuickActions).payload
        assertEquals(listOf("Share"), actions.items.map { it.title?.text })
        assertEquals(true, actions.autoOpen)
    }
}
