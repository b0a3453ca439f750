/*
 * Holds the state and listener callbacks for a screen that lists songs, with a separate trending
 * list and song categories. View models come from Koin: one is scoped to this fragment and one is
 * shared with the host activity. The song repository and preferences are injected lazily. The
 * layout is inflated through the view-binding hook that the base class declares. Adapters, song
 * lists, jobs and click positions are kept as mutable fields that start empty, null or at -1.
 */
package com.fennevia.v2.musicplayer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import databinding.EmptyPlaylistViewStubBinding
import databinding.FragmentMusicListBinding

import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.adapter.MusicPlayerAdapter
import com.fennevia.v2.musicplayer.adapter.SongCategoryAdapter
import com.fennevia.v2.musicplayer.adapter.SuggestionCardCtaAdapter
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.CardCtas
import com.fennevia.v2.musicplayer.model.GodListMusicModel
import com.fennevia.v2.musicplayer.model.Metadata
import com.fennevia.v2.musicplayer.model.Playlist
import com.fennevia.v2.musicplayer.model.SongCategories
import com.fennevia.v2.musicplayer.model.SongCategory
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SuggestionCard
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel
import com.fennevia.v2.musicplayer.viewholder.AdSpaceSingleCardViewHolder

import app.preferences.AppPreferences

import kotlinx.coroutines.Job

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One class acts as the listener for four callback interfaces: the song adapter, the category
 * adapter, the call-to-action adapter and the ad-space view holder.
 */
class MusicPlayerFragment : BaseFragment<FragmentMusicListBinding>(),
    MusicPlayerAdapter.ClickListener, SongCategoryAdapter.OnSongCategoryClickListener,
    SuggestionCardCtaAdapter.OnCtaClickListener,
    AdSpaceSingleCardViewHolder.OnShubhMantraClickListener {

    private val musicListViewModel: MusicListViewModel by viewModel()
    /**
     * Unlike the fragment-scoped model above, this instance is owned by the activity, so it
     * outlives this fragment and is shared with other fragments of that activity.
     */
    private val mainViewModel by activityViewModel<MainViewModel>()
    /**
     * Both adapters start as null, so every use must allow for them being absent.
     */
    private var adapter: MusicPlayerAdapter? = null
    private var trendingPlaylistAdapter: MusicPlayerAdapter? = null
    var godListMusicModel: GodListMusicModel? = null
    private var playbackState = ""

    /**
     * Koin resolves injected values on first access, not when the fragment is constructed.
     */
    private val remoteMusicSource: RemoteMusicSource by inject()

    val prefsInstance: AppPreferences by inject()

    var isAutoPlayEnabled = false
    private var songCategoryAdapter: SongCategoryAdapter? = null
    var emptyPlaylistViewStubBinding: EmptyPlaylistViewStubBinding? = null
    var playlist: Playlist? = null
    var metadata: Metadata? = null
    var isTrendingPlaylist: Boolean = false
    private var songs: List<SongDetail> = emptyList()
    /**
     * The initializer runs once, so this shares the empty list that songs held at construction; a
     * later reassignment of songs does not change it.
     */
    private var trendingSongs: List<SongDetail> = songs
    private var songsFilteringJob: Job? = null
    /**
     * This is the same one-time copy, taken from trendingSongs.
     */
    private var songDetailModel: List<SongDetail> = trendingSongs
    var songCategories: List<SongCategories> = emptyList()
    /**
     * A null value means no job has been stored yet.
     */
    private var playingSongIconUpdationJob: Job? = null
    var firstScroll = true
    var y = 0
    private var curPlayingSong: SongDetail? = null
    private var songDetail: SongDetail? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    var shouldUpdateTagPlayPauseButton: Boolean = false
    /**
     * The value -1 stands for no clicked row, because list positions start at 0.
     */
    var onClickedPosition: Int = -1
    var onClickedPositionInTrendingList: Int = -1
    var isLogged = false
    var loginFromTrending: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMusicListBinding {
        // Passing false leaves attaching the view to the fragment framework; attaching it here as
        // well would add the view to the container twice.
        return FragmentMusicListBinding.inflate(inflater, container, false)
    }

    override fun onSongClick(songDetail: SongDetail, flagForTrending: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onFirstVisibleIconClick(
        songDetail: SongDetail,
        position: Int,
        computedFlag: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onSecondVisibleIconClick(
        songDetail: SongDetail,
        position: Int,
        computedFlag: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onKebabIconClick(
        songDetail: SongDetail,
        position: Int,
        computedFlag: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onSongCategoryClick(songCategory: SongCategory, position: Int) {
        TODO("Not yet implemented")
    }

    override fun setOnCtaClickListener(ctas: CardCtas?) {
        TODO("Not yet implemented")
    }

    override fun setOnShubhMantraClickListener(card: SuggestionCard?) {
        TODO("Not yet implemented")
    }
}
