package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.mandirHome.repo.MainMandirRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * SelectGodLandingFragment's view model: the selection screen's gods (MainMandirRepository's
 * gods/selection call) with each god's selection as the select_god_selected_model table holds it.
 * A god's first known flag (the cached list's or the server's) is kept there until
 * [clearGodSelections]; the screen's taps change it through [selectGodSelectedGodModelDao].
 */
class GodSelectionViewModel(
    private val mainMandirRepository: MainMandirRepository,
    private val appDatabase: AppDatabaseProvider,
) : ViewModel() {

    val selectGodSelectedGodModelDao = appDatabase.selectGodSelectedGodModelDao

    fun gods(additionalParams: Map<String, String>, userId: String?): Flow<List<SelectGodModel>> =
        combine(
            mainMandirRepository.loadSelectGodModel(userId.orEmpty(), additionalParams).asFlow()
                .mapNotNull { it.data?.gods }
                .onEach { saveSelections(it) },
            selectGodSelectedGodModelDao.selectedIds()
        ) { gods, selectedIds ->
            gods.map { it.copy(userSelected = it.id in selectedIds) }
        }

    /** Takes the selections of the god list cached by the last gods/selection call. */
    suspend fun loadGodSelectionsAsync() {
        appDatabase.selectGodListModelDao.getData()?.gods?.let { saveSelections(it) }
    }

    /** Called from the fragment's onDestroy, after this model's scope has ended. */
    fun clearGodSelections() {
        CoroutineScope(Dispatchers.IO).launch { selectGodSelectedGodModelDao.clear() }
    }

    private suspend fun saveSelections(gods: List<SelectGodModel>) {
        gods.forEach {
            selectGodSelectedGodModelDao.insertIfAbsent(it.id, it.godName, it.userSelected, it.isUserUploaded)
        }
    }
}
