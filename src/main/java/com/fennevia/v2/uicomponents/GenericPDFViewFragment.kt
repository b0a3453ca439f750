/*
 * Shows a PDF whose URL, title and source come from navigation arguments, and keeps a copy in the
 * app's internal files directory. onViewCreated reads the arguments into fields, derives the local
 * path and logs an impression. checkIfPdfExists then either renders the stored file or, when
 * online, asks the view model for the response body, streams it to the path with a percentage
 * label and renders it. Rendering adds a PdfViewerRecyclerView to the pdfView container. onPause
 * logs an exit event and a read_percentage derived from the time since onViewCreated, and the
 * snack bar's button retries the network path.
 */
package com.fennevia.v2.uicomponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.library.ui.viewmodel.LibReadingExperienceVM
import databinding.FragmentPdfViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener
import com.danjdt.pdfviewer.interfaces.OnErrorListener
import logging.AppLogger
import network.Resource
import network.ResourceStatus
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import com.danjdt.pdfviewer.utils.PdfPageQuality
import extensions.toFileName
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

private const val PDF_URL = "pdfUrl"
private const val SOURCE = "source"
private const val TITLE = "title"

class GenericPDFViewFragment :
    BaseFragment<FragmentPdfViewBinding>() {
    /**
     * Set in onViewCreated; onPause measures the reading time from this value.
     */
    var startTime = 0L
    private var endTime = 0L
    private var source: String = ""
    //pdf url params
    private var pdfUrl: String? = ""
    /**
     * Starts at -1; onPause multiplies it by 600 to get the divisor for read_percentage.
     */
    private var time: Int? = -1
    private var title: String? = ""
    private var subtitle: String? = ""
    private var id: String? = ""
    private val articleViewModel: LibReadingExperienceVM by inject()
    /**
     * Absolute path of the local copy, set by getArgs. The existence check, the download's write
     * and the viewer's read all use it.
     */
    private var pdfPath: String = ""
    /**
     * navArgs builds its values from the fragment's arguments bundle, so both navigation and
     * newInstance can feed it as long as the keys match the argument names.
     */
    private val pDFViewFragmentArgs: GenericPDFViewFragmentArgs by navArgs()

    companion object {
        // Puts the values under the "source", "pdfUrl" and "title" keys, which pDFViewFragmentArgs
        // reads back.
        fun newInstance(source: String, pdfUrl: String?, title: String?): GenericPDFViewFragment {
            val fragment = GenericPDFViewFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putString("pdfUrl", pdfUrl)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("pdf_view_layer")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        getAnalyticsInstance().logEvent(
            event = "kundli_docViewer_exit",
            eventType = "app",
            location = "internal"
        )
        endTime = System.currentTimeMillis()
        try {
            // read_percentage is the elapsed milliseconds divided by time × 600, using
            // whole-number division. With time 10 the divisor is 6000, so 90,000 ms gives "15". A
            // null time or a zero divisor throws inside the try and is only logged, and no
            // analytics data is added for that pause.
            val props = JSONObject()
                .put("read_percentage", (((endTime - startTime) / (time!! * 600))).toString())
                .put("source_location", source)
                .put("notification_campaign_id", "")
                .put("deeplink_id", "")
            addGenericAnalyticsData(
                props,
            )
        } catch (e: Exception) {
            AppLogger.log.error(e.message.toString())
        }
        super.onPause()
    }

    override fun onResume() {
        setScreen("pdf_view_layer")
        setEntryTime(System.currentTimeMillis())
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The PDF icon and bar stay visible until the first page-change callback or an error hides
        // them.
        showProgress(true)
        // getArgs must run before checkIfPdfExists, because it sets pdfUrl and pdfPath.
        getArgs()
        onClicks()
        startTime = System.currentTimeMillis()
        source = pDFViewFragmentArgs.source
        onClicks()
        pdfEvent(
            "pdf_view_layer_impression",
            "app",
            "impression",
            title = title ?: "",
            subtitle = subtitle ?: "",
            contentId = id ?: "",
            source = source,
            props = commonProps()
        )
        checkIfPdfExists()
    }

    /**
     * A stored file is rendered directly, with no network call. Otherwise initPdfViewer chooses
     * between downloading and showing the offline snack bar.
     */
    private fun checkIfPdfExists() {
        val file = File(pdfPath)
        if (file.exists()) loadFileFromPath()
        else initPdfViewer()
    }

    /**
     * org.json removes a key when put receives null, so a null title, subtitle or id leaves that
     * key out of the properties.
     */
    private fun commonProps(): JSONObject {
        return JSONObject()
            .put("source_location", source)
            .put("pdf_title", title)
            .put("pdf_subtitle", subtitle)
            .put("content_id", id)
    }

    /**
     * Only SUCCESS and ERROR are handled. Success hands the body to getPdfSuccess for saving,
     * error logs and toasts the message, and every other status is ignored.
     */
    private fun downloadPdf() {
        var responseBody: LiveData<Resource<ResponseBody>> = MutableLiveData()
        lifecycleScope.launch {
            responseBody = articleViewModel.getPDFResponse(pdfUrl ?: "")
        }
        responseBody.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    getPdfSuccess(it)
                }

                ResourceStatus.ERROR -> {
                    AppLogger.log.debug("PDF", "pdf path ${it.message}")
                    Toast.makeText(requireActivity(), "Error: ${it.message}", Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    private fun getArgs() {
        source = pDFViewFragmentArgs.source
        pdfUrl = pDFViewFragmentArgs.pdfUrl
        title = pDFViewFragmentArgs.title
        // getPdfPath never returns null, so pdfPath always receives the computed path.
        pdfPath = getPdfPath(pdfUrl) ?: ""
        binding?.heading?.text = title
    }

    /**
     * Joins filesDir and the name from toFileName. A null URL gives a path ending in "/null",
     * because concatenating a null String? writes "null".
     */
    private fun getPdfPath(pdfUrl: String?): String {
        val fileName = pdfUrl?.toFileName()
        return requireActivity().filesDir.absolutePath + "/" + fileName
    }

    /**
     * Saving runs on the IO dispatcher in lifecycleScope, so it is cancelled when the fragment's
     * lifecycle is destroyed.
     */
    private fun getPdfSuccess(it: Resource<out ResponseBody>) {
        lifecycleScope.launch(IO) {
            saveFile(it.data, pdfPath)
        }
    }

    private fun initPdfViewer() {
        // The comparison is false only when a view context exists and the device reports no
        // connection. With no view the result is null, and the download is attempted.
        if (view?.context?.let { DeviceDetails.isNetConnected(it) } == false) {
            showSnackBar(true)
        } else {
            downloadPdf()
            showSnackBar(false)
        }
    }

    /**
     * Each call builds a new viewer and adds it to pdfView on the main dispatcher, because it
     * touches views. A null binding skips everything.
     */
    private fun loadFileFromPath() {
        binding?.apply {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    pbPdf.visibility = View.VISIBLE
                    val rootView = pdfView
                    val pdfViewer = PdfViewerRecyclerView(rootView.context)
                    val quality = PdfPageQuality.QUALITY_1440
                    // The first page-change callback treats the document as shown and hides the
                    // progress views and the snack bar.
                    val pageChangedListener = object : OnPageChangedListener {
                        override fun onPageChanged(page: Int, pageCount: Int) {
                            showProgress(false)
                            showSnackBar(false)
                        }
                    }
                    val errorListener = object : OnErrorListener {
                        override fun onAttachViewError(e: Exception) {
                            showProgress(false)
                            showSnackBar(false)
                            Toast.makeText(requireContext(), "Error at page: $e", Toast.LENGTH_LONG).show()
                        }

                        override fun onFileLoadError(e: Exception) {
                            showProgress(false)
                            showSnackBar(false)
                            Toast.makeText(requireContext(), "Error at page: $e", Toast.LENGTH_LONG).show()
                        }

                        override fun onPdfRendererError(e: IOException) {
                            showProgress(false)
                            showSnackBar(false)
                            Toast.makeText(requireContext(), "Error at page: $e", Toast.LENGTH_LONG).show()
                        }
                    }
                    // Renders at the 1440 quality preset and allows pinch zoom up to three times.
                    pdfViewer.setQuality(quality.value)
                    pdfViewer.setZoomEnabled(true)
                    pdfViewer.setMaxZoom(3f)
                    pdfViewer.setOnPageChangedListener(pageChangedListener)
                    val file = File(pdfPath)
                    try {
                        rootView.addView(pdfViewer)
                        pdfViewer.setup(file)
                    } catch (e: IOException) {
                        errorListener.onPdfRendererError(e)
                    } catch (e: Exception) {
                        errorListener.onAttachViewError(e)
                    }
                    // These lines run whether or not setup failed, so the container is shown even
                    // after an error toast.
                    pbPdf.visibility = View.GONE
                    progressPercentage.visibility = View.GONE
                    pdfView.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                AppLogger.log.error("PdfLoadError${e.message}")
            }
        }
    }

    /**
     * Switches to the main dispatcher for the label update, so saveFile can call it from the IO
     * thread. A missing binding makes it a no-op.
     */
    private suspend fun loadPercentage(percentage: Long) {
        binding?.apply {
            try {
                withContext(Dispatchers.Main) {
                    progressPercentage.visibility = View.VISIBLE
                    progressPercentage.text = "$percentage %"
                }
            } catch (e: Exception) {
                AppLogger.log.debug(e.toString())
            }
        }
    }

    /**
     * The snack-bar button retries through initPdfViewer; the back button pops the navigation
     * stack.
     */
    private fun onClicks() {
        binding?.btnSnack?.setOnClickListener {
            initPdfViewer()
        }
        binding?.backButtonKundliForm?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    // util functions

    private fun pdfEvent(eventName: String,
        module: String,
        action: String,
        title: String = "",
        subtitle: String = "",
        contentId: String = "",
        source: String = "",
        campaignId: String = "",
        deeplinkId: String = "",
        props: JSONObject? = null
    ) {
        // isMixpanelEvent is true only when props are supplied. The fixed location and
        // bottom-navigation id are sent with every event.
        getAnalyticsInstance().logEvent(
            event = eventName,
            eventType = module,
            subType = action,
            source = source,
            location = "library",
            bottomNavigationId = "mahabhandarTab",
            attr1 = title,
            attr2 = subtitle,
            attr3 = contentId,
            attr4 = campaignId,
            attr5 = deeplinkId,
            mixpanel = props,
            isMixpanelEvent = props != null
        )
    }

    /**
     * A null body returns before any file is created. Otherwise the body is copied in 8192-byte
     * chunks until read returns -1. After each chunk, the label shows total × 100 / size when the
     * length is known. For example, after three chunks of a 49,152-byte body, total is 24,576 and
     * the label reads 50 %. On any exception, the partial file is deleted, progress is hidden and
     * the message is toasted.
     */
    private suspend fun saveFile(data: ResponseBody?, path: String) {
        if (data == null) return
        loadPercentage(0)
        AppLogger.log.debug("pdfData : ${data.byteStream()}")
        AppLogger.log.debug("pdfPath: $path")
        withContext(IO) {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                input = data.byteStream()
                output = FileOutputStream(path)
                val data1 = ByteArray(8192)
                var total: Long = 0
                val size = data.contentLength()
                var pdfRead = input.read(data1)
                AppLogger.log.debug("pdfRead :$pdfRead")
                while (pdfRead >= 0) {
                    AppLogger.log.debug("pdfRead : $pdfRead")
                    output.write(data1, 0, pdfRead)
                    total += pdfRead.toLong()
                    pdfRead = input.read(data1)

                    // publishing the progress....
                    AppLogger.log.debug("pdf: file download: $total of $size")

                    // contentLength is -1 when unknown and 0 for an empty body. Both skip the
                    // percentage, which avoids a division by zero and leaves the label at 0 %.
                    if (size > 0) {
                        AppLogger.log.debug("pdfPercentage: ${(total * 100) / size}")
                        val percentage = ((total * 100) / size)
                        loadPercentage(percentage)
                    }
                }
                loadFileFromPath()
                output.flush()
                output.close()
            } catch (ignored: Exception) {
                AppLogger.log.debug("${ignored.message}")
                output?.close()
                // The partial file must be removed because checkIfPdfExists treats any file at
                // pdfPath as complete and would render it next time.
                File(path).delete()
                withContext(Dispatchers.Main) {
                    showProgress(false)
                    binding?.progressPercentage?.visibility = View.GONE
                    context?.let {
                        Toast.makeText(it, "Error: ${ignored.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            } finally {
                // The input and output streams are closed even when the copy fails partway.
                input?.close()
                output?.close()
            }
        }
    }

    /**
     * Shows or hides the PDF icon and the linear bar together; a missing binding makes it a no-op.
     */
    private fun showProgress(shouldShow: Boolean) {
        binding?.apply {
            val progressBar = linearProgress
            val pdfIcon = ivPdf
            if (shouldShow) {
                pdfIcon.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                pdfIcon.visibility = View.GONE
                progressBar.visibility = View.GONE
            }

        }
    }

    /**
     * Each time the snack bar is shown, a no-internet analytics event is logged; hiding logs
     * nothing.
     */
    private fun showSnackBar(shouldShow: Boolean) {
        binding?.apply {
            val snackBar = snackBar
            if (shouldShow) {
                snackBar.visibility = View.VISIBLE
                getAnalyticsInstance().logEvent(
                    event = "kundli_docViewer_noInternetToast",
                    eventType = "app",
                    location = "internal"
                )
            } else {
                snackBar.visibility = View.GONE
            }

        }
    }

    /**
     * Inflates without attaching to container; the returned root is attached by the fragment
     * machinery.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPdfViewBinding {
        return FragmentPdfViewBinding.inflate(inflater, container, false)
    }

}
