/*
 * Shows a referral landing screen built from a config that the view model fetches, with shimmer
 * placeholders until it arrives and a retry layout when it fails with no data. When data arrives,
 * setupUI stores the config, fills the texts, images and lists, and fires a landing impression
 * that also fills the referral counts used later by click events, the permission sheet and
 * navigation. A share tap sets isShareClicked and requests share text; the reply goes either to
 * sharing (text, an image, or a video that is downloaded first and shared from a download-complete
 * receiver) or to the clipboard. The contacts action runs a READ_CONTACTS permission flow with a
 * stored deny counter, which sends the user to the app settings page after two denials and
 * otherwise leads to the contacts screen. The receiver listens only between onResume and onPause,
 * and a back stack listener on the nav host can fire the impression again when the user comes
 * back.
 */
package com.fennevia.v2.mynetwork.ui

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.customviews.SpanningLinearLayoutManager
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.util.SharingScreenUtil
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mynetwork.adapter.BonusCardAdapter
import com.fennevia.v2.mynetwork.adapter.InviteCardSubtitleAdapter
import com.fennevia.v2.mynetwork.adapter.InviteCtaAdapter
import com.fennevia.v2.mynetwork.adapter.UserPropertiesAdapter
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel
import com.fennevia.v2.mynetwork.model.configresponse.InviteCtaItem
import com.fennevia.v2.mynetwork.model.configresponse.ShareMedia
import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem
import com.fennevia.v2.mynetwork.util.MyNetworkUtil
import com.fennevia.v2.mynetwork.viewmodel.MyNetworkLandingViewModel
import databinding.FragmentMyNetworkLandingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences

/**
 * The fragment is its own InviteCtaAdapter listener, so every CTA row tap arrives in
 * setOnInviteCtaClickListener.
 */
