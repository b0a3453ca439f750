package com.fennevia.v2.mandirHome.avatars

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewPropertyAnimator
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.isVisible
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.common.visible
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.featureUtils.ShankhUtil
import com.fennevia.v2.mandirHome.mandirinfo.fragments.QuickContentAccessBottomsheet
import com.fennevia.v2.mandirHome.utils.rotate
import com.fennevia.v2.uicomponents.convertDpToPx
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Screen for the god avatar list. Its click handlers for the left-side items are wired in
 * setListeners. Layout positions are computed in setDimensions from the device size.
 */
class GodAvatarListFragment() : BaseFragment<GodAvatarListBinding?>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    /**
     * Passed to addUriParameter on the left-3 fallback deep link. The value stays "avatar_swipe"
     * unless reassigned.
     */
    private var source: String = "avatar_swipe"
    private var showPillAfterAarti: Boolean = false

    var shankhUtil: ShankhUtil? = null

    private var nineteenPercentFeviceHeight: Int = 0

    var selectedGodModel: SelectGodModel? = null
    var thaliNudgeAnimator: ViewPropertyAnimator? = null
    /**
     * An empty value means no instrument has played yet. In that case the left-2 click plays the
     * default shankh sound instead of replaying this URL.
     */
    var lastPlayedInstrumentUrl: String = ""

    private var thaliInitialX = 0f
    private var thaliWidth = 0
    private var thaliHeight = 0
    private var thaliInitialY = 0f
    private var carpetInitialY = 0f
    private var carpetHeight = 0f
    private var carpetWidth = 0
    private var carpetInitialX = 0f
    private var toolInitialX = 0f
    private var toolInitialY = 0f

    /**
     * Arguments are passed through a Bundle so they survive the fragment being recreated. The god
     * models must be Serializable for putSerializable.
     */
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
            val bundle = Bundle()
            bundle.putInt("tab_number", tabNumber)
            bundle.putSerializable("selected_god", selectedGod)
            bundle.putString("aarti_anim_url", aartiAnimUrl)
            bundle.putString("aarti_song_url", aartiSongUrl)
            bundle.putSerializable("own_god", ownGod)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Positions the thali, carpet and tool views relative to the screen size.
    private fun setDimensions() = runCatching {
        // The thali is square, 140dp on each side. Its width is reused as the height.
        thaliWidth = convertDpToPx(requireContext(), 140F).toInt()
        thaliHeight = thaliWidth
        // The value is 18% of the device height, despite the name. On a 2000px-tall screen this
        // gives 360.
        nineteenPercentFeviceHeight = (getDeviceHeight() * 0.18).toInt()
        // Centres the thali horizontally. On a 1080px-wide screen with a 420px thali, x = 540 -
        // 210 = 330.
        thaliInitialX = getDeviceWidht() / 2f - thaliWidth / 2
        // Places the thali 295dp plus the strip height above the bottom edge of the screen.
        thaliInitialY =
            getDeviceHeight() - (convertDpToPx(requireContext(), 295F).toInt() + getSharedViewModel().getStripHeight())
        carpetWidth = convertDpToPx(requireContext(), 224F).toInt()
        carpetHeight = carpetWidth.toFloat()
        carpetInitialX = getDeviceWidht() / 2f - carpetWidth / 2
        // The carpet sits above the thali. Its offset is the carpet height divided by 1.525, plus
        // 16 more pixels. With a 672px carpet, y = thaliY - 440.7 - 16.
        carpetInitialY = thaliInitialY - carpetHeight / 1.525f - 16
        toolInitialX = getDeviceWidht() / 2f - convertDpToPx(requireContext(), 30F)
        // Places the tool 15% of the screen height above the bottom, then lifts it by one more
        // thali width.
        toolInitialY =
            getDeviceHeight() - (getDeviceHeight() * 0.15).toInt() - thaliWidth

        // The tool and its nudge share the same origin, so the nudge overlays the tool.
        setInitialPosToTool()

        getBinding()?.also {
            val ivBgCarpet = it.clCarpet
            val ivThaliNudge = it.ivThaliNudge
            val ivThali = it.ivThali
            ivThali.layoutParams.width = thaliWidth
            ivThali.layoutParams.height = thaliHeight
            ivThali.x = thaliInitialX
            ivThali.y = thaliInitialY
            ivThali.requestLayout()
            // The touch listener is attached after x/y are assigned, so it starts from the final
            // thali position.
            setThaliTouchListener()

            // The nudge is moved to the vertical centre of the thali only while it is visible and
            // its animator exists.
            if (ivThaliNudge.isVisible() && thaliNudgeAnimator != null) {
                ivThaliNudge.y = thaliInitialY + (thaliHeight / 2)
            }

            // The carpet shows only in the "new_mandir_variant_2" variant for eligible avatars. A
            // null eligibility result counts as false and hides the carpet.
            if (getSharedViewModel().getMandirVariant() == "new_mandir_variant_2"
                && notUyogOrLockedOrMandirConnectAvatar() == true
            ) {
                ivBgCarpet.visible()
                ivBgCarpet.layoutParams.width = carpetWidth
                ivBgCarpet.layoutParams.height = carpetHeight.toInt()
                ivBgCarpet.x = carpetInitialX
                ivBgCarpet.y = carpetInitialY
                ivBgCarpet.requestLayout()
            } else {
                ivBgCarpet.gone()
            }
        }
    }

    private fun setInitialPosToTool() {
        getBinding()?.let {
            val ivTool = it.ivTool
            val ivToolNudge = it.ivToolNudge

            ivTool.x = toolInitialX
            ivTool.y = toolInitialY
            ivToolNudge.x = toolInitialX
            ivToolNudge.y = toolInitialY
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        getBinding()?.let { binding ->
            binding.btnPaidAartiMode.setOnClickListener {
                // The event fires before the mode toggle coroutine starts, so it records the state
                // as "hidden".
                firePaidAartiModeEvent("mndr_aarti_pm_mode_click", state = "hidden")
                lifecycleScope.launch {
                    paidAartiModeBlock(binding)
                }
            }

            binding.rlLeft1.setOnClickListenerDebounced {
                fireMandirCtaClickEvent("mndr_itms_icon_l1", "mandir_flower_ct")
                playPauseMusicOnAvatarUnlock()
                val ivFlowerRotate = binding.ivLeft1Bg
                ivFlowerRotate.rotate()
                val lastEmojiCategoryPosition =
                    getPrefsInstance().preferences.getInt("last_opened_tools_category_position", 0)
                // Emojis are showered only when the last opened tools category is 0. If the
                // current god has a recent left-1 item, that item is used; otherwise a default
                // shower runs.
                if (lastEmojiCategoryPosition == 0) {
                    val position =
                        getSharedViewModel().getRecentL1Map()[getSharedViewModel().getCurrentGodId()]
                    if (!position.isNullOrEmpty()) {
                        showerEmojis(true, position)
                    } else {
                        showerEmojis(false)
                    }
                }

                try {
                    // If the avatar has no left-1 deep link, a flower offerings link is used
                    // instead.
                    val deepLink =
                        getCurrentAvatar()?.cta?.left1?.deeplink
                            ?: "https://app.example?screen=mandir&action=offerings&category=flower"

                    val uri =
                        deepLink.toUri()

                    val screen = uri.getQueryParameter("screen")
                    val action = uri.getQueryParameter("action")
                    // Only offering links that point at the mandir screen open the offering
                    // category. Any other deep link is ignored here.
                    if (screen == "mandir" && action == "offerings") {
                        uri.getQueryParameter("category")?.let { cat ->
                            onMandirActionLeftOneClick(cat, 1, "mandir_god_items_icon_l1")
                        }
                    }
                } catch (t: Throwable) {
                    // Parsing or handling errors are swallowed, so a bad deep link has no effect
                    // on the click.
                    t
                }
            }

            binding.rlLeft2.setOnClickListenerDebounced {
                try {
                    fireMandirCtaClickEvent("mndr_itms_icon_l2", "mandir_shankh_ct")
                    playPauseMusicOnAvatarUnlock()
                    // With no instrument played before, the default shankh plays once and ends
                    // with shankhMusicDone. Otherwise the last instrument replays and ends with
                    // shankhMusicStopped.
                    if (lastPlayedInstrumentUrl.isEmpty()) {
                        this.shankhUtil?.enableShankhAartiMode(binding.ivLeft2, binding.ivLeft2Bg)
                        playMusicOnce("", true) { shankhMusicDone(binding) }
                    } else {
                        this.shankhUtil?.enableShankhAartiMode(binding.ivLeft2, binding.ivLeft2Bg)
                        playMusicOnce(lastPlayedInstrumentUrl, false) { shankhMusicStopped(binding) }
                    }
                    // Opening the instrument offerings only happens in variant 2. Other variants
                    // just play the sound.
                    if (getSharedViewModel().getMandirVariant() == "new_mandir_variant_2") {
                        val deepLink =
                            getCurrentAvatar()?.cta?.left2?.deeplink
                                ?: "https://app.example?screen=mandir&action=offerings&category=instrument"

                        val uri =
                            deepLink.toUri()

                        val screen = uri.getQueryParameter("screen")
                        val action = uri.getQueryParameter("action")
                        if (screen == "mandir" && action == "offerings") {
                            uri.getQueryParameter("category")?.let { cat ->
                                onMandirActionLeftOneClick(cat, 2, "mandir_god_items_icon_l2")
                            }
                        }
                    }
                } catch (t: Throwable) {
                    t
                }
            }

            binding.rlLeft3.setOnClickListenerDebounced {
                try {
                    val currentAvatar = getCurrentAvatar()
                    val godId = selectedGodModel?.getId() ?: ""
                    val godType = getSharedViewModel().getCurrentGodType()

                    // "attendance_milestone_experiment" is put twice with the same value. The
                    // second put overwrites the first.
                    val jsonObject = JSONObject().apply {
                        put(
                            "attendance_milestone_experiment",
                            getSharedViewModel().getGodsInfo()?.attendanceMilestoneExperiment
                        )
                        put("god_id", selectedGodModel?.getId() ?: "")
                        put("god_type", getSharedViewModel().getCurrentGodType())
                        put("cohort_id", getPrefsInstance().getCohortId())
                        put("used_dynamic_text", currentAvatar?.cta?.left3?.property?.ctaText)
                        put("temple_id", currentAvatar?.templeDetails?.id)
                        put("avatar_type", currentAvatar?.type)
                        put("temple_name", currentAvatar?.templeDetails?.unfollowInfo?.name)
                        put(
                            "attendance_milestone_experiment",
                            getSharedViewModel().getGodsInfo()?.attendanceMilestoneExperiment
                        )
                    }

                    fireClickEvent(
                        name = "mandir_dynamicIcon",
                        godId = godId,
                        godType = godType,
                        eventParams = jsonObject
                    )

                    playPauseMusicOnAvatarUnlock()
                    // An active aarti mode is switched off before the L3 content opens. The pill
                    // is not shown after it.
                    if (getAartiMode().isEnabled == true) {
                        showPillAfterAarti = false
                        togglePaidAartiMode()
                    }
                    if (getSharedViewModel().getGodsInfo()?.contentBottomsheetL3Details != null) {
                        // Checking isBSVisible stops repeated taps from stacking several copies of
                        // the bottom sheet.
                        if (!QuickContentAccessBottomsheet.isBSVisible()) {
                            val fr = requireActivity().supportFragmentManager.beginTransaction()
                            fr.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, 0, 0)
                            val quickAccessSheet = QuickContentAccessBottomsheet.newInstance()
                            // The sheet is dismissed before navigating, so it does not stay over
                            // the destination screen.
                            quickAccessSheet.onCardClick { deeplink ->
                                quickAccessSheet.dismiss()
                                findNavController().safeNavigateToDeepLink(
                                    deeplink.toUri(),
                                    requireContext(),
                                    analytics = getAnalyticsInstance()
                                )
                            }
                            // The sheet is added to the back stack so the back button closes it
                            // rather than leaving the screen.
                            fr.add(R.id.fcv_container_top, quickAccessSheet)
                            fr.addToBackStack("QuickContentAccessBottomsheet")
                            fr.commit()

                        }
                    } else {
                        // Without bottom sheet details, the avatar's left-3 deep link is used,
                        // falling back to the calendar link. The source is added as a parameter
                        // either way.
                        val deepLink =
                            (getCurrentAvatar()?.cta?.left3?.deeplink
                                ?: "https://share.example/app-share/?screen=calendar&sub_screen=calendar")
                                .toUri()
                                .addUriParameter(source, "deeplink")

                        findNavController().safeNavigateToDeepLink(
                            deepLink,
                            requireContext(),
                            analytics = getAnalyticsInstance()
                        )
                    }
                } catch (t: Exception) {
                    t // ignore
                }
            }

            binding.ivBack.setOnClickListener {
                onBackClicked()
            }
            binding.mandirNudgeCard.setOnClickListener {
                openMandirNudgeCard(binding)
            }
            binding.btnTop.setOnClickListener { onTopBtnClick(it.id) }
        }
    }

}
