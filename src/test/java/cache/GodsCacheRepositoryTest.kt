package cache

import android.app.Application
import androidx.room.Room
import com.fennevia.features.mandir.local.MandirDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import mandir.network.response.God
import mandir.network.response.Media
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mandir's offline copy of the gods: GodsCacheRepository over the app's Room MandirDatabase ("mandir_cache.db"). */
@RunWith(RobolectricTestRunner::class)
class GodsCacheRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Saving replaces the whole cached list; the media columns come back as they were saved. */
    @Test
    fun savedGodsReplaceTheCachedOnes() = runBlocking {
        val db = Room.databaseBuilder(app, MandirDatabase::class.java, "mandir_cache.db").fallbackToDestructiveMigration(true).build()
        val cache = GodsCacheRepository(db.godDao(), db.getDarshanCardDao(), Json)
        val shiva = God("1", "Shiva", "shiva", Media("https://cdn.example/shiva.png"), null, userSelected = true, godType = "main")
        cache.saveGods(arrayListOf(shiva, God("2", "Ganesha")))
        assertEquals(listOf(shiva, God("2", "Ganesha")), cache.getCachedGods())

        cache.saveGods(arrayListOf(God("3", "Hanuman")))
        assertEquals(listOf(God("3", "Hanuman")), cache.getCachedGods())
        db.close()
    }
}
