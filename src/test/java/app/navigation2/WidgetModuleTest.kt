package app.navigation2

import app.analytics7.SetupLambdas
import bhakti.BhaktiScreenData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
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
    private val json = Json { SetupLambdas(3).invoke(this) }

    private val seedCards: JsonArray = Json.parseToJsonElement(
        WidgetModuleTest::class.java.getResourceAsStream("/backendstub/seed.json")!!.reader().readText()
    ).jsonObject["bhakti_content"]!!.jsonArray

    @Test
    fun bhaktiFeedCardsDecodeToTheirWidgets() {
        val page = json.decodeFromJsonElement(BhaktiScreenData.serializer(), buildJsonObject { put("cards", seedCards) })
        assertEquals(seedCards.map { it.jsonObject["type"].toString().trim('"') }, page.cards.map { it::class.qualifiedName })
        val cta = page.cards.filterIsInstance<CtaComponent>().first()
        assertEquals("bhakti_open_mandir", cta.id)
    }

    @Test
    fun widgetListsFindTheSameClassesUnderBaseWidget() {
        val widgets = json.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(BaseWidget.serializer()), seedCards)
        assertEquals(seedCards.size, widgets.filterWidgets().size)
        assertEquals(HeaderComponent::class, widgets.first()::class)
    }
}
