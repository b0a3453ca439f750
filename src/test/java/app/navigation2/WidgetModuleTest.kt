/*
 * Reads the stub's seed.json from the test resources and decodes its card arrays with the app's
 * Json. Each card must land on the class whose serial name equals the card's "type". Each array is
 * wrapped in a {"cards": …} object, so the screen data serializers read it as they would a
 * response. serialName maps a decoded object back to the name registered in the polymorphic
 * module, and the comparisons follow the order of the lists. A card decoded as another class,
 * dropped or moved therefore shows up as a mismatch.
 */
package app.navigation2

import app.analytics7.SetupLambdas
import app.mandir2.DarshanTeaserComponent
import app.status.StatusWidget
import app.ui.customwidget.CustomWidgetHolder
import bhakti.BhaktiScreenData
import generic.screen.GenericScreenData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Home tab's Bhakti feed cards of the stub's seed (what mahabhandar/bhakti-content pages out)
 * decode to their widget classes with the app's Json config (SetupLambdas kind 3).
 */
class WidgetModuleTest {
    /**
     * Every decode below goes through this instance, so the polymorphic registrations come from
     * SetupLambdas(3).
     */
    private val json = Json { SetupLambdas(3).invoke(this) }

    private val seed = Json.parseToJsonElement(
        WidgetModuleTest::class.java.getResourceAsStream("/backendstub/seed.json")!!.reader().readText()
    ).jsonObject

    private val seedCards: JsonArray = seed["bhakti_content"]!!.jsonArray

    /**
     * toString of a JSON string keeps its quotes, so they are trimmed; a card without "type" gives
     * "null".
     */
    private fun JsonElement.type() = jsonObject["type"].toString().trim('"')

    /** The type name the app's Json writes and reads for [element] (its class-level @SerialName). */
    private fun serialName(element: ScreenElement) =
        json.serializersModule.getPolymorphic(ScreenElement::class, element)!!.descriptor.serialName

    @Test
    fun bhaktiFeedCardsDecodeToTheirWidgets() {
        val page = json.decodeFromJsonElement(BhaktiScreenData.serializer(), buildJsonObject { put("cards", seedCards) })
        // Comparing whole lists catches a missing card as well as a wrong class.
        assertEquals(seedCards.map { it.type() }, page.cards.map { serialName(it) })
        val cta = page.cards.filterIsInstance<CtaComponent>().first()
        assertEquals("bhakti_open_mandir", cta.id)
    }

    @Test
    fun widgetListsFindTheSameClassesUnderBaseWidget() {
        val widgets = json.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(BaseWidget.serializer()), seedCards)
        assertEquals(seedCards.size, widgets.filterWidgets().size)
        // The seed's Bhakti feed opens with a header card.
        assertEquals(HeaderComponent::class, widgets.first()::class)
    }

    /** screen?page_key=home and page_key=coins answer the seed's screens cards, read as GenericScreenData. */
    @Test
    fun genericScreenCardsDecodeUnderTheirSerialNames() {
        val home = seed["screens"]!!.jsonObject["home"]!!.jsonArray
        val screen = json.decodeFromJsonElement(GenericScreenData.serializer(), buildJsonObject { put("cards", home) })
        assertEquals(home.map { it.type() }, screen.cards.map { serialName(it) })
        assertEquals(
            listOf(HeaderComponent::class, HeaderComponent::class, BannerComponent::class, CustomWidgetHolder::class,
                CustomWidgetHolder::class, DarshanTeaserComponent::class, BannerComponent::class, HeaderComponent::class),
            screen.cards.map { it::class }
        )
        // Index 3 is the first CustomWidgetHolder in the class list above.
        val aartis = screen.cards[3] as CustomWidgetHolder
        assertEquals(listOf("Jai Ganesh Deva", "Aarti Kije Hanuman Lala Ki", "Om Jai Lakshmi Mata"), aartis.cards!!.map { (it as TextComponent).text })
        // The banner URL keeps the seed's "{base}" placeholder because nothing here substitutes
        // it.
        assertEquals("{base}/media/gods/ganesh.png?size=720", (screen.cards[2] as BannerComponent).media.url)

        val coins = seed["screens"]!!.jsonObject["coins"]!!.jsonArray
        val coinsScreen = json.decodeFromJsonElement(GenericScreenData.serializer(), buildJsonObject { put("cards", coins) })
        assertEquals("Punya Mudra", (coinsScreen.cards.single() as HeaderComponent).title!!.text)

        val statuses = seed["status"]!!.jsonObject["cards"]!!.jsonArray
        val statusCards = json.decodeFromJsonElement(GenericScreenData.serializer(), buildJsonObject { put("cards", statuses) })
        // Only StatusWidget instances are counted, so every status card must decode to that class.
        assertEquals(statuses.size, statusCards.cards.filterIsInstance<StatusWidget>().size)
    }
}
