/*
 * Shows a kundli PDF, using a copy in the app's internal files directory when one exists and
 * otherwise downloading it first. getArgs turns the URL into a file path. checkIfPdfExists either
 * loads that file into a new PdfViewerRecyclerView or goes through initPdfViewer. initPdfViewer
 * shows a retry bar when offline, and otherwise downloads the PDF and writes it to the path on IO
 * before loading it on Main. Separately, a screenshot detector runs between onStart and onStop,
 * but only once read-storage permission is held. Without that permission, onStart asks for it.
 * Most user actions and the permission prompt are logged to analytics.
 */
package com.fennevia.v2.kundali.ui.screen

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.danjdt.pdfviewer.utils.PdfPageQuality
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView
import com.fennevia.R
import databinding.FragmentKundliPdfViewBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.ScreenshotDetector
import com.fennevia.helper.TimeSpentEventObserver
import defaults.DefaultValues
import fn.AvatarRepository
import network.Resource
import network.ResourceStatus
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import extensions.toFileName

private const val SOURCE = "source"
private const val PDF_URL = "pdfUrl"

class KundliPDFViewFragment : Fragment() {

    lateinit var binding: FragmentKundliPdfViewBinding
    private var pdfUrl: String? = ""
    private var source = ""
    /**
     * Path inside filesDir built from the URL's file name; it serves both as the cache check and
     * as the download target.
     */
    private var pdfPath = ""
    private var position = -1
    private val kundaliPDFViewFragmentArgs: KundliPDFViewFragmentArgs by navArgs()
    val analyticsInstance: Analytics by inject()
    private val screenshotDetector: ScreenshotDetector by inject()
    private val repoInstance: AvatarRepository by inject()

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts;
     * results go to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPermissionResult
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_kundli_pdf_view, container, false)
        binding = FragmentKundliPdfViewBinding.bind(view)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        analyticsInstance.logEvent(
            event = "kundli_docViewer_exit",
            eventType = "app",
            location = "internal"
        )
    }

    /**
     * Starting the detector here and stopping it in onStop keeps it active only while the fragment
     * is visible.
     */
    override fun onStart() {
        super.onStart()
        detectScreenshots()
    }

    override fun onStop() {
        super.onStop()
        screenshotDetector.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress(true)
        getArgs()
        onClicks()
        source = kundaliPDFViewFragmentArgs.source
        position = kundaliPDFViewFragmentArgs.position
        // Looks up a label keyed by position + 1, so the default position of -1 uses key 0; with
        // no label, no impression event is sent.
        val impressionEvent = DefaultValues.kundliLabels[position + 1]
        if (impressionEvent != null) {
            fireEvent(
                eventName = "kundli_docViewer_impression",
                action = "click",
                label = impressionEvent,
                extras = JSONObject().put("kundli_viewed", impressionEvent)
            )
        }
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver(
                "kundli_docViewer_timespent",
                "kundli",
                analyticsInstance
            )
        )

        checkIfPdfExists()

        onClicks()
    }

    private fun onClicks() {
        binding.btnSnack.setOnClickListener(::onRetryClick)
        binding.backButtonKundliForm.setOnClickListener(::onBackClick)
    }

    /**
     * A file already at pdfPath is treated as a finished download and shown without any network
     * call.
     */
    private fun checkIfPdfExists() {
        val file = File(pdfPath)
        if (file.exists()) {
            loadFileFromPath()
        } else {
            initPdfViewer()
        }
    }

    private fun detectScreenshots() {
        // Runs on every start; each start without the permission shows the request again.
        return if (haveStoragePermission()) {
            screenshotDetector.start()
        } else {
            requestPermission()
        }
    }

    private fun downloadKundaliPdf() {
        // The repository call runs inside lifecycleScope, and the LiveData held in liveData when
        // observe runs is the one observed, with each update sent to onPdfDownloaded.
        var liveData: LiveData<Resource<ResponseBody>> = MutableLiveData()
        lifecycleScope.launch {
            liveData =
                repoInstance.downloadPdf(
                    AvatarRepository.RequestType.DownloadPDF,
                    arrayListOf(pdfUrl ?: "")
                )
        }
        liveData.observe(viewLifecycleOwner, ::onPdfDownloaded)
    }

    private fun onPdfDownloaded(it: Resource<ResponseBody>) {
        // Only success and error are handled; on error the message is logged and toasted, and the
        // progress views stay as they were.
        return when (it.status) {
            ResourceStatus.SUCCESS -> {
                getPdfSuccess(it)
            }

            ResourceStatus.ERROR -> {
                AppLogger.e("PDF: pdf path ${it.message}")
                Toast.makeText(requireActivity(), "Error: ${it.message}", Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // Granting starts the screenshot detector straight away; denying only logs the choice, and
        // the next onStart asks again.
        if (isGranted) {
            fireEvent(
                eventName = "kundli_storage_permissionPopUp_allow",
                action = "click"
            )
            detectScreenshots()
        } else fireEvent(
            eventName = "kundli_storage_permissionPopUp_deny",
            action = "click"
        )
    }

    private fun fireEvent(
        eventName: String,
        action: String,
        label: String = "",
        extras: JSONObject? = null
    ) {
        // Events are flagged for Mixpanel only when extras are passed, unlike plain clicks such as
        // back or retry.
        analyticsInstance.logEvent(
            event = eventName,
            eventType = "user",
            subType = action,
            location = "kundli_docViewer",
            attr1 = label,
            mixpanel = extras,
            isMixpanelEvent = extras != null
        )
    }

    private fun getArgs() {
        source = kundaliPDFViewFragmentArgs.source
        pdfUrl = kundaliPDFViewFragmentArgs.pdfUrl
        pdfPath = getPdfPath(pdfUrl)
    }

    private fun getPdfPath(url: String?): String {
        val fileNameFromUrl: String? = url?.toFileName()
        val internalPath = requireActivity().filesDir.getAbsolutePath()
        return "$internalPath/$fileNameFromUrl"
    }

    private fun getPdfSuccess(it: Resource<ResponseBody>) {
        lifecycleScope.launch(Dispatchers.IO) {
            saveFile(it.data, pdfPath)
        }
    }

    private fun haveStoragePermission(): Boolean {
        // With no attached context the check yields null, which is not PERMISSION_GRANTED, so the
        // result is false.
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    private fun onRetryClick(view: View) {
        fireEvent(
            eventName = "kundli_docViewer_noInternetToast_retry",
            action = "click"
        )
        // Retry repeats the connectivity check and download without re-checking for a cached file.
        initPdfViewer()
    }

    private fun onBackClick(view: View) {
        fireEvent(
            eventName = "kundli_docViewer_back",
            action = "click"
        )
        findNavController().navigateUp()
    }

    private fun initPdfViewer() {
        // check is true only when a view context exists and the device reports no network; with no
        // view it is false and the download is attempted.
        val check = view?.context?.let { !DeviceDetails.isNetConnected(it) } ?: false
        if (check) {
            showSnackBar(check)
        } else {
            downloadKundaliPdf()
            showSnackBar(check)
        }
    }

    private fun loadFileFromPath() {
        try {
            // Launched on Main because saveFile calls this from an IO thread and every step here
            // touches views; the outer catch covers only the launch, not errors inside the
            // coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                binding.pbPdf.visibility = View.VISIBLE
                //initialise the viewer
                val pdfiumViewer = binding.pdfView.let { PdfViewerRecyclerView(it.context) }
                //get the quality from the library
                val qualityObj = binding.pdfView.context.let {
                    // Page quality is fixed at QUALITY_1440 and zoom is capped at 3x, whatever the
                    // device.
                    PdfPageQuality.QUALITY_1440
                }

                //set the quality value to the viewer
                pdfiumViewer.setQuality(qualityObj.value)
                pdfiumViewer.setZoomEnabled(true)

                //get the maximum zoom value
                val maxZoom: Float = 3.0f
                //set the max zoom value to viewer
                pdfiumViewer.setMaxZoom(maxZoom)

                //define file
                val pdfFile = File(pdfPath)
                pdfiumViewer.setOnPageChangedListener(null)
                try {
                    // A new viewer is added to the pdfView container on each call; setup failures
                    // are logged and toasted, and the progress views and snackbar are hidden
                    // either way.
                    binding.pdfView.addView(pdfiumViewer)
                    //setup the view with the document
                    pdfiumViewer.setup(file = pdfFile)
                } catch (e: Exception) {
                    AppLogger.e("PdfLoadError: ${e.message}")
                    Toast.makeText(binding.root.context, "Error: unable to open PDF", Toast.LENGTH_SHORT).show()
                }
                binding.pbPdf.visibility = View.GONE
                showProgress(false)
                showSnackBar(false)
            }
        } catch (e: Exception) {
            AppLogger.e("PdfLoadError: PDF load error")
        }
    }

    private fun requestPermission() {
        // Logs the two prompt impression events before the system dialog opens.
        if (!haveStoragePermission()) {
            sendImpressionEvents()
            permissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private suspend fun saveFile(body: ResponseBody?, pathWhereYouWantToSaveFile: String) {
        // A null body returns at once, writing nothing and leaving the progress views as they are.
        if (body == null) return
        withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            try {
                val input = body.byteStream()
                inputStream = input
                val fos = FileOutputStream(pathWhereYouWantToSaveFile)
                fos.use { output ->
                    val buffer =
                        ByteArray(8 * 1024) // or other buffer size
                    var read: Int
                    // Copies the stream in 8 KB chunks until read returns -1.
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    // Loading is started after every byte has been written; it runs in its own
                    // Main coroutine.
                    loadFileFromPath()
                    output.flush()
                }
            } catch (e: Exception) {
                AppLogger.e("PDF: save error ${e.message}")
                // Deleting the partial file stops checkIfPdfExists from treating a broken download
                // as cached on the next visit.
                File(pathWhereYouWantToSaveFile).delete()
                withContext(Dispatchers.Main) {
                    showProgress(false)
                    Toast.makeText(binding.root.context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // The response stream is closed in finally, whether the copy succeeded or failed.
                inputStream?.close()
            }
        }
    }

    private fun sendImpressionEvents() {
        analyticsInstance.logEvent(
            event = "kundli_storage_permissionPopUp",
            eventType = "app",
            location = "internal"
        )
        analyticsInstance.logEvent(
            event = "kundli_storage_permissionPopUp_impression",
            eventType = "user",
            subType = "impression",
            location = "kundli_docViewer"
        )
    }


    private fun showProgress(show: Boolean) {
        if (show) {
            binding.ivPdf.visibility = View.VISIBLE
            binding.linearProgress.visibility = View.VISIBLE
        } else {
            binding.ivPdf.visibility = View.GONE
            binding.linearProgress.visibility = View.GONE
        }
    }

    private fun showSnackBar(view: Boolean) {
        if (view) {
            // Showing the retry bar also logs the no-internet event; hiding it logs nothing.
            binding.snackBar.visibility = View.VISIBLE
            analyticsInstance.logEvent(
                event = "kundli_docViewer_noInternetToast",
                eventType = "app",
                location = "internal"
            )
        } else {
            binding.snackBar.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Puts source, pdfUrl and position into the arguments bundle, which navArgs reads when the
         * fragment is created this way.
         */
        fun newInstance(source: String, pdfUrl: String?, position: Int) =
            KundliPDFViewFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("pdfUrl", pdfUrl)
                    putInt("position", position)
                }
            }
    }

}
