/*
 * Shows a library PDF, first looking up its details by content id. onViewCreated reads source and
 * id from navigation arguments and starts setData, which observes the view model's article. Once
 * the article loads, its attachment id becomes the URL, and the title, subtitle and consumption
 * time are stored. The local path under filesDir is then derived, and checkIfPdfExists either
 * renders a stored copy or downloads, saves and renders it. onPause reports a read_percentage
 * computed from the time since onViewCreated and the consumption time.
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
import databinding.FragmentPdfViewBinding
import com.danjdt.pdfviewer.interfaces.OnErrorListener
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener
import com.danjdt.pdfviewer.utils.PdfPageQuality
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.ui.viewmodel.LibReadingExperienceVM
import network.Resource
import network.ResourceStatus
import logging.AppLogger
import extensions.toFileName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

private const val PDF_URL = "pdfUrl"
private const val SOURCE = "source"
private const val TITLE = "title"

class PDFViewFragment : BaseFragment<FragmentPdfViewBinding>() {

    /**
     * Holds the last library item delivered to setData.
     */
    private var libraryDetailItemModel: LibraryDetailItemModel? = null
    private var endTime: Long = 0
    var startTime: Long = 0
    private var source: String = ""
    /**
     * Empty until setData receives an article. The attachment id then serves as the download URL
     * and as the source of the local file name.
     */
    internal var pdfUrl: String? = ""
    private var title: String? = ""
    private var subtitle: String? = ""
    private var id: String? = ""
    /**
     * Stays -1 until the article supplies its consumption time; onPause divides by it times 600.
     */
    private var time: Int? = -1       // consumption time from api

    private val articleViewModel: LibReadingExperienceVM by inject()

    private val pDFViewFragmentArgs: PDFViewFragmentArgs by navArgs()

    /**
     * Set only after the article loads, so checkIfPdfExists, saveFile and the viewer all run after
     * that point.
     */
    private var pdfPath: String = ""


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPdfViewBinding {
        // Inflates the layout explicitly and binds it. Because attach is false, the container only
        // supplies layout parameters.
        return FragmentPdfViewBinding.bind(
            inflater.inflate(
                R.layout.fragment_pdf_view,
                container,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setData must follow getArgs because it needs id. Without an id nothing is loaded, and
        // only the progress views remain.
        showProgress(true)
        getArgs()
        setData()
        onClicks()

        startTime = System.currentTimeMillis()


        val source = pDFViewFragmentArgs.source
        this.source = source

        onClicks()

        pdfEvent(
            "pdf_view_layer_impression",
            "app",
            "impression",
            title ?: "",
            subtitle ?: "",
            id ?: "",
            source,
            extraProperties = commonProps()
        )
    }


    /**
     * org.json removes a key when put receives null, so a null title, subtitle or id is left out
     * of the properties.
     */
    private fun commonProps() = JSONObject()
        .put("source_location",source)
        .put("pdf_title",title)
        .put("pdf_subtitle",subtitle)
        .put("content_id",id)


    /**
     * Only source and id come from the arguments; pdfUrl, title, subtitle and time arrive later
     * through setData.
     */
    private fun getArgs() = with(pDFViewFragmentArgs) {
        this@PDFViewFragment.source = source
        this@PDFViewFragment.id = id
    }


    /**
     * The observer saves the body on SUCCESS and logs and toasts the message on ERROR; other
     * statuses are ignored.
     */
    private fun downloadPdf() {
        // replaced by the view model's response once the coroutine has run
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
                    var error = it.message
                    AppLogger.tree.log("PDF", "pdf path $error")
                    Toast.makeText(requireActivity(), "Error: $error", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    /**
     * A null path gives the file name "null", because the template writes the null result of the
     * safe call.
     */
    private fun getPdfPath(path: String?): String {
        return "${requireActivity().filesDir.absolutePath}/${path?.toFileName()}"
    }

    /**
     * Saving runs in lifecycleScope on IO, so it is cancelled with the fragment's lifecycle.
     */
    private fun getPdfSuccess(it: Resource<ResponseBody>) {
        lifecycleScope.launch(Dispatchers.IO) {
            saveFile(it.data, pdfPath)
        }
    }


    /**
     * Copies the body to pdfPath in 8 KiB chunks until read returns -1, updating the percentage
     * label after each chunk when the length is known. With length -1 or 0, the label stays at 0
     * %. For example, 16,384 bytes read of 65,536 gives 25 %. On failure, the partial file is
     * deleted and the snack bar is shown so btnSnack can retry. A null body returns before
     * anything is shown.
     */
    private suspend fun saveFile(data: ResponseBody?, pdfPath: String) {
        if (data == null) {
            return
        }
        loadPercentage(0)
        AppLogger.tree.log("pdfData : ${data.byteStream()}")
        AppLogger.tree.log("pdfPath: $pdfPath")

        withContext(Dispatchers.IO) {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                input = data.byteStream()
                output = FileOutputStream(pdfPath)
                val buffer = ByteArray(8 * 1024)
                val fileLength = data.contentLength()
                var read = input.read(buffer)
                AppLogger.tree.log("pdfRead :$read")
                var current = 0L
                while (read >= 0) {
                    AppLogger.tree.log("pdfRead : ${read}")
                    output.write(buffer, 0, read)
                    current += read
                    read = input.read(buffer)
                    AppLogger.tree.log("pdf: file download: $current of $fileLength")
                    if (fileLength > 0) {
                        AppLogger.tree.log("pdfPercentage: ${(current * 100/fileLength)}")
                        loadPercentage((current * 100/fileLength).toLong())
                    }
                }

                loadFileFromPath()
                output.flush()
                output.close()
            } catch (e: Exception) {
                AppLogger.tree.log(e.message.toString())
                output?.close()
                // Without this deletion, checkIfPdfExists would later find the truncated file and
                // render it instead of downloading again.
                File(pdfPath).delete()
                withContext(Dispatchers.Main) {
                    showProgress(false)
                    showSnackBar(true)
                }
            } finally {
                // Both streams are closed even when the write fails.
                output?.close()
                input?.close()
            }
        }
    }


    /**
     * Switches to the main dispatcher because saveFile calls it from IO; a null binding skips the
     * update.
     */
    internal suspend fun loadPercentage(percentage: Long) {
        binding?.let { it ->
            try {
                withContext(Dispatchers.Main) {
                    it.progressPercentage.visibility = View.VISIBLE
                    it.progressPercentage.text = "$percentage %"
                }
            } catch (e: Exception) {
                AppLogger.tree.log(
                    e.toString()
                )
            }
        }
    }

    /**
     * Builds a new PdfViewerRecyclerView inside pdfView on the main dispatcher, at the 1440
     * quality preset with zoom up to 3×. Failures from addView or setup go to the error listener:
     * IOException to onPdfRendererError, anything else to onAttachViewError. Both hide progress
     * and show a toast. The spinner and the percentage label are hidden afterwards in either case.
     */
    internal fun loadFileFromPath() {
        binding?.let { it ->
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    it.pbPdf.visibility = View.VISIBLE
                    it.pdfView.run {
                        val pdfViewer = PdfViewerRecyclerView(this.context)
                        pdfViewer.setQuality(PdfPageQuality.QUALITY_1440.value)
                        pdfViewer.setZoomEnabled(true)
                        pdfViewer.setMaxZoom(3f)
                        pdfViewer.setOnPageChangedListener(object : OnPageChangedListener {
                            override fun onPageChanged(currentPage: Int, totalPages: Int) {
                                showProgress(false)
                                showSnackBar(false)
                            }
                        })
                        val errorListener = object : OnErrorListener {
                            override fun onAttachViewError(exception: java.lang.Exception) {
                                showProgress(false)
                                showSnackBar(false)
                                Toast.makeText(
                                    requireContext(),
                                    "Error at page: ${exception}",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }

                            override fun onPdfRendererError(exception: IOException) {
                                showProgress(false)
                                showSnackBar(false)
                                Toast.makeText(
                                    requireContext(),
                                    "Error at page: ${exception}",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }

                            override fun onFileLoadError(exception: java.lang.Exception) {
                                showProgress(false)
                                showSnackBar(false)
                                Toast.makeText(
                                    requireContext(),
                                    "Error at page: ${exception}",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }

                        }
                        val file = File(pdfPath)
                        try {
                            addView(pdfViewer)
                            pdfViewer.setup(file)
                        } catch (rendererException: IOException) {
                            errorListener.onPdfRendererError(rendererException)
                        } catch (attachException: java.lang.Exception) {
                            errorListener.onAttachViewError(attachException)
                        }
                        it.pbPdf.visibility = View.GONE
                        it.progressPercentage.visibility = View.GONE
                    }

                }
            } catch (e: Exception) {
                AppLogger.tree.error("PdfLoadError".plus(e))
            }
        }
    }


    /**
     * The listeners are set only when the binding exists; the snack-bar button retries via
     * initPdfViewer.
     */
    private fun onClicks() {
        binding?.btnSnack?.setOnClickListener {
            initPdfViewer()
        }
        binding?.backButtonKundliForm?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Observes getArticle(id) with the view lifecycle. LOADING shows the spinner. SUCCESS hides
     * it, copies the item's fields when the library part is present, derives pdfPath and runs
     * checkIfPdfExists. ERROR shows a no-internet toast. Every later SUCCESS emission repeats
     * these steps, including a new existence check.
     */
    private fun setData() {
        binding?.let {
            id?.let { id ->
                articleViewModel.getArticle(id).observe(viewLifecycleOwner) { resource ->
                    val pbPdf = it.pbPdf
                    when (resource.status) {
                        ResourceStatus.LOADING -> {
                            pbPdf.visibility = View.VISIBLE
                        }
                        ResourceStatus.SUCCESS -> {
                            pbPdf.visibility = View.GONE
                            resource.data?.library?.let { item ->
                                libraryDetailItemModel =
                                    item
                                pdfUrl = item.pdfMetaData.attachmentId
                                title = item.name
                                subtitle = item.description
                                time = item.pdfMetaData.consumptionTime
                            }
                            // This runs even when library is null, and the path then comes from
                            // whatever pdfUrl already holds.
                            pdfPath = getPdfPath(pdfUrl)
                            checkIfPdfExists()

                            it.heading.text = title

                        }
                        ResourceStatus.ERROR -> {
                            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG)
                                .show()
                            pbPdf.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    /**
     * Any existing file at pdfPath counts as a complete download, so no network call is made.
     */
    private fun checkIfPdfExists() {
        val pdf = File(pdfPath)
        if (pdf.exists()) {
            loadFileFromPath()
        } else {
            initPdfViewer()
        }
    }

    /**
     * Offline is reported only when a view context exists and the device has no connection; with
     * no view, the download is attempted. The snack bar is hidden as soon as the download is
     * requested.
     */
    private fun initPdfViewer() {
        val context = this.view?.context
        if (context != null && !DeviceDetails.isNetConnected(context)) {
            showSnackBar(true)
        } else {
            downloadPdf()
            showSnackBar(false)
        }
    }

    /**
     * Toggles the PDF icon and the linear bar together; each is skipped when the binding is gone.
     */
    internal fun showProgress(showProgress: Boolean) {
        val pdfProgress = binding?.linearProgress
        val pdfImg = binding?.ivPdf
        if (showProgress) {
            pdfImg?.visibility = View.VISIBLE
            pdfProgress?.visibility = View.VISIBLE
        } else {
            pdfImg?.visibility = View.GONE
            pdfProgress?.visibility = View.GONE
        }
    }

    /**
     * Each show also logs an analytics event; hiding only changes visibility.
     */
    internal fun showSnackBar(isShowSnack: Boolean) {
        binding?.let {
            if(isShowSnack){
                it.snackBar.visibility = View.VISIBLE
                // analytics: no internet message toast event
                getAnalyticsInstance().logEvent(
                    event = "kundli_docViewer_noInternetToast",
                    eventType = "app",
                    location = "internal"
                )
            }
            else
                it.snackBar.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("pdf_view_layer")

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
            // whole-number division. With a consumption time of 5 the divisor is 3000, so 45,000
            // ms reads "15". A null time or a zero divisor throws inside the try and is logged,
            // and no data is added.
            addGenericAnalyticsData(
                JSONObject()
                    .put("read_percentage", ((endTime - startTime) / (time!! * 60 * 10)).toString())
                    .put("source_location", source)
                    .put("notification_campaign_id", "")
                    .put("deeplink_id", "")
            )
        } catch (e: Exception) {
            AppLogger.tree.error(e.message.toString())
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        setScreen("pdf_view_layer")
        setEntryTime(System.currentTimeMillis())
        super.onResume()
    }

    /**
     * An expression body that returns whatever logEvent returns; isMixpanelEvent follows whether
     * extraProperties was passed. Positional callers fill title, description, contentId and
     * sourceLocation in that order.
     */
    private fun pdfEvent(
        event: String,
        screenGroup: String,
        eventNature: String,
        title: String = "",
        description: String = "",
        contentId: String = "",
        sourceLocation: String = "",
        pageNumber: String = "",
        uiElement: String = "",
        extraProperties: JSONObject? = null
    ) = getAnalyticsInstance().logEvent(
        event = event,
        eventType = screenGroup,
        subType = eventNature,
        source = sourceLocation,
        location = "library",
        bottomNavigationId = "mahabhandarTab",
        attr1 = title,
        attr2 = description,
        attr3 = contentId,
        attr4 = pageNumber,
        attr5 = uiElement,
        mixpanel = extraProperties,
        isMixpanelEvent = extraProperties != null
    )

    companion object {
        // Stores the values under the "source", "pdfUrl" and "title" keys, which
        // pDFViewFragmentArgs reads through navArgs.
        fun newInstance(
            source: String,
            pdfUrl: String?,
            title: String?,
        ): PDFViewFragment {
            val fragment = PDFViewFragment()
            val args = Bundle().apply {
                putString("source", source)
                putString("pdfUrl", pdfUrl)
                putString("title", title)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
