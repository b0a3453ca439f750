package viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.fennevia.helper.Analytics
import com.fennevia.model.EpisodeModel
import com.fennevia.model.SeriesModel

/**
 * State of one episode row: the episode, its index in the list and the series it belongs to.
 */
class EpisodeViewModel(val analytics: Analytics) {
    val episode = ObservableField<EpisodeModel>()
    val episodeIndex = ObservableInt()
    val series = ObservableField<SeriesModel>()

    fun setEpisode(item: EpisodeModel) = episode.set(item)

    fun setEpisodeIndex(index: Int) = episodeIndex.set(index)

    fun setSeries(item: SeriesModel) = series.set(item)
}
