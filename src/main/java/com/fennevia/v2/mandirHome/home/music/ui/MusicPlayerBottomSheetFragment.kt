/*
 * A music player bottom sheet whose view comes from getViewBinding through the base sheet class,
 * and which offers small actions to its collaborators: the playing animation, dismissal, a
 * no-internet toast, the leader board icon ripple and the icon's impression and click analytics.
 * Two main-looper handlers are created lazily, and the ripple runnable is posted on the leader
 * board one. Paging fields and the song and category adapters are held here for the code that
 * fills the list.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.fennevia.R
import com.fennevia.model.IconConfiguration
import com.fennevia.v2.common.fragments.BottomSheetBaseFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.adapter.SongAdapter
import com.fennevia.v2.musicplayer.adapter.SongCategoryAdapter
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel
import databinding.FragmentMusicPlayerBottomSheetBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The older player sheet (another version's): written from the members its pieces in this package
 * read and call; nothing in this version opens it.
 */
class MusicPlayerBottomSheetFragment : BottomSheetBaseFragment<FragmentMusicPlayerBottomSheetBinding>() {

    val mainViewModel: MainViewModel by inject()
    val remoteMusicSource: RemoteMusicSource by inject()
    // Its lambda is MusicPlayerInjectMusicListViewModel.
    val musicListViewModel: MusicListViewModel by viewModel()
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SongAdapter
    var songCategoryAdapter: SongCategoryAdapter? = null
    var godId: String? = null
    var maxPage = 0
    var isLastPage = false
    /**
     * Built on first use and bound to the main looper, so posted runnables run on the UI thread.
     */
    val animHandler by lazy { Handler(Looper.getMainLooper()) }
    val leaderBoardAnimHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentMusicPlayerBottomSheetBinding.inflate(inflater, container, false)

    fun setMusicAnimation() = setSongPlayingAnimationFromCurrent()

    /**
     * Dismisses the sheet at once; no back stack is looked at first.
     */
    fun checkStackAndDismiss() = dismiss()

    fun showNoInternetState() =
        Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show()

    /**
     * Shows the same short toast as showNoInternetState, whether or not a song is playing.
     */
    fun showNoInternetStateWhileSongPlaying() = showNoInternetState()

    /** The leader board icons pulse (LeaderBoardAnimationRunnable) when the entry asks for a ripple. */
    fun setLeaderBoardIconRipple(config: IconConfiguration) {
        // The ripple is posted only when both flags are true. Otherwise nothing is scheduled and
        // the icons stay still.
        if (config.isVisible && config.isRippleVisible) leaderBoardAnimHandler.post(LeaderBoardAnimationRunnable(this))
    }

    /**
     * Android's JSONObject.put with a null value adds no mapping, so a null godId or godCode is
     * simply left out of the payload.
     */
    fun fireLeaderBoardIconImpressionEvent(godId: String?, godCode: String?) =
        fireAnalyticsEvent("leaderboard_icon_impression", "app", "impression", screen, JSONObject().put("god_id", godId).put("god_code", godCode))

    /**
     * Same payload as the impression event, but logged with "user" and "click" in place of "app"
     * and "impression".
     */
    fun fireLeaderBoardIconClickEvent(godId: String?, godCode: String?) =
        fireAnalyticsEvent("leaderboard_icon_click", "user", "click", screen, JSONObject().put("god_id", godId).put("god_code", godCode))
}
