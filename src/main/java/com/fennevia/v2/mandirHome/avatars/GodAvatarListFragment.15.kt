package com.fennevia.v2.mandirHome.avatars

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.GodAvatarListBinding
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.utils.loadImage

@SuppressLint("NotifyDataSetChanged")
class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    var selectedGodModel: SelectGodModel?=null
    private var ownGod: SelectGodModel?=null

    private var aartiAnimUrl: String? = null
    private var aartiSongUrl: String? = null

    var musicPlayer: MediaPlayer? = null
    var musicPlayer1: MediaPlayer? = null

    var showPillAfterAarti: Boolean = false


    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): GodAvatarListBinding {


        return GodAvatarListBinding.inflate(inflater, container, false)
    }


    override fun onPause() {
        super.onPause()
        // Aarti mode is switched off when the screen pauses; clearing showPillAfterAarti first
        // means leaving mid-aarti does not bring the pill back.
        if (aartiMode.isEnabled == true) {
            showPillAfterAarti = false
            togglePaidAartiMode()
        }

        // The null check runs before the !! so a player that was never created is skipped.
        if (musicPlayer != null && musicPlayer!!.isPlaying) {
            musicPlayer?.stop()
        }

        stopAvatarUnlockFlowerShower()
    }

    /**
     * Screen name and entry time are set before super.onResume so the base class sees this
     * screen's values.
     */
    override fun onResume() {
        setScreen("god")
        setEntryTime(System.currentTimeMillis())
        super.onResume()
        registerForMqttMessage()
        // Arguments are read again on every resume, and the god list and mandir tools are rebuilt,
        // so state changed while paused is picked up.
        getArgs()
        setListenersAndObservers()
        submitGodList()
        listenToSongPlaybackState()
        loadMandirWithThaliAndTools()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgs()
        setBaseFragmentValues(
            mandirTabType = "mandir",
            mandirVariant = "avatar",
            currentGod = selectedGodModel?.code
        )
        startRenderTrace()
        initMembers()
        initViews()
        updateUi()
        getMusicNudgeCountFromConfig()
        stopRenderTrace()


        selectedGodModel?.let {
            mandirGodImpression(it)
        }


    }

    /**
     * Visibility changes inside the pager also leave aarti mode, same as onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        getArgs()
        if (aartiMode.isEnabled == true) {
            togglePaidAartiMode()
        }
    }

    fun updateUi() {

        binding?.run {

            // The all-zero id marks the custom god entry; it shows the upload placeholder and
            // hides the thali, carpet, garland, song name and both action columns.
            val isCustomGod =
                selectedGodModel?.id == "00000000-0000-0000-0000-000000000000"

            // These locals only alias binding views; the names do not always match the view they
            // point to, so edit by the view id on the right.
            val layoutMandirActionRight = mandirActionRight
            val layoutMandirActionLeft = mandirActionLeft


            val userUploadedGodLayout = vPlaceholder

            val minThaliLayout = flThali

            val clCarpet = clCarpet

            val zoomGarland = ivGarland

            val flowerShower2 = tvPlayingSongName


            if (isCustomGod) {

                userUploadedGodLayout.visibility = View.VISIBLE
                minThaliLayout.gone()
                clCarpet.gone()
                zoomGarland.gone()
                flowerShower2.gone()
                // An OutOfMemoryError while loading the selection image is swallowed, so the
                // placeholder text and CTA below still get set.
                try {
                    ivGodSelection.loadImage(getSharedViewModel().godsInfo?.godSelection?.attachment?.url, false)
                }catch (e:OutOfMemoryError){}
                tvDescription.text = getSharedViewModel().godsInfo?.godSelection?.description
                tvCta.text = getSharedViewModel().godsInfo?.godSelection?.ctaText

                layoutMandirActionLeft.visibility = View.GONE
                layoutMandirActionRight.visibility = View.GONE

            }else {

                // User-uploaded gods hide the playing song name and the second right action.
                if(selectedGodModel?.isUserUploaded == true){

                    flowerShower2.gone()

                    flRight2.gone()
                }else{
                    flowerShower2.visible()
                }

                userUploadedGodLayout.visibility = View.GONE
                minThaliLayout.visible()

                // The carpet is only shown for this mandir variant; in other cases it keeps
                // whatever visibility it had.
                if (getSharedViewModel().mandirVariant == "new_mandir_variant_2"){
                    clCarpet.visible()
                }
                layoutMandirActionLeft.visibility = View.VISIBLE
                layoutMandirActionRight.visible()



                // Update avatar-specific UI state
                getSharedViewModel().currentAvatarData?.let { avatars ->
                    setAvatarSpecificUiState(avatars)
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(
            aartiAnimUrl: String, aartiSongUrl: String,
            tabNumber: Int, selectedGod: SelectGodModel?,ownGod : SelectGodModel?
        ) = GodAvatarListFragment().apply {
            arguments = Bundle().apply {
                putInt("tab_number", tabNumber)
                putSerializable("selected_god", selectedGod)
                putString("aarti_anim_url", aartiAnimUrl)
                putString("aarti_song_url", aartiSongUrl)
                putSerializable("own_god", ownGod)
            }
        }
    }



    /**
     * Vertical scrolling of the avatar list is only allowed while the shared view model permits
     * it.
     */
    inner class CustomLayoutManager : LinearLayoutManager(requireContext()) {
        override fun canScrollVertically(): Boolean {
            return getSharedViewModel().canScrollAvatars && super.canScrollVertically()
        }
    }

}
