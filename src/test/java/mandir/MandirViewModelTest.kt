package mandir

import android.app.Application
import app.flow10.ConfigFetcher
import app.preferences.AppPreferences
import app.task2.AttributionRepository
import backendstub.BackendStub
import io.ktor.client.HttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The mandir's experiment flags (MandirViewModel over AttributionRepository and ConfigFetcher, as the
 * mandir module wires them): the install attribution is posted to the stand-in backend's mandir/config.
 */
@RunWith(RobolectricTestRunner::class)
class MandirViewModelTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    private val client: HttpClient = Backend.client()

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    private fun settledState(): Any {
        val viewModel = MandirViewModel(AttributionRepository(ConfigFetcher(client), AppPreferences(app)))
        Backend.awaitMain({ viewModel.stateFlow.value }) { viewModel.stateFlow.value != NetworkStates }
        return viewModel.stateFlow.value
    }

    /** A new install in the experiment gets the mandir with its toolbar, onboarding and tasks. */
    @Test
    fun experimentFlagsComeFromTheBackend() {
        stub = Backend.start()
        assertEquals(ShowMandirTask(true, true, true, false, false, false, true), settledState())
    }

    /** A backend that can't answer leaves the mandir out of the experiment rather than loading forever. */
    @Test
    fun failedFetchFallsBackToTheDefaultMandir() {
        stub = Backend.start(Backend.seedFile(dir, Backend.seed().apply { remove("mandir_config") }))
        assertEquals(ElapsedTimeProvider, settledState())
    }
}
