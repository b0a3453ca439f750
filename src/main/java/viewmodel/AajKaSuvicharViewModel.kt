package viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fennevia.helper.Analytics
import com.fennevia.model.SuvicharCardModel

/**
 * State of one "aaj ka suvichar" card: the card, its index in the list and the WhatsApp share text.
 * The adapter refills it on every bind.
 */
class AajKaSuvicharViewModel(val analytics: Analytics) {
    val suvicharData = ObservableField<SuvicharCardModel>()
    val suvicharIndex = ObservableInt()
    val waShareText = ObservableField<String>()

    fun setSuvicharData(data: SuvicharCardModel) = suvicharData.set(data)

    fun setSuvicharIndex(index: Int) = suvicharIndex.set(index)

    fun setWaShareText(text: String) = waShareText.set(text)
}
