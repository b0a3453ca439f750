/*
 * Shows one image full screen from its URL, with zoom, a back button, a download button and a
 * share button. onCreate reads the URL and a source tag from the arguments. For the "social"
 * source it also reads a message, a message id and a deeplink. onCreateView builds the binding by
 * hand and sets up a shared-element enter transition, and onViewCreated loads the image and wires
 * the buttons. Download goes through requestPermissions, which either calls downloadImage at once
 * or first asks for storage permission and lets the launcher callback download. Share opens a
 * sharing bottom sheet whose fields depend on the source.
 */
package com.fennevia.v2.uicomponents

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment

import databinding.GenericFullScreenImageBinding

import logging.AppLogger

import androidx.navigation.Navigation

import i5.SharedElementTransition as TransitionBuilder

import java.io.File
import java.util.concurrent.TimeUnit

class GenericFullScreenImageFragment : Fragment() {

    /**
     * Assigned only in onCreateView, once all five views are found; onViewCreated and share read
     * it after that point.
     */
    private lateinit var binding: GenericFullScreenImageBinding
    private lateinit var downloadManager: DownloadManager
    /**
     * Empty until onCreate copies the "url" argument into it. It is also the image's transition
     * name and the target of the download that resumes after a permission grant.
     */
    var imageUrl: String = ""
    /**
     * Compared with "social" in onCreate and in share to choose which extras are read and which
     * share payload is built.
     */
    var source: String = ""

    var message: String = ""
    var messageId: String = ""
    var deeplink: String = ""

