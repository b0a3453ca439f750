@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ExperimentCoordinator's internal constructor and fetchedOnce (the app and its tests are one module)

package app.experiment

import com.fennevia.v2.common.FeatureFlags
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/**
 * The launch fetch of the A/B experiments (ExperimentCoordinator over ExperimentRepository, as
 * ConfigModule wires them) against the stand-in backend's GET experiment.
 */
@RunWith(RobolectricTestRunner::class)
class ExperimentCoordinatorTest {
    @get:Rule val dir = TemporaryFolder()

    /** A failed fetch is retried by the next call; a successful one is applied, cached and not repeated. */
    @Test
    fun fetchAppliesCachesOnceAndRetriesAfterFailure() = runBlocking {
        val client = Backend.client()
        val repository = ExperimentRepository(ExperimentClientHolder(client), Backend.store(dir, "experiments"))
        val coordinator = ExperimentCoordinator(repository, MutableStateFlow(true))

        val seed = Backend.seed()
        val experiments = seed.remove("experiments").asJsonObject

        // A backend without experiments answers 500: nothing is applied and the next call fetches again.
        var stub = Backend.start(Backend.seedFile(dir, seed))
        assertNull(coordinator.fetchExperiments())
        assertFalse(coordinator.fetchedOnce)
        stub.stop()

        // A backend whose one experiment puts every client in VARIANT.
        experiments.add("running", JsonParser.parseString("""[{"name":"astro_reconsultation_featured_card","variants":["VARIANT"]}]"""))
        seed.add("experiments", experiments)
        stub = Backend.start(Backend.seedFile(dir, seed))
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
