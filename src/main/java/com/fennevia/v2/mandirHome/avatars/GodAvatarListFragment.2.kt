package com.fennevia.v2.mandirHome.avatars

import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.bounceScaleAnimationForThaliNudge
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.home.MainMandirFragmentDirections
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject

class GodAvatarListFragment() : BaseFragment<GodAvatarListBinding>(), GodAvatarListAdapter.OwnGodAdapterListener {

    var selectedGodModel: SelectGodModel? = null

    private var avatarArrayList: ArrayList<GodAvatars> = ArrayList()
    private var lastViewedAvatarPosition = 0

    private var thaliNudgeAnimator: ViewPropertyAnimator? = null
    private var showDiyaNudgeJob: Job? = null
    private var thaliHeight: Int = 0
    private var thaliInitialY: Float = 0f

    private var carpetItemViews: ArrayList<ImageView>? = null
    private var flowerRetentionViewsList: ArrayList<ImageView>? = null

    private fun checkAndShowThaliNudge() {
        if (notUyogOrLockedOrMandirConnectAvatar()
            && sharedViewModel.currentGodId == selectedGodModel?.id
            && showDiyaNudgeJob == null
            && sharedViewModel.isAartiNudgeShownForTheSession.not()
            && sharedViewModel.isThaliLit.not()
        ) {
            if (sharedViewModel.isD0User) return

            // Assigning the job here and clearing it at the end keeps a second nudge from starting
            // while one is running, since the check above requires showDiyaNudgeJob to be null.
            showDiyaNudgeJob = lifecycleScope.launch {
                delay(1500L)
                // After the 1.5 s wait the fragment may be hidden, so the nudge is dropped rather
                // than shown on an invisible view.
                if (!isVisible) return@launch
                val diyaInfo = sharedViewModel.godsInfo?.diyaInfo ?: return@launch
                val nudgeDuration = diyaInfo.nudgeDuartion ?: return@launch
                val nudgeDurationMs = nudgeDuration * 1000L
                val nudgeLitCount = prefsInstance.getInt("diya_lit_count")
                val nudgeCount = prefsInstance.getInt("aarti_nudge_count")
                // The nudge shows only while the diya lit count is below the removal threshold and
                // fewer than maxNudgeCount nudges have been shown. A missing threshold or maximum
                // cancels it.
                if ((diyaInfo.litCountToRemoveNudge ?: return@launch) > nudgeLitCount &&
                    (nudgeCount) < (diyaInfo.maxNudgeCount ?: return@launch)
                ) {
                    binding?.apply {
                        fireImpressionEventWithNameOnly("diya_nudge_impression")
                        // The session flag and the stored count are updated before any animation,
                        // so a cancelled coroutine still counts this nudge as shown.
                        sharedViewModel.isAartiNudgeShownForTheSession = true
                        prefsInstance.putInt((nudgeCount + 1), "aarti_nudge_count")
                        ivThaliGradOverlay.visible()

                        // The nudge starts half the thali height below the thali's initial top.
                        val finalY = this@GodAvatarListFragment.thaliInitialY + (this@GodAvatarListFragment.thaliHeight / 2)
                        this.ivThaliNudge.y = finalY

                        delay(100L)
                        this.ivThaliNudge.fadeVisible()

                        thaliNudgeAnimator = binding?.ivThaliNudge?.bounceScaleAnimationForThaliNudge()

                        // Swipes are blocked for exactly as long as the nudge stays on screen,
                        // which is nudgeDuration seconds converted to milliseconds.
                        sharedViewModel.disableSwipeForMillis?.invoke(nudgeDurationMs)
                        delay(nudgeDurationMs)

                        binding?.ivThaliNudge?.fadeGone(500L)
                        // This waits for the 500 ms fade to finish before the bounce animator is
                        // cancelled.
                        delay(500L)
                        thaliNudgeAnimator?.cancel()
                        thaliNudgeAnimator = null
                        showDiyaNudgeJob = null
                    }
                }
            }
        }
    }