    /**
     * Registered while the fragment is constructed, since registerForActivityResult must be called
     * before the fragment reaches STARTED. The callback downloads only when every requested
     * permission was granted and the fragment still has a view, so a denial, or a result that
     * arrives after the view is gone, does nothing.
     */
    private val permissionReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.all { it } && isAdded && view != null) {
                Toast.makeText(
                    requireContext(),
                    "Permission Granted",
                    Toast.LENGTH_LONG,
                ).show()
                downloadImage(imageUrl)
            }
        }

    /**
     * Hands the download to the system DownloadManager, so the file is written in the background
     * and a notification stays visible while it runs and after it completes. Any exception from
     * parsing, building or enqueuing the request becomes an error toast and does not propagate.
     */
    private fun downloadImage(url: String) {
        try {
            requireActivity().apply {
                downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val imageUri = Uri.parse(url)
                // The file name is the last segment of the URL's path, without any query string.
                // An empty URL gives an empty name.
                val fileName = imageUri.lastPathSegment ?: File(url).name
                val request = DownloadManager.Request(imageUri).apply {
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The file goes into the app-specific external Documents directory and is
                    // named by fileName.
                    setDestinationInExternalFilesDir(
                        context,
                        Environment.DIRECTORY_DOCUMENTS,
                        fileName
                    )
                }

                downloadManager.enqueue(request)
                galleryAddPic(fileName)
                Toast.makeText(context, "Image is getting download", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "Error downloading image", Toast.LENGTH_SHORT).show()
        }
    }

    private fun galleryAddPic(currentPhotoPath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(currentPhotoPath)
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
    }

    /**
     * Chooses one of three routes by platform version and permission state. On API 31 or newer
     * (SDK_INT greater than R, which is 30) the download starts with no check. On older versions
     * with WRITE_EXTERNAL_STORAGE already granted, it starts if the view still exists. Otherwise
     * the permission dialog is launched and permissionReqLauncher's callback resumes the download.
     * Exceptions are logged, not shown to the user.
     */
    private fun requestPermissions(url: String) {
        try {
            val permissionString = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            when {
                Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> {
                    downloadImage(url)
                }

                ContextCompat.checkSelfPermission(
                    requireContext(),
                    permissionString[0]
                ) == PackageManager.PERMISSION_GRANTED -> {
                    if (isAdded && view != null)
                        downloadImage(url)
                }

                else -> {
                    permissionReqLauncher.launch(permissionString)
                }
            }
        } catch (e: Exception) {
            AppLogger.e("requestPermissions error : $e")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; keys that are
        // missing leave the fields at their empty defaults.
        val safeArgs = requireArguments()
        safeArgs.getString("url")?.let {
            imageUrl = it
        }

        safeArgs.getString("source")?.let {
            source = it
            // The social extras are read only for this source; for every other source, message,
            // messageId and deeplink stay empty.
            if(it == "social"){
                message = safeArgs.getString("message") ?: ""
                messageId = safeArgs.getString("messageId") ?: ""
                deeplink = safeArgs.getString("deeplink") ?: ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.generic_full_screen_image_fragment, container, false)
        val buttons_ll: LinearLayout? = view.findViewById(R.id.buttons_ll)
        val download_image: MaterialButton? = view.findViewById(R.id.download_image)
        val ic_back: ImageView? = view.findViewById(R.id.ic_back)
        val image: CustomZoomImageView? = view.findViewById(R.id.image)
        val share_button: MaterialButton? = view.findViewById(R.id.share_button)

        // Tracks the first required view that could not be found
        var missingViewId = R.id.buttons_ll
        // Each nested check moves missingViewId to the next view before testing it, so when the
        // chain stops, the id names the first missing view. For example, if buttons_ll and
        // download_image exist but ic_back does not, the exception names ic_back. buttons_ll is
        // checked but not passed to the binding.
        if (buttons_ll != null) {
            missingViewId = R.id.download_image
            if (download_image != null) {
                missingViewId = R.id.ic_back
                if (ic_back != null) {
                    missingViewId = R.id.image
                    if (image != null) {
                        missingViewId = R.id.share_button
                        if (share_button != null) {
                            binding = GenericFullScreenImageBinding(
                                view as ConstraintLayout,
                                download_image,
                                ic_back,
                                image,
                                share_button
                            )

                            // A null context leaves the enter transition null.
                            sharedElementEnterTransition =
                                context?.let { ctx ->
                                    TransitionBuilder(ctx).create()
                                }
                            // The enter transition waits until startPostponedEnterTransition is
                            // called or 250 ms pass, whichever comes first.
                            postponeEnterTransition(250L, TimeUnit.MILLISECONDS)

                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing; the resource name of that id goes into the
        // NullPointerException message.
        val missingId: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.loadImage(imageUrl)
        // The transition name is the URL itself, so the shared-element transition pairs this image
        // only with a view that carries the same URL as its name.
        binding.image.transitionName = imageUrl
        binding.icBack.setOnClickListener { Navigation.findNavController(it).navigateUp() }
        binding.downloadImage.setOnClickListener {
            requestPermissions(imageUrl)
        }
        binding.shareButton.setOnClickListener {
            share()
        }
    }

    /**
     * Turns the displayed image into a URI through Utils.getUriOfView and passes it as the media,
     * with isMediaUri set. For the "social" source, the sheet gets the message in its metadata,
     * the deeplink, and the message id through setAttrs. For any other source, it is tagged as a
     * home-feed image share with empty metadata and no deeplink. Both sheets are shown in the
     * child fragment manager under the same tag.
     */
    private fun share() {
        val uri = Utils.getUriOfView(binding.image)
        if(source == "social"){
            val options = hashMapOf("message" to message)

            SharingScreenBottomSheetFragment(
                functionality = "social",
                subFunctionality = "message",
                version = "1",
                metadata = options,
                identifier = "default",
                deeplink = deeplink,
                mediaUrl = uri.toString(),
                mediaType = "IMAGE",
                isMediaUri = true,
            ).apply {
                setAttrs(messageId)
            }.show(childFragmentManager, "share_screen")
        }else {
            val options = hashMapOf<String, String>()

            SharingScreenBottomSheetFragment(
                functionality = "home_feed",
                subFunctionality = "image_widget_share",
                version = "1",
                metadata = options,
                identifier = "default",
                deeplink = null,
                mediaUrl = uri.toString(),
                mediaType = "IMAGE",
                isMediaUri = true,
            ).show(childFragmentManager, "share_screen")
        }
    }
}
