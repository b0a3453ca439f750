/*
 * Starts Koin with a GodsRepository over MandirApiService and a GodFilterViewModel built from
 * Koin, then renders sortingBottomSheet with three gods. It reads the text of each row tagged
 * mandir_god_sort_row_name and, after a click on the save button, reads selectedGodsFlow from the
 * GodsRepository that Koin holds as a single.
 */
package app.mandir

import analytics4.AnalyticsTracker
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.flow10.MandirApiService
import app.task2.GodsRepository
import mandir.GodFilterViewModel
import mandir.network.response.God
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.AllWindows
import testing.Backend
import testing.ComposeScreen

/**
 * The god sort sheet (sortingBottomSheet): it lists the gods it is opened with, numbered in order, and its
 * save hands that order to the gods repository, which posts it (GodsRepository.setGodSelection).
 */
@RunWith(RobolectricTestRunner::class)
class GodSortingSheetTest {
    private val client = Backend.client()

    @After
    fun tearDown() {
        stopKoin()
        client.close()
    }

    @Test
    fun saveHandsTheSheetsOrderToTheRepository() {
        // Stops any Koin context left by another test, since startKoin fails while one is already
        // running.
        stopKoin()
        startKoin {
            modules(module {
                single { GodsRepository(MandirApiService(client), null, { false }) }
                factory { GodFilterViewModel(get()) }
                single<AnalyticsTracker> { Backend.quietTracker() }
            })
        }
        val gods = arrayListOf(God("g1", "Shri Ganesh"), God("g2", "Mahadev Shiv"), God("g3", "Hanuman"))
        ComposeScreen { sortingBottomSheet(gods, {}, {}) }
        val sheet = AllWindows()
        // Ten rounds of frames and layout across all windows let the sheet's content settle before
        // its rows are read.
        repeat(10) { sheet.frames(); sheet.layout() }
        val names = sheet.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_god_sort_row_name" }
            .map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } }
        assertEquals(gods.map { it.name }, names)

        sheet.click("mandir_god_sorting_save")
        assertEquals(gods, GlobalContext.get().get<GodsRepository>().selectedGodsFlow.value)
    }
}
