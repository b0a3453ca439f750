package app.coroutines2

import android.app.Application
import app.api4.ApiHolder
import app.coroutines.NetworkApiClient
import app.preferences.AppPreferences
import app.ralmeto.model.HomeNavBar
import app.ralmeto.model.HoroscopeNavBar
import app.ralmeto.model.HoroscopeVGrid
import app.ralmeto.model.TextBox
import backendstub.BackendStub
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The Ralmeto pages (RalmetoViewModel over NetworkApiClient.fetchMahabhandar, as UploadsModule
 * wires them) against the stand-in backend: the listing's sign grid, a sign's page for the posted
 * sign, and the listing marking the sign last opened.
 */
@RunWith(RobolectricTestRunner::class)
class RalmetoViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub: BackendStub = Backend.start()
    private val client: HttpClient = Backend.client()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    private fun viewModel(page: String, autoLoad: Boolean) =
        RalmetoViewModel(page, ApiHolder(NetworkApiClient(client, json)), json, AppPreferences(app), autoLoad)

    private fun settled(viewModel: RalmetoViewModel): RalmetoUiState {
        Backend.awaitMain({ viewModel.uiState.value }) { viewModel.uiState.value !is RalmetoUiState.Loading }
        return viewModel.uiState.value
    }

    private fun grid(state: RalmetoUiState) =
        (state as SuccessState).page.cards.filterIsInstance<HoroscopeVGrid>().single().payload

    /** The listing loads by itself: its bar and the grid of the twelve signs, none selected yet. */
    @Test
    fun listingShowsTheSignGrid() {
        val state = settled(viewModel("horoscope", true))
        val page = (state as SuccessState).page
        assertTrue(page.cards.first() is HoroscopeNavBar)
        val items = grid(state).items
        assertEquals(12, items.size)
        assertEquals("leo", items[4].cta?.metaData?.sign)
        assertTrue(items.none { it.selected })
    }

    /** A sign's page answers for the posted sign; the listing then marks that sign. */
    @Test
    fun signPageFollowsThePostedSign() {
        val detail = viewModel("ralmeto", false)
        detail.load(body = JsonObject(mapOf("sign" to JsonPrimitive("leo"))))
        val page = (settled(detail) as SuccessState).page
        assertEquals("Leo", (page.cards.first() as HomeNavBar).payload.title?.text)
        assertEquals(listOf("leo"), grid(SuccessState(page)).items.filter { it.selected }.map { it.cta?.metaData?.sign })
        assertTrue(page.cards.filterIsInstance<TextBox>().single().payload.textBox?.text!!.isNotBlank())

        val listing = settled(viewModel("horoscope", true))
        assertEquals(listOf("Leo"), grid(listing).items.filter { it.selected }.map { it.title?.text })
    }

    /** A sign the backend doesn't know is an error, not an empty page. */
    @Test
    fun unknownSignIsAnError() {
        val detail = viewModel("ralmeto", false)
        detail.load(body = JsonObject(mapOf("sign" to JsonPrimitive("comet"))))
        assertTrue(settled(detail) is ErrorState)
    }
}
