/*
 * Shows one category of temple offering items in a horizontal list, drives the lock and unlock
 * call-to-action area beneath it, and records claimed items on the god's offering plate in a local
 * database. A click on an item arrives at onToolClicked, which branches on access type and
 * purchase status into handleCoinsBased or handleDaysActive. Those handlers set up the primary and
 * secondary buttons and set clickedToolsCtaAction to "free", "lock" or "unlock".
 * handleItemUnlocking later reads that action to choose between playing the unlock animation and
 * opening an earn-more deeplink. Unlocked and free items pass through checkAndAddTools into
 * addTool, which merges them into the god's stored OfferingItems row, and the first locked item is
 * auto-selected once per view, only after the list is laid out and the shared view model reports
 * server tools.
 */
package com.fennevia.v2.templetools.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.runWhenReady
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.vibrateOneShot
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.ToolCategoryInfo
import com.fennevia.v2.templetools.data.model.database.OfferingItems
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import com.fennevia.v2.templetools.ui.adapter.TempleToolItemAdapter
import com.fennevia.v2.templetools.ui.templetoolsinterface.OnToolClickListener
import com.fennevia.v2.uicomponents.lightsweep.ShineAnimator
import com.fennevia.v2.uicomponents.lightsweep.ShineTextView

import databinding.TempleToolsBottomSheetBinding
import logging.AppLogger
import app.preferences.AppPreferences
import theme.lightMaterialGyro

import java.io.Serializable
import java.sql.Date
import java.util.ArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import org.koin.android.ext.android.inject

/**
 * Bottom-sheet page listing the tools of one category for one god. It passes itself to the adapter
 * as the click listener. The god, category and tab fields are copied in by newInstance and read
 * throughout for placeholder text, database keys and analytics.
 */
