/*
 * Shows a list of images as timed stories driven by a StoriesProgressView, with tap navigation,
 * download, share and analytics for each switch. getNavArgs copies the navigation args into
 * images, counter, orientation and image_type, and onViewCreated calls it before it sets up the
 * progress view and loads the first image. The progress view then calls onNext and onPrev, which
 * move counter and reload the image. Downloads go through requestPermissions, which may park the
 * url in imageUrl until the permission callback runs. Sharing opens a bottom sheet tagged
 * "share_screen", which onComplete checks so the screen does not close while the sheet is on top.
 */
package com.fennevia.v2.home.imagecard.fragment

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import databinding.FragmentStoriesBinding

import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment

import logging.AppLogger

import org.json.JSONObject
import org.koin.android.ext.android.inject

import jp.shts.android.storiesprogressview.StoriesProgressView

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class StoriesFragment : Fragment(), StoriesProgressView.StoriesListener {
    private lateinit var binding: FragmentStoriesBinding
    /**
     * Zero-based index of the image on screen. Most events report it as counter + 1, but the
     * impression event logs it unchanged.
     */
    var counter = 0
    /**
     * Time of the last ACTION_DOWN on skip or reverse, compared with the time of ACTION_UP in
     * onTouchListener.
     */
    private var pressTime = 0L

    private lateinit var storiesProgressView: StoriesProgressView

    var viewImage: View? = null

    /**
     * Press length in milliseconds above which a press counts as a hold.
     */
    var limit = 500L
    var images: ArrayList<Image> = ArrayList()

    /**
     * "STATIC" shows the arrow buttons and a 50 second story duration. Any other value hides the
     * arrows and uses 3 seconds. It is replaced from the nav args in getNavArgs.
     */
    private var image_type: String = "STORY"
    var orientation: String = "PORTRAIT"


    val analytics: Analytics by inject()
    private lateinit var downloadManager: DownloadManager
    private val storiesFragmentArgs: StoriesFragmentArgs by navArgs()

    var source = ""
    var message = ""

    var messageId = ""


    /**
     * Holds the url while the permission dialog is up, so the launcher callback knows what to
     * download.
     */
    var imageUrl : String = ""

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. The result map is checked with all, so every requested permission
     * must be granted before the download starts.
     */
    private val permissionReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { it ->
            val granted = it.entries.all { it.value }

            if (granted) {
                if (isAdded && view != null) {
                    Toast.makeText(requireContext(),"Permission Granted",Toast.LENGTH_LONG).show()
                    downloadImage(imageUrl)
                }

            }
        }


    // Pauses the story while pressed; a press longer than limit consumes the touch.
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // The story is paused on every press, whether it turns out to be a tap or a hold.
                pressTime = System.currentTimeMillis()
                storiesProgressView.pause()
                return@OnTouchListener false
            }

            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                storiesProgressView.resume()
                // Returning true on ACTION_UP stops the view from treating the press as a click.
                // For example, a press held for 800 ms gives 500 < 800, which is true, so the
                // story resumes but skip or reverse does not fire. A 200 ms tap returns false, and
                // the click listener runs.
                return@OnTouchListener limit < now - pressTime
            }
        }
        false
    }

    /**
     * Queues a DownloadManager request that saves the url into the public Pictures directory and
     * notifies the user when it is done. Any exception thrown here only shows an error toast.
     */
    private fun downloadImage(url: String) {
        try {
            downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val downloadUri = Uri.parse(url)
            // The file name is the last segment of the url's path, without any query string, and
            // ".jpg" is always appended, so a url that already ends in .jpg saves as name.jpg.jpg.
            val fileName = downloadUri.lastPathSegment ?: File(url).name
            val request = DownloadManager.Request(downloadUri).apply {
                setDescription("Downloading")
                setMimeType("image/jpeg")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + fileName + ".jpg")
            }

            downloadManager.enqueue(request)
            Toast.makeText(context, "Image is getting download", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Toast.makeText(context, "Error downloading image", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must run after storiesProgressView is assigned in onViewCreated, because every listener here
     * uses that lateinit field.
     */
    fun onClick() {
        binding.skip.setOnClickListener {
            storiesProgressView.skip()

            fireEvent(
                "image_widget_story_switch",
                "next",
                (counter + 1).toString(),
                orientation,
                image_type,
                mixpanelProp().put("story_switch_type", "next")
            )
        }
        binding.reverse.setOnClickListener {
            storiesProgressView.reverse()

            fireEvent(
                "image_widget_story_switch",
                "previous",
                (counter + 1).toString(),
                orientation,
                image_type,
                mixpanelProp().put("story_switch_type", "previous")
            )
        }
        binding.image.setOnClickListener {
            storiesProgressView.pause()
        }
        binding.icClose.setOnClickListener {

            fireEvent(
                "image_widget_dismiss",
                (counter + 1).toString(),
                orientation,
                image_type,
                "",
                mixpanelProp()
            )

            findNavController().popBackStack()
        }
        binding.arrowBackward.setOnClickListener {
            // On the first image the back arrow disables itself instead of reversing. onNext
            // enables it again, and the switch event is still logged either way.
            if (counter == 0) {
                binding.arrowBackward.isEnabled = false
                binding.arrowBackward.isClickable = false

            } else {
                storiesProgressView.reverse()

            }

            fireEvent(
                "image_widget_story_switch",
                "previous",
                (counter + 1).toString(),
                orientation,
                image_type,
                mixpanelProp().put("story_switch_type", "previous")
            )
        }
        binding.arrowForward.setOnClickListener {
            // On the last image, for example counter 4 with 5 images, the forward arrow disables
            // itself instead of skipping. onPrev enables it again.
            if(counter + 1 == images.size){
                binding.arrowForward.isClickable = false
                binding.arrowForward.isEnabled = false

            }else{
                storiesProgressView.skip()
            }


            fireEvent(
                "image_widget_story_switch",
                "next",
                (counter + 1).toString(),
                orientation,
                image_type,
                mixpanelProp().put("story_switch_type", "next")
            )
        }

        binding.downloadImage.setOnClickListener {
            try {
                // A null url or an index out of range means nothing is downloaded. The exception
                // is dropped, but the download event below is still fired.
                val imageUrl = images[counter].url
                if (imageUrl != null) {
                    requestPermissions(imageUrl)
                }
            } catch (_: Exception) {
            }

            fireEvent(
                "image_widget_download",
                (counter + 1).toString(),
                orientation,
                image_type,
                "",
                mixpanelProp()
            )
        }
        binding.shareButton.setOnClickListener {
            share()

            fireEvent(
                "image_widget_share",
                (counter + 1).toString(),
                orientation,
                image_type,
                "",
                mixpanelProp()
            )
        }
    }

    /**
     * Pauses the story and shows the progress bar while Utils.getUriOfView produces a uri from the
     * image view on the IO dispatcher. If that fails, the exception handler hides the bar and
     * resumes the story.
     */
    private fun share() {
        storiesProgressView.pause()
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch(
            CoroutineExceptionHandler { _, e ->
                AppLogger.recordException("Exception: $e")
                binding.progressBar.visibility = View.GONE
                storiesProgressView.resume()
            },
        ) {
            val uri = withContext(Dispatchers.IO) { Utils.getUriOfView(binding.image) }

            // If the fragment was detached while the IO work ran, it stops here before touching
            // childFragmentManager.
            if(!isAdded) return@launch

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }


            // The "social" source sends the nav-arg message in the metadata. Every other source
            // shares as a home_feed image. In both branches the sheet's callback resumes the
            // story.
            if (source == "social") {
                SharingScreenBottomSheetFragment(
                    functionality = "social",
                    subFunctionality = "message",
                    version = "1",
                    metadata = hashMapOf(
                        Pair("message", message),
                    ),
                    identifier = "default",
                    deeplink = null,
                    mediaUrl = uri.toString(),
                    mediaType = "IMAGE",
                    isMediaUri = true,
                    source = "social",
                ) {
                    storiesProgressView.resume()
                }.show(childFragmentManager, "share_screen")
            } else {
                SharingScreenBottomSheetFragment(
                    functionality = "home_feed",
                    subFunctionality = "image_widget_share",
                    version = "1",
                    metadata = hashMapOf(),
                    identifier = "default",
                    deeplink = null,
                    mediaUrl = uri.toString(),
                    mediaType = "IMAGE",
                    isMediaUri = true,
                    source = "",
                ) {
                    storiesProgressView.resume()
                }.show(childFragmentManager, "share_screen")
            }
        }
    }

    /**
     * Logs every event as a user click with a fixed source and location. Callers fill the
     * attributes by position: switch events pass the direction as element and the position as
     * section, while dismiss, download and share pass the position as element.
     */
    private fun fireEvent(
        activity: String,
        element: String = "",
        section: String = "",
        subSection: String = "",
        tag: String = "",
        properties: JSONObject? = null,
    ) {
        analytics.logEvent(
            event = activity,
            eventType = "user",
            subType = "click",
            source = "mandir",
            location = "templeTab",
            attr1 = element,
            attr2 = section,
            attr3 = subSection,
            attr4 = tag,
            mixpanel = properties,
            isMixpanelEvent = true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, so that images, counter and image_type are set before the count, the
        // first image and the duration are chosen.
        getNavArgs()
        storiesProgressView = binding.stories
        // The story count is set only when the arg list is non-null. Otherwise images stays empty,
        // and the load below fails by index with the exception silently caught.
        storiesFragmentArgs.imageArr?.imageList?.let {
            storiesProgressView.setStoriesCount(it.size)
        }
        storiesProgressView.setStoriesListener(this)

        try {
            binding.image.loadImage(images[counter].url!!)
        } catch (_: Exception) {
        }

        binding.skip.setOnTouchListener(onTouchListener)
        binding.reverse.setOnTouchListener(onTouchListener)
        onClick()
        viewImage = binding.image
        if (image_type == "STATIC"){
            binding.arrowBackward.visibility = View.VISIBLE
            binding.arrowForward.visibility = View.VISIBLE
            storiesProgressView.visibility = View.VISIBLE
            // A story lasts 50 seconds in STATIC mode and 3 seconds in any other mode. Both start
            // at the counter passed in the nav args.
            storiesProgressView.setStoryDuration(50000L)
            storiesProgressView.startStories(counter)
        } else {
            binding.arrowBackward.visibility = View.GONE
            binding.arrowForward.visibility = View.GONE
            storiesProgressView.visibility = View.VISIBLE
            storiesProgressView.setStoryDuration(3000L)
            storiesProgressView.startStories(counter)
        }

        analytics.logEvent(
            event = "image_widget_impression",
            eventType = "app",
            subType = "impression",
            source = "mandir",
            location = "templeTab",
            attr1 = counter.toString(),
            attr2 = orientation,
            attr3 = image_type,
            mixpanel = mixpanelProp(),
            isMixpanelEvent = true,
        )
        // These are read later by share, so they only need to be set before the first tap.
        source = storiesFragmentArgs.source.orEmpty()
        message = storiesFragmentArgs.message.orEmpty()
        messageId = storiesFragmentArgs.messageId.orEmpty()
    }

    private fun getNavArgs() {
        orientation = storiesFragmentArgs.orientation.toString()
        storiesFragmentArgs.imageArr?.imageList?.let {
            images = it
        }
        image_type = storiesFragmentArgs.imageType.toString()
        counter = storiesFragmentArgs.counter
    }

    /**
     * A new object is built on each call, so a story_switch_type added for one event never carries
     * over into the next.
     */
    private fun mixpanelProp() : JSONObject {
        return JSONObject().put("image_position", counter)
            .put("image_orientation", orientation)
            .put("story_type", image_type)
    }

    private fun requestPermissions(imageUrl : String) {
        try {

            val permissions = arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            // Above R, which means API 31 and later, the download starts without requesting
            // WRITE_EXTERNAL_STORAGE. API 30 and below go through the check.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R) {

                downloadImage(imageUrl)

            } else if
                    (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permissions[0],
                ) == PackageManager.PERMISSION_GRANTED) {

                if (isAdded && view != null) {

                    downloadImage(imageUrl)

                }


            } else {

                // Saved for permissionReqLauncher, which downloads this url only if the user
                // grants the permission.
                this.imageUrl = imageUrl

                permissionReqLauncher.launch(permissions, ActivityOptionsCompat.makeBasic())

            }

        } catch (e: Exception) {

            AppLogger.logError("requestPermissions error : $e")

        }
    }

    /**
     * Pre-increments counter before indexing, so from counter 2 it loads images[3]. It also
     * re-enables the back arrow that onClick may have disabled.
     */
    override fun onNext() {
        try {
            binding.arrowBackward.isEnabled = true
            binding.arrowBackward.isClickable = true
            binding.image.loadImage(images[++counter].url!!)
        } catch (_: Exception) {
        }
    }

    override fun onPrev() {
        try {
            // At counter 0 it returns before changing anything, so counter never goes negative.
            if (counter - 1 < 0) return
            binding.arrowForward.isEnabled = true
            binding.arrowForward.isClickable = true
            binding.image.loadImage(images[--counter].url!!)
        } catch (_: Exception) {
        }
    }

    /**
     * If the share sheet is the top child fragment, reaching the end of the stories leaves the
     * screen open. Otherwise it pops back.
     */
    override fun onComplete() {
        if (childFragmentManager.fragments .isNotEmpty() &&
            childFragmentManager.fragments.last().tag == "share_screen") return
        findNavController().popBackStack()
    }

    override fun onDestroy() {
        // Releases the progress view's own resources before the fragment is destroyed.
        storiesProgressView.destroy()
        super.onDestroy()
    }

}
