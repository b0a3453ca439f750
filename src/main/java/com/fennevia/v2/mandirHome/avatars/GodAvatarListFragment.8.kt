package com.fennevia.v2.mandirHome.avatars

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import databinding.GodAvatarListBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.GlobalNavDirections

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    /**
     * musicPlayer plays the looping or timed track, and musicPlayer1 plays one-shot sounds.
     */
    var musicPlayer: MediaPlayer? = null
    var musicPlayer1: MediaPlayer? = null

    private var stopMusicJob: Job? = null
    private var flowerHandler: Handler? = null
    var selectedGodModel: SelectGodModel? = null
    private var flowerRunnable: Runnable? = null

    private fun openMusicBottomSheetV2() {
        try {
            // Temple avatars play their related god's playlist; all other avatars use the selected
            // god's id.
            val godId = getCurrentAvatar().let { avatar ->
                if (avatar?.type == "temple") {
                    avatar?.templeDetails?.relatedGodId
                } else {
                    selectedGodModel?.id
                }
            }

            if (!isAdded || selectedGodModel?.id ?: 0 == "") return
            if (childFragmentManager.findFragmentByTag("songs") == null) {
                if (
                    findNavController()
                        .checkCurrentDestinationFragment(R.id.fragment_main_mandir)
                )
                    findNavController().navigate(
                        GlobalNavDirections.actionMusicPlayerBottomSheet(
                            godId,
                            "mandir_playlist"
                        )
                    )
            } else {
                if (
                    findNavController()
                        .checkCurrentDestinationFragment(R.id.fragment_main_mandir)
                )
                    findNavController().navigate(
                        GlobalNavDirections.actionMusicPlayerBottomSheet(
                            godId,
                            "mandir_playlist"
                        )
                    )
            }
        } catch (_: Exception) {
        }
    }

    private fun pauseSongUI() {
        binding?.apply {
            songBox.isClickable = true
            godNames.isGone = true

            if (
                selectedGodModel?.id != "00000000-0000-0000-0000-000000000000" &&
                !(selectedGodModel?.isUserUploaded ?: false)
            ) {
                listenNow.text = getString(R.string.listen_now)
                albumImage.isVisible = true
                albumImage.setImageResource(R.drawable.cta_music_placeholder)
                lottieSongsAnimation.isGone = true
                txtDefaultSong.isVisible = true

                // The sizes are converted from dp to pixels; at a density of 2.0, 56 dp becomes
                // 112 px. Assigning layoutParams back makes the view lay itself out again at the
                // new size.
                albumImage.layoutParams.apply {
                    height = DeviceDetails.dpToPx(requireContext(), 56)
                    width = DeviceDetails.dpToPx(requireContext(), 56)
                    albumImage.layoutParams = this
                }
            } else {
                albumImage.isGone = true
                listenNow.isGone = true
            }
            txtDefaultSong.apply {
                clearAnimation()
                // Remove the pending flower callback so it cannot restart the animation after
                // playback is paused.
                flowerRunnable?.let { flowerHandler?.removeCallbacks(it) }
            }
        }
    }

    private fun playMusic(
        url: String,
        duration: Long?,
        isAartiMusic: Boolean = false,
        loopAudio: Boolean = true,
        isShankMusic: Boolean = false,
        onStop: (() -> Unit)? = null
    ) {
        // Cancel any earlier timed stop first, or its delayed pause would cut off the track
        // started here.
        stopMusicJob?.cancel()
        stopMusicJob =
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
                // reset() returns the player to the idle state, which setDataSource requires
                // before it will accept a new source.
                musicPlayer?.reset()
                musicPlayer?.isLooping = loopAudio
                if (isAartiMusic) {
                    val assetUri =
                        Uri.parse("android.resource://${context?.packageName}/${R.raw.aarti}")
                    musicPlayer?.setDataSource(requireContext(), assetUri)
                } else if (isShankMusic) {
                    val assetUri =
                        Uri.parse(
                            "android.resource://${context?.packageName}/${R.raw.shankanaad}"
                        )
                    musicPlayer?.setDataSource(
                        requireContext(),
                        assetUri
                    )
                } else {
                    musicPlayer?.setDataSource(url)
                }
                // prepare() blocks until the source is ready, which is why this runs on the IO
                // dispatcher and not the main thread.
                musicPlayer?.prepare()
                musicPlayer?.start()
                // When looping is on, MediaPlayer never reports completion, so onStop then comes
                // only from the timed stop below.
                musicPlayer?.setOnCompletionListener {
                    onStop?.invoke()
                }
                // A null duration means no timed stop: the track loops or ends on its own.
                if (duration == null) return@launch
                // The duration is in seconds; for example, 30 gives a delay of 30000 ms.
                delay(duration * 1000)

                // Once the requested duration has elapsed, stop playback on the main thread
                withContext(Dispatchers.Main) {
                    musicPlayer?.pause()
                    onStop?.invoke()
                }
            }
    }

    private fun playMusicOnce(
        url: String,
        isShankMusicOffline: Boolean = false,
        onStop: (() -> Unit)? = null
    ) {
        // This uses a second player so a one-shot sound can play over the main track without
        // resetting it. The job is not kept, so playMusic's cancel never stops it.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            musicPlayer1?.reset()
            musicPlayer1?.isLooping = false
            if (isShankMusicOffline) {
                musicPlayer1?.setDataSource(
                    requireContext(),
                    Uri.parse(
                        "android.resource://${context?.packageName}/${R.raw.shankanaad}"
                    )
                )
            } else {
                musicPlayer1?.setDataSource(url)
            }
            // The listener is set before start() so completion of a very short clip still reaches
            // onStop.
            musicPlayer1?.setOnCompletionListener {
                onStop?.invoke()
            }
            musicPlayer1?.prepare()
            musicPlayer1?.start()
        }
    }

}