    private fun checkAnimationElseShowDialog(): Boolean {
        if (findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir)) {
            analyticsInstance.logEvent(
                "animation_dialogue_box_impression", "app", "impression"
            )
            val directions =
                MainMandirFragmentDirections.actionFragmentMainMandirToEnableAnimation()
            findNavController().navigate(directions)
            // The flag is saved only after navigating, and only when the main mandir screen is
            // current. A false return means no dialog was opened.
            prefsInstance.putBoolean("enable_animation", true)
            return true
        }
        return false
    }

    private fun checkLastViewedAvatar(): Job {
        return CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            // Without a god id or avatars there is nothing to align, and a zero list size would
            // make the modulo below throw.
            if (selectedGodModel?.id == null || avatarArrayList.size == 0)
                return@launch
            // Large offset aligned to a multiple of the avatar count
            lastViewedAvatarPosition = 1073741823 -
                (1073741823 % avatarArrayList.size)
            // This runs on the IO dispatcher, so the database read stays off the main thread;
            // selectedGodModel was checked for a null id above.
            val lastAvatarPos = appDatabaseProvider
                .lastViewedAvatarDao
                .getLastViewedAvatarPosition(selectedGodModel?.id!!)
            // The stored position is added on top of the aligned base, so taking the result modulo
            // the list size gives it back. With 5 avatars: 1073741823 % 5 = 3, so the base is
            // 1073741820; a stored position of 2 gives 1073741822, and 1073741822 % 5 = 2. With no
            // stored row the base alone maps to avatar 0.
            if (lastAvatarPos != null) {
                lastViewedAvatarPosition += lastAvatarPos.position
            }
            AppLogger.log("overrideGodAvatarPos: ${selectedGodModel?.godName}  -> $lastViewedAvatarPosition originalPos:${lastAvatarPos?.position} modPos: ${lastViewedAvatarPosition % avatarArrayList.size}")
        }
    }

    private fun clearTempleViews() {
        binding?.also { c ->
            carpetItemViews?.forEach {
                // Resource 0 clears the image, which releases the temple drawables. The bell and
                // conch buttons go back to their default artwork instead.
                it.setImageResource(0)
            }
            flowerRetentionViewsList?.forEach {
                it.setImageResource(0)
            }
            c.imgHomeClock.setImageResource(0)
            c.llCtaClock.setImageResource(0)
            c.llCtaBell.setImageResource(R.drawable.img_temple_cta_flower)
            c.llCtaConch.setImageResource(R.drawable.img_temple_cta_shankh)
        }

    }

    private fun doBounceAnimation() {
        // The bounce runs only in sessions 0, 2 and 3, when the avatar has not been swiped.
        // Session 1 and sessions after 3 skip it.
        if (
            !(
                (
                    prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) > 3 ||
                        prefsInstance.sharedPreferences.getBoolean("is_avatar_swiped", false)
                    ) || (
                    prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) == 1
                    )
                )
        ) {
            // In sessions 2 and 3 the bounce is skipped again once that session has been marked
            // over.
            if (prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) == 2 &&
                prefsInstance.sharedPreferences.getBoolean("avatar_second_session_over", false)
            ) {
                return
            }
            if (prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) == 3 &&
                prefsInstance.sharedPreferences.getBoolean("avatar_third_session_over", false)
            ) {
                return
            }

            // The short delay lets the list lay out before it is animated. Failures are only
            // printed.
            lifecycleScope.launch(Dispatchers.Main){
                try {
                    delay(500)
                    animateRV()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun fireAArtiPMDebitEvent(isPmSufficient: Boolean = true, communication: String? = "bottomsheet") {
        // Events are logged only while the fragment is attached with a view and an activity. Any
        // exception while building the payload is swallowed by runCatching.
        if (isAdded && view != null && activity != null)
            runCatching {
                val avatarCode = currentAvatar?.avatarCode
                val godId = selectedGodModel?.id
                val currentGodPosition = sharedViewModel.getCurrentGodPosition().toString()
                val extraAttributes = JSONObject()
                extraAttributes.put("god_id",selectedGodModel?.id)
                extraAttributes.put("god_avatar_code", avatarCode)
                extraAttributes.put("avatar_position", currentAvatar?.position)
                extraAttributes.put("is_pm_sufficient", isPmSufficient)
                extraAttributes.put("communication", communication)
                extraAttributes.put("item_coin_amount", sharedViewModel.godsInfo?.aartiDetails?.aartiPrice)
                analyticsInstance.logEvent(
                    "mndr_aarti_pm_mode_debit",
                    "app",
                    "click",
                    "mandir",
                    godId = godId,
                    godAvatarId = avatarCode,
                    godPosition = currentGodPosition,
                    extraAttributes = extraAttributes
                )
            }
    }

}
