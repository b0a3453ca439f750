/*
 * Shows a bottom sheet of share targets fetched through the view model, then shares text, an image
 * or a downloaded video to the target the user taps. The secondary constructor builds the request
 * body and media descriptor. onViewCreated fills the grid with placeholders, requests the app list
 * and observes the response, which replaces the placeholders with the filtered targets. A tap
 * resolves the share text through shareTextsList, may swap shareMedia for that text's attachment,
 * logs analytics and routes by package type and landing. For video, the download-complete
 * receiver, registered only between onResume and onPause, matches downloadId and reads
 * selectedSharingApp and shareFromAllApps, which the click path sets and each share clears.
 */
package com.fennevia.v2.intermediatesharingscreen.ui

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.FragmentShareScreenBottomSheetBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.customviews.StaggeredListDecoration
import com.fennevia.v2.common.isVisible
import com.fennevia.v2.intermediatesharingscreen.adapter.SharingAppsAdapter
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppModel
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppsItem
import com.fennevia.v2.intermediatesharingscreen.model.ShareMedia
import com.fennevia.v2.intermediatesharingscreen.model.ShareTextsItem
import com.fennevia.v2.intermediatesharingscreen.util.SharingScreenUtil
import com.fennevia.v2.intermediatesharingscreen.viewmodel.SharingScreenBottomSheetViewModel

import app.preferences.AppPreferences

import network.ResourceStatus

import logging.AppLogger

import org.json.JSONObject
import org.koin.android.ext.android.inject

import java.util.concurrent.Executors

/**
 * Fragments need a public no-argument constructor so the framework can recreate them. Every value
 * the secondary constructor supplies is stored in plain properties, so those values exist only on
 * instances built through that constructor.
 */
class SharingScreenBottomSheetFragment() : BottomSheetDialogFragment(), SharingAppsAdapter.ShareAppListener {

    private lateinit var binding: FragmentShareScreenBottomSheetBinding
    /**
     * Created in setUpRecyclerView. Every submitList call is safe-called, so a list submitted
     * before setup is silently dropped.
     */
    private var sharingAppsAdapter: SharingAppsAdapter? = null
    /**
     * Built by the secondary constructor. callApi sends it only when it is non-null and a
     * non-empty code is found.
     */
    var intermediateShareRequestBody: IntermediateShareRequestBody? = null
    /**
     * Set when a video share starts and read by the download receiver to pick the share text and
     * target action package. It is cleared once that share is handed off.
     */
    private var selectedSharingApp: ShareAppsItem? = null
    private val viewModel: SharingScreenBottomSheetViewModel by inject()
    private val prefs: AppPreferences by inject()
    private val analytics: Analytics by inject()
    /**
     * Filled with the package name of each installed application. It is used only for membership
     * checks when filtering the response.
     */
    private val installedAppPackages = ArrayList<String>()
    private var selectedShareTextItem: ShareTextsItem? = null
    /**
     * The id of the pending video download. The receiver ignores completion broadcasts carrying
     * any other id.
     */
    private var downloadId: Long = 0
    /**
     * Maps a share text id (ShareAppsItem.shareTextId) to its text item. It stays null until a
     * SUCCESS response arrives, so taps made before then resolve no text.
     */
    private var shareTextsList: HashMap<String, ShareTextsItem>? = null
    var shareMedia: ShareMedia? = null
    var isMediaUri = false
    /**
     * Analytics report "fetched_text" only when this is exactly false, so both true and null count
     * as "fallback_text".
     */
    var isFallbackResponse: Boolean? = true
    /**
     * Set through setAttrs and sent to analytics as source_location_detail_1 and
     * source_location_detail_2.
     */
    private var attr1: String? = ""
    private var attr2: String? = ""
    /**
     * The analytics source. The secondary constructor falls back to the functionality string when
     * no source is given.
     */
    var source = ""
    /**
     * Set only by the OTHERS landing. Each share path reads it as the all-apps flag and then
     * resets it to false, so it affects only one share.
     */
    private var shareFromAllApps = false
    private var onClosed: (() -> Unit)? = null
    /**
     * Package names of the displayed external apps. As a set, a package listed twice is counted
     * once in count_displayed_platforms.
     */
    private val platforms = mutableSetOf<String>()
    /**
     * Items actually shown in the grid. mutableSetOf keeps insertion order, so the grid follows
     * the response order with equal items dropped.
     */
    private val installedNeedApps = mutableSetOf<ShareAppsItem>()

