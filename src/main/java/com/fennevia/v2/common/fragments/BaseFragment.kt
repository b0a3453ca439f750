/*
 * Inflates a subclass's view binding, times its setup phases with performance traces, and logs
 * entry, engagement and exit analytics events around onResume and onPause. It also shows in-app
 * nudges delivered over MQTT. On resume the fragment takes CourierConnection's single listener
 * slot. onMessageArrived then sends full-page and bottom-sheet templates to
 * checkAndShowCommonTemplates, while anchored tooltip, pill and ripple nudges are drawn when a
 * subclass calls showInAppNudge with its page tag and root view. An affirmative pill or ripple
 * hands its fallback step to triggerFallbackStep when it ends, and the show paths report
 * impressions or render failures through sendInAppNudgeEvents. The screen name set through
 * setBaseFragmentValues must be non-empty before onResume for any lifecycle event to be sent.
 */
package com.fennevia.v2.common.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.metrics.Trace
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.notifa.model.JourneyStep
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.OnMqttMessageArrived
import com.fennevia.v2.analytics.util.CourierConnection
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.popBackStackAllInstances
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.util.CustomTraceUtil
import com.fennevia.v2.dialognotification.DialogNotification
import com.fennevia.v2.inappnudge.InAppNudgeBottomsheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.ui.bottomsheet.FragmentNpsBottomSheet
import com.fennevia.v2.uicomponents.NudgeBalloonFactory
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences

/**
 * VB is bounded by a nullable ViewBinding, so getViewBinding may return null; onCreateView then
 * returns a null root through binding?.root. Implementing OnMqttMessageArrived lets the fragment
 * occupy CourierConnection's listener slot.
 */
abstract class BaseFragment<VB : ViewBinding?> : Fragment(), OnMqttMessageArrived {
    /**
     * Override this method to inflate your view calls
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return ViewBinding
     */
    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    /**
     * Set in onCreateView and cleared in onDestroyView. Read it only between those two calls, and
     * always through ?. because it is nullable.
     */
    var binding: VB? = null
    /**
     * The 10-second engagement coroutine started in onResume. onPause cancels it, so leaving the
     * screen within 10 s sends no _minimumEngagementTime event.
     */
    private var job: Job? = null
    /**
     * Set by navigate and navigateWithAction. While it is false, onDestroyView registers a
     * back-press callback. Nothing in this class resets it to false.
     */
    var isNavigated: Boolean = false
    var entryTime: Long = 0

    // Analytics
    private var genericAnalyticsData: JSONObject = JSONObject()

    /**
     * Serves the init phase and then the view_load phase. startInitTrace and stopInitTrace use it
     * inside onCreateView, then startViewLoadTrace replaces it and onViewCreated stops it.
     */
    private var trace: Trace? = null
    /**
     * Non-null only between startDataLoadTrace and stopDataLoadTrace. Because start also checks it
     * for null, a second start cannot open a second trace.
     */
    private var dataLoadTrace: Trace? = null
    /**
     * Non-null only between startRenderTrace and stopRenderTrace, following the same rules as
     * dataLoadTrace.
     */
    private var renderTrace: Trace? = null

    /**
     * Injected through Koin on first access. The two lazy values below read from it, and
     * setTeltazaNudgePrefs writes to it.
     */
    private val basePrefs: AppPreferences by inject()

    /**
     * Read once, at the first trace start of this instance, and cached afterwards, so a tier
     * stored later is not picked up. The ?: also covers getString returning null despite its
     * default.
     */
    private val internetTier by lazy {
        basePrefs.getString(
            "current_internet_speed_tier",
            "tier_5"
        ) ?: "tier_5"
    }

    /**
     * Cached like internetTier, but with an empty default and no ?: fallback. It reaches
     * getTraceByPhase exactly as getString returned it.
     */
    private val performanceClass by lazy {
        basePrefs.getString(
            "performance_class",
            ""
        )
    }

    /**
     * Prefix of the lifecycle events, for example "home" gives home_entry and home_exit. It is
     * also the first argument of every trace. While it is empty, onResume and onPause send no
     * analytics events.
     */
    var screen: String = ""
    /**
     * Second argument of every trace. Only the four-argument setBaseFragmentValues sets it, so it
     * stays empty otherwise.
     */
    private var viewpagerFragment: String = ""

    /**
     * These two flags allow one data_load and one view_render measurement per resume. The stop
     * methods set them to false and onResume sets them back to true.
     */
    private var shouldRenderTrace = true
    private var shouldDataLoadTrace = true

    /**
     * The ripple currently attached to an anchor. A new ripple nudge stops the old one through
     * stopRippleIndicator and then replaces this reference.
     */
    private var rippleIndicator: IndicatorView? = null
    /**
     * Holds one balloon for all tooltip and pill templates. The tooltip paths dismiss the showing
     * balloon before replacing it. CTA, cancel and dismiss handlers reach the balloon through this
     * field, so they act on whichever balloon is current when they run.
     */
    private var pillIndicator: Balloon? = null
    /**
     * Injected through Koin. Both triggerAnalyticsEvent and sendInAppNudgeEvents call logEvent on
     * it inside a try that swallows every exception.
     */
    val analyticsInstance: Analytics by inject()

    // The accessor names the fragments of another version call (getAnalyticsInstance(), setScreen,
    // setEntryTime); their JVM names differ from the properties' own accessors.
    @JvmName("analyticsInstanceOf")
    fun getAnalyticsInstance(): Analytics = analyticsInstance

    @JvmName("screenOf")
    fun setScreen(screen: String) {
        this.screen = screen
    }

    @JvmName("entryTimeOf")
    fun setEntryTime(entryTime: Long) {
        this.entryTime = entryTime
    }

    /**
     * Its triggerShineFallback callback, when set, receives the notification for an NT_SHINE_V1
     * fallback step that found no anchor view.
     */
    val observerUtil: ObserverUtil by inject()

    /**
     * The init trace wraps the subclass's inflation. The view_load trace is then opened and left
     * running; onViewCreated closes it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        startInitTrace()
        // Subclass inflation sits alone between the start and the stop, so the init trace measures
        // only that.
        binding = getViewBinding(inflater, container, savedInstanceState)
        stopInitTrace()
        startViewLoadTrace()
        return binding?.root
    }

    /**
     * The trace stops before super is called. Subclass code that runs before its own call to
     * super.onViewCreated is counted in view_load; code after that call is not.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stopViewLoadTrace()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sets the event prefix and the visit start used for timespent in onPause. onResume sends
     * _entry only if screen is already set, so call this before super.onResume. onResume does not
     * refresh entryTime, so timespent counts from the last call here or to setEntryTime.
     */
    fun setBaseFragmentValues(screenName: String) {
        screen = screenName
        entryTime = System.currentTimeMillis()
    }

    /**
     * Sets only the trace sub-name and entryTime; screen changes only when specialCase is true,
     * and then it takes viewpagerFragment.
     */
    fun setBaseFragmentValues(screenName: String, viewpagerFragment: String, tabFragment: String? = "", specialCase: Boolean = false) {
        if (specialCase) {
            screen = viewpagerFragment
        }
        // Example: "home", "feed" and "top" give "home:feed-top". A tabFragment that is null or ""
        // gives "home:feed".
        this.viewpagerFragment = if (tabFragment?.isNotEmpty() == true) "$screenName:$viewpagerFragment-$tabFragment" else "$screenName:$viewpagerFragment"
        entryTime = System.currentTimeMillis()
    }