@Suppress("KotlinConstantConditions")
class TempleToolsListFragment : BaseFragment<TempleToolsBottomSheetBinding>(),
    OnToolClickListener {


    /**
     * Sent as attendance_milestone_experiment in the earn-more, unlock and offered-tab events;
     * only newInstance sets it.
     */
    private var attendanceMilestoneExp: String? = null
    /**
     * Set true once the list's runWhenReady callback has run and reset in onDestroyView; the
     * areToolsFromServer observer auto-selects an item only while this is true.
     */
    private var isRvReady: Boolean = false
    /**
     * Created in onViewCreated and reused by playSound through reset(). onDestroyView releases it
     * and sets it to null, after which playSound's safe calls on it do nothing.
     */
    private var musicPlayer: MediaPlayer? = null

    private val prefsInstance: AppPreferences by inject()
    private val mandirOfferingsDatabaseProvider: MandirOfferingsDatabaseProvider by inject()

    /**
     * Holds "free", "lock" or "unlock" and is rewritten on every click. handleItemUnlocking runs
     * the real unlock only when it reads "unlock"; any other value sends the press down the
     * earn-more path.
     */
    private var clickedToolsCtaAction = "free"
    /**
     * Caps for a plate's flower list and its general tools list. checkMaxAllowedSizeAndAddItem
     * drops the oldest entry when a list is exactly at its cap.
     */
    private var maxFlowerShowerItems: Int = 0
    private var maxOfferingsItems: Int = 0
    /**
     * Sweeps a shine across the description. setupData builds it, each new click cancels it, and a
     * press on a locked days-active or insufficient-balance button that does not navigate starts
     * it.
     */
    private var shineAnimator: ShineAnimator? = null
    /**
     * Makes the auto-selection in selectFirstLockedItem happen at most once per view;
     * onDestroyView clears it.
     */
    private var firstToolSelected = false
    private var tabName: String? = null

    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Callbacks to the host. onTempleToolSelected receives instrument items in place of a database
     * write, and onDismiss is called after the secondary CTA has navigated.
     */
    interface TempleToolBottomsheetListener : Serializable {
        fun onTempleToolSelected(item: Tool, catCode: String)
        fun onDismiss()
    }

    /**
     * The items shown in the list; selectFirstLockedItem treats indices in this list as adapter
     * positions.
     */
    private var tools: List<Tool>? = null
    /**
     * Category settings passed to newInstance. setupData copies them into info, so after
     * onViewCreated both fields hold the same object. Secondary-CTA presence, deeplinks and
     * auto-scroll read iInfo, while most texts and colours read info.
     */
    private var iInfo: ToolCategoryInfo? = null
    private var godId: String = ""
    private var godName: String = ""
    private var godtype: String = ""
    private var godPosition: String = ""
    private var avatarPosition: String = ""
    private var godAvatarCode: String = ""
    /**
     * Selects the category branches in checkAndAddTools and addTool, and is sent as item_type and
     * item_category in events.
     */
    private var catCode: String? = null
    /**
     * Fills {CATEGORY_NAME} in formatDesc; a null value becomes an empty string there.
     */
    private var catName: String? = null
    /**
     * Set through setToolSelectedListener. Every use is a safe call, so with no listener
     * instrument selections and dismiss requests are dropped.
     */
    var listener: TempleToolBottomsheetListener? = null

    /**
     * Category-level fallback used whenever the clicked item has no coinSpends or daysActiveInfo
     * state of its own.
     */
    var info: ToolCategoryInfo? = null

    /**
     * The last item passed to onToolClicked. The unlock, redirect and event methods read this
     * field rather than a parameter, so it must be set before any CTA is pressed.
     */
    var mClickedTool: Tool? = null

    /**
     * Created in onViewCreated. onToolClicked, onDestroyView and the unlock flow all use it, so
     * none of them may run before the view exists.
     */
    lateinit var templeToolItemAdapter: TempleToolItemAdapter

    /**
     * Read from preferences on first access and split on single spaces; a null preference gives
     * null.
     */
    val godIdsList by lazy {
        prefsInstance.getString("god_ids_list", "")?.split(" ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("temple_tools_bottom_sheet_vp")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TempleToolsBottomSheetBinding.inflate(layoutInflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player and clears view-bound state so a recreated view starts with no
        // unlocked ids, with no auto-selection done yet and with the list not yet ready.
        musicPlayer?.release()
        musicPlayer = null
        shineAnimator = null
        templeToolItemAdapter.clearUnlockedToolsIds()
        firstToolSelected = false
        isRvReady = false

    }

    override fun onMessageArrived(notification: MqttNotification) {
        super.onMessageArrived(notification)
        val notificationData = notification
        val affirmativeObj = notificationData?.customData?.inappNudge?.affirmative
        val position = affirmativeObj?.attributes?.index
        val screen = "mandir_bottomsheet"

        // When the nudge names an index, the tools list is passed along with the root view;
        // otherwise only the root view is given.
        position?.let {
            showInAppNudge(notification, screen, binding?.rvTools, view)
        } ?: run {
            showInAppNudge(notification, screen, rootView = view)
        }
    }

    override fun onResume() {
        setScreen("mandir_bottomsheet")
        entryTime = System.currentTimeMillis()
        super.onResume()
        // Asks the sheet's root to lay out again on every resume.
        binding?.root?.requestLayout()
    }

    /**
     * Entry point for an item click. It stops any running shine, logs the click, stores the item,
     * hides the progress bar and both CTAs, and resets the action to "free", so each click starts
     * from a clean CTA area. Items the adapter reports as already unlocked in this view are
     * treated as free, whatever their stored status. Otherwise accessType picks the coins or
     * days-active handler, and any other type is handled as free.
     */
    override fun onToolClicked(
        mClickedTool: Tool?,
        godId: String,
        godAvatarCode: String,
        catCode: String?,
        tabName: String?,
        extras: Int,
        skipPreUnlock: Boolean
    ) {

        shineAnimator?.cancel()

        binding?.apply {

            mClickedTool?.let {

                fireItemClickEvent(catCode, tabName, it)
            }

            // Stored on the fragment because handleItemUnlocking, the button listeners and the
            // event methods read mClickedTool later.
            this@TempleToolsListFragment.mClickedTool = mClickedTool

            progressBar.gone()
            clickedToolsCtaAction = "free"

            mcvCtaSecondary.gone()
            mcvCtaPrimary.gone()

            // True for items unlocked earlier in this view; those skip the purchase checks
            // entirely.
            val isCurrentlyUnlockedTool =
                templeToolItemAdapter.isCurrentlyUnlockedTool(mClickedTool?.id)

            if (!isCurrentlyUnlockedTool) {

                val purchaseStatus = mClickedTool?.purchaseStatus

                // Kotlin's String?.equals returns false for a null receiver, so a null item or a
                // null accessType falls through to the free branch.
                if (mClickedTool?.accessType.equals("coins_based")) {

                    handleCoinsBased(
                        this,
                        mClickedTool,
                        purchaseStatus,
                        tvDescription,
                        skipPreUnlock,
                        extras,
                        catCode,
                        tabName
                    )
                } else if (mClickedTool?.accessType.equals("days_active_based")) {

                    handleDaysActive(
                        this,
                        mClickedTool,
                        purchaseStatus,
                        tvDescription,
                        skipPreUnlock,
                        extras,
                        catCode
                    )
                } else {

                    // Free items get no button and are written to the plate straight away.
                    clickedToolsCtaAction = "free"
                    tvDescription.gone()
                    mcvCtaPrimary.gone()
                    observerUtil.showToolsBottomSheetTitle?.invoke(
                        true,
                        mClickedTool?.header ?: ""
                    )
                    checkAndAddTools(godId, mClickedTool, catCode)
                }

            } else {

                clickedToolsCtaAction = "free"
                tvDescription.gone()
                mcvCtaPrimary.gone()

                observerUtil.showToolsBottomSheetTitle?.invoke(
                    true,
                    mClickedTool?.header ?: ""
                )
                checkAndAddTools(godId, mClickedTool, catCode)
            }
        }
    }

    /**
     * Sets up the CTA area for an item priced in coins, keyed on purchaseStatus. "locked" shows
     * the balance-error text and earn buttons. "eligible" compares the stored coin balance with
     * the price. Any other status is free and goes straight to the plate. With skipPreUnlock true
     * the primary button is hidden, but the texts and the title are still set. Texts and colours
     * come from the item's coinSpends first and from the category's otherwise.
     */
    private fun handleCoinsBased(
        binding: TempleToolsBottomSheetBinding,
        mClickedTool: Tool?,
        purchaseStatus: String?,
        tvShineToolsDesc: ShineTextView,
        skipPreUnlock: Boolean,
        extras: Int,
        catCode: String?,
        tabName: String?
    ) {

        val coinsBasedBtn = binding.mcvCtaPrimary
        val tvSahyogiBtn = binding.mcvCtaSecondary

        if (purchaseStatus == "locked") {

            coinsBasedBtn.backgroundTintList =
                ColorStateList.valueOf(lightMaterialGyro(requireContext()))
            tvShineToolsDesc.visibility = View.VISIBLE

            if (skipPreUnlock) {

                coinsBasedBtn.gone()
            } else {

                coinsBasedBtn.visible()
            }

            // A press now goes to the earn-more path instead of unlocking.
            clickedToolsCtaAction = "lock"

            tvShineToolsDesc.text = (this.mClickedTool?.coinSpends?.balanceError?.desc
                ?: info?.coinSpends?.balanceError?.desc)?.let {
                formatDesc(it, mClickedTool)
            }

            // The secondary CTA appears only when iInfo defines ctaSecondary, and its pos decides
            // which slot each button takes. For example, pos 2 puts the earn button in the primary
            // slot and the secondary CTA in the secondary slot, while pos 1 swaps them.
            if (!skipPreUnlock) {

                iInfo?.coinSpends?.ctaSecondary?.let { pair ->

                    tvSahyogiBtn.visible()

                    if (pair.pos != 1) {
                        configEarnPunyaMudraiButton(
                            coinsBasedBtn, mClickedTool?.coins?.toString() ?: " "
                        )
                        configSahyogiButton(tvSahyogiBtn)
                    } else {
                        configSahyogiButton(coinsBasedBtn)
                        configEarnPunyaMudraiButton(
                            tvSahyogiBtn, mClickedTool?.coins?.toString() ?: " "
                        )
                    }
                } ?: run {

                    // With no secondary CTA, only the primary button is used, as the earn button.
                    configEarnPunyaMudraiButton(
                        coinsBasedBtn, mClickedTool?.coins?.toString() ?: " "
                    )
                }
            }
            observerUtil.showToolsBottomSheetTitle?.invoke(
                true,
                mClickedTool?.header ?: ""
            )
        } else if (purchaseStatus == "eligible") {


            tvShineToolsDesc.visible()

            if (skipPreUnlock) {

                coinsBasedBtn.gone()
            } else {

                coinsBasedBtn.visible()
            }

            // The balance is the stored total_coins string; a missing or non-numeric value counts
            // as 0, and an item with no price counts as costing 0. For example, "120" against
            // coins 100 enables unlocking, while "80" falls to the balance-error branch below.
            val userAvailableCoins = prefsInstance.getString("total_coins", "")
            val balance = userAvailableCoins?.toIntOrNull() ?: 0

            if (balance >= (mClickedTool?.coins ?: 0)) {

                // extras is the item's adapter position; the unlock uses it to find the item's
                // view holder for the animation.
                coinsBasedBtn.setOnClickListener { handleItemUnlocking(extras = extras) }
                clickedToolsCtaAction = "unlock"

                coinsBasedBtn.text =
                    (this.mClickedTool?.coinSpends?.locked?.cta_text ?: info?.coinSpends?.locked?.cta_text)
                        ?.replace(
                            "{ITEM_COINS}", mClickedTool?.coins.toString()
                        )


                (this.mClickedTool?.coinSpends?.locked?.btn_bg_color
                    ?: info?.coinSpends?.locked?.btn_bg_color)?.let {

                    // An unparseable colour string is ignored, which leaves the button's current
                    // background.
                    runCatching { coinsBasedBtn.setBackgroundColor(Color.parseColor(it)) }
                } ?: run {

                    // Used only when neither the item nor the category gives a background colour.
                    coinsBasedBtn.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.orange_100))
                }

                tvShineToolsDesc.text =
                    (this.mClickedTool?.coinSpends?.locked?.desc ?: info?.coinSpends?.locked?.desc)
                        ?.let { formatDesc(it, mClickedTool) }
            } else {

                // Not enough coins, so the same button now leads to earning more.
                clickedToolsCtaAction = "lock"

                if (skipPreUnlock) {

                    coinsBasedBtn.gone()
                } else {

                    coinsBasedBtn.visible()
                }

                coinsBasedBtn.backgroundTintList =
                    ColorStateList.valueOf(lightMaterialGyro(requireContext()))

                coinsBasedBtn.setOnClickListener {

                    // With skipPreUnlock true and the action "lock", handleItemUnlocking navigates
                    // to the balance-error deeplink.
                    handleItemUnlocking(true, extras)
                }
                tvShineToolsDesc.text =
                    (this.mClickedTool?.coinSpends?.balanceError?.desc
                        ?: info?.coinSpends?.balanceError?.desc)?.let {
                        formatDesc(it, mClickedTool)
                    }
                coinsBasedBtn.text =
                    (this.mClickedTool?.coinSpends?.balanceError?.cta_text
                        ?: info?.coinSpends?.balanceError?.cta_text)?.replace(
                        "{ITEM_COINS}", mClickedTool?.coins.toString()
                    )
            }
            observerUtil.showToolsBottomSheetTitle?.invoke(
                true,
                mClickedTool?.header ?: ""
            )
        } else {

            // Claimed or unknown statuses need no purchase and are written to the plate
            // immediately.
            clickedToolsCtaAction = "free"
            tvShineToolsDesc.gone()
            coinsBasedBtn.gone()
            observerUtil.showToolsBottomSheetTitle?.invoke(
                true,
                mClickedTool?.header ?: ""
            )
            checkAndAddTools(godId, mClickedTool, catCode)
        }
    }

    /**
     * Counterpart of handleCoinsBased for items gated by days active. The secondary CTA is always
     * hidden, and the primary is shown unless skipPreUnlock is true. For "locked", the action
     * becomes "lock", and a press only vibrates and plays the shine because handleItemUnlocking
     * gets skipPreUnlock false. For "eligible", the action becomes "unlock", and a press runs the
     * unlock animation. Any other status is treated as free.
     */
    private fun handleDaysActive(
        binding: TempleToolsBottomSheetBinding,
        mClickedTool: Tool?,
        purchaseStatus: String?,
        tvShineToolsDesc: ShineTextView,
        skipPreUnlock: Boolean,
        extras: Int,
        catCode: String?
    ) {
        val daysActiveBtn = binding.mcvCtaPrimary

        binding.mcvCtaSecondary.gone()

        if (skipPreUnlock) {

            daysActiveBtn.gone()
        } else {

            daysActiveBtn.visible()
        }

        if (purchaseStatus == "locked") {

            clickedToolsCtaAction = "lock"

            tvShineToolsDesc.visible()

            // {ITEM_DAYS_ACTIVE} is filled from the item's daysActive, or with an empty string
            // when the item has none.
            tvShineToolsDesc.text =
                (this.mClickedTool?.daysActiveInfo?.balanceError?.desc
                    ?: info?.daysActiveInfo?.balanceError?.desc)?.replace(
                    "{ITEM_DAYS_ACTIVE}",
                    mClickedTool?.daysActive?.toString() ?: ""
                )

            // Inside runCatching, an invalid colour string makes Color.parseColor throw, and the
            // rest of the block is skipped, including the click listener.
            runCatching {
                // the item's own balance error wins, else the category's balance error
                (this.mClickedTool?.daysActiveInfo?.balanceError ?: info?.daysActiveInfo?.balanceError)?.let { state ->

                    daysActiveBtn.text =
                        (this.mClickedTool?.daysActiveInfo?.balanceError?.cta_text
                            ?: info?.daysActiveInfo?.balanceError?.cta_text)?.replace(
                            "{ITEM_NAME}", mClickedTool?.name ?: ""
                        )
                    daysActiveBtn.setTextColor(Color.parseColor(state.text_color ?: "#ffffff"))
                    state.btn_bg_color?.let {
                        daysActiveBtn.setBackgroundColor(Color.parseColor(it))
                    } ?: run {
                        daysActiveBtn.backgroundTintList =
                            ColorStateList.valueOf(lightMaterialGyro(requireContext()))
                    }
                    daysActiveBtn.setOnClickListener { handleItemUnlocking(false, extras) }
                }
            }

            observerUtil.showToolsBottomSheetTitle?.invoke(
                true,
                mClickedTool?.header ?: ""
            )
        } else if (purchaseStatus == "eligible") {

            // Eligible, so a press runs the real unlock: the action is "unlock" and extras is a
            // real position.
            clickedToolsCtaAction = "unlock"

            tvShineToolsDesc.visible()

            tvShineToolsDesc.text = (this.mClickedTool?.daysActiveInfo?.locked?.desc
                ?: info?.daysActiveInfo?.locked?.desc)?.replace("{GOD_NAME}", godName)
                ?.replace("{ITEM_NAME}", mClickedTool?.name ?: "")

            runCatching {
                (this.mClickedTool?.daysActiveInfo?.locked ?: info?.daysActiveInfo?.locked)?.let { state ->

                    daysActiveBtn.text =
                        (this.mClickedTool?.daysActiveInfo?.locked?.cta_text
                            ?: info?.daysActiveInfo?.locked?.cta_text)?.replace(
                            "{ITEM_NAME}", mClickedTool?.name ?: ""
                        )
                    daysActiveBtn.setTextColor(Color.parseColor(state.text_color ?: "#ffffff"))
                    state.btn_bg_color?.let {
                        daysActiveBtn.setBackgroundColor(Color.parseColor(it))
                    } ?: run {
                        daysActiveBtn.backgroundTintList =
                            ColorStateList.valueOf(lightMaterialGyro(requireContext()))
                    }
                    // Here skipPreUnlock false has no effect, because handleItemUnlocking reads it
                    // only on the non-unlock path.
                    daysActiveBtn.setOnClickListener { handleItemUnlocking(false, extras) }
                }
            }

            observerUtil.showToolsBottomSheetTitle?.invoke(
                true,
                mClickedTool?.header ?: ""
            )
        } else {
            clickedToolsCtaAction = "free"
            tvShineToolsDesc.gone()
            daysActiveBtn.gone()
            observerUtil.showToolsBottomSheetTitle?.invoke(
                true, mClickedTool?.header ?: ""
            )
            checkAndAddTools(godId, mClickedTool, catCode)
        }
    }

    /**
     * Turns the given button into the secondary CTA using info's ctaSecondary: a crown icon before
     * the text, text colour defaulting to white, background from btn_bg_color or a fixed
     * translucent fallback, and a click that goes to handleSahyogiRedirection. An impression event
     * is fired first, even when ctaSecondary is missing. Any exception, such as a bad colour
     * string, ends the setup quietly.
     */
    private fun configSahyogiButton(
        tvSahyogiBtn: MaterialButton,
    ) {
        runCatching {
            mClickedTool?.let(::fireCtaVisibilityEvent)

            info?.coinSpends?.ctaSecondary?.let { secondaryCoinSpent ->
                tvSahyogiBtn.icon =
                    resources.getDrawable(com.fennevia.R.drawable.ic_crown)
                tvSahyogiBtn.text = secondaryCoinSpent.cta_text
                tvSahyogiBtn.setTextColor(
                    Color.parseColor(
                        secondaryCoinSpent.text_color ?: "#ffffff"
                    )
                )
                tvSahyogiBtn.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                if (secondaryCoinSpent.btn_bg_color != null) {
                    tvSahyogiBtn.setBackgroundColor(
                        Color.parseColor(
                            secondaryCoinSpent.btn_bg_color
                        )
                    )
                } else runCatching {
                    // The fallback parse has its own runCatching.
                    tvSahyogiBtn.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                }

                tvSahyogiBtn.setOnClickListener {
                    handleSahyogiRedirection()
                }
            }
        }
    }

    /**
     * Logs the click, navigates with the balance-error deeplink and then with the secondary CTA
     * link from checkAndAddSourceToQuery, and finally asks the listener to dismiss. If any step
     * throws, the exception is logged and the later steps, including the dismiss, do not run.
     */
    private fun handleSahyogiRedirection() {
        try {
            mClickedTool?.apply {
                fireCtaVisibilityClickEvent(this)
            }

            findNavController().safeNavigateToDeepLink(
                Uri.parse(mClickedTool?.coinSpends?.balanceError?.deeplink ?: iInfo?.coinSpends?.balanceError?.deeplink),
                requireContext()
            )

            findNavController().safeNavigateToDeepLink(
                checkAndAddSourceToQuery(),
                requireContext()
            )

            listener?.onDismiss()
        } catch (e: Exception) {
            AppLogger.logger.log("NavTest: Exception in navigating $e")
        }
    }

    /**
     * Sets up the given button, in whichever slot it sits, as the earn button from the item's
     * balanceError state, or the category's. coinsNeeded fills {ITEM_COINS}, and callers pass a
     * single space when the item has no price. Its click passes extras -1, which always takes the
     * earn-more path of handleItemUnlocking with skipPreUnlock true, so it navigates to the
     * balance-error deeplink.
     */
    private fun configEarnPunyaMudraiButton(
        tvSahyogiBtn: MaterialButton,
        coinsNeeded: String
    ) {
        runCatching {

            (mClickedTool?.coinSpends?.balanceError ?: info?.coinSpends?.balanceError)?.apply {

                tvSahyogiBtn.text =
                    (mClickedTool?.coinSpends?.balanceError?.cta_text
                        ?: info?.coinSpends?.balanceError?.cta_text)?.replace(
                        "{ITEM_COINS}",
                        coinsNeeded
                    )

                tvSahyogiBtn.setTextColor(Color.parseColor(this.text_color ?: "#ffffff"))

                if (this.btn_bg_color != null) {
                    tvSahyogiBtn.setBackgroundColor(Color.parseColor(this.btn_bg_color))
                } else {
                    tvSahyogiBtn.backgroundTintList =
                        ColorStateList.valueOf(lightMaterialGyro(requireContext()))
                }

                tvSahyogiBtn.setOnClickListener {
                    handleItemUnlocking(extras = -1)
                }
            }
        }
    }

    /**
     * Replaces five placeholders in turn. For example, "Need {ITEM_COINS}, have {USER_COINS}" with
     * coins 100 and total_coins "40" becomes "Need 100, have 40". A null coin count, item name or
     * stored balance is written as the text null, because toString is called on it.
     */
    private fun formatDesc(desc: String, mClickedTool: Tool?): String {
        return desc.replace(
            "{USER_COINS}", prefsInstance.getString("total_coins", "").toString()
        ).replace("{ITEM_COINS}", mClickedTool?.coins.toString())
            .replace("{ITEM_NAME}", mClickedTool?.name.toString())
            .replace("{CATEGORY_NAME}", catName ?: "").replace("{GOD_NAME}", godName)
    }

    /**
     * The adapter must exist before setupData attaches it to the list, and both depend on the
     * fields filled by newInstance. The media player is created last and is reused by playSound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        templeToolItemAdapter =
            TempleToolItemAdapter(tools, godId, godAvatarCode, this, catCode, tabName, iInfo)
        setupData(iInfo)
        setObservers()
        musicPlayer = MediaPlayer()
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): TempleToolsBottomSheetBinding = TempleToolsBottomSheetBinding.inflate(inflater, container, false)

    fun setToolSelectedListener(listener: TempleToolBottomsheetListener) {
        this.listener = listener
    }

    /**
     * Tags the tool with the category, then either hands an instrument to the listener without
     * storing it or writes a tool of any other category to the database. The write runs in a new
     * Main-dispatcher scope that is not tied to the fragment's lifecycle, and its exception
     * handler does nothing, so failures are dropped silently.
     */
    private fun checkAndAddTools(godId: String, clickedTool: Tool?, catCode: String?) {

        clickedTool?.category = catCode

        when (catCode) {

            "instrument" -> {

                clickedTool?.apply {

                    listener?.onTempleToolSelected(this, catCode)
                }
            }

            else -> {
                val handler = CoroutineExceptionHandler { _, _ ->
                }
                CoroutineScope(Dispatchers.Main).launch(handler) {

                    addTool(godId, clickedTool)
                }
            }
        }
    }

    /**
     * Adds sourceDeeplink only when the link's screen query is "teltaza". Other links are
     * returned unchanged.
     */
    private fun checkAndAddSourceToQuery(): Uri {
        val uri = Uri.parse(iInfo?.coinSpends?.ctaSecondary?.deeplink)
        return if (uri.getQueryParameter("screen") == "teltaza") {
            uri.addUriParameter("sourceDeeplink", "punya_mudra_teltaza_source")
        } else {
            uri
        }
    }

    /**
     * Merges one tool into the god's stored OfferingItems row, or creates the row if there is
     * none. The branch uses the catCode field, not a parameter. On an existing plate, a garland
     * replaces any previous garland in tools, and a flower joins flowerRetention unless its code
     * is already there. A diya-classified ignitable or vishesh item, and any diya or aarti item,
     * becomes the single diyaTool. A thali replaces the thali, and everything else joins tools. A
     * null tool writes nothing.
     */
    suspend fun addTool(godId: String, clickedTool: Tool?) {
        val database = mandirOfferingsDatabaseProvider.carpetItemsDB

        val plate =
            database.getToolsOfGod(godId)
        if (plate != null) {
            if (clickedTool != null) {
                when (catCode) {

                    "garland" -> addToToolsList(plate, clickedTool, true)

                    "flower" -> {
                        val flowerList = ArrayList<Tool>()
                        plate.flowerRetention?.apply {
                            flowerList.addAll(this)
                        }

                        val availableFlower =
                            plate.flowerRetention?.find { it.code == clickedTool.code }

                        if (availableFlower == null) {
                            checkMaxAllowedSizeAndAddItem(
                                flowerList,
                                clickedTool,
                                maxFlowerShowerItems
                            )
                        }
                        // Assigned back even when nothing was added, so the row written by
                        // updatePlateToDb holds the copied list.
                        plate.flowerRetention = flowerList
                    }

                    "ignitable", "vishesh" -> {
                        if (clickedTool.property?.classification == "diya") {
                            plate.diyaTool = clickedTool
                        } else {
                            addToToolsList(plate, clickedTool)
                        }
                    }

                    "diya", "aarti" -> {
                        plate.diyaTool = clickedTool
                    }

                    "thali" -> plate.thali = clickedTool

                    else -> addToToolsList(plate, clickedTool)
                }
                // The same insert call that creates new rows also stores the modified plate.
                updatePlateToDb(plate)
            }
        } else {

            if (clickedTool != null) {

                // A new plate is stamped with the current time. Garland has no branch here, so it
                // lands in tools like the other categories.
                val newPlate = OfferingItems(godId, Date(System.currentTimeMillis()))
                when (catCode) {
                    "flower" -> newPlate.flowerRetention = arrayListOf(clickedTool)
                    "ignitable", "vishesh" -> {
                        if (clickedTool.property?.classification == "diya") {
                            newPlate.diyaTool = clickedTool
                        } else {
                            newPlate.tools = arrayListOf(clickedTool)
                        }
                    }

                    "diya", "aarti" -> newPlate.diyaTool = clickedTool
                    "thali" -> newPlate.thali = clickedTool
                    else -> newPlate.tools = arrayListOf(clickedTool)
                }
                val insertDatabase = mandirOfferingsDatabaseProvider.carpetItemsDB
                insertDatabase.insert(newPlate)
            }
        }
    }

    /**
     * Copies the plate's tools into a new list, adds the tool, and writes the list back. With
     * forceAllow, the first tool whose category is garland is removed and the new one appended;
     * for example, [incense, garlandA, lamp] becomes [incense, lamp, garlandB]. With no garland
     * present, this is a capped add. Without forceAllow, a tool whose code is already present is
     * not added again.
     */
    private fun addToToolsList(plate: OfferingItems?, clickedTool: Tool, forceAllow: Boolean = false) {
        val calendarList = ArrayList<Tool>()
        plate?.tools?.apply {
            calendarList.addAll(this)
        }
        if (forceAllow) {
            var indexToBeReplaced = -1
            for (i in calendarList) {
                if (i.category == "garland") {
                    indexToBeReplaced = calendarList.indexOf(i)
                    break
                }
            }
            if (indexToBeReplaced != -1) {
                calendarList.removeAt(indexToBeReplaced)
                calendarList.add(clickedTool)
                AppLogger.logger.log("GarlandTest: previous removed and added")
                // only one garland is kept: the old one is replaced by the new one
            } else {
                checkMaxAllowedSizeAndAddItem(calendarList, clickedTool, maxOfferingsItems)
            }
        } else {
            val availableTool = plate?.tools?.find { it.code == clickedTool.code }
            if (availableTool == null) {
                checkMaxAllowedSizeAndAddItem(calendarList, clickedTool, maxOfferingsItems)
            }
        }
        plate?.tools = calendarList
    }

    /**
     * Appends the tool, first dropping the oldest entry when the list is exactly at the cap. For
     * example, with cap 3, adding d to [a, b, c] gives [b, c, d]. With a cap of 0 and an empty
     * list, removeAt(0) throws; the failure is logged and the tool is not added.
     */
    private fun checkMaxAllowedSizeAndAddItem(calendarList: ArrayList<Tool>, tool: Tool, maxItems: Int) = runCatching {
        if (calendarList.size == maxItems) {
            calendarList.removeAt(0)
        }
        calendarList.add(tool)
        AppLogger.logger.log("GarlandTest: added")
    }.getOrElse {
        AppLogger.logger.log("ExceptionOccurred: $it")
    }

    private suspend fun updatePlateToDb(plate: OfferingItems) {
        val database = mandirOfferingsDatabaseProvider.carpetItemsDB
        database.insert(plate)
    }

    /**
     * Builds the shine (three repeats of 1500 ms on the description, with linear timing) and
     * stores info. Attaches the adapter with a horizontal CenterLayoutManager, and hides the
     * description and both CTAs until an item is clicked.
     */
    private fun setupData(info: ToolCategoryInfo?) {
        AppLogger.logger.log("setupDataCalled: --")
        binding?.apply {

            shineAnimator = ShineAnimator().apply {
                setRepeatCount(3)
                setDuration(1500)
            }.setShineView(tvDescription).setInterpolator(LinearInterpolator())

            this@TempleToolsListFragment.info = info

            rvTools.apply {
                adapter = templeToolItemAdapter
                layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Auto-selection has two triggers: this callback once the list is ready, and the
                // observer in setObservers when the server flag turns true. Whichever comes second
                // finds both conditions met. isAdded stops a callback that arrives after the
                // fragment is detached.
                runWhenReady {
                    AppLogger.logger.log("ApiResponse: ttlf ${sharedViewModel.areToolsFromServer}")
                    isRvReady = true
                    if (isAdded) {
                        if (sharedViewModel.areToolsFromServer.value == true) {
                            selectFirstLockedItem()
                        }
                    }
                }
            }
            AppLogger.logger.log("SelectLockedItem: ${System.currentTimeMillis()}")

            tvDescription.visibility = View.GONE
            mcvCtaPrimary.gone()
            mcvCtaSecondary.gone()

            // The let yields true only when secondaryDesc exists, so a missing one hides the
            // days-active line.
            if (info?.daysActiveInfo?.secondaryDesc?.let {
                    tvDaysActiveInfo.text = it
                    true
                } == true) {

            } else {

                tvDaysActiveInfo.gone()
            }
        }
    }

    /**
     * Runs at most once per view, and only when the category asks for it. It finds the first tool
     * whose status is not "claimed"; for example, statuses [claimed, claimed, locked, eligible]
     * give index 2. With showAttendanceMilestoneV2, an item beyond the last visible position only
     * gets its animation, while a visible one is clicked through its item view and animated 100 ms
     * later. Otherwise the item is animated and scrolled to. The server flag is then reset to
     * false, even when no item was found, so the observer does not fire again.
     */
    private fun selectFirstLockedItem() {
        if (iInfo?.scrollToFirstLockedItem == true) {
            if (!firstToolSelected) {
                tools?.let {
                    val indexOfFirstLockedItem = it.indexOfFirst {
                        it.purchaseStatus != "claimed"
                    }

                    if (indexOfFirstLockedItem != -1) {
                        firstToolSelected = true
                        AppLogger.logger.log("selectFirstLockedItem: ItemFound and selected $indexOfFirstLockedItem")
                        if (sharedViewModel.godsInfo?.showAttendanceMilestoneV2 == true) {
                            lifecycleScope.launch {
                                val lastVisibleItemPosition =
                                    (binding?.rvTools?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                                        ?: 0
                                // A missing layout manager counts as position 0, so every index
                                // above 0 then takes the animation-only branch.
                                if (indexOfFirstLockedItem > lastVisibleItemPosition) {
                                    templeToolItemAdapter.startStopAnimForItem(
                                        indexOfFirstLockedItem
                                    )
                                } else {
                                    binding?.rvTools?.findViewHolderForLayoutPosition(
                                        indexOfFirstLockedItem
                                    )
                                        ?.itemView
                                        ?.performClick()
                                    delay(100)
                                    templeToolItemAdapter.startStopAnimForItem(
                                        indexOfFirstLockedItem
                                    )
                                }
                            }
                        } else {
                            templeToolItemAdapter.startStopAnimForItem(indexOfFirstLockedItem)
                            binding?.rvTools?.smoothScrollToPosition(indexOfFirstLockedItem)
                        }
                    }
                    sharedViewModel.areToolsFromServer.postValue(false)
                }
            }
        }
    }

    private fun setObservers() {
        // Observed with the view lifecycle owner, so it stops when the view is destroyed.
        sharedViewModel.areToolsFromServer.observe(viewLifecycleOwner) {
            if (it && isRvReady) {
                selectFirstLockedItem()
            }
        }
    }

    /**
     * Handles a CTA press. With the action "unlock" and a real position in extras, it shows the
     * progress bar and marks the adapter as unlocking. If the item's view holder is bound at that
     * position, it also records the item as the last unlocked and plays the animation and sound
     * before onLottieCompleted writes the item to the plate. The coin debit and unlock success
     * events are sent at once. In any other case it logs an earn-more event and either navigates
     * to the balance-error deeplink (skipPreUnlock true) or vibrates and plays the shine.
     */
    private fun handleItemUnlocking(skipPreUnlock: Boolean = true, extras: Int) {
        // Nothing happens once the view has been destroyed.
        val binding = binding ?: return
        vibrateOneShot(300L)
        if (clickedToolsCtaAction == "unlock" && extras != -1) {

            mClickedTool?.let { clickedTool ->

                binding.mcvCtaPrimary.text = null
                with(binding.progressBar) {
                    visible()
                }

                templeToolItemAdapter.setIsUnlockingItem(true)

                mClickedTool?.id?.let { id ->

                    val viewHolder = binding.rvTools.findViewHolderForAdapterPosition(extras)

                    (viewHolder as? TempleToolItemAdapter.ToolsItemViewHolder)?.apply {

                        val rootView = itemView

                        templeToolItemAdapter.setLastUnlockedItemPos(extras)

                        templeToolItemAdapter.setUnlockedToolId(id)
                        AppLogger.logger.log("Position-InAdapter: $extras")

                        val animationView = rootView.findViewById<LottieAnimationView>(R.id.iv_bg_circle)
                        val tvLock = rootView.findViewById<LottieAnimationView>(R.id.iv_lock)
                        val tvTxt = rootView.findViewById<TextView>(R.id.tv_coin_days_count)
                        val checkBox = rootView.findViewById<ImageView>(R.id.iv_check)
                        val ivToolBg = rootView.findViewById<ImageView>(R.id.iv_tool_bg)
                        val ivToolBgExtra = rootView.findViewById<ImageView>(R.id.iv_tool_bg_extra)
                        val toolsParent = rootView.findViewById<ConstraintLayout>(R.id.tools_parent)

                        val context = requireContext()

                        // With system animations turned off, the item is refreshed and completed
                        // at once, without the animation sequence.
                        if (context.checkAnimationDisabled()) {

                            templeToolItemAdapter.notifyItemChanged(extras)
                            onLottieCompleted(mClickedTool)
                        } else {

                            // play the unlock animation, then show the item as claimed
                            animationView.addAnimatorListener(object : AnimatorListenerAdapter() {

                                override fun onAnimationEnd(animation: Animator) {
                                    // The listener removes itself so that a later playAnimation on
                                    // a reused holder does not run this completion again.
                                    animationView.removeAnimatorListener(this)
                                    ivToolBg.gone()
                                    animationView.gone()
                                    tvLock.gone()
                                    tvTxt.gone()
                                    checkBox.visible()
                                    ivToolBgExtra.gone()
                                    onLottieCompleted(mClickedTool)
                                    templeToolItemAdapter.notifyItemChanged(extras)
                                }
                            })
                            animationView.playAnimation()
                            playSound(1)
                        }
                    }

                    vibrateOneShot(300L)
                }

                triggerCoinDebitEvent(clickedTool)
                triggerUnlockSuccessEvent(clickedTool)
            }

        } else {

            mClickedTool?.apply {

                triggerEarnMoreCtaEvent(this)
            }

            try {
                // skipPreUnlock true navigates away from the sheet; false keeps the user on the
                // sheet and draws attention to the description instead.
                if (skipPreUnlock) {
                    findNavController().safeNavigateToDeepLink(
                        Uri.parse(
                            mClickedTool?.coinSpends?.balanceError?.deeplink
                                ?: iInfo?.coinSpends?.balanceError?.deeplink
                        ), requireContext()
                    )
                } else {
                    vibrateOneShot(500L)
                    shineAnimator?.start()
                }
            } catch (e: Exception) {
                AppLogger.logger.log("NavTest: Exception in navigating $e")
            }
        }
    }

    /**
     * id is a raw resource id. The player is reset first so it can be reused. Any error, including
     * when the fragment is detached and requireContext throws, is logged by the handler.
     */
    fun playSound(id: Int) {

        lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            AppLogger.logger.log("ExceptionOccurred: $e")
        }) {

            // reset returns the reused player to its idle state so that setDataSource can be
            // called again.
            musicPlayer?.reset()
            musicPlayer?.isLooping = false
            // sets the resource from
            // the id passed as the argument

            musicPlayer?.setDataSource(
                requireContext(),
                Uri.parse("android.resource://" + context?.packageName + "/" + id)
            )


            // prepare is synchronous and runs on lifecycleScope's main-thread dispatcher.
            musicPlayer?.prepare()
            musicPlayer?.start()
        }
    }

    /**
     * Marks the tool as claimed in memory and sends it through checkAndAddTools using mClickedTool
     * and the fragment's catCode. Then resets the CTA area and clears the adapter's unlocking
     * flag. Called from the end of the animation, or directly when animations are off.
     */
    fun onLottieCompleted(tool: Tool?) {

        tool?.purchaseStatus = "claimed"
        checkAndAddTools(godId, mClickedTool, catCode)

        binding?.apply {

            mcvCtaPrimary.gone()
            tvDescription.visibility = View.GONE
            progressBar.gone()
        }
        templeToolItemAdapter.setIsUnlockingItem(false)
    }



    /**
     * Impression event for the secondary CTA. Android's org.json drops a key whose value is null,
     * so a missing id or image path is left out rather than sent as null. Any exception is
     * swallowed.
     */
    private fun fireCtaVisibilityEvent(item: Tool?) {
        try {
            val obj = JSONObject().put("item_id", item?.id)
                .put("item_image_path", item?.attachment?.url).put("item_coin_amount", item?.coins)
                .put("item_code", item?.code).put("item_ttl_seconds", item?.validityPrd)
                .put("item_category", catCode).put("item_type", catCode)
                .put("item_code", item?.code).put("god_id", godId)
                .put("god_avatar_code", godAvatarCode).put("god_name", godName)
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_item_sahyogi_cta_impression",
                eventType = "app",
                subType = "impression",
                source = "internal",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = obj
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Same payload as the impression event, under the click event name; handleSahyogiRedirection
     * calls it first.
     */
    private fun fireCtaVisibilityClickEvent(item: Tool?) {
        try {
            val obj = JSONObject().put("item_id", item?.id)
                .put("item_image_path", item?.attachment?.url).put("item_coin_amount", item?.coins)
                .put("item_code", item?.code).put("item_ttl_seconds", item?.validityPrd)
                .put("item_category", catCode).put("item_type", catCode)
                .put("item_code", item?.code).put("god_id", godId)
                .put("god_avatar_code", godAvatarCode).put("god_name", godName)
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_item_sahyogi_cta_click",
                eventType = "app",
                subType = "click",
                source = "internal",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = obj
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Fired for every non-null clicked item before its CTA is set up. item_coin_amount holds coins
     * or days active depending on accessType, and an empty string for other types, while attr6
     * always carries the coin count as text. runCatching swallows any failure.
     */
    private fun fireItemClickEvent(
        catCode: String?,
        tabName: String?,
        item: Tool
    ) = runCatching {

        val itemId = item.code
        val accessType = item.accessType
        val purchaseStatus = item.purchaseStatus
        val itemCoinAmount = item.coins?.toString()

        val properties = JSONObject()
        properties.put("item_of_tab", tabName)
        properties.put("item_type", catCode)
        properties.put("item_code", itemId)
        properties.put(
            "item_coin_amount",
            when (item.accessType) {
                "coins_based" -> item.coins
                "days_active_based" -> item.daysActive
                else -> ""
            }
        )
        properties.put("item_currency", accessType)
        properties.put("item_is_locked", purchaseStatus)
        properties.put("item_is_unlockable", "")
        properties.put("god_id", godId)
        properties.put("god_type", godtype)
        properties.put("god_name", godName)
        properties.put("god_position", godPosition)
        properties.put("god_avatar_code", godAvatarCode)
        properties.put("avatar_position", avatarPosition)
        properties.put("cohort_id", prefsInstance.getCohortId())
        properties.put("temple_id", sharedViewModel.currentAvatarData?.templeDetails?.id)
        properties.put("temple_name", sharedViewModel.currentAvatarData?.templeDetails?.unfollowInfo?.name)
        properties.put(
            "avatar_type",
            sharedViewModel.currentAvatarData?.type
        )
        properties.put("attendance_milestone_experiment", sharedViewModel.godsInfo?.attendanceMilestoneExperiment)
        analyticsInstance.logEvent(
            event = "mndr_itms_bs_item",
            eventType = "user",
            subType = "impression",
            source = "mandir",
            attr1 = tabName,
            attr2 = catCode,
            attr3 = itemId,
            attr4 = accessType,
            attr5 = purchaseStatus,
            attr6 = itemCoinAmount,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = properties
        )
    }


    /**
     * Logged on each earn-more press. lock_status is "unlocked" only for a claimed item;
     * availability_status is "yes" only for an eligible item when info has availableText.
     */
    private fun triggerEarnMoreCtaEvent(mClickedTool: Tool?) {
        try {
            val itemId = mClickedTool?.id
            val attachment = mClickedTool?.attachment?.url

            val properties = JSONObject().put("item_id", itemId).put("item_image_path", attachment).put(
                "item_coin_amount", if (mClickedTool?.accessType == "coins_based") {
                    mClickedTool?.coins
                } else if (mClickedTool?.accessType == "days_active_based") {
                    mClickedTool?.daysActive
                } else {
                    ""
                }
            ).put("item_code", mClickedTool?.code).put(
                "item_ttl_seconds", mClickedTool?.validityPrd
            ).put("item_category", catCode).put("item_type", catCode)
                .put("item_code", mClickedTool?.code).put("god_id", godId)
                .put("god_avatar_code", godAvatarCode).put("god_name", godName)
                .put("god_position", godPosition).put(
                    "lock_status", if (mClickedTool?.purchaseStatus == "claimed") {
                        "unlocked"
                    } else {
                        "locked"
                    }
                ).put(
                    "availability_status", if (mClickedTool?.purchaseStatus == "eligible") {
                        if (info?.availableText != null) "yes" else "no"
                    } else {
                        "no"
                    }
                )
                .put("attendance_milestone_experiment", attendanceMilestoneExp)
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_item_earn_more_cta",
                eventType = "app",
                subType = "click",
                source = "internal",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = properties
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sends two events for an unlock: first the unlock CTA click, then a per-category event whose
     * name ends in catCode. For example, "flower" gives mndr_itms_bs_item_offered_tab_flower, and
     * a null catCode ends the name in null.
     */
    private fun triggerCoinDebitEvent(tool: Tool?) {

        val properties = JSONObject().put("item_id", tool?.id)
            .put("item_image_path", tool?.attachment?.url)
            .put("item_currency", tool?.accessType).put(
                "item_coin_amount",
                when (tool?.accessType) {
                    "coins_based" -> tool?.coins
                    "days_active_based" -> tool?.daysActive
                    else -> ""
                }
            ).put(
                "lock_status",
                if (tool?.purchaseStatus == "claimed") {
                    "unlocked"
                } else {
                    "locked"
                }
            ).put(
                "availability_status",
                if (tool?.purchaseStatus == "eligible") {
                    if (info?.availableText != null) "yes" else "no"
                } else {
                    "no"
                }
            )
            .put("item_ttl_seconds", tool?.validityPrd).put("item_category", catCode)
            .put("item_type", catCode).put("item_code", tool?.code)
            .put("item_name", tool?.name).put("god_id", godId)
            .put("god_position", godPosition).put("god_avatar_code", godAvatarCode)
            .put("god_name", godName)
            .put("attendance_milestone_experiment", attendanceMilestoneExp)

        try {
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_item_unlock_cta",
                eventType = "app",
                subType = "click",
                source = "internal",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = properties
            )

            val offeredTabProperties = JSONObject().put("item_id", tool?.id).put("item_type", catCode).put(
                "item_coin_amount", if (tool?.accessType == "coins_based") {
                    tool?.coins
                } else if (tool?.accessType == "days_active_based") {
                    tool?.daysActive
                } else {
                    ""
                }
            ).put("item_currency", tool?.accessType).put("item_code", tool?.code)
                .put("god_id", godId).put("god_avatar_code", godAvatarCode).put("god_name", godName)
                .put("god_type", godtype)
                .put("god_position", godPosition).put("avatar_position", avatarPosition).put(
                    "lock_status",
                    if (tool?.purchaseStatus == "claimed") {
                        "unlocked"
                    } else {
                        "locked"
                    }
                ).put(
                    "availability_status", if (tool?.purchaseStatus == "eligible") {
                        if (info?.availableText != null) "yes" else "no"
                    } else {
                        "no"
                    }
                )
                .put("attendance_milestone_experiment", attendanceMilestoneExp)

            analyticsInstance.logEvent(
                event = "mndr_itms_bs_item_offered_tab_$catCode",
                eventType = "app",
                subType = "click",
                source = "internal",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = offeredTabProperties
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sent with the debit event as soon as the unlock starts, so it does not wait for the
     * animation or the database write.
     */
    private fun triggerUnlockSuccessEvent(mClickedTool: Tool?) {
        try {
            val itemId = mClickedTool?.id
            val attachment = mClickedTool?.attachment?.url

            val properties = JSONObject().put("item_id", itemId).put("item_image_path", attachment).put(
                "item_coin_amount", mClickedTool?.coins
            ).put("item_ttl_seconds", mClickedTool?.validityPrd)
                .put("item_category", catCode).put("item_type", catCode)
                .put("item_code", mClickedTool?.code).put("god_id", godId)
                .put("god_avatar_code", godAvatarCode).put("god_name", godName)
                .put("item_currency", mClickedTool?.accessType)
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_item_unlock_success",
                eventType = "app",
                subType = "click",
                source = "internal",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = properties
            )
        } catch (e: Exception) {
        }
    }



    companion object {

        /**
         * Builds the fragment and copies each argument straight into its field, not into an
         * arguments Bundle. The fields must be in place before onViewCreated, which builds the
         * adapter from them.
         */
        @JvmStatic
        fun newInstance(
            tools: List<Tool>?,
            iInfo: ToolCategoryInfo?,
            godId: String,
            godName: String,
            godType: String,
            godPos: String,
            avatarPos: String,
            godAvatarCode: String,
            catCode: String?,
            tabName: String?,
            name: String?,
            maxOfferingsItems: Int,
            maxFlowerShowerItems: Int,
            attendanceMilestoneExp: String?
        ): TempleToolsListFragment {
            val fragment = TempleToolsListFragment()

            fragment.tools = tools
            fragment.iInfo = iInfo
            fragment.godId = godId
            fragment.godName = godName
            fragment.godtype = godType
            fragment.godPosition = godPos
            fragment.avatarPosition = avatarPos
            fragment.godAvatarCode = godAvatarCode
            fragment.catCode = catCode
            fragment.tabName = tabName
            fragment.catName = name
            fragment.maxFlowerShowerItems = maxFlowerShowerItems
            fragment.maxOfferingsItems = maxOfferingsItems
            fragment.attendanceMilestoneExp = attendanceMilestoneExp
            return fragment
        }
        const val ITEM_UNLOCK_CLICKED = 1
        const val ITEM_UNLOCK_UNLOCKED = 2
    }
}