    constructor(
        functionality: String,
        subFunctionality: String,
        version: String,
        metadata: HashMap<String, String>,
        identifier: String,
        deeplink: String?,
        mediaUrl: String?,
        mediaType: String?,
        isMediaUri: Boolean = false,
        source: String = "",
        onClosed: (() -> Unit)? = null
    ) : this() {
        // user_code is read from preferences at construction time, not when the request is sent.
        intermediateShareRequestBody = IntermediateShareRequestBody(
            functionality = functionality,
            sub_functionality = subFunctionality,
            metadata = metadata,
            identifier = identifier,
            deeplink = deeplink,
            user_code = prefs.getString("encrypted_user_id", ""),
            version = version
        )
        // This is the caller's media. A tap may replace it with the chosen share text's
        // attachment.
        shareMedia = ShareMedia(mediaUrl, mediaType)

        this.isMediaUri = isMediaUri
        this.onClosed = onClosed

        // Example: source "" and functionality "post" give source "post", while any non-empty
        // source wins.
        if (source != "") {
            this.source = source
        } else {
            this.source = functionality
        }
    }

    /**
     * The Message.what tag the download handler checks before treating arg1 as a progress percent.
     */
    private val updateProgressId = 1

    /**
     * Calling this with one argument stores "" rather than null for attr2.
     */
    fun setAttrs(attr1: String?, attr2: String? = "") {
        this.attr1 = attr1
        this.attr2 = attr2
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    /**
     * Hides the progress overlay on every completion broadcast, but shares only when the
     * broadcast's id equals downloadId. The id comes from viewModel.downloadVideo on the click
     * path, or from enqueue in downloadVideo.
     */
    private var onDownloadComplete: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.progressBar.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.viewBackgroundOverlay.visibility = View.GONE
            val id = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID,
                -1
            )

