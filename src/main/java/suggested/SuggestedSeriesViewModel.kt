package suggested

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fennevia.helper.Analytics
import com.fennevia.model.SeriesModel

/**
 * State of one suggested-series row: the series and its position in the list.
 */
class SuggestedSeriesViewModel(val analytics: Analytics) {
    val series = ObservableField<SeriesModel>()
    val position = ObservableInt()
}
