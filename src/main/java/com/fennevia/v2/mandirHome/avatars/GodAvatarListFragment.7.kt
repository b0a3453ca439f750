package com.fennevia.v2.mandirHome.avatars

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.GlobalObservers
import com.fennevia.helper.Utils
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.home.MainMandirFragmentDirections
import com.fennevia.v2.mandirHome.navigations.navigateToFlowerOfferingsBottomSheet
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import databinding.GodAvatarListBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class GodAvatarListFragment: BaseFragment<GodAvatarListBinding>(), GodAvatarListAdapter.OwnGodAdapterListener {

    var selectedGodModel: SelectGodModel?= null

    private var godPosition:Int?=null
    private var avatarArrayList: ArrayList<GodAvatars> = ArrayList()
    private var carpetItemViews: ArrayList<ImageView>? = null
    private var flowerRetentionViewsList: ArrayList<ImageView>? = null
    private var thaliInitialX: Float = 0f
    private var thaliInitialY: Float = 0f
    private var flowerEventCounter = 0
    private var onToolSelected : TempleToolsListFragment.TempleToolBottomsheetListener? = null
    private var onPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null



    companion object {
        @JvmStatic
        fun newInstance(
            aartiAnimUrl: String,
            aartiSongUrl: String,
            tabNumber: Int,
            selectedGod: SelectGodModel?,
            ownGod: SelectGodModel?
        ): GodAvatarListFragment {
            val fragment = GodAvatarListFragment()
            val args = Bundle()
            // Argument keys must match the keys read when the fragment restores its state; the god
            // models travel as Serializable.
            args.putInt("tab_number", tabNumber)
            args.putSerializable("selected_god", selectedGod)
            args.putString("aarti_anim_url", aartiAnimUrl)
            args.putString("aarti_song_url", aartiSongUrl)
            args.putSerializable("own_god", ownGod)
            fragment.arguments = args
            return fragment
        }
    }


    // mandir scren "went to god" analytics event
    private fun mandirGodImpression(model: SelectGodModel) {
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Waits 900 ms before logging, so a quick swipe past this god cancels the impression
            // along with lifecycleScope; the empty handler drops any failure silently.
            delay(900)
            val currentAvatar = getCurrentAvatar()

            val mixpanelImpression = mixpanelImpression(
                model.avatars?.get(0)?.avatarCode,
                godPosition?.plus(1)?.toString(),
                getSharedViewModel().currentGodType, model.id
            )
            analyticsInstance.logEvent(
                "mandir_god_impression",
                "user",
                "impression",
                "mandir",
                source = "legacyTempleTab",
                screenName = "mandir",
                fragName = MainMandirViewModel.godImpressionType,
                godId = model.id,
                avatarCode =model.avatars?.get(0)?.avatarCode,
                avatarPosition =godPosition?.plus(1)?.toString(),
                godType =  getSharedViewModel().currentGodType,
                mixPanelData = mixpanelImpression.put("attendance_milestone_experiment",getSharedViewModel().godsInfo?.attendanceMilestoneExperiment)
                    .put("source_location","mandir")
                    .put("avatar_position",currentAvatar?.position)
                    .put("god_type",getSharedViewModel().currentGodType)
                    .put("avatar_position",currentAvatar?.position)
                    .put("god_name",selectedGodModel?.godName)
                    .put("avatar_locked_state",currentAvatar?.lockedInfo?.let{"locked"}?:"unlocked")
                    .put("temple_id",currentAvatar?.templeDetails?.id)
                    .put("temple_name",currentAvatar?.templeDetails?.unfollowInfo?.name)
                    .put("follow_state",currentAvatar?.templeDetails?.following)
                    .put("avatar_type",currentAvatar?.type)
                    .put("access_type",currentAvatar?.accessType)
                    .put("mandir_strip_exp",getSharedViewModel().godsInfo?.actionCardsExperiment)
                    .put("onboardingexp",Utils.getOnBoardingVariant(prefsInstance.getString("guestUserId","")))
                    .put("mandir_diya_exp",getSharedViewModel().godsInfo?.diyaInfo?.let{"disabled"}?:"enabled")
            )


        }
    }
    private fun mixpanelImpression(
        avatarCode: String?,
        avatarPosition: String?,
        godType:String?,
        godId:String?
    ): JSONObject {
        val map = JSONObject()
        map.put("source_location", "mandir")
        map.put("source_id", MainMandirViewModel.godImpressionType)
        map.put("god_id",godId)
        // Null avatar code or position is written as an empty string; god_id and god_type may be
        // null, and JSONObject.put with a null value removes the key.
        map.put("god_avatar_code", avatarCode ?: "")
        map.put("avatar_position", avatarPosition ?: "")
        map.put("god_type", godType)
        map.put("cohort_id", prefsInstance.getCohortId())
        return map
    }
    private fun navigateFromAvatarToGodSelectionLanding(){
        try {
            // Navigation only runs from the main mandir destination and when online;
            // IllegalArgumentException from a stale nav graph is swallowed.
            if (DeviceDetails.isNetConnected(requireContext()) && findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir
                )
            ) {
                findNavController().navigate(
                    MainMandirFragmentDirections.actionFragmentMainMandirToSelectGodLandingFragment()
                )
            }
        } catch (_: IllegalArgumentException) {}
    }

    fun notUyogOrLockedOrMandirConnectAvatar(): Boolean {
        val currentAvatar = getCurrentAvatar()
        val avatarType = getSharedViewModel().getAvatarType(currentAvatar)
        // Returns true only when all three hold: the selected god id is not the all-zero UUID, the
        // avatar is not locked (or "-") unless unlocked this session, and any temple-backed avatar
        // is followed (on the server or this session) and not unfollowed this session.
        return !(selectedGodModel?.id == "00000000-0000-0000-0000-000000000000") &&
                !((avatarType == "locked" || avatarType == "-")
                        && !getSharedViewModel().isCurrentlyUnlockedAvatar(currentAvatar?.templeDetails?.id)) &&
                !((currentAvatar?.templeDetails != null) &&
                        ((currentAvatar.templeDetails?.following != true)
                                && (!getSharedViewModel().isCurrentlyFollowedAvatar(currentAvatar.templeDetails?.id)
                                || (getSharedViewModel().isCurrentlyUnfollowedAvatar(currentAvatar.templeDetails?.id)))))
    }

    private fun observeOnboardingAnim() {
        binding?.let { binding ->
            onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Work is posted to the main thread because property callbacks may arrive on
                    // any thread and the handler touches views.
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleOnboardingPropertyChanged(this@GodAvatarListFragment)
                    }

                }
            }
            // The callback is kept in a field so the same instance can later be removed from the
            // shared observable.
            onPropertyChangedCallback?.let {
                observerUtil.mandirAvatarOnboardingListeners.addOnPropertyChangedCallback(it)
            }
        }
    }

    private fun onDrag(isStart: Boolean) {
        observerUtil.thaliDragStateChanges?.invoke(isStart)
        if (!isStart) {
            // On drag end the thali glides back over 1000 ms to the stored start coordinates; the
            // drag event fires only at drag start.
            binding?.thaliView?.animate()?.x(thaliInitialX)?.y(thaliInitialY)?.setDuration(1000)?.start()
        } else {
            fireThaliDragEvent()
        }
    }

    fun onMandirActionLeftOneClick(menuSource: String?, position: Int ,code: String?) {
        binding?.let { binding ->
            val showerFlowerGif = binding.flowerShowerGif
            if (isAdded && isVisible)
                try {
                    // The shared view model is pointed at this page's god before anything reads
                    // currentGodData.
                    if (selectedGodModel?.id != getSharedViewModel().currentGodData?.id) {
                        getSharedViewModel().setCurrentGodData(
                            selectedGodModel
                        )
                    }
                    // When animations are disabled, the flower GIF is still shown, but only if a
                    // default animation URL is stored; an empty or missing URL skips it.
                    if (requireContext().checkAnimationDisabled()) {
                        val animationUrl =
                            prefsInstance.getString("default_animation_url", "")
                        if (animationUrl?.isNotEmpty() == true) {
                            // A GIF that is already running is stopped before reloading, so the
                            // shower starts from its first frame.
                            if (showerFlowerGif.drawable is GifDrawable) {
                                (showerFlowerGif.drawable as GifDrawable).stop()
                                (showerFlowerGif.drawable as GifDrawable).b()
                            }
                            showerFlowerGif.visibility = View.VISIBLE
                            loadFlowerShowerGif()
                        }
                    }
                } catch (_: IllegalArgumentException) { }
            // Counts every tap, including taps made while the fragment is hidden or not added,
            // because it sits outside the isAdded/isVisible check.
            flowerEventCounter += 1

            try {
                // The flower event flag is set in memory and persisted once, so later taps skip
                // the write.
                if (!GlobalObservers.isMandirFlowerEventFired) {
                    GlobalObservers.isMandirFlowerEventFired = true
                    prefsInstance.putBoolean("is_mandir_flower_event_fired", true)
                }
                // Paid aarti mode is switched off before flowers are offered, so the two never run
                // at the same time.
                if (getAartiMode().isEnabled == true) togglePaidAartiMode()
                val activity = context as? MainActivity
                if (activity != null && DeviceDetails.isNetConnected(activity)) {
                    // On a "tier_5" speed reading with no cached tools, a toast is shown and the
                    // shower event fires instead of opening the sheet, so the offerings sheet
                    // never opens in that state.
                    if (!prefsInstance.sharedPreferences.getBoolean("tools_cached", false)
                        && prefsInstance.getString("current_internet_speed_tier", "") == "tier_5"
                    ) {
                        Toast.makeText(
                            requireContext(), getString(R.string.low_internet),
                            Toast.LENGTH_LONG
                        ).show()
                        fireShowerFlowerEvent()
                    } else if (findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir
                        ) && avatarArrayList.isNotEmpty()
                    ) {
                        getSharedViewModel().isToolsBottomsheetVisible?.invoke(true)
                        // The offerings sheet is handed onToolSelected with !!, so the listener
                        // must be built here first; if the fragment is no longer added it stays
                        // null and the throw lands in the catch below.
                        if (onToolSelected == null && isAdded)
                            initToolSelectedListener()
                        val currentAvatar = getCurrentAvatar()
                        navigateToFlowerOfferingsBottomSheet(
                            this@GodAvatarListFragment,
                            selectedGodModel?.godName ?: "",
                            selectedGodModel?.id ?: "",
                            currentAvatar?.avatarCode ?: "",
                            onToolSelected!!,
                            currentAvatar?.position?.toString() ?: "",
                            godPosition?.toString() ?: "",
                            getSharedViewModel().currentGodType,
                            menuSource,
                            position,
                            if (getSharedViewModel().getMandirVariant() == "new_mandir_variant_1") 1 else carpetItemViews?.size
                                ?: 0,
                            flowerRetentionViewsList?.size ?: 0,
                            code,  selectedGodModel?.leaderBoardEntry,selectedGodModel?.code
                        )

                    }

                } else {
                    fireShowerFlowerEvent()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
