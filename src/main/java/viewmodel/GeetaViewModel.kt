package viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fennevia.helper.Analytics
import com.fennevia.model.GeetaCardModel

/**
 * State of one Geeta shlok card: the card, its position in the list and the WhatsApp share text.
 * The adapter refills it on every bind.
 */
class GeetaViewModel(val analytics: Analytics) {
    val cardData = ObservableField<GeetaCardModel>()
    val position = ObservableInt()
    val shareText = ObservableField<String>()

    fun setData(data: GeetaCardModel) = cardData.set(data)

    fun setPosition(index: Int) = position.set(index)

    fun setShareText(text: String) = shareText.set(text)
}
