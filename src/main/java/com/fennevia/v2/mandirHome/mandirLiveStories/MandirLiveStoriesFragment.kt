/*
 * A story screen fragment: it inflates its binding, then ties a back-press callback and a player
 * listener to its view, and releases the player when the view goes. StoryBackPressCallback and
 * StoryPlayerListener both receive the fragment itself. They can therefore read and change its
 * public state: handler, exoPlayer, navigatedToView, shareShowing, isPlaying and videoStartTime.
 * finishStory pops the navigation back stack. fireStoryEvents logs story impressions under the
 * mandir screen.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.preferences.AppPreferences
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MandirStoriesViewModel
import com.google.android.exoplayer2.ExoPlayer
import core.RemoteDbHelper
import databinding.MandirLiveStoriesBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Mandir's live stories of another version: the story's image or video over a progress strip;
 * its back-press, player, image-load and share pieces stand beside it in this package.
 */
class MandirLiveStoriesFragment : Fragment() {
    private val appPreferences: AppPreferences by inject()
    private val analytics: Analytics by inject()
    private val appDatabase: AppDatabaseProvider by inject()
    private val remoteDb: RemoteDbHelper by inject()
    /**
     * Scoped to the hosting activity, so it is shared with the activity's other screens. The
     * stories view model below lives only as long as this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val mandirStoriesViewModel: MandirStoriesViewModel by viewModel()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: MandirLiveStoriesBinding? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Built in onViewCreated; touching it before then throws.
     */
    lateinit var exoPlayer: ExoPlayer
    var navigatedToView = false
    var shareShowing = false
    var isPlaying = false
    var videoStartTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MandirLiveStoriesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, StoryBackPressCallback(this))
        // A fresh player is built each time the view is created, which pairs with the release in
        // onDestroyView.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        exoPlayer.addListener(StoryPlayerListener(this))
    }

    /** Ends the story: back to the screen that opened it. */
    fun finishStory() {
        // popBackStack returns false when nothing is left to pop; that result is ignored here.
        findNavController().popBackStack()
    }

    fun fireStoryEvents(event: String, attr1: String?, attr2: String?, videoDuration: Long) {
        // The duration is sent as attr3 in decimal text, so 15000 becomes "15000".
        analytics.logEvent(event, "user", "impression", "mandir", attr1 = attr1, attr2 = attr2, attr3 = videoDuration.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After release the player can't be reused; a recreated view gets a new one from
        // onViewCreated.
        exoPlayer.release()
        binding = null
    }
}