    /**
     * Copies every key of data into the current payload and overwrites keys that already exist.
     * Null data does nothing. A JSONException stops the copy partway, and the keys already copied
     * stay in place.
     */
    fun addGenericAnalyticsData(data: JSONObject?) {
        data?.let {
            try {
                val keys = it.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    genericAnalyticsData.put(key, it.get(key))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * isNavigated is set before navigating so that onDestroyView skips its back-press callback.
     * The three nulls are the arguments, options and navigator extras.
     */
    fun navigate(destinationId: Int) {
        isNavigated = true
        findNavController().navigate(destinationId, null, null, null)
    }

    /**
     * Marks the navigation the same way as navigate, then follows the generated action with its
     * own arguments.
     */
    fun navigateWithAction(action: NavDirections) {
        isNavigated = true
        findNavController().navigate(action)
    }

    override fun onResume() {
        super.onResume()
        // Takes CourierConnection's single listener slot. The previously resumed fragment stops
        // receiving nudges even if its view still exists.
        registerForMqttMessage()

        log(this, "$screen : onResume()")
        // A fresh object on every resume, so each visit's events carry only that visit's data
        // (subclasses add theirs in onPause for the exit event).
        genericAnalyticsData = JSONObject()
        if (screen.isNotEmpty()) {
            triggerAnalyticsEvent(screen + "_entry", genericAnalyticsData)
            // Runs in lifecycleScope and sends _minimumEngagementTime after 10,000 ms unless
            // onPause cancels it first. For example, pausing at 9 s sends only _entry and _exit.
            // Each resume starts a new timer.
            job = lifecycleScope.launch {
                delay(10000L)
                log(this@BaseFragment, "$screen : minimumEngagementTime")
                triggerAnalyticsEvent(
                    screen + "_minimumEngagementTime",
                    genericAnalyticsData
                )
            }

        }

        // The flags are re-armed on each resume, so each visit can record one data_load trace and
        // one view_render trace.
        shouldRenderTrace = true
        shouldDataLoadTrace = true
    }

    /**
     * The engagement timer is cancelled before anything else. The MQTT slot is not released here;
     * it stays held until onDestroyView or until another fragment resumes.
     */
    override fun onPause() {
        job?.cancel()
        job = null
        super.onPause()
        // Example: entryTime 1,000,000 and a pause at 1,045,000 give a timespent of 45,000 ms,
        // which is then put into the payload of the exit event.
        val timeSpent = System.currentTimeMillis() - entryTime!!
        log(this, "$screen : $timeSpent : onPause()")
        // Written into the same object the entry event used, so it is sent with the exit event.
        // The object exists from construction, so this works even before any onResume.
        genericAnalyticsData.put("timespent", timeSpent)
        if (screen.isNotEmpty()) {
            triggerAnalyticsEvent(screen + "_exit", genericAnalyticsData)
        }

    }

    /**
     * Clears view-scoped references and releases the MQTT slot only if this fragment still holds
     * it. Unless the fragment left through navigate or navigateWithAction, it also adds a
     * back-press handler.
     */
    override fun onDestroyView() {
        renderTrace = null
        trace = null
        dataLoadTrace = null
        binding = null
        // Only the reference is cleared here. onPause, which the framework always runs before
        // onDestroyView, has already cancelled the job.
        job = null
        rippleIndicator = null
        pillIndicator = null
        super.onDestroyView()
        // Runs after super but still works, because the fragment stays attached during
        // onDestroyView and requireContext still succeeds.
        unRegisterForMqttMessage()

        if (!isNavigated) {
            // The owner is the fragment, not its view. The callback is active only while the
            // fragment is at least started, and it is removed when the fragment is destroyed.
            // While active, it replaces the default back handling.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                val navController = findNavController()
                val currentDestinationId = navController.currentBackStackEntry?.destination?.id
                // With a current destination, passes its id and true to popBackStackAllInstances.
                // When no back-stack entry exists, it falls back to a single popBackStack.
                if (currentDestinationId != null) {
                    findNavController().popBackStackAllInstances(currentDestinationId, true)
                } else {
                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Opens data_load only if no trace is open and stopDataLoadTrace has not run since the last
     * onResume. If getTraceByPhase returns null, nothing starts and a later call tries again.
     */
    fun startDataLoadTrace() {
        if (shouldDataLoadTrace && dataLoadTrace == null) {
            CustomTraceUtil.getTraceByPhase(
                screen,
                viewpagerFragment,
                "data_load",
                internetTier,
                performanceClass
            )?.let { dataLoadTrace = it }
            dataLoadTrace?.start()
        }
    }

    /**
     * Applies the same rules as startDataLoadTrace to the view_render phase, using its own flag
     * and field.
     */
    fun startRenderTrace() {
        if (shouldRenderTrace && renderTrace == null) {
            CustomTraceUtil.getTraceByPhase(
                screen,
                viewpagerFragment,
                "view_render",
                internetTier,
                performanceClass
            )?.let { renderTrace = it }
            renderTrace?.start()
        }
    }

    /**
     * Ends the phase for this resume even when no trace was ever opened. Example: start, stop,
     * start within one visit records a single trace, and the second start does nothing until the
     * next onResume.
     */
    fun stopDataLoadTrace() {
        if (shouldDataLoadTrace) {
            dataLoadTrace?.stop()
            dataLoadTrace = null
            shouldDataLoadTrace = false
        }
    }

    /**
     * Mirrors stopDataLoadTrace for view_render: the trace stops once and stays blocked until the
     * next onResume.
     */
    fun stopRenderTrace() {
        if (shouldRenderTrace) {
            renderTrace?.stop()
            renderTrace = null
            shouldRenderTrace = false
        }
    }

    /**
     * Called inside onCreateView, so screen and viewpagerFragment must be set earlier, for example
     * in onCreate, to reach this trace. The first read of both lazy values happens here.
     */
    private fun startInitTrace() {
        CustomTraceUtil.getTraceByPhase(screen,viewpagerFragment, "init", internetTier, performanceClass)?.let { trace = it }
        trace?.start()
    }

    /**
     * Replaces the init trace, which is already stopped, in the shared field whenever
     * getTraceByPhase returns a trace for view_load.
     */
    private fun startViewLoadTrace() {
        CustomTraceUtil.getTraceByPhase(screen,viewpagerFragment, "view_load", internetTier, performanceClass)?.let { trace = it }
        trace?.start()
    }

    private fun stopInitTrace() {
        trace?.stop()
    }

    private fun stopViewLoadTrace() {
        trace?.stop()
    }

    /**
     * requireContext throws when the fragment is not attached, so call this only while attached.
     * The duration defaults to LENGTH_LONG.
     */
    fun showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(requireContext(), message, duration).show()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }

    /**
     * Sends screen lifecycle events with category app and type impression, passing the payload as
     * the mixpanel argument. Every exception from logEvent is swallowed, so a lifecycle callback
     * is never interrupted by analytics.
     */
    private fun triggerAnalyticsEvent(eventName: String, analyticsData: JSONObject? = null) {
        try {
            analyticsInstance.logEvent(
                eventName,
                "app",
                "impression",
                isMixpanelEvent = true,
                mixpanel = analyticsData
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only while the app is in the foreground and only for the type inapp_nudge. The
     * affirmative step goes to the full-page and bottom-sheet handler. Anchored templates do
     * nothing here; they are shown only through showInAppNudge.
     */
    override fun onMessageArrived(mqttNotification: MqttNotification) {
        val affirmativeStep: JourneyStep?
        if (Utils.isAppInForeground()) {
            when (mqttNotification?.type) {
                "inapp_nudge" -> {
                    affirmativeStep = mqttNotification?.customData?.inappNudge?.affirmative
                    checkAndShowCommonTemplates(affirmativeStep, mqttNotification)

                }
            }
        }

    }

    /**
     * The slot holds one listener. Setting it to null and then to this leaves the most recently
     * resumed fragment registered.
     */
    private fun registerForMqttMessage() {
        CourierConnection.getInstance(requireContext()).onMqttMessageArrivedForBaseFragment = null
        CourierConnection.getInstance(requireContext()).onMqttMessageArrivedForBaseFragment = this
    }

    /**
     * Clears the shared slot only when this fragment still holds it, so a fragment that
     * registered later stays registered.
     */
    private fun unRegisterForMqttMessage(){
        val connection = CourierConnection.getInstance(requireContext())
        if (connection.onMqttMessageArrivedForBaseFragment === this) {
            connection.onMqttMessageArrivedForBaseFragment = null
        }
    }

    /**
     * Shows dialog-style templates from the activity's fragment manager. Other templates and a
     * null step do nothing and log no event. Without an activity the dialog is skipped, but the
     * impression event is still sent.
     */
    private fun checkAndShowCommonTemplates(affirmativeStep: JourneyStep?, mqttNotification: MqttNotification?) {
        try {
            // Templates matched: NT_FULL_PAGE_V1 gives a full-page dialog, NT_NPS_BOTTOMSHEET_V1
            // an NPS sheet, and NT_BOTTOMSHEET_V1 a nudge sheet. All three are created with the
            // step marked affirmative.
            when (affirmativeStep?.template) {
                "NT_FULL_PAGE_V1" -> {
                    // Launched on the main dispatcher because MQTT messages may arrive off the
                    // main thread. Exceptions thrown here bypass the outer catch, so a failed show
                    // is reported as a render failure inside the coroutine.
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                val inAppDialog =
                                    DialogNotification.newInstance(affirmativeStep, "affirmative")
                                inAppDialog.show(
                                    fragmentManager,
                                    "in_app_dialog"
                                )
                            }
                            sendInAppNudgeEvents(
                                "journey_nudge_impression",
                                "affirmative",
                                mqttNotification
                            )
                        } catch (e: Exception) {
                            sendInAppNudgeEvents(
                                "journey_nudge_render_fail",
                                "affirmative",
                                mqttNotification,
                                e.message
                            )
                        }
                    }
                }

                "NT_NPS_BOTTOMSHEET_V1" -> {
                    // Shown directly on the calling thread. An exception from newInstance or show
                    // reaches the outer catch and is logged as journey_nudge_render_fail.
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        FragmentNpsBottomSheet.newInstance(affirmativeStep, "affirmative")
                            .show(fragmentManager, "tag")
                    }
                    sendInAppNudgeEvents(
                        "journey_nudge_impression",
                        "affirmative",
                        mqttNotification
                    )
                }

                "NT_BOTTOMSHEET_V1" -> {
                    // Follows the same flow as the NPS branch with a different sheet class; both
                    // sheets use the fragment tag "tag".
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        InAppNudgeBottomsheetFragment.newInstance(affirmativeStep, "affirmative")
                            .show(fragmentManager, "tag")
                    }
                    sendInAppNudgeEvents(
                        "journey_nudge_impression",
                        "affirmative",
                        mqttNotification
                    )
                }

            }

        }catch (e: Exception) {
            sendInAppNudgeEvents(
                "journey_nudge_render_fail",
                "affirmative",
                mqttNotification,
                e.message
            )
        }
    }

    /**
     * Called by subclasses with their page tag, their root view and, when the anchor sits inside a
     * list item, a RecyclerView. It continues only when the affirmative step's pageTag equals
     * screenName and rootView is not null. The anchor is the view tagged with anchorTag, and it
     * counts only if it is a ViewGroup.
     */
    fun showInAppNudge(
        mqttNotification: MqttNotification?,
        screenName: String,
        recyclerView: RecyclerView? = null,
        rootView: View? = null
    ) {
        try {
            val affirmativeStep = mqttNotification?.customData?.inappNudge?.affirmative
            val fallbackStep = mqttNotification?.customData?.inappNudge?.fallback

            if (affirmativeStep?.pageTag == screenName && rootView != null) {
                var viewGroup: ViewGroup? = null
                // Searches only the view holder at attributes.index, or 0 when the index is
                // missing. For example, index 3 searches the holder at adapter position 3. An item
                // that is not laid out has no holder, so the anchor stays null and nothing is
                // shown.
                if (recyclerView != null) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(
                        affirmativeStep?.attributes?.index?:0
                    )
                    val foundView = viewHolder?.itemView?.findViewWithTag<View>(affirmativeStep?.anchorTag)
                    if (foundView is ViewGroup) viewGroup = foundView
                } else {
                    // Searches the whole rootView tree. A match that is not a ViewGroup is treated
                    // as not found.
                    val foundView = rootView.findViewWithTag<View>(affirmativeStep?.anchorTag)
                    if (foundView is ViewGroup) viewGroup = foundView
                }


                // affirmativeStep cannot be null here: a null step yields a null pageTag, which
                // cannot equal the non-null screenName.
                checkTemplateAndCreateAffirmativeNudge(
                    affirmativeStep!!,
                    viewGroup,
                    fallbackStep,
                    screenName,
                    recyclerView,
                    mqttNotification
                )
            }
        } catch (e: Exception) {
            sendInAppNudgeEvents(
                "journey_nudge_render_fail",
                "affirmative",
                mqttNotification,
                e.message
            )
        }
    }

    /**
     * Returns without any event unless the fragment is added, its view exists and an anchor was
     * found. Drawer and page checks can also end it. Pill and ripple nudges chain to
     * triggerFallbackStep when they end; tooltips do not.
     */
    private fun checkTemplateAndCreateAffirmativeNudge(
        step: JourneyStep,
        nudgeAnchorView: ViewGroup?,
        fallbackTemplate: JourneyStep?,
        pageTag: String,
        recyclerView: RecyclerView? = null,
        mqttNotification: MqttNotification?
    ) {
        try {
            if (isAdded && view != null && nudgeAnchorView != null) {
                /**
                 * If navigation drawer is visible then do not show nudge.
                 */
                if (checkIfNavigationDrawerIsVisible()) return
                /**
                 * If current screen is not visible then do not show nudge.
                 */
                if (!checkIfScreenIsVisible(pageTag)) return

                // Each branch only schedules work, either by posting with a 50 ms delay or by
                // launching a coroutine. The balloons are built and shown later, on the main
                // looper.
                when (step?.template) {
                    "NT_TOOLTIP_LEFT_V1" -> {
                        // lifecycleScope skips the launch once the lifecycle is destroyed.
                        // showNudgeBalloon then adds its own 50 ms post.
                        lifecycleScope.launch {
                            showNudgeBalloon(
                                this@BaseFragment,
                                step,
                                nudgeAnchorView,
                                mqttNotification
                            )
                        }

                    }

                    "NT_TOOLTIP_RIGHT_V1" -> {
                        // Runs before the post, so a teltaza anchor is made visible and the shown
                        // flag is stored even if the later runnable finds the view gone and shows
                        // nothing.
                        setTeltazaNudgePrefs(step, nudgeAnchorView)
                        // A 50 ms delay lets the anchor finish layout. The posted runnable returns
                        // early if the fragment lost its view meanwhile, since the outer catch
                        // does not cover it.
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view == null || !isAdded) return@postDelayed
                                // Dismisses a balloon left from an earlier nudge before the field
                                // is replaced, so only one tooltip is on screen.
                                pillIndicator?.let { if (it.isShowing) it.dismiss() }
                                // timeoutInterval falls back to 4000 when the step has none. The
                                // balloon is bound to viewLifecycleOwner, the lifecycle of the
                                // fragment's view.
                                pillIndicator = NudgeBalloonFactory.createTooltip(
                                    requireContext(),
                                    step.timeoutInterval ?: 4000,
                                    viewLifecycleOwner
                                )
                                    .setLayout(R.layout.icon_reveal_nudge_right)
                                    .setWidth(TooltipWidth.fromResources(resources))
                                    .setPaddingResource(R.dimen.S)
                                    .setBackgroundColorResource(R.color.transparent)
                                    .setOverlayColorResource(R.color.transparent_40)
                                    .setArrowColorResource(R.color.transparent_50)
                                    .setDismissWhenTouchOutside(true)
                                    .setOnBalloonDismissListener { }
                                    .setOnBalloonClickListener {
                                        // Tapping the balloon body forwards a click to the anchor,
                                        // as if the user had tapped the anchored view itself.
                                        nudgeAnchorView?.performClick()
                                    }
                                    .build()
                                if (view != null && isAdded) {
                                    pillIndicator?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                    }
                                    // Fills the tooltip layout: tv_title, tv_desc and
                                    // btn_offer_now take title, subtitle and text_cta. A view
                                    // missing from the layout is skipped through ?.
                                    val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_title)
                                    textViewTitle?.text = step.attributes?.title
                                    val textViewDesc = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_desc)
                                    textViewDesc?.text = step.attributes?.subtitle
                                    val buttonCta = pillIndicator?.getContentView()?.findViewById<MaterialButton>(R.id.btn_offer_now)
                                    buttonCta?.text = step.attributes?.text_cta
                                    // The CTA dismisses first and then opens deeplink_cta through
                                    // the nav controller. An exception from Uri.parse or from
                                    // navigation is caught, and the handler then only dismisses
                                    // the balloon.
                                    buttonCta?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                        try {
                                            findNavController().safeNavigateToDeepLink(
                                                Uri.parse(step.attributes?.deeplink_cta),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {
                                            pillIndicator?.dismiss()
                                        }
                                    }
                                    val imageViewCancel = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_cancel)
                                    // The cancel icon only dismisses the balloon; it sends no
                                    // click to the anchor and logs no event.
                                    imageViewCancel?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                    }
                                    // The cast holds because the outer check required a non-null
                                    // anchor. Offsets 0, 0 place the balloon directly to the right
                                    // of the anchor.
                                    pillIndicator?.showAlignRight(nudgeAnchorView as View, 0, 0)
                                }
                            }, 50)
                    }

                    "NT_TOOLTIP_TOP_V1" -> {
                        // Same flow as NT_TOOLTIP_RIGHT_V1, but with the common layout, a size-10
                        // arrow and showAlignTop.
                        setTeltazaNudgePrefs(step, nudgeAnchorView)
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view == null || !isAdded) return@postDelayed
                                pillIndicator?.let { if (it.isShowing) it.dismiss() }
                                // The ALIGN_ANCHOR rules make the arrow follow the anchor's
                                // position and side instead of staying fixed on the balloon.
                                pillIndicator = NudgeBalloonFactory.createTooltip(
                                    requireContext(),
                                    step.timeoutInterval ?: 4000,
                                    viewLifecycleOwner
                                )
                                    .setArrowSize(10)
                                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                                    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                                    .setLayout(R.layout.icon_reveal_nudge_common)
                                    .setWidth(TooltipWidth.fromResources(resources))
                                    .setPaddingResource(R.dimen.S)
                                    .setBackgroundColorResource(R.color.transparent)
                                    .setOverlayColorResource(R.color.transparent_40)
                                    .setArrowColorResource(R.color.transparent_50)
                                    .setDismissWhenTouchOutside(true)
                                    .setOnBalloonDismissListener { }
                                    .setOnBalloonClickListener {
                                        nudgeAnchorView?.performClick()
                                    }
                                    .build()
                                if (view != null && isAdded) {
                                    pillIndicator?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                    }
                                    val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_title)
                                    textViewTitle?.text = step.attributes?.title
                                    val textViewDesc = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_desc)
                                    textViewDesc?.text = step.attributes?.subtitle
                                    val buttonCta = pillIndicator?.getContentView()?.findViewById<MaterialButton>(R.id.btn_offer_now)
                                    buttonCta?.text = step.attributes?.text_cta
                                    buttonCta?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                        try {
                                            findNavController().safeNavigateToDeepLink(
                                                Uri.parse(step.attributes?.deeplink_cta),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {
                                            pillIndicator?.dismiss()
                                        }
                                    }
                                    val imageViewCancel = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_cancel)
                                    imageViewCancel?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                    }
                                    pillIndicator?.showAlignTop(nudgeAnchorView as View, 0, 0)
                                }
                            }, 50)
                    }

                    "NT_TOOLTIP_BOTTOM_V1" -> {
                        // Same as the top tooltip, except it ends with showAlignBottom, which
                        // places the balloon below the anchor.
                        setTeltazaNudgePrefs(step, nudgeAnchorView)
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view == null || !isAdded) return@postDelayed
                                pillIndicator?.let { if (it.isShowing) it.dismiss() }
                                pillIndicator = NudgeBalloonFactory.createTooltip(
                                    requireContext(),
                                    step.timeoutInterval ?: 4000,
                                    viewLifecycleOwner
                                )
                                    .setArrowSize(10)
                                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                                    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                                    .setLayout(R.layout.icon_reveal_nudge_common)
                                    .setWidth(TooltipWidth.fromResources(resources))
                                    .setPaddingResource(R.dimen.S)
                                    .setBackgroundColorResource(R.color.transparent)
                                    .setOverlayColorResource(R.color.transparent_40)
                                    .setArrowColorResource(R.color.transparent_50)
                                    .setDismissWhenTouchOutside(true)
                                    .setOnBalloonDismissListener { }
                                    .setOnBalloonClickListener {
                                        nudgeAnchorView?.performClick()
                                    }
                                    .build()
                                if (view != null && isAdded) {
                                    pillIndicator?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                    }
                                    val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_title)
                                    textViewTitle?.text = step.attributes?.title
                                    val textViewDesc = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_desc)
                                    textViewDesc?.text = step.attributes?.subtitle
                                    val buttonCta = pillIndicator?.getContentView()?.findViewById<MaterialButton>(R.id.btn_offer_now)
                                    buttonCta?.text = step.attributes?.text_cta
                                    buttonCta?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                        try {
                                            findNavController().safeNavigateToDeepLink(
                                                Uri.parse(step.attributes?.deeplink_cta),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {
                                            pillIndicator?.dismiss()
                                        }
                                    }
                                    val imageViewCancel = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_cancel)
                                    imageViewCancel?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                    }
                                    pillIndicator?.showAlignBottom(nudgeAnchorView as View, 0, 0)
                                }
                            }, 50)
                    }

                    "NT_PILL_LEFT_WITH_TEXT_AND_ICON_V1" -> {
                        // The liveness check covers the whole runnable. Any dismissal of this pill
                        // starts the fallback step, so the affirmative pill always leads on to the
                        // fallback.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                {
                                    if (view != null && isAdded) {
                                        // Uses create rather than createTooltip, with the left
                                        // pill layout, an arrow at the end and the step timeout or
                                        // 4000.
                                        pillIndicator = NudgeBalloonFactory.create(
                                            requireContext(),
                                            step.timeoutInterval ?: 4000,
                                            viewLifecycleOwner
                                        )
                                            .setLayout(R.layout.balloon_pill_with_text_left)
                                            .setArrowOrientation(ArrowOrientation.END)
                                            .setPaddingResource(R.dimen.S)
                                            .setBackgroundColorResource(R.color.transparent)
                                            .setOverlayColorResource(R.color.transparent_40)
                                            .setArrowColorResource(R.color.transparent_50)
                                            .setDismissWhenTouchOutside(true)
                                            .setOnBalloonDismissListener {
                                                // Passes the affirmative pageTag and recyclerView,
                                                // so the fallback anchor is searched on the same
                                                // page and in the same list.
                                                triggerFallbackStep(fallbackTemplate, pageTag, mqttNotification, recyclerView)
                                            }
                                            .setOnBalloonClickListener {
                                                nudgeAnchorView?.performClick()
                                            }
                                            .build()
                                        pillIndicator?.let {
                                            if (it.isShowing) {
                                                it.dismiss()
                                            }
                                        }
                                        val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_title)
                                        val textViewSubtitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_subtitle)
                                        val imageViewIcon = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_pill_image)
                                        textViewTitle?.text = step.attributes?.title
                                        textViewSubtitle?.text = step.attributes?.subtitle
                                        // The icon loads only when icon_url is present; otherwise
                                        // the layout's own image stays.
                                        step.attributes?.icon_url?.let { iconUrl ->
                                            imageViewIcon?.loadImage(iconUrl)
                                        }
                                        // Shown to the right of the anchor with no offsets; the
                                        // cast relies on the earlier non-null anchor check.
                                        pillIndicator?.showAlignRight(nudgeAnchorView as View)
                                    }
                                },
                                50
                            )
                    }

                    "NT_PILL_RIGHT_WITH_TEXT_V1" -> {
                        // A title-only pill shown to the left of the anchor. Like the left pill,
                        // its dismissal chains to triggerFallbackStep.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                {
                                    if (view != null && isAdded) {
                                        pillIndicator = NudgeBalloonFactory.create(
                                            requireContext(),
                                            step.timeoutInterval ?: 4000,
                                            viewLifecycleOwner
                                        )
                                            .setLayout(R.layout.balloon_pill_with_text_right)
                                            .setArrowOrientation(ArrowOrientation.END)
                                            .setPaddingResource(R.dimen.S)
                                            .setBackgroundColorResource(R.color.transparent)
                                            .setOverlayColorResource(R.color.transparent_40)
                                            .setArrowColorResource(R.color.transparent_50)
                                            .setDismissWhenTouchOutside(true)
                                            .setOnBalloonDismissListener {
                                                triggerFallbackStep(fallbackTemplate, pageTag, mqttNotification, recyclerView)
                                            }
                                            .setOnBalloonClickListener {
                                                nudgeAnchorView?.performClick()
                                            }
                                            .build()
                                        pillIndicator?.let {
                                            if (it.isShowing) {
                                                it.dismiss()
                                            }
                                        }
                                        val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_title)
                                        textViewTitle?.text = step.attributes?.title
                                        // Only tv_pill_title is filled here; the subtitle and icon
                                        // views of other layouts are not touched.
                                        pillIndicator?.showAlignLeft(nudgeAnchorView as View)
                                    }
                                },
                                50
                            )
                    }

                    "NT_RIPPLE_V1", "NT_RIPPLE_PULSE_V1" -> {
                        // Stops any running ripple first, then attaches a new one to the anchor.
                        // The trailing lambda passed to the factory starts the fallback step.
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view != null && isAdded) {
                                    stopRippleIndicator()
                                    rippleIndicator = NudgeBalloonFactory.create(
                                        requireContext(),
                                        step.timeoutInterval ?: 4000,
                                        nudgeAnchorView,
                                        step.template ?: ""
                                    ) {
                                        triggerFallbackStep(fallbackTemplate, pageTag, mqttNotification, recyclerView)
                                    }
                                    // Targets the anchor and starts the animation only when the
                                    // new indicator is not already running.
                                    if (!rippleIndicator?.isAnimationRunning!!) {
                                        rippleIndicator?.setTarget(nudgeAnchorView, 2.05f, 0.45f)
                                        rippleIndicator?.startIndicatorAnimation()
                                    }
                                }
                            }, 50)
                    }
                }
                // Sent right away, before the 50 ms posts run. A post that then finds the view
                // gone shows nothing, yet the impression is already logged.
                sendInAppNudgeEvents(
                    "journey_nudge_impression",
                    "affirmative",
                    mqttNotification
                )
            }
        } catch (e: Exception) {
            sendInAppNudgeEvents(
                "journey_nudge_render_fail",
                "affirmative",
                mqttNotification,
                e.message
            )
        }
    }

    /**
     * Dispatches the same templates for the fallback step. It requires only an anchor, with no
     * isAdded or view check before scheduling. Pill dismissals here do nothing and the ripple's
     * callback clicks the anchor, so the chain ends at this step.
     */
    private fun checkTemplateAndCreateFallbackNudge(
        step: JourneyStep?,
        nudgeAnchorView: ViewGroup?,
        mqttNotification: MqttNotification?
    ) {
        try {
            if (nudgeAnchorView != null) {
                /**
                 * If navigation drawer is visible then do not show nudge.
                 */
                if (checkIfNavigationDrawerIsVisible()) return

                /**
                 * If current screen is not visible then do not show nudge.
                 */
                if (!checkIfScreenIsVisible(step?.pageTag ?: "")) return


                // A null pageTag becomes "", which checkIfScreenIsVisible treats as visible, so
                // only the god tag can block a fallback here.
                when (step?.template) {
                    "NT_TOOLTIP_LEFT_V1" -> {
                        lifecycleScope.launch {
                            showNudgeBalloonFallback(this@BaseFragment,
                                step,
                                nudgeAnchorView,
                                mqttNotification
                            )
                        }

                    }

                    "NT_TOOLTIP_RIGHT_V1" -> {
                        // Mirrors the affirmative right tooltip; the step is read through ?.
                        // because it may be null.
                        setTeltazaNudgePrefs(step, nudgeAnchorView)
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view == null || !isAdded) return@postDelayed
                                pillIndicator?.let { if (it.isShowing) it.dismiss() }
                                pillIndicator = NudgeBalloonFactory.createTooltip(
                                    requireContext(),
                                    step?.timeoutInterval ?: 4000,
                                    viewLifecycleOwner
                                )
                                    .setLayout(R.layout.icon_reveal_nudge_right)
                                    .setWidth(TooltipWidth.fromResources(resources))
                                    .setPaddingResource(R.dimen.S)
                                    .setBackgroundColorResource(R.color.transparent)
                                    .setOverlayColorResource(R.color.transparent_40)
                                    .setArrowColorResource(R.color.transparent_50)
                                    .setDismissWhenTouchOutside(true)
                                    .setOnBalloonDismissListener { }
                                    .setOnBalloonClickListener {
                                        nudgeAnchorView?.performClick()
                                    }
                                    .build()
                                if (view != null && isAdded) {
                                    pillIndicator?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                    }
                                    val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_title)
                                    textViewTitle?.text = step?.attributes?.title
                                    val textViewDesc = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_desc)
                                    textViewDesc?.text = step?.attributes?.subtitle
                                    val buttonCta = pillIndicator?.getContentView()?.findViewById<MaterialButton>(R.id.btn_offer_now)
                                    buttonCta?.text = step?.attributes?.text_cta
                                    buttonCta?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                        try {
                                            findNavController().safeNavigateToDeepLink(
                                                Uri.parse(step?.attributes?.deeplink_cta),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {
                                            pillIndicator?.dismiss()
                                        }
                                    }
                                    val imageViewCancel = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_cancel)
                                    imageViewCancel?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                    }
                                    pillIndicator?.showAlignRight(nudgeAnchorView as View, 0, 0)
                                }
                            }, 50)
                    }

                    "NT_TOOLTIP_TOP_V1" -> {
                        // Mirrors the affirmative top tooltip with the same layout, arrow rules
                        // and showAlignTop.
                        setTeltazaNudgePrefs(step, nudgeAnchorView)
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view == null || !isAdded) return@postDelayed
                                pillIndicator?.let { if (it.isShowing) it.dismiss() }
                                pillIndicator = NudgeBalloonFactory.createTooltip(
                                    requireContext(),
                                    step?.timeoutInterval ?: 4000,
                                    viewLifecycleOwner
                                )
                                    .setArrowSize(10)
                                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                                    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                                    .setLayout(R.layout.icon_reveal_nudge_common)
                                    .setWidth(TooltipWidth.fromResources(resources))
                                    .setPaddingResource(R.dimen.S)
                                    .setBackgroundColorResource(R.color.transparent)
                                    .setOverlayColorResource(R.color.transparent_40)
                                    .setArrowColorResource(R.color.transparent_50)
                                    .setDismissWhenTouchOutside(true)
                                    .setOnBalloonDismissListener { }
                                    .setOnBalloonClickListener {
                                        nudgeAnchorView?.performClick()
                                    }
                                    .build()
                                if (view != null && isAdded) {
                                    pillIndicator?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                    }
                                    val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_title)
                                    textViewTitle?.text = step?.attributes?.title
                                    val textViewDesc = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_desc)
                                    textViewDesc?.text = step?.attributes?.subtitle
                                    val buttonCta = pillIndicator?.getContentView()?.findViewById<MaterialButton>(R.id.btn_offer_now)
                                    buttonCta?.text = step?.attributes?.text_cta
                                    buttonCta?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                        try {
                                            findNavController().safeNavigateToDeepLink(
                                                Uri.parse(step?.attributes?.deeplink_cta),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {
                                            pillIndicator?.dismiss()
                                        }
                                    }
                                    val imageViewCancel = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_cancel)
                                    imageViewCancel?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                    }
                                    pillIndicator?.showAlignTop(nudgeAnchorView as View, 0, 0)
                                }
                            }, 50)
                    }

                    "NT_TOOLTIP_BOTTOM_V1" -> {
                        // Mirrors the affirmative bottom tooltip and ends with showAlignBottom.
                        setTeltazaNudgePrefs(step, nudgeAnchorView)
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view == null || !isAdded) return@postDelayed
                                pillIndicator?.let { if (it.isShowing) it.dismiss() }
                                pillIndicator = NudgeBalloonFactory.createTooltip(
                                    requireContext(),
                                    step?.timeoutInterval ?: 4000,
                                    viewLifecycleOwner
                                )
                                    .setArrowSize(10)
                                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                                    .setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
                                    .setLayout(R.layout.icon_reveal_nudge_common)
                                    .setWidth(TooltipWidth.fromResources(resources))
                                    .setPaddingResource(R.dimen.S)
                                    .setBackgroundColorResource(R.color.transparent)
                                    .setOverlayColorResource(R.color.transparent_40)
                                    .setArrowColorResource(R.color.transparent_50)
                                    .setDismissWhenTouchOutside(true)
                                    .setOnBalloonDismissListener { }
                                    .setOnBalloonClickListener {
                                        nudgeAnchorView?.performClick()
                                    }
                                    .build()
                                if (view != null && isAdded) {
                                    pillIndicator?.let {
                                        if (it.isShowing) {
                                            it.dismiss()
                                        }
                                    }
                                    val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_title)
                                    textViewTitle?.text = step?.attributes?.title
                                    val textViewDesc = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_desc)
                                    textViewDesc?.text = step?.attributes?.subtitle
                                    val buttonCta = pillIndicator?.getContentView()?.findViewById<MaterialButton>(R.id.btn_offer_now)
                                    buttonCta?.text = step?.attributes?.text_cta
                                    buttonCta?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                        try {
                                            findNavController().safeNavigateToDeepLink(
                                                Uri.parse(step?.attributes?.deeplink_cta),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {
                                            pillIndicator?.dismiss()
                                        }
                                    }
                                    val imageViewCancel = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_cancel)
                                    imageViewCancel?.setOnClickListener {
                                        pillIndicator?.let { balloon ->
                                            if (balloon.isShowing) {
                                                balloon.dismiss()
                                            }
                                        }
                                    }
                                    pillIndicator?.showAlignBottom(nudgeAnchorView as View, 0, 0)
                                }
                            }, 50)
                    }

                    "NT_PILL_LEFT_WITH_TEXT_AND_ICON_V1" -> {
                        // Same layout and fields as the affirmative left pill, but its dismiss
                        // listener is empty, so no further step follows.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                {
                                    if (view != null && isAdded) {
                                        pillIndicator = NudgeBalloonFactory.create(
                                            requireContext(),
                                            step?.timeoutInterval ?: 4000,
                                            viewLifecycleOwner
                                        )
                                            .setLayout(R.layout.balloon_pill_with_text_left)
                                            .setArrowOrientation(ArrowOrientation.END)
                                            .setPaddingResource(R.dimen.S)
                                            .setBackgroundColorResource(R.color.transparent)
                                            .setOverlayColorResource(R.color.transparent_40)
                                            .setArrowColorResource(R.color.transparent_50)
                                            .setDismissWhenTouchOutside(true)
                                            .setOnBalloonDismissListener { }
                                            .setOnBalloonClickListener {
                                                nudgeAnchorView?.performClick()
                                            }
                                            .build()
                                        pillIndicator?.let {
                                            if (it.isShowing) {
                                                it.dismiss()
                                            }
                                        }
                                        val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_title)
                                        val textViewSubtitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_subtitle)
                                        val imageViewIcon = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_pill_image)
                                        textViewTitle?.text = step?.attributes?.title
                                        textViewSubtitle?.text = step?.attributes?.subtitle
                                        step?.attributes?.icon_url?.let { iconUrl ->
                                            imageViewIcon?.loadImage(iconUrl)
                                        }
                                        pillIndicator?.showAlignRight(nudgeAnchorView as View)
                                    }
                                },
                                50
                            )
                    }

                    "NT_PILL_RIGHT_WITH_TEXT_V1" -> {
                        // A title-only pill to the left of the anchor, with no follow-up on
                        // dismissal.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                {
                                    if (view != null && isAdded) {
                                        pillIndicator = NudgeBalloonFactory.create(
                                            requireContext(),
                                            step?.timeoutInterval ?: 4000,
                                            viewLifecycleOwner
                                        )
                                            .setLayout(R.layout.balloon_pill_with_text_right)
                                            .setArrowOrientation(ArrowOrientation.END)
                                            .setPaddingResource(R.dimen.S)
                                            .setBackgroundColorResource(R.color.transparent)
                                            .setOverlayColorResource(R.color.transparent_40)
                                            .setArrowColorResource(R.color.transparent_50)
                                            .setDismissWhenTouchOutside(true)
                                            .setOnBalloonDismissListener { }
                                            .setOnBalloonClickListener {
                                                nudgeAnchorView?.performClick()
                                            }
                                            .build()
                                        pillIndicator?.let {
                                            if (it.isShowing) {
                                                it.dismiss()
                                            }
                                        }
                                        val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_title)
                                        textViewTitle?.text = step?.attributes?.title
                                        pillIndicator?.showAlignLeft(nudgeAnchorView as View)
                                    }
                                },
                                50
                            )
                    }

                    "NT_RIPPLE_V1", "NT_RIPPLE_PULSE_V1" -> {
                        // The ripple's trailing lambda calls stopRippleIndicator(true, anchor). If
                        // the ripple is still animating, this stops it, clicks the anchor and
                        // removes its pending timeout runnable.
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                if (view != null && isAdded) {
                                    stopRippleIndicator()
                                    rippleIndicator = NudgeBalloonFactory.create(
                                        requireContext(),
                                        step?.timeoutInterval ?: 4000,
                                        nudgeAnchorView,
                                        step?.template ?: ""
                                    ) {
                                        // Passes isClicked true, so the anchor receives a click
                                        // only when the ripple is still animating at that moment.
                                        stopRippleIndicator(true, nudgeAnchorView)
                                    }
                                    if (!rippleIndicator?.isAnimationRunning!!) {
                                        rippleIndicator?.setTarget(nudgeAnchorView, 2.05f, 0.45f)
                                        rippleIndicator?.startIndicatorAnimation()
                                    }
                                }
                            }, 50)
                    }

                }
                // Logged with step type fallback, so sendInAppNudgeEvents reads the notification's
                // fallback template and ids rather than this step's own fields.
                sendInAppNudgeEvents(
                    "journey_nudge_impression",
                    "fallback",
                    mqttNotification
                )
            } else {
                // With no anchor view, only NT_SHINE_V1 is handled, and only when observerUtil's
                // callback is set. Other templates do nothing and log nothing.
                if (step?.template == "NT_SHINE_V1") {
                    mqttNotification?.let { observerUtil.triggerShineFallback?.invoke(it) }
                }
            }
        } catch (e: Exception) {
            sendInAppNudgeEvents(
                "journey_nudge_render_fail",
                "fallback",
                mqttNotification,
                e.message
            )
        }
    }

    /**
     * Runs when an affirmative pill or ripple ends. If the fallback targets the same page and the
     * view still exists, it finds and draws the fallback anchor. In every case it then offers the
     * step to checkAndShowCommonTemplates, so a full-page or bottom-sheet fallback appears
     * wherever the user is. A null step does neither.
     */
    private fun triggerFallbackStep(
        step: JourneyStep?,
        pageTag: String,
        mqttNotification: MqttNotification?,
        recyclerView: RecyclerView? = null
    ) {
        try {
            // Searches the fragment's current root view, not the rootView passed to
            // showInAppNudge.
            if (step?.pageTag == pageTag && view != null) {
                var viewGroup: ViewGroup? = null

                if(recyclerView!=null){
                    // Applies the same holder rule as showInAppNudge: attributes.index, or 0 when
                    // missing. An off-screen item yields no anchor.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(step?.attributes?.index?:0)
                    val foundView = viewHolder?.itemView?.findViewWithTag<View>(step?.anchorTag)
                    if (foundView is ViewGroup) viewGroup = foundView
                }
                else {
                    val foundView = view?.findViewWithTag<View>(step?.anchorTag)
                    if (foundView is ViewGroup) viewGroup = foundView
                }
                checkTemplateAndCreateFallbackNudge(
                    step,
                    viewGroup,
                    mqttNotification
                )
            }

            // Outside the page check on purpose, so dialog-style fallbacks do not depend on the
            // page tag or the view.
            checkAndShowCommonTemplates(step, mqttNotification)
        } catch (e: Exception) {
            sendInAppNudgeEvents(
                "journey_nudge_render_fail",
                "fallback",
                mqttNotification,
                e.message
            )
        }
    }

    /**
     * The NT_TOOLTIP_LEFT_V1 nudge: 50 ms later (the anchor finishes layout), if the fragment still
     * has its view, a tooltip left of [nudgeAnchorView] with the step's title, subtitle and CTA.
     * Tapping the balloon clicks the anchor and logs "journey_nudge_click"; the CTA opens the step's
     * deeplink (a bad link only dismisses it); the cancel icon dismisses it.
     */
    private fun showNudgeBalloon(
        fragment: BaseFragment<*>,
        step: JourneyStep,
        nudgeAnchorView: ViewGroup?,
        mqttNotification: MqttNotification?
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (fragment.view == null || !fragment.isAdded) return@postDelayed
            // Runs inside the posted block, unlike the right, top and bottom tooltips, which set
            // the preferences before posting.
            setTeltazaNudgePrefs(step, nudgeAnchorView)
            pillIndicator?.let { if (it.isShowing) it.dismiss() }
            pillIndicator = NudgeBalloonFactory.createTooltip(
                fragment.requireContext(),
                step.timeoutInterval ?: 4000,
                fragment.viewLifecycleOwner
            )
                .setLayout(R.layout.icon_reveal_nudge_left)
                .setArrowOrientation(ArrowOrientation.END)
                .setPaddingResource(R.dimen.S)
                .setBackgroundColorResource(R.color.transparent)
                .setOverlayColorResource(R.color.transparent_40)
                .setArrowColorResource(R.color.transparent_50)
                .setDismissWhenTouchOutside(true)
                .setOnBalloonDismissListener { }
                .setOnBalloonClickListener {
                    // This is the only place that logs journey_nudge_click.
                    nudgeAnchorView?.performClick()
                    sendInAppNudgeEvents("journey_nudge_click", "affirmative", mqttNotification)
                }
                .build()
            pillIndicator?.let { if (it.isShowing) it.dismiss() }
            val content = pillIndicator?.getContentView()
            content?.findViewById<TextView>(R.id.tv_title)?.text = step.attributes?.title
            content?.findViewById<TextView>(R.id.tv_desc)?.text = step.attributes?.subtitle
            content?.findViewById<MaterialButton>(R.id.btn_offer_now)?.apply {
                text = step.attributes?.text_cta
                setOnClickListener {
                    pillIndicator?.let { balloon -> if (balloon.isShowing) balloon.dismiss() }
                    try {
                        fragment.findNavController().safeNavigateToDeepLink(
                            Uri.parse(step.attributes?.deeplink_cta),
                            fragment.requireContext()
                        )
                    } catch (e: Exception) {
                        pillIndicator?.dismiss()
                    }
                }
            }
            content?.findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
                pillIndicator?.let { balloon -> if (balloon.isShowing) balloon.dismiss() }
            }
            // The cast needs a non-null anchor; both callers check for one before scheduling this.
            pillIndicator?.showAlignLeft(nudgeAnchorView as View, 0, 0)
        }, 50)
    }

    /** The fallback step's NT_TOOLTIP_LEFT_V1 tooltip: the same balloon as [showNudgeBalloon]. */
    private fun showNudgeBalloonFallback(
        fragment: BaseFragment<*>,
        step: JourneyStep,
        nudgeAnchorView: ViewGroup?,
        mqttNotification: MqttNotification?
    ) {
        showNudgeBalloon(fragment, step, nudgeAnchorView, mqttNotification)
    }

    /**
     * Does nothing unless the current ripple is animating. Without arguments, as at each new
     * ripple, it only stops the animation.
     */
    private fun stopRippleIndicator(isClicked: Boolean = false, anchorView: View? = null) {
        // Copied into a local so the null check and isAnimationRunning read the same instance,
        // which lets Kotlin smart-cast it.
        val indicator = rippleIndicator
        if (indicator != null && indicator.isAnimationRunning) {
            indicator.stopIndicatorAnimation()
            if (isClicked) {
                anchorView?.performClick()
                rippleIndicator?.let {
                    it.timeoutHandler.removeCallbacks(it.timeoutRunnable)
                }
            }
        }
    }


    /**
     * Builds the payload from the notification, not from the step on screen. Missing step values
     * become empty strings. errorReason defaults to "", so impressions carry an empty reason and
     * failures carry the exception message.
     */
    private fun sendInAppNudgeEvents(
        eventName: String,
        stepType: String,
        mqttNotification: MqttNotification?,
        errorReason: String? = ""
    ) {
        try {
            val template: String
            val stepId: String
            val stepName: String

            // Any stepType other than affirmative reads the fallback step. Example: "fallback"
            // with no fallback present gives "" for the template, id and name.
            if (stepType == "affirmative") {
                template = mqttNotification?.customData?.inappNudge?.affirmative?.template ?: ""
                stepId = mqttNotification?.customData?.inappNudge?.affirmative?.stepId ?: ""
                stepName = mqttNotification?.customData?.inappNudge?.affirmative?.stepName ?: ""
            } else {
                template = mqttNotification?.customData?.inappNudge?.fallback?.template ?: ""
                stepId = mqttNotification?.customData?.inappNudge?.fallback?.stepId ?: ""
                stepName = mqttNotification?.customData?.inappNudge?.fallback?.stepName ?: ""
            }

            // With org.json, putting a null value removes the key. A missing journey field,
            // notification id or a null exception message is therefore left out of the payload.
            val customData = JSONObject()
                .put("journey_id", mqttNotification?.customData?.inappNudge?.journeyId)
                .put("journey_name", mqttNotification?.customData?.inappNudge?.journeyName)
                .put("trigger_step_id", mqttNotification?.customData?.inappNudge?.triggerStepId)
                .put("trigger_step_name", mqttNotification?.customData?.inappNudge?.triggerStepName)
                .put("step_id", stepId)
                .put("step_name", stepName)
                .put("step_type", stepType)
                .put("nudge_template", template)
                .put("notification_id", mqttNotification?.notificationId)
                .put("reason", errorReason)
            // Logged as app and system, unlike the lifecycle events, which use impression. Every
            // exception is swallowed.
            analyticsInstance.logEvent(
                eventName,
                "app",
                "system",
                isMixpanelEvent = true,
                mixpanel = customData
            )
        } catch (e: Exception) {
        }
    }

    /**
     * requireActivity throws once the fragment is detached. runOnUiThread keeps the visibility
     * change and the preference write on the main thread.
     */
    private fun setTeltazaNudgePrefs(step: JourneyStep?, nudgeAnchorView: ViewGroup?){
        requireActivity().runOnUiThread {
            // Only the anchorTag teltaza triggers either effect; every other tag leaves the anchor
            // and the preferences untouched.
            if (step?.anchorTag == "teltaza") {
                nudgeAnchorView?.post {
                    // Forces a hidden "teltaza" anchor to visible after layout so the tooltip has
                    // something to point at.
                    if (nudgeAnchorView.visibility == View.INVISIBLE
                        || nudgeAnchorView.visibility == View.GONE) {
                        nudgeAnchorView?.visibility = View.VISIBLE
                    }
                }
                // Stored as true every time a teltaza nudge is scheduled, whether or not its
                // balloon is finally shown.
                basePrefs.putBoolean("is_teltaza_nudge_shown", true)
            }
        }

    }

    /**
     * A public helper for subclasses. After 50 ms, if the view is still alive, it shows a
     * right-style pill with the given text to the left of the anchor, with the right arrow image
     * hidden. nudgeDuration goes to the factory, 4000 by default. It sets no click or dismiss
     * handlers and logs no event.
     */
    fun showPillNudgeAfterAarti(nudgeAnchorView:ViewGroup?, text: String, nudgeDuration: Int = 4000){
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null && isAdded) {
                pillIndicator = NudgeBalloonFactory.create(requireContext(),nudgeDuration,viewLifecycleOwner)
                    .setLayout(R.layout.balloon_pill_with_text_right)
                    .setArrowOrientation(ArrowOrientation.END)
                    .setPaddingResource(R.dimen.S)
                    .setBackgroundColorResource(R.color.transparent)
                    .setOverlayColorResource(R.color.transparent_40)
                    .setArrowColorResource(R.color.transparent_50)
                    .setDismissWhenTouchOutside(true)
                    .build()
                pillIndicator?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                val textViewTitle = pillIndicator?.getContentView()?.findViewById<TextView>(R.id.tv_pill_title)
                val arrowTop = pillIndicator?.getContentView()?.findViewById<ImageView>(R.id.iv_pill_arrow_right)
                textViewTitle?.text = text
                arrowTop?.gone()
                // The anchor must not be null; !! would throw inside the posted runnable, where no
                // catch applies.
                pillIndicator?.showAlignLeft(nudgeAnchorView!!)
            }

        }, 50)
    }


    /**
     * Only the page tag god is checked, and it is visible only when
     * checkCurrentDestinationFragment reports fragment_main_mandir as the current destination. Any
     * other tag, including "", counts as visible.
     */
    private fun checkIfScreenIsVisible(pageTag: String): Boolean {
        var isPresent = true

        when(pageTag){
            "god" -> {
                isPresent = findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir)
            }
        }
        return isPresent

    }

    /**
     * False when the host is not MainActivity or has no binding, so the nudge is then allowed.
     * The Compose MainActivity has no DrawerLayout view (its side menu is a Compose drawer inside
     * its own screens), so no drawer view is ever open over a fragment.
     */
    private fun checkIfNavigationDrawerIsVisible(): Boolean {
        return false
    }
}
