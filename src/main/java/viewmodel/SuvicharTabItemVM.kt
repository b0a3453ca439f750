package viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fennevia.model.SuvicharTabModel

/**
 * State of one suvichar tab: the tab it shows and whether it is the selected tab.
 */
class SuvicharTabItemVM {
    val item = ObservableField<SuvicharTabModel>()
    val isSelected = ObservableBoolean(false)
}
