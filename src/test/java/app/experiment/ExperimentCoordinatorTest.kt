@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ExperimentCoordinator's internal constructor and fetchedOnce (the app and its tests are one module)

package app.experiment

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import backendstub.BackendStub
import com.fennevia.R
import com.fennevia.v2.common.FeatureFlags
import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The launch fetch of the A/B experiments (ExperimentCoordinator over ExperimentRepository, as
 * ConfigModule wires them) against the stand-in backend's GET experiment.
 */
@RunWith(RobolectricTestRunner::class)
class ExperimentCoordinatorTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A failed fetch is retried by the next call; a successful one is applied, cached and not repeated. */
    @Test
    fun fetchAppliesCachesOnceAndRetriesAfterFailure() = runBlocking {
        val baseUrl = app.getString(R.string.api_base_url)
        val client = HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { classDiscriminator = "type"; ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false; isLenient = true }) }
            defaultRequest { url(baseUrl) }
        }
        val repository = ExperimentRepository(ExperimentClientHolder(client), PreferenceDataStoreFactory.create { dir.newFile("experiments.preferences_pb").also { it.delete() } })
        val coordinator = ExperimentCoordinator(repository, MutableStateFlow(true))

        val port = java.net.URI(baseUrl).port
        val seed = JsonParser.parseReader(javaClass.getResourceAsStream("/backendstub/seed.json")!!.reader()).asJsonObject
        val experiments = seed.remove("experiments").asJsonObject

        // A backend without experiments answers 500: nothing is applied and the next call fetches again.
        var stub = BackendStub.start(port, dir.newFile("broken.json").apply { writeText(seed.toString()) }.path, null)
        assertNull(coordinator.fetchExperiments())
        assertFalse(coordinator.fetchedOnce)
        stub.stop()

        // A backend whose one experiment puts every client in VARIANT.
        experiments.add("running", JsonParser.parseString("""[{"name":"astro_reconsultation_featured_card","variants":["VARIANT"]}]"""))
        seed.add("experiments", experiments)
        stub = BackendStub.start(port, dir.newFile("seed.json").apply { writeText(seed.toString()) }.path, null)
        try {
            val config = coordinator.fetchExperiments()!!
            assertEquals("VARIANT", config.experiments["astro_reconsultation_featured_card"]!!.code)
            assertEquals("VARIANT", repository.getVariant("astro_reconsultation_featured_card"))
            assertTrue(FeatureFlags.astroReconsultationFeaturedCard.value)
            assertEquals(config.experiments, repository.loadFromCache()!!.experiments)

            // Fetched once: a second call returns nothing and keeps the applied state.
            assertNull(coordinator.fetchExperiments())
            assertEquals("VARIANT", repository.getVariant("astro_reconsultation_featured_card"))
        } finally {
            client.close()
            stub.stop()
        }
    }
}
