package suvichar

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fennevia.helper.Analytics
import com.fennevia.model.SuvicharCardModel

/**
 * State of one suvichar card: the card, its position in the list and the text shared with it.
 */
class SuvicharItemViewModel(val analytics: Analytics) {
    val itemState = ObservableField<SuvicharCardModel>()
    val position = ObservableInt()
    val shareText = ObservableField<String>()
}
