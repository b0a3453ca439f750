package viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fennevia.model.GeetaTabModel

/**
 * State of one Geeta tab: the tab it shows and whether it is the selected tab.
 */
class GeetaTabItemViewModel {
    val tabModel = ObservableField<GeetaTabModel>()
    val isSelected = ObservableBoolean(false)
}
