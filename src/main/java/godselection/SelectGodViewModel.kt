package godselection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.preferences.AppPreferences
import com.fennevia.helper.Analytics
import com.fennevia.model.SelectGodModel

/**
 * State of one god in the god-selection grid: the god and whether it is selected.
 */
class SelectGodViewModel(val analytics: Analytics, val prefs: AppPreferences) {
    val model = ObservableField<SelectGodModel>()
    val selected = ObservableBoolean(false)
}
