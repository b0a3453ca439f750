package com.fennevia.v2.mandirHome.avatars

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.model.GodAvatars
import com.fennevia.model.LastViewedGodAvatarModel
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.visible
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.analytics.util.CourierConnection
import com.bumptech.glide.Glide as GlideApp
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import databinding.GodAvatarListBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(),
        GodAvatarListAdapter.OwnGodAdapterListener {

    var selectedGodModel: SelectGodModel? = null

    var musicPlayer: MediaPlayer? = null

    var musicPlayer1: MediaPlayer? = null
    var avatarMusicHandler: Handler? = null
    var avatarMusicRunnable: Runnable? = null

    private var carpetInitialX = 0f
    private var carpetInitialY = 0f

    var toolAnimEndX = 0f
    var toolAnimEndY = 0f
    var currentSelectedCarpetiItemView: ImageView? = null

    private var lastSelectedPosition = -1

    private var llm: LinearLayoutManager? = null

    private var avatarArrayList = ArrayList<GodAvatars>()

    private var setAvatarSpecificUiJob: Job? = null


    /**
     * This runs on IO with all exceptions swallowed; an out-of-range position gives a null avatar,
     * which passes the lock check, so the position is still stored.
     */
    private fun saveCurrentAvatarPos(position: Int) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            if (selectedGodModel?.id != null) {
                val currentAvatar = avatarArrayList.getOrNull(position)
                val lastLockedInfo = currentAvatar?.lockedInfo
                // only unlocked avatars are remembered as last viewed
                if (lastLockedInfo == null) {
                    appDatabaseProvider.lastViewedAvatarDao.insertViewedAvatarPosition(
                            LastViewedGodAvatarModel(selectedGodModel!!.id, position)
                    )
                }
            }

        }
    }

    fun saveDetailsOfCurrentSelectedTool(currentSelectedCarpetiItemView: ImageView?) {
        if (currentSelectedCarpetiItemView == null)
            return

        // The tool's position inside the carpet is shifted by the carpet's initial offset to give
        // the animation's end point in the outer coordinates.
        toolAnimEndX = currentSelectedCarpetiItemView.x + carpetInitialX
        toolAnimEndY = currentSelectedCarpetiItemView.y + carpetInitialY
        this.currentSelectedCarpetiItemView = currentSelectedCarpetiItemView
    }

    private fun setAvatarSpecificUI(currentAvatarData: GodAvatars) {
        // The UI is skipped while an unlock is in progress, or when the fragment is hidden or has
        // no binding, so that unlock-specific CTA state is not overwritten.
        if (!isVisible || sharedViewModel.isAvatarUnlockInProfress || binding == null)
            return


        // Cancelling the earlier job first means only the latest swipe's avatar state reaches the
        // CTA views.
        setAvatarSpecificUiJob?.cancel()
        setAvatarSpecificUiJob = CoroutineScope(Dispatchers.Main).launch(
                CoroutineExceptionHandler { _, _ -> }
        ) {
            setAvatarSpecificUiState(currentAvatarData)
        }
    }

    private fun setAvatarSpecificUiState(currentAvatarData: GodAvatars) {
        binding?.apply {

            val teltazaIcon = currentAvatarData.cta?.right1
            changeTeltazaIconUiVisibilityState(teltazaIcon, flRight1)

            val musicIcon = currentAvatarData.cta?.right2
            changeUiVisibilityState(musicIcon, ivRight2)

        }
    }


    private fun playPauseMusicOnAvatarUnlock(
            musicUrl: String = "",
            avatarImageUrl: String = ""
    ) {
        binding?.apply {
            runCatching {
                if (musicPlayer != null && musicUrl.isNotEmpty()) {
                    ivRight2Bg.visible()

                    // set rotation animation on avatar cta image
                    val anim = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.rotate_clockwise
                    )
                    anim.fillAfter = true
                    ivRight2Bg.startAnimation(anim)

                    GlideApp.with(this@GodAvatarListFragment).load(avatarImageUrl)
                            .placeholder(R.drawable.cta_music_placeholder)
                            .apply(
                                    RequestOptions.circleCropTransform()
                            )
                            .into(ivRight2)

                    startFlowerShowerRunnable(true)


                    tvPlay.visible()
                    CoroutineScope(Dispatchers.IO).launch(
                            CoroutineExceptionHandler { _, _ -> }) {
                        // The wait runs off the main thread before the player is reset and
                        // prepared, so the rotation animation and flower shower are already
                        // showing when the audio starts.
                        delay(900)
                        // Reset returns the shared player to its idle state, which setDataSource
                        // requires, whatever it was playing before.
                        musicPlayer?.reset()
                        musicPlayer?.isLooping = false

                        musicPlayer?.setDataSource(
                                musicUrl
                        )
                        // Prepare is synchronous and may block while the URL loads, which is why
                        // this runs on the IO dispatcher.
                        musicPlayer?.prepare()
                        musicPlayer?.start()

                        musicPlayer?.setOnCompletionListener {
                            stopAvatarUnlockFlowerShower()
                        }
                        // The countdown handler has to be built on the main looper because its
                        // runnable writes to views.
                        withContext(Dispatchers.Main) {

                            // Handler and Runnable to update the remaining time
                            val handler = Handler(Looper.getMainLooper())
                            val updateTimeRunnable = object : Runnable {
                                override fun run() {
                                    val player = musicPlayer ?: return

                                    // Calculate the remaining time
                                    val remainingMillis = (player.duration - player.currentPosition).toLong()

                                    val timeString = Utils.getFormattedAudioTime(remainingMillis / 1000)

                                    // Update the TextView
                                    tvPlay.text = timeString

                                    // The runnable keeps posting itself every 100 ms until the
                                    // remaining time reaches exactly zero, and stops early if
                                    // musicPlayer becomes null.
                                    if (remainingMillis == 0L) {
                                        // Completed
                                        ivRight2Bg.clearAnimation()
                                        stopAvatarUnlockFlowerShower()
                                    } else {
                                        // Not Completed
                                        handler.postDelayed(this, 100)
                                    }
                                }
                            }
                            handler.postDelayed(updateTimeRunnable, 100)
                        }


                    }
                } else if (aartiMode.isEnabled == false) {
                    if (musicPlayer?.isPlaying == true) {
                        musicPlayer?.stop()
                        stopAvatarUnlockFlowerShower()
                    }
                }
            }
        }
    }

    fun playSongUI() {
        binding?.apply {
            // Any playing song is stopped and its scheduled avatar-music callback removed before
            // the player UI is rebuilt.
            musicPlayer?.let {
                if (it.isPlaying) {
                    it.stop()

                    if (avatarMusicRunnable != null) {
                        avatarMusicHandler?.removeCallbacks(avatarMusicRunnable!!)
                    }
                }
            }


            flRight2.isClickable = true
            cta5.visibility = View.GONE


            // An all-zero id is treated the same as an explicitly user-uploaded god: the timer and
            // rotating background are hidden and the icon is sized to 56dp instead of 44dp.
            val isUserUploadedGod = selectedGodModel?.id == "00000000-0000-0000-0000-000000000000"

            if (isUserUploadedGod || selectedGodModel?.isUserUploaded == true) {
                tvPlay.visibility = View.GONE
                ivRight2Bg.visibility = View.GONE

                ivRight2.layoutParams = ivRight2.layoutParams.apply {
                    height = DeviceDetails.dpToPx(requireContext(), 56)
                    width = DeviceDetails.dpToPx(requireContext(), 56)
                }

                tvSongTitle.visibility = View.GONE
                ivRight2.visibility = View.GONE
            } else {
                tvPlay.visibility = View.VISIBLE
                ivRight2Bg.visibility = View.VISIBLE
                ivRight2.layoutParams = ivRight2.layoutParams.apply {
                    height = DeviceDetails.dpToPx(requireContext(), 44)
                    width = DeviceDetails.dpToPx(requireContext(), 44)
                }
            }



            tvSongTitle.text = mainViewModel.curPlayingSongDetail.value?.title
            tvSongTitle.isSelected = true

            // set rotation animation on avatar cta image
            val anim = AnimationUtils.loadAnimation(parentActivity, R.anim.rotate_clockwise)
            anim.fillAfter = true
            ivRight2Bg.startAnimation(anim)

            startFlowerShowerRunnable(true)
            updateCurrentPlayerPosition()
            // The observer is tied to viewLifecycleOwner, so it is registered only while a view
            // exists and is removed when that view is destroyed.
            if (isAdded && view != null) {
                val timerTxtView = tvPlay

                val timerObserver = Observer<Long?> { curPlayerPosition ->
                    if (curPlayerPosition == null || curPlayerPosition != 0L) {
                        val curPlayingDuration = mainViewModel.curSongDuration.value
                        timerTxtView.text = curPlayingDuration?.let {
                            // Remaining seconds are (duration - position) / 1000, so with a
                            // duration of 185000 ms and a position of 65000 ms the value is 120.
                            Utils.getFormattedAudioTime((it - curPlayerPosition!!) / 1000)
                        }
                    }
                }
                mainViewModel.getCurPlayerPosition().observe(viewLifecycleOwner, timerObserver)
            }
        }
    }


    /**
     * registered to detect swipe events of recyclerView
     */
    private fun registerRecyclerViewScrollListener() {
        binding?.rvAvatars?.let { avatarRecyclerview ->

            avatarRecyclerview.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {



                override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val selectedItemPosition = llm?.findFirstCompletelyVisibleItemPosition()
                                ?.takeIf { it != RecyclerView.NO_POSITION }
                                ?:return

                        val size = avatarArrayList.size
                        if (size == 0) return
                        // The first fully visible position is reduced modulo the list size, so an
                        // adapter that repeats the avatars still maps back into avatarArrayList;
                        // the size check just above keeps rem from dividing by zero.
                        val updateSelectedItemPosition = selectedItemPosition.rem(size)

                        // A swipe counts only when the settled index differs from the last one, so
                        // settling again on the same avatar fires no analytics event, no database
                        // write and no UI refresh.
                        val imIncrease = (updateSelectedItemPosition != -1) &&
                                (lastSelectedPosition != updateSelectedItemPosition)

                        if (imIncrease) {
                            prefsInstance.putBoolean(
                                    "is_avatar_swiped",
                                    true
                            )

                            val updateAvatarList = avatarArrayList.takeIf { it.isNotEmpty() }

                            if (updateAvatarList != null) {
                                val currentAvatarWithPosition = updateAvatarList[updateSelectedItemPosition]

                                // The view model is notified and the CTA refreshed only while this
                                // fragment is visible and its god is still the current one; the
                                // current avatar data is stored regardless.
                                if (isVisible && sharedViewModel.getCurrentGodId() == selectedGodModel?.id) {

                                    // A failure in notifying or refreshing the UI is swallowed so
                                    // that the swipe event, the saved position and
                                    // lastSelectedPosition still update.
                                    runCatching {

                                        sharedViewModel.notifyAvatarUpdated(updateAvatarList[updateSelectedItemPosition], updateSelectedItemPosition)
                                        setAvatarSpecificUI(currentAvatarWithPosition)
                                    }
                                }
                                sharedViewModel.setCurrentAvatarData(
                                        currentAvatarWithPosition
                                )
                            }
                            fireSwipeEvent(
                                    "mandir_god_avatarSwipe",
                                    updateSelectedItemPosition
                            )

                            saveCurrentAvatarPos(updateSelectedItemPosition)

                            // This is updated last, so a repeated idle callback for the same
                            // position is ignored; it starts at -1, which means the first settled
                            // position always counts as a change.
                            lastSelectedPosition = updateSelectedItemPosition
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }


    private fun registerForMqttMessage() {

        CourierConnection.getInstance(requireContext()).setOnMqttMessageArrivedForGodAvatarListFragment(this)
    }
}