class MyNetworkLandingFragment : BaseFragment<FragmentMyNetworkLandingBinding>(),
    InviteCtaAdapter.InviteCtaClickListener {

    private val prefsInstance: AppPreferences by inject()
    private val analytics: Analytics by inject()

    /**
     * Set only by the WhatsApp and clipboard taps, and cleared by the first fresh share text
     * reply, so a reply that arrives without a tap does nothing.
     */
    private var isShareClicked = false
    /**
     * isWhatsAppAvailable and shareText are kept in fields because a video share finishes later in
     * onDownloadComplete, which reads them at that time.
     */
    private var isWhatsAppAvailable = false

    private var shareText: String? = null
    /**
     * Id that the view model returns when a video download starts; the receiver ignores completion
     * broadcasts for any other id. It stays 0 until the first video share.
     */
    private var downloadId: Long = 0L
    /**
     * Set once by getNavArgs before any data loads, and sent as the impression event's source.
     */
    private var source: String? = null
    /**
     * referredCount and referredPMCount are assigned only inside the impression coroutine, so they
     * stay null until it has run; click events, the permission sheet and the contacts navigation
     * all read them.
     */
    private var referredCount: String? = null
    private var referredPMCount: String? = null
    /**
     * Contact count from the view model, also filled in the impression coroutine; events send it
     * as a string attribute and as a number in the JSON payload.
     */
    private var registeredUsersCount: Int = 0

    private val viewModel: MyNetworkLandingViewModel by viewModel()
    private val navArguments: MyNetworkLandingFragmentArgs by navArgs()

    /**
     * Set when the user is sent to the system settings page, so that onResume knows to run the
     * permission check again on return.
     */
    private var isComingBackFromSettings: Boolean = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?
    ): FragmentMyNetworkLandingBinding {
        return FragmentMyNetworkLandingBinding.inflate(inflater, parent, false)
    }

    /**
     * The source must be read before getData can fire the impression that sends it, and the
     * shimmer starts before data so the lists show placeholders until setupUI fills them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        startShimmer()
        getData()
        onClicks()
        checkInternetTier()
    }

    // Tapping the bonus title eleven times shows the stored internet speed tier
    private fun checkInternetTier() {
        // count lives in the click closure, so it starts again from zero each time the view is
        // created.
        var count = 0
        binding?.tvBonusTitle?.setOnClickListener {
            if (count == 10) {
                val currentInternetTier =
                    prefsInstance.getString("current_internet_speed_tier", "")
                Toast.makeText(
                    requireContext(),
                    "Current internet tier : $currentInternetTier",
                    Toast.LENGTH_LONG
                ).show()
                count = 0
            } else {
                count++
            }
        }
    }

    /**
     * A non-null, non-empty navigation argument wins; a null or empty argument falls back to the
     * stored my_network_source value.
     */
    fun getNavArgs() {
        navArguments.source.apply {
            source = if (isNullOrEmpty()) {
                prefsInstance.getString("my_network_source", "")
            } else {
                this
            }
        }
    }

    /**
     * Watches the nav host's child fragment manager so that, after a screen opened from here is
     * popped, the landing impression can fire again; navigateToContactsFragment clears
     * isImpressionEventFired so the call is not dropped.
     */
    private fun setupOnPopupBackListener() {
        try {
            val navHostFragment =
                (requireActivity() as? MainActivity)?.supportFragmentManager
                    ?.findFragmentById(R.id.nav_host_fragment_activity_main)
            navHostFragment?.let {
                val childFragmentManager = it.childFragmentManager
                // The nav host's manager outlives this fragment, so the listener added by an
                // earlier setupUI call is removed before another is added, and the last one is
                // removed in onDestroy. It stays while this screen waits on the back stack, to fire
                // on the return.
                popupBackListener?.let { old -> popupBackManager?.removeOnBackStackChangedListener(old) }
                popupBackManager = childFragmentManager
                popupBackListener = FragmentManager.OnBackStackChangedListener {
                    // Acts only when the back stack count is exactly 1 after a change, and passes
                    // whatever configModel holds at that moment; the impression function still
                    // drops the call while its flag is set.
                    if (it.childFragmentManager.backStackEntryCount == 1) {
                        fireLandingScreenImpression(configModel?.userProperties)
                    }
                }.also { listener -> childFragmentManager.addOnBackStackChangedListener(listener) }
            }
        } catch (e: Exception) {
            // A failure here only loses the return impression; the screen keeps working.
            Logger.error("setupOnPopupBackListener error $e")
        }
    }

    /**
     * The retry button calls getData again, which observes the result of a new request from the
     * view model.
     */
    fun onClicks() {
        binding?.apply {
            layoutNoInternetState.aiBtnTryAgain.setOnClickListener {
                getData()
            }
            ivBackArrow.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    fun startShimmer() {
        binding?.apply {
            rvShareSubtitles.showShimmerAdapter()
            rvShareCta.showShimmerAdapter()
            rvUserProperties.showShimmerAdapter()
        }
    }

    private fun hideShimmer() {
        binding?.apply {
            rvShareSubtitles.hideShimmerAdapter()
            rvShareCta.hideShimmerAdapter()
            rvUserProperties.hideShimmerAdapter()
        }
    }

    /**
     * A reply with no data and ERROR status shows the no-internet layout. Any reply that carries
     * data, whatever its status, hides that layout and the shimmer and rebuilds the UI. A reply
     * with no data and any other status changes nothing, so the shimmer stays.
     */
    fun getData() {
        viewModel.getLandingConfig().observe(viewLifecycleOwner) {
            if (it.data == null && it.status == ResourceStatus.ERROR) {
                binding?.progressBar?.visibility = GONE
                binding?.layoutNoInternetState?.root?.visibility = VISIBLE
            } else if (it.data != null) {
                binding?.layoutNoInternetState?.root?.visibility = GONE
                hideShimmer()
                setupUI(it.data)
            }
        }
    }

    /**
     * Builds the request from the current config and the stored user id, asks the view model for
     * share text, then acts on the next fresh reply according to shareType. It reads configModel,
     * so the metadata and deeplink go out empty or null if no config has arrived yet.
     */
    fun getShareText(shareType: String) {
        // Flattens the user properties into a type-to-count map. For example, referral_count with
        // count 3 gives "referral_count" to "3". A null type or count becomes the string "null",
        // and a repeated type keeps its last count.
        val campaignUserProperties = hashMapOf<String, String>().apply {
            configModel?.userProperties?.forEach {
                put(it?.propertyType.toString(), it?.count.toString())
            }
        }

        val codeCompat = SharingScreenUtil.getCode(
            "referral",
            "landing_screen",
            "1"
        )
        val deeplink = configModel?.inviteCard?.deeplink
        val encryptedUserId = prefsInstance.getString("encrypted_user_id", "")
        val shareAppRequestBody =
            IntermediateShareRequestBody(
                functionality = "referral",
                sub_functionality = "landing_screen",
                metadata = campaignUserProperties,
                identifier = "default",
                deeplink = deeplink,
                user_code = encryptedUserId,
                version = "1",
            )

        // A null or empty code stops here, before any request is sent or any observer is set up.
        if (codeCompat.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.something_went_wrong), Toast.LENGTH_LONG
            ).show()
        } else {
            // Captured before the request so the observer can tell a new reply from the value
            // already held; the check compares references, not contents.
            val previousShareText = viewModel.shareText.value
            viewModel.getShareText(codeCompat, shareAppRequestBody)
            // Each tap replaces the previous observer, and the value cached before the tap is
            // skipped; isShareClicked makes only the first delivery after a tap act, and the flag
            // is cleared before use so later deliveries are ignored.
            viewModel.shareText.removeObservers(viewLifecycleOwner)
            viewModel.shareText.observe(viewLifecycleOwner) {
                if (it !== previousShareText && isShareClicked) {
                    isShareClicked = false
                    if (it.status == ResourceStatus.SUCCESS) {
                        // Both branches take their text from the same item that MyNetworkUtil
                        // picks; the WhatsApp branch also passes that item's attachment type and
                        // URL as a ShareMedia.
                        val shareTextItem = MyNetworkUtil.getWhatsAppShareText(it.data?.data)
                        when (shareType) {
                            "WHATSAPP_SHARE" -> {
                                shareOnWhatsApp(
                                    shareTextItem?.text,
                                    ShareMedia(
                                        shareTextItem?.attachmentType,
                                        shareTextItem?.attachmentUrl
                                    )
                                )
                            }

                            "COPY_CLIPBOARD" -> {
                                copyToClipboard(shareTextItem?.text)
                            }
                        }
                    } else {
                        // Any non-SUCCESS reply after a tap shows the generic error; the tap flag
                        // is already cleared, so the user has to tap again.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Every completion broadcast hides the progress bar, but only the download whose id matches
     * downloadId is shared, using the shareText and WhatsApp flag stored when that download
     * started.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding?.progressBar?.visibility = GONE
            // A broadcast without the id extra gives -1, which does not match the initial 0.
            val receivedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (receivedId == downloadId) {
                try {
                    val downloadManager = requireContext().getSystemService(
                        Context.DOWNLOAD_SERVICE
                    ) as? DownloadManager
                    // DownloadManager returns null here for a download that did not succeed; then
                    // nothing is shared and no message is shown.
                    val uri = downloadManager?.getUriForDownloadedFile(downloadId)
                    uri?.let {
                        viewModel.shareVideo(
                            it,
                            requireContext(),
                            shareText, isWhatsAppAvailable
                        )
                    }
                } catch (e: Exception) {
                    // The fragment may already be detached when the broadcast arrives, so the
                    // toast is shown only while it is still added.
                    if (isAdded) {
                        binding?.progressBar?.visibility = GONE
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("referral_landing")
    }

    override fun onDestroy() {
        popupBackListener?.let { popupBackManager?.removeOnBackStackChangedListener(it) }
        super.onDestroy()
    }

    /**
     * Paired with the registration in onResume; a download that completes while the screen is
     * paused is never shared, because no receiver is listening then.
     */
    override fun onPause() {
        super.onPause()
        if (isAdded) {
            binding?.progressBar?.visibility = GONE
            requireContext().unregisterReceiver(onDownloadComplete)
        }
    }

    override fun onResume() {
        super.onResume()
        // After a trip to the settings page, the spinner is cleared and the permission is checked
        // again. If it is now granted, the user goes to contacts; if not, requestPermission makes
        // the settings or dialog choice again.
        if (isComingBackFromSettings) {
            binding?.progressBar?.visibility = GONE
            isComingBackFromSettings = false
            requestPermission()
        }
        requireContext().registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * Acts only while the fragment is attached, and shows the custom cvToast card instead of a
     * system toast.
     */
    private fun copyToClipboard(text: String?) {
        if (isAdded) {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("share_screen", text)
            clipboard?.setPrimaryClip(clip)
            showCopiedToast()
        }
    }

    /**
     * Picks the share path by media type. IMAGE shares the image URL directly, VIDEO only starts a
     * download and leaves the share to onDownloadComplete, and any other or null type shares the
     * text alone. WhatsApp availability is checked again on every share.
     */
    private fun shareOnWhatsApp(shareText: String?, shareMedia: ShareMedia) {
        isWhatsAppAvailable =
            MyNetworkUtil.isWhatsAppInstalled(requireContext().packageManager)
        this.shareText = shareText
        when (shareMedia.mediaType) {
            "IMAGE" -> {
                viewModel.shareImage(
                    shareMedia.mediaUrl,
                    requireContext(),
                    shareText,
                    isWhatsAppAvailable
                )
            }

            "VIDEO" -> {
                // Replaces any earlier id, so only the latest video download is shared.
                downloadId = viewModel.downloadVideo(shareMedia.mediaUrl, requireContext())
            }

            else -> {
                viewModel.shareText(
                    requireContext(),
                    shareText,
                    isWhatsAppAvailable
                )
            }
        }
    }

    /**
     * Fades the card in, then fades it out 2000 ms later; afterwards its visibility stays VISIBLE
     * at alpha 0.
     */
    private fun showCopiedToast() {
        binding?.cvToast?.visibility = VISIBLE
        binding?.cvToast?.animate()
            ?.alpha(1f)
        lifecycleScope.launch {
            delay(2000)
            binding?.cvToast?.animate()
                ?.alpha(0f)
        }
    }

    /**
     * Both share types set isShareClicked before the request so that the reply is acted on. The
     * contacts type sets no flag because it never waits on share text. A null or unknown type does
     * nothing.
     */
    override fun setOnInviteCtaClickListener(item: InviteCtaItem?) {
        when (item?.type) {
            "WHATSAPP_SHARE" -> {
                isShareClicked = true
                fireCardCtaEvent("whatsapp")
                getShareText("WHATSAPP_SHARE")
            }

            "COPY_CLIPBOARD" -> {
                isShareClicked = true
                fireCardCtaEvent("copy_link")
                getShareText("COPY_CLIPBOARD")
            }

            "CONTACTS_SHARE" -> {
                fireCardCtaEvent("my_contacts")
                //navigate to contacts page here
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without the permission, a bottom sheet built from the config and the current
                    // counts comes first, and its callback starts requestPermission; with it, the
                    // user goes straight to contacts.
                    MyNetworkContactPermissionBottomSheetFragment(
                        configModel?.allowContactsPermissionBottomSheet,
                        referredCount,
                        referredPMCount
                    ) {
                        requestPermission()
                    }.show(childFragmentManager, "tag")
                } else {
                    navigateToContactsFragment()
                }
            }
        }
    }


    /**
     * Reports the tapped CTA with the current permission state and the counts from the impression
     * coroutine, which are still null if that coroutine has not run. Errors while building the
     * event are logged and swallowed.
     */
    private fun fireCardCtaEvent(cta: String) {
        try {
            val contactPermission =
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                ) "yes"
                else "no"
            analytics.logEvent(
                event = "referral_referral_card_cta",
                eventType = "user",
                subType = "click",
                location = "referral_section",
                attr1 = cta,
                attr2 = referredCount,
                attr3 = contactPermission,
                attr4 = referredPMCount,
                attr5 = "${registeredUsersCount}",
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("cta", cta)
                    put("current_referral_count", referredCount)
                    put("is_contact_permission", contactPermission)
                    put("current_earned_referral_bonus", referredPMCount)
                    put("sm_contact_count", registeredUsersCount)
                }
            )
        } catch (e: Exception) {
            Logger.error("Event referral_imp Error : $e")
        }
    }

    /**
     * Fires at most once until navigateToContactsFragment clears isImpressionEventFired. The flag
     * is set right after the launch, not when the coroutine ends, so calls that arrive before the
     * event is sent are still dropped. The counts are computed first because this event and later
     * click events reuse them.
     */
    private fun fireLandingScreenImpression(userProperties: List<UserPropertiesItem?>?) {
        try {
            if (!isImpressionEventFired) {
                lifecycleScope.launch {
                    // The coroutine may start after the fragment is detached; then nothing is
                    // computed or sent, and the flag stays set.
                    if (isAdded) {
                        registeredUsersCount = viewModel.getRegisteredContactsCount()
                        // find takes the first match. For example, properties with referral_count
                        // "4" and referral_pm_count "200" give referredCount 4 and referredPMCount
                        // 200. A missing type leaves the value null.
                        referredCount = userProperties?.find {
                            it?.propertyType == "referral_count"
                        }?.count
                        referredPMCount = userProperties?.find {
                            it?.propertyType == "referral_pm_count"
                        }?.count
                        val contactPermission =
                            if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.READ_CONTACTS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) "yes"
                            else "no"
                        analytics.logEvent(
                            event = "referral_imp",
                            eventType = "user",
                            subType = "impression",
                            location = "referral_section",
                            attr1 = source,
                            attr2 = referredCount,
                            attr3 = contactPermission,
                            attr4 = referredPMCount,
                            attr5 = "${registeredUsersCount}",
                            isMixpanelEvent = true,
                            mixpanel = JSONObject().apply {
                                put("source_location", source)
                                put("current_referral_count", referredCount)
                                put("is_contact_permission", contactPermission)
                                put("current_earned_referral_bonus", referredPMCount)
                                put("sm_contact_count", registeredUsersCount)
                            }
                        )
                    }
                }
                isImpressionEventFired = true
            }
        } catch (e: Exception) {
            Logger.error("Event referral_imp Error : $e")
        }
    }

    /**
     * Records the answer given in the system permission dialog, allow or deny, together with the
     * current counts.
     */
    private fun fireNativePermissionCta(cta: String) {
        try {
            analytics.logEvent(
                event = "referral_native_ctc_perm_popup_cta",
                eventType = "user",
                subType = "impression",
                location = "referral_section",
                attr1 = cta,
                attr2 = referredCount,
                attr3 = referredPMCount,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("current_referral_count", referredCount)
                    put("current_earned_referral_bonus", referredPMCount)
                    put("cta", cta)
                }
            )
        } catch (e: Exception) {
            Logger.error("Event referral_native_ctc_perm_popup_cta Error : $e")
        }
    }

    /**
     * Sent from requestPermission just before the system dialog is launched, not when the settings
     * page is opened.
     */
    private fun fireNativePermissionImpression() {
        try {
            analytics.logEvent(
                event = "referral_ctc_perm_native_popup_imp",
                eventType = "user",
                subType = "impression",
                location = "referral_section",
                attr1 = referredCount,
                attr2 = referredPMCount,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("current_referral_count", referredCount)
                    put("current_earned_referral_bonus", referredPMCount)
                }
            )
        } catch (e: Exception) {
            Logger.error("Event referral_ctc_perm_native_popup_imp Error : $e")
        }
    }

    /**
     * Created as a property so that it is registered before the fragment starts. A grant leads to
     * contacts. A denial adds one to the stored deny count, so a stored 1 becomes 2, and after
     * that requestPermission opens the settings page instead of the dialog.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                fireNativePermissionCta("allow")
                navigateToContactsFragment()
            } else {
                fireNativePermissionCta("deny")
                var denyCount = prefsInstance.getInt(
                    "referral_contact_permission_denied_count"
                )
                prefsInstance.saveInt(++denyCount, "referral_contact_permission_denied_count")
            }
        }

    /**
     * Called from the bottom sheet's callback and from onResume after a settings trip.
     */
    private fun requestPermission() {
        // Check if permission is already granted
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission granted
            navigateToContactsFragment()
        } else {
            // Check if Android version is M (23) or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check if the permission was denied at least twice
                val denyCount = prefsInstance.getInt(
                    "referral_contact_permission_denied_count"
                )
                // For example, two earlier denials give a count of 2, so the dialog is skipped and
                // the settings page opens for this app's package.
                if (denyCount >= 2) {
                    // Direct to settings since denied count is 2 or more
                    isComingBackFromSettings=true
                    binding?.progressBar?.visibility = VISIBLE
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                    startActivity(intent)
                } else {
                    // Show native permission dialog
                    fireNativePermissionImpression()
                    requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }
            } else {
                // Below Android 6.0, permission is granted at installation
                requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Set by setupUI on each delivery that carries data, and read later by the share, permission,
     * navigation and back stack paths, which all see the config that arrived last.
     */
    private var configModel: ConfigModel? = null
    /**
     * Guards the landing impression; only navigateToContactsFragment resets it.
     */
    private var isImpressionEventFired = false
    private var popupBackListener: FragmentManager.OnBackStackChangedListener? = null
    private var popupBackManager: FragmentManager? = null

    /**
     * Stores the config first because every step after it reads the field, not the parameter. It
     * runs again on every delivery that carries data, which rebuilds the adapters and replaces the
     * back stack listener.
     */
    private fun setupUI(configModel: ConfigModel?) {
        this.configModel = configModel
        configModel?.userProperties?.let {
            fireLandingScreenImpression(it)
        }
        setTexts()
        setTutorialIcon()
        setupRecyclerViews()
        setBackgroundImage()
        setupToastMessage()
        setupOnPopupBackListener()
    }

    private fun setupToastMessage() {
        binding?.apply {
            tvMessage.text = configModel?.copiedToClipboardToast?.message
            ivToastIcon.loadSVGImage(configModel?.copiedToClipboardToast?.iconUrl)
        }
    }

    private fun setBackgroundImage() {
        binding?.ivBackground?.loadImageWOPlaceHolder(configModel?.inviteCard?.backgroundImage)
        try {
            val imageRect = Rect()
            val containerRect = Rect()
            binding?.flBackground?.getLocalVisibleRect(imageRect)
            binding?.rvShareCta?.getLocalVisibleRect(containerRect)
            // The measured size of rvShareCta sets the frame. If it is wider than tall, the
            // frame's height becomes its width, so 900 by 300 gives a height of 900; otherwise the
            // frame's width becomes its height.
            if (containerRect.width() > containerRect.height()) {
                binding?.flBackground?.layoutParams?.height = containerRect.width()
            } else {
                binding?.flBackground?.layoutParams?.width = containerRect.height()
            }
        } catch (e: Exception) {
            Logger.error("Resizing the image error : $e")
        }
    }

    /**
     * Creates new adapters every time setupUI runs, attaching each to its list before any items
     * are submitted.
     */
    private fun setupRecyclerViews() {
        val subtitlesAdapter = InviteCardSubtitleAdapter()
        binding?.apply {
            rvShareSubtitles.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = subtitlesAdapter
            }
            val inviteCtaAdapter = InviteCtaAdapter(this@MyNetworkLandingFragment)
            rvShareCta.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = inviteCtaAdapter
            }
            val userPropertiesAdapter = UserPropertiesAdapter()
            rvUserProperties.let {
                it.layoutManager =
                    SpanningLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                it.adapter = userPropertiesAdapter
            }
            // The bonus list, title and bar are shown only when the bonus card list has items; a
            // null or empty list hides all three.
            if (configModel?.referralBonus?.cards.isNullOrEmpty().not()) {
                rvBouns.visibility = VISIBLE
                tvBonusTitle.visibility = VISIBLE
                ivOrangeBar.visibility = VISIBLE
                val bonusCardAdapter = BonusCardAdapter()
                rvBouns.let {
                    it.layoutManager = LinearLayoutManager(requireContext())
                    it.adapter = bonusCardAdapter
                }
                bonusCardAdapter.submitList(configModel?.referralBonus?.cards)
            } else {
                ivOrangeBar.visibility = GONE
                rvBouns.visibility = GONE
                tvBonusTitle.visibility = GONE
            }
            userPropertiesAdapter.submitList(configModel?.userProperties)
            inviteCtaAdapter.submitList(configModel?.inviteCard?.inviteCta)
            subtitlesAdapter.submitList(configModel?.inviteCard?.subtitles)
        }
    }

    private fun setTexts() {
        binding?.apply {
            tvHeader.text = configModel?.headerText
            tvShareHeader.text = configModel?.inviteCard?.title
            tvBonusTitle.text = configModel?.referralBonus?.title
        }
    }

    /**
     * The icon is shown only when a tutorial is present and isActive is exactly true; a null icon
     * URL leaves it visible with no image loaded.
     */
    private fun setTutorialIcon() {
        binding?.apply {
            val isTutorialActive = configModel?.tutorial != null && configModel?.tutorial?.isActive == true
            if (isTutorialActive) {
                ivTutorial.visibility = VISIBLE
                configModel?.tutorial?.iconUrl?.let {
                    ivTutorial.loadImageSvgOrNormal(it)
                }
            } else {
                ivTutorial.visibility = GONE
            }
        }
    }

    /**
     * Clears the impression flag so the back stack listener can send the impression again on
     * return. The counts passed along come from the impression coroutine, and the user properties
     * go as a JSON string of the same type-to-count map that getShareText builds.
     */
    private fun navigateToContactsFragment() {
        isImpressionEventFired = false
        val action = MyNetworkLandingFragmentDirections
            .actionMyNetworkLandingFragmentToMyNetworkContactsFragment().apply {
                setInviteDeeplink(configModel?.inviteCard?.deeplink)
                setShareCta(configModel?.shareCta)
                setMyNewtork(configModel?.myNetwork)
                setReferredCount(this@MyNetworkLandingFragment.referredCount)
                setReferredPMCount(this@MyNetworkLandingFragment.referredPMCount)
                setRegisteredContacts(registeredUsersCount)
                setUserProperties(GsonUtils.toJson(hashMapOf<String, String>().apply {
                    configModel?.userProperties?.forEach {
                        put(it?.propertyType.toString(), it?.count.toString())
                    }
                }))
            }
        // Navigates only when checkCurrentDestinationFragment confirms myNetworkLandingFragment as
        // the current destination; otherwise the call does nothing.
        if (findNavController().checkCurrentDestinationFragment(R.id.myNetworkLandingFragment)) {
            findNavController().navigate(action)
        }
    }
}
