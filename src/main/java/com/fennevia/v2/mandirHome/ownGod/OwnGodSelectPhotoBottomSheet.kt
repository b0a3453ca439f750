/*
 * Shows a bottom sheet where the user picks a photo from the camera or the gallery, crops it to a
 * fixed 3:4 frame with the CanHub cropper, and hands the cropped file on to the next screen. Each
 * click first checks `mainViewModel.userUploadedGod`; if it is set, the sheet shows a toast and
 * closes. Otherwise the click logs an analytics event and launches the crop contract, whose output
 * goes to a new temp JPEG exposed through a FileProvider URI. The crop result callback navigates
 * onward only while this sheet is still the current destination, and it closes the sheet in every
 * case.
 */
package com.fennevia.v2.mandirHome.ownGod

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.main.MainViewModel
import databinding.OwnGodSelectPhotoBottomSheetBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import java.io.File

class OwnGodSelectPhotoBottomSheet : BottomSheetDialogFragment() {

    private val prefs: AppPreferences by inject()
    private val analytics: Analytics by inject()
    private val mainViewModel: MainViewModel by inject()

    lateinit var binding: OwnGodSelectPhotoBottomSheetBinding

    /**
     * The launcher is registered as a property initializer so that registration happens before the
     * fragment starts, which the Activity Result API requires. When the crop is cancelled,
     * `uriContent` is null and `toString()` turns it into the text "null".
     */
    private val customCropImage = registerForActivityResult(CropImageContract()) { result ->
        handleCropImageResult(result.uriContent.toString())
    }

    private fun createImageFile(): File {
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The file name is the stored user id, an underscore and the current millis, and
        // `createTempFile` adds random digits so each call makes a new file. If `storageDir` is
        // null, Java falls back to the default temp directory.
        val image = File.createTempFile(prefs.getString("userId", "") + "_" +  System.currentTimeMillis(), ".jpg", storageDir)
        return image
    }

    private fun handleCropImageResult(uri: String) {
        // This compares with the string "null" because a null `uriContent` arrives here already
        // converted by `toString()`, so a cancelled or failed crop skips navigation.
        if (uri != "null") {
            // Navigating with an action that does not belong to the current destination throws, so
            // navigation only happens when this sheet is reported as current.
            if (findNavController().checkCurrentDestinationFragment(R.id.ownGodSelectPhotoBottomSheet)) {
                findNavController().navigate(
                    OwnGodSelectPhotoBottomSheetDirections.actionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame(
                        uri.replace("file:", "")
                    )
                )
            }
        }
        // This runs whether or not navigation happened, so cancelling the crop also closes the
        // sheet.
        dismiss()
    }

    private fun onClicks() {
        binding.selectFromCameraRl.setOnClickListener {
            // This blocks a second upload. The same check guards the gallery button below.
            if (!mainViewModel.userUploadedGod) {
                fireCaptureClick()
                // The two flags limit the cropper's source picker to the camera only here, and to
                // the gallery only for the gallery button.
                startCameraWithoutUri(true, false)
            } else {
                Toast.makeText(requireContext(), getString(R.string.own_temple_already_present), Toast.LENGTH_LONG).show()
                dismiss()
            }
        }
        binding.selectFromGalleryLl.setOnClickListener {
            if (!mainViewModel.userUploadedGod) {

                fireGalleryClick()
                startCameraWithoutUri(false, true)
            } else {
                Toast.makeText(requireContext(), getString(R.string.own_temple_already_present), Toast.LENGTH_LONG).show()
                dismiss()
            }
        }
    }

    private fun setupOutputUri(): Uri {
        // The authority is the package name plus ".cropper.fileprovider", and it has to match a
        // provider declared for the app. Each call creates a fresh file through `createImageFile`.
        return FileProvider.getUriForFile(
            requireContext(),
            context?.applicationContext?.packageName + ".cropper.fileprovider",
            createImageFile()
        )
    }