            // A broadcast without the extra yields -1, which matches only if downloadId were -1.
            if (id == downloadId) {
                try {
                    val downloadManager =
                        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                    // If no URI is returned for the download, nothing is shared and the sheet
                    // stays open with the overlay already hidden.
                    downloadManager?.getUriForDownloadedFile(downloadId)?.let {
                        var noAttachment = false
                        // The all-apps flag is copied to a local and reset before sharing, so the
                        // next tap starts with it cleared.
                        if (shareFromAllApps) {
                            noAttachment = true
                            shareFromAllApps = false
                        }
                        viewModel.shareVideo(
                            uri = it,
                            context = requireContext(),
                            shareText = selectedSharingApp?.shareTextId?.let { textId -> shareTextsList?.get(textId) }?.text,
                            action = selectedSharingApp?.actionPackage,
                            shareInAllApps = noAttachment
                        )
                        selectedSharingApp = null
                        dismiss()
                    }
                } catch (e: Exception) {
                    // requireContext throws once the fragment is detached. The isAdded guard keeps
                    // the error path from touching views or the context in that state.
                    if (isAdded) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvProgress.visibility = View.GONE
                        binding.viewBackgroundOverlay.visibility = View.GONE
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every method that touches views must run after this point.
        binding = FragmentShareScreenBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * Call setup RecyclerView for setup customization data.
         * setup APIs call
         * Click event OnClicks of UI
        */
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before callApi, because the response observer submits the
        // filtered list to it through a safe call that would otherwise drop it.
        setUpRecyclerView()
        callApi()
        onClicks()
    }

    private fun callApi() {
        binding.progressBar.visibility = View.VISIBLE
        binding.viewBackgroundOverlay.visibility = View.VISIBLE
        // The code is derived from functionality, sub_functionality and version. A null or empty
        // result shows an error toast and closes the sheet without a request.
        val code = SharingScreenUtil.getCode(
            intermediateShareRequestBody?.functionality,
            intermediateShareRequestBody?.sub_functionality,
            intermediateShareRequestBody?.version
        )
        if (!code.isNullOrEmpty()) {
            intermediateShareRequestBody?.let {
                viewModel.getSharingApps(code, it)
            }
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            )
                .show()
            dismiss()
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.sharingAppsResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tvProgress.visibility = View.GONE
                    binding.viewBackgroundOverlay.visibility = View.GONE
                    // isFallbackResponse is set before getListOfInstalledApps, because that method
                    // fires the impression event, which reads it.
                    isFallbackResponse = it.data?.data?.isFallbackResponse
                    setTexts(it.data?.data)
                    getListOfInstalledApps(it.data?.data?.shareApps)
                    shareTextsList = it.data?.data?.shareTexts
                }

                // On failure the default share text goes to all apps (last argument true), an
                // impression is logged with empty counts, and the sheet closes.
                ResourceStatus.ERROR -> {
                    viewModel.shareText(requireContext(),getString(R.string.default_share_text), null, true)
                    fireImpression()
                    dismiss()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Keeps internal items unconditionally and external items only when their package is
     * installed. It then replaces the placeholders and logs the impression.
     */
    private fun getListOfInstalledApps(listOfItem: List<ShareAppsItem>?) {
        val pm: PackageManager = requireActivity().packageManager
        val packages: List<ApplicationInfo> = pm.getInstalledApplications(
            PackageManager.GET_META_DATA
        )
        for (packageInfo in packages) {
            installedAppPackages.add(packageInfo.packageName)
        }

        listOfItem?.let {
            for (item in it) {
                // Example: an internal COPY item, an installed external item and an uninstalled
                // external item show two cells, and platforms gains one package.
                if (item.packageType == "internal" || installedAppPackages.contains(item.packageName)
                ) {
                    installedNeedApps.add(item)
                    item.packageName?.let{
                        // Only external packages count as platforms, so internal actions such as
                        // copy never raise count_displayed_platforms.
                        if(item.packageType == "external"){
                            platforms.add(it)
                        }
                    }
                }
            }
        }
        sharingAppsAdapter?.submitList(installedNeedApps.toList())
        fireImpression()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started. The download starts only if every requested permission is granted and
     * the view still exists.
     */
    private val permReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // all() on an empty result map returns true.
        val status = it.entries.all { entry -> entry.value }
        if (status && isAdded && view != null) {
            selectedSharingApp?.let { shareApp ->
                downloadVideo(requireContext(), shareMedia?.mediaUrl, shareApp, selectedShareTextItem)
            }
        }
    }

    override fun onShareAppsItemClickListener(shareApp: ShareAppsItem, index: Int) {
        /**
         * Resolve the share text and media for the selected app,
         * log the click, then share according to the app's package type and landing
        */
        binding.progressBar.visibility = View.VISIBLE
        // The overlay stays visible until a share path or the download receiver hides it. It also
        // stays visible for package types or landings not handled below.
        binding.viewBackgroundOverlay.visibility = View.VISIBLE
        // Null when the app has no shareTextId or when shareTextsList is not loaded yet.
        val textItem = shareApp.shareTextId?.let { shareTextsList?.get(it) }
        // Only an explicit false lets the text's attachment override the caller's media.
        // isMediaUri is cleared so that attachment is not passed as a URI.
        if (textItem?.isAppAttachmentPriority == false) {
            if (isMediaUri) {
                isMediaUri = false
            }
            shareMedia = ShareMedia(textItem.attachmentUrl, textItem.attachmentType)
        } else if (shareMedia?.mediaType != "TEXT" && shareMedia?.mediaUrl.isNullOrEmpty()) {
            shareMedia = ShareMedia(textItem?.attachmentUrl, textItem?.attachmentType)
        }

        if (shareApp.packageName.isNullOrEmpty().not()) {
            // A null media type is reported as "only_text".
            val mediaType = shareMedia?.mediaType ?: "only_text"
            fireScreenClick(
                packageName = shareApp.packageName,
                actionPackage = shareApp.actionPackage,
                position = index,
                mediaType = mediaType,
                isIdentifierData = textItem?.isIdentifierData,
                usedDynamicText = textItem?.usedDynamicText,
                landing = shareApp.landing
            )
        }
        // External apps always go through shareMedia. Internal items either copy the text or share
        // to any app through the same routing with the all-apps flag set.
        if (shareApp.packageType == "external") {
            shareMedia(shareApp, textItem)
        } else if (shareApp.packageType == "internal") {
            when (shareApp.landing) {
                "COPY" -> {
                    copyToClipboard(textItem?.text)
                }

                "OTHERS" -> {
                    shareFromAllApps = true
                    shareMedia(shareApp, textItem)
                }

            }
        }
    }

    /**
     * Shows six identical placeholder cells while the app list loads. getListOfInstalledApps
     * replaces them.
     */
    private fun populateEmptyRv() {
        val listOfItems =
            mutableListOf<ShareAppsItem>() // Mutable list to hold the items for the adapter

        // Create a single item instance to be repeated
        val item = ShareAppsItem(
            shareTextId = ""
        )

        // Add the item six times to the list
        repeat(6) {
            listOfItems.add(item)
        }

        // Submit the list to the adapter
        sharingAppsAdapter?.submitList(listOfItems)
    }

    /**
     * Checks only the first listed permission. If granted, it downloads directly; otherwise it
     * asks through permReqLauncher, whose callback starts the same download.
     */
    private fun requestPermissions() {
        try {
            val permission: Array<String> = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            val status = ContextCompat.checkSelfPermission(
                requireContext(),
                permission[0]
            )
            if (status == PackageManager.PERMISSION_GRANTED) {
                if (isAdded) {
                    view?.let {
                        selectedSharingApp?.let {
                            downloadVideo(
                                requireContext(), shareMedia?.mediaUrl, it, selectedShareTextItem
                            )
                        }
                    }
                }
            } else {
                permReqLauncher.launch(permission, ActivityOptionsCompat.makeBasic())
            }

        } catch (e: Exception) {
            AppLogger.e("requestPermissions error : $e")
        }
    }

    private fun onClicks() {
        binding.ivClose.setOnClickListener {
            fireDismissEvent()
            dismiss()
        }
    }

    /**
     * Enqueues a download into the public Downloads folder, then polls its status on a new
     * single-thread executor. It posts percentages to a main-looper handler, which updates the
     * label.
     */
    private fun downloadVideo(context: Context, url: String?, shareApp: ShareAppsItem, shareTextItem: ShareTextsItem?) {
        binding.progressBar.visibility = View.VISIBLE
        binding.viewBackgroundOverlay.visibility = View.VISIBLE
        val executor = Executors.newFixedThreadPool(1)
        val handler = Handler(Looper.getMainLooper()) {
            if (it.what == updateProgressId) {
                updateProgress(it.arg1)
            }
            true
        }

        val downloadManager: DownloadManager? =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri).apply {
            // The title is the text after the last slash, so a URL ending in /clip.mp4 gives
            // "clip.mp4". The destination below keeps the slash and gives "/clip.mp4".
            setTitle(url?.substring(url.lastIndexOf("/") + 1))
            setDescription("Downloading")
            setMimeType("video/mp4")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                url?.substring(url.lastIndexOf("/"))
            )
        }
        // When no DownloadManager is available, the id falls back to 1.
        downloadId = downloadManager?.enqueue(request) ?: 1L
        executor.execute {
            var downloading = true
            // Last known progress, kept across polls
            var progress = 0
            try {
                // The loop stops only on a successful or failed status, or when an exception is
                // thrown. Pending and paused statuses keep it polling.
                while (downloading) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = downloadManager?.query(query)
                    if (cursor != null && cursor.moveToFirst()) {
                        when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            DownloadManager.STATUS_PAUSED -> {}
                            DownloadManager.STATUS_PENDING -> {}
                            DownloadManager.STATUS_RUNNING -> {
                                val totalBytes: Long =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                // An unknown total size (zero or negative) leaves the last
                                // progress value unchanged and avoids dividing by zero.
                                if (totalBytes > 0) {
                                    val downloadBytes: Long =
                                        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                    // Multiplying before dividing keeps integer precision.
                                    // Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                                    // 10,000,000 = 25.
                                    progress = ((downloadBytes * 100) / totalBytes).toInt()
                                    AppLogger.tag("Sharing")
                                    AppLogger.d("downloadbytes : $downloadBytes totalbytes : $totalBytes")
                                }
                            }

                            DownloadManager.STATUS_SUCCESSFUL -> {
                                progress = 100
                                downloading = false
                            }

                            // A failed download falls back to sharing only the text with the same
                            // app, then closes the sheet.
                            DownloadManager.STATUS_FAILED -> {
                                downloading = false
                                shareText(shareTextItem, shareApp)
                                dismiss()
                            }
                        }
                        // A message is posted on every poll that finds a row, carrying the last
                        // known progress even while paused or pending.
                        val message = Message.obtain()
                        message.what = updateProgressId
                        message.arg1 = progress
                        handler.sendMessage(message)
                    }
                }
            } catch (e: Exception) {
                AppLogger.e("downloadVideo error ${e}")
                shareText(shareTextItem, shareApp)
                dismiss()
            }
        }
    }

    /**
     * Runs on the main looper through the handler in downloadVideo. The label is shown on first
     * use and then only updated.
     */
    private fun updateProgress(progress: Int) {
        if (!binding.tvProgress.isVisible()) {
            binding.tvProgress.visibility = View.VISIBLE
        }
        "$progress%".also { binding.tvProgress.text = it }
    }

    private fun setUpRecyclerView() {
        sharingAppsAdapter = SharingAppsAdapter(this)
        binding.rvShareApps.apply {
            adapter = sharingAppsAdapter
            // Four columns per row.
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(StaggeredListDecoration())
        }
        populateEmptyRv()
    }

    /**
     * Copies the text under the label "share_screen", confirms with a toast, clears the overlay
     * and closes. It does nothing once the fragment is detached.
     */
    fun copyToClipboard(textToCopy: String?) {
        if (isAdded) {
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clipData = ClipData.newPlainText("share_screen", textToCopy)
            clipboardManager?.setPrimaryClip(clipData)
            Toast.makeText(
                requireContext(),
                getString(R.string.copy_to_clipboard),
                Toast.LENGTH_LONG
            ).show()
            binding.progressBar.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.viewBackgroundOverlay.visibility = View.GONE
            dismiss()
        }
    }

    /**
     * Routes on the current media type. VIDEO stores the app and text item for the download
     * receiver and leaves the overlay visible. IMAGE hands the URL and flags to the view model.
     * TEXT, null or any other type shares text only.
     */
    private fun shareMedia(shareApp: ShareAppsItem, shareTextItem: ShareTextsItem?) {
        if (shareMedia?.mediaType == "VIDEO") {
            selectedSharingApp = shareApp
            selectedShareTextItem = shareTextItem
            // The returned id replaces downloadId so that the receiver recognizes this download's
            // completion.
            downloadId = viewModel.downloadVideo(
                shareMedia?.mediaUrl, requireContext()
            )
        } else if (shareMedia?.mediaType == "IMAGE") {
            binding.progressBar.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.viewBackgroundOverlay.visibility = View.GONE
            viewModel.shareImage(
                shareMedia?.mediaUrl,
                requireContext(),
                shareTextItem?.text, shareApp.actionPackage,
                shareFromAllApps,
                isMediaUri
            )
            dismiss()
            // Reset after dismiss, because the flag's value was already passed to shareImage.
            shareFromAllApps = false
        } else if (shareMedia?.mediaType == "TEXT") {
            shareText(shareTextItem, shareApp)
            dismiss()
        } else {
            viewModel.shareText(
                requireContext(),
                shareTextItem?.text, shareApp.actionPackage, shareFromAllApps
            )
            shareFromAllApps = false
            dismiss()
        }
    }

    /**
     * Does nothing when the fragment is detached or has no view, which covers calls arriving after
     * the sheet has closed. Callers handle dismissal themselves.
     */
    private fun shareText(shareTextItem: ShareTextsItem?, shareApp: ShareAppsItem) {
        if (isAdded) {
            view?.let {
                binding.progressBar.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
                binding.viewBackgroundOverlay.visibility = View.GONE
                viewModel.shareText(
                    requireContext(),
                    shareTextItem?.text, shareApp.actionPackage, shareFromAllApps
                )
                shareFromAllApps = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterReceiver in onPause, so completions are handled only while the
        // sheet is resumed.
        requireContext().registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the receiver reference means a later register or unregister call no longer
        // refers to this receiver.
        onDownloadComplete = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal path, including share completion, errors and the close button,
        // before the framework's own handling.
        onClosed?.invoke()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        if (isAdded) {
            binding.progressBar.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.viewBackgroundOverlay.visibility = View.GONE
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and runCatching absorbs it.
            runCatching {
                requireContext().unregisterReceiver(onDownloadComplete)
            }
        }
    }

    private fun setTexts(model: ShareAppModel?) {
        // A null model clears the header text.
        binding.tvHeader.text = model?.headerText
    }

    /**
     * Logged when the close button is tapped. An analytics exception is swallowed, so the sheet
     * still closes.
     */
    fun fireDismissEvent() {
        try {
            analytics.logEvent(
                event = "sharing_intermediate_screen_dismiss",
                eventType = "user",
                subType = "click",
                source = "share screen",
                attr1 = source,
                attr2 = platforms.size.toString(),
                attr3 = installedNeedApps.size.toString(),
                attr4 = if (isFallbackResponse == false) "fetched_text" else "fallback_text",
                mixpanel = JSONObject()
                    .put("source_location", source)
                    .put("count_displayed_platforms", if(platforms.isEmpty()) "0" else platforms.size.toString())
                    .put("count_displayed_options", installedNeedApps.size.toString())
                    .put(
                        "share_text_type",
                        if (isFallbackResponse == false) "fetched_text" else "fallback_text"
                    )
                    .put("source_location_detail_1", attr1)
                    .put("source_location_detail_2", attr2)
            )
        } catch (ex: Exception) {
            // do-nothing
        }
    }

    /**
     * Fired once per response, either after filtering on success or before closing on error. The
     * counts therefore reflect what was displayed.
     */
    fun fireImpression() {
        try {
            analytics.logEvent(
                event = "sharing_intermediate_screen_impression",
                eventType = "app",
                subType = "impression",
                source = "share screen",
                attr1 = source,
                attr2 = platforms.size.toString(),
                attr3 = installedNeedApps.size.toString(),
                attr4 = if (isFallbackResponse == false) "fetched_text" else "fallback_text",
                attr5 = attr1,
                attr6 = attr2,
                mixpanel = JSONObject()
                    .put("source_location", source)
                    .put("count_displayed_platforms", if(platforms.isEmpty()) "0" else platforms.size.toString())
                    .put("count_displayed_options", installedNeedApps.size.toString())
                    .put(
                        "share_text_type",
                        if (isFallbackResponse == false) "fetched_text" else "fallback_text"
                    )
                    .put("source_location_detail_1", attr1)
                    .put("source_location_detail_2", attr2)
            )
        } catch (ex: Exception) {
            // do-nothing
        }
    }

    /**
     * The index is 0-based but reported 1-based, so the third cell (index 2) is sent as "3".
     * Failures are swallowed so the share still proceeds.
     */
    fun fireScreenClick(
        packageName: String?,
        actionPackage: String?,
        position: Int,
        mediaType: String?,
        isIdentifierData: Boolean?,
        usedDynamicText: Boolean?,
        landing: String?
    ) {
        try {
            analytics.logEvent(
                event = "sharing_intermediate_screen_select",
                eventType = "user",
                subType = "click",
                source = "share screen",
                attr1 = source,
                attr2 = packageName,
                attr3 = actionPackage,
                attr4 = (position + 1).toString(),
                attr5 = mediaType,
                attr6 = platforms.size.toString(),
                mixpanel = JSONObject()
                    .put("source_location", source)
                    .put("selected_platform", packageName)
                    .put("platform_sub_feature", actionPackage)
                    .put("platform_horizontal_position", "${position + 1}")
                    .put("media_type", mediaType)
                    .put("count_displayed_platforms", if(platforms.isEmpty()) "0" else platforms.size.toString())
                    .put("count_displayed_options", installedNeedApps.size.toString())
                    .put(
                        "share_text_type",
                        if (isFallbackResponse == false) "fetched_text" else "fallback_text"
                    )
                    .put("is_identifier_data", isIdentifierData)
                    .put("used_dynamic_text", usedDynamicText)
                    .put("source_location_detail_1", attr1)
                    .put("source_location_detail_2", attr2)
                    .put("landing", landing)
            )
        } catch (ex: Exception) {
            // do-nothing
        }
    }


}