    private fun startCameraWithoutUri(includeCamera: Boolean, includeGallery: Boolean) {
        // Passing `uri = null` makes the cropper ask for the image source itself, limited by the
        // include flags set below.
        val cropImageContractOptions = CropImageContractOptions(uri = null, CropImageOptions())
        val options: CropImageOptions = cropImageContractOptions.cropImageOptions

        // my configs
        options.imageSourceIncludeGallery = includeGallery
        options.imageSourceIncludeCamera = includeCamera
        options.scaleType = CropImageView.ScaleType.FIT_CENTER
        options.cropShape = CropImageView.CropShape.RECTANGLE_VERTICAL_ONLY
        options.guidelines = CropImageView.Guidelines.OFF

        // With the ratio fixed, a crop window 300 px wide is always 400 px tall.
        options.aspectRatioX = 3
        options.aspectRatioY = 4
        options.fixAspectRatio = true
        options.maxZoom = 4
        options.initialCropWindowPaddingRatio = 0.1f
        options.autoZoomEnabled = true
        options.multiTouchEnabled = false
        options.centerMoveEnabled = true
        options.showCropOverlay = true
        options.allowFlipping = true
        options.snapRadius = 3f
        options.touchRadius = 48f

        options.borderLineThickness = 3f
        options.borderLineColor = Color.argb(170, 255, 255, 255)
        options.borderCornerThickness = 2f
        options.borderCornerOffset =
            5f// The distance of the corners to go ouside the cropping window
        options.borderCornerLength = 14f // The length of the corner line away from the corner.
        options.borderCornerColor = -1

        options.guidelinesThickness = 1f
        options.guidelinesColor = R.color.white
        options.backgroundColor = Color.argb(119, 0, 0, 0)

        // The minimums stop the crop window or the result from shrinking below these pixel sizes.
        // The 99999 maximums put no practical upper cap on the result.
        options.minCropWindowWidth = 24
        options.minCropWindowHeight = 24
        options.minCropResultWidth = 20
        options.minCropResultHeight = 20
        options.maxCropResultWidth = 99999
        options.maxCropResultHeight = 99999

        options.activityTitle = ""
        options.activityMenuIconColor = 0

        // A new output file is created on each launch, so repeated attempts do not overwrite one
        // another.
        options.customOutputUri = setupOutputUri()

        // The cropped image is written as JPEG at quality 90 to the URI above.
        options.outputCompressFormat = Bitmap.CompressFormat.JPEG
        options.outputCompressQuality = 90
        options.outputRequestWidth = 0
        options.outputRequestHeight = 0
        options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        options.noOutputImage = false
        options.initialCropWindowRectangle = null
        options.initialRotation = 0
        options.allowCounterRotation = false
        options.flipHorizontally = false
        options.flipVertically = false
        options.cropMenuCropButtonTitle = null
        options.cropMenuCropButtonIcon = 0
        options.allowRotation = true

        customCropImage.launch(cropImageContractOptions, null)
    }

    fun fireCaptureClick() {
        // Analytics failures are swallowed so that logging can never stop the upload flow. The two
        // methods below follow the same pattern.
        try {
            analytics.logEvent(
                event = "mandir_my_mandir_upload_capture_image",
                subType = "user",
                eventType = "click",
                source = "legacyTempleTab",
                attr1 = "first_time_upload",
                attr2 = "1",
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload").put("my_mandir_number", "1"),
                isMixpanelEvent = true
            )
        } catch (e: java.lang.Exception) { }
    }

    fun fireGalleryClick() {
        try {
            analytics.logEvent(
                event = "mandir_my_mandir_upload_image_from_gallery",
                subType = "user",
                eventType = "click",
                source = "legacyTempleTab",
                attr1 = "first_time_upload",
                attr2 = "1",
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload").put("my_mandir_number", "1"),
                isMixpanelEvent = true
            )
        } catch (e: java.lang.Exception) { }
    }

    /**
     * This is called once per view creation, from `onViewCreated`.
     */
    fun fireImpression() {
        try {
            analytics.logEvent(
                event = "mandir_my_mandir_upload_image_impression",
                subType = "user",
                eventType = "click",
                source = "legacyTempleTab",
                attr1 = "first_time_upload",
                attr2 = "1",
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload").put("my_mandir_number", "1"),
                isMixpanelEvent = true
            )
        } catch (e: java.lang.Exception) { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `binding` is lateinit and is set here, so `onClicks` must run only after this point, as
        // it does in `onViewCreated`.
        binding = OwnGodSelectPhotoBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onClicks()
        fireImpression()
    }

}
