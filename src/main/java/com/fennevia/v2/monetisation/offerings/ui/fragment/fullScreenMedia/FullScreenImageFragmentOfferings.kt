/*
 * Shows one image full screen and lets the user go back, share it through a bottom sheet, or save
 * it to device storage. Navigation arguments are copied once in onCreate into lateinit fields.
 * onViewCreated then takes the context's Coil loader, starts a Glide load into the image view and
 * wires the three buttons. The image is shown through Glide, but a download fetches the same URL
 * again through Coil and passes the bitmap to OfferingsUtil.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import databinding.FullScreenImageFragmentOfferingsBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennevia.R
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.PermissionHelper
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsOrderStatusViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Request code handed to PermissionHelper with the storage permission request.
 */
const val EXTERNAL_STORAGE_PERMISSION = 20482
class FullScreenImageFragmentOfferings : Fragment() {

    /**
     * This field and the next four are set in onCreate, with an empty string when an argument is
     * null. Display, share and download all read them, and reading them earlier would throw.
     */
    lateinit var imageUrl: String
    lateinit var storeName: String
    private lateinit var shareText: String
    private lateinit var location: String
    private lateinit var bookingId: String
    private lateinit var binding: FullScreenImageFragmentOfferingsBinding
    /**
     * Assigned in initCoil during onViewCreated and read only by getBitmapFromUrl.
     */
    private lateinit var imageLoader: ImageLoader

    //region Declarations
    private val offeringsStatusViewModel by activityViewModel<OfferingsOrderStatusViewModel>()
    //endregion Declarations

    fun getBitmapFromUrl(bitmapURL: String, storeName: String) = lifecycleScope.launch {
        // Runs in lifecycleScope, so the download is cancelled when the fragment is destroyed. The
        // guard skips the work when the fragment is already detached.
        try {
            if (!isAdded || activity == null) {
                return@launch
            }
            val loader = imageLoader
            val request = ImageRequest.Builder(requireContext())
                .data(bitmapURL)
                .build()
            // execute suspends until Coil finishes. Any drawable that is not a BitmapDrawable, or
            // no drawable, makes the cast throw, and the catch below turns that into the failure
            // toast.
            val result = loader.execute(request).drawable
            val bitmap1 = (result as BitmapDrawable).bitmap
            // The name joins the certificate string, the store name and the current milliseconds
            // with underscores, for example "<name>_Store_1234", so repeated downloads get
            // different names.
            OfferingsUtil.saveBitmapToStorage(
                requireContext(),
                bitmap1,
                getString(R.string.offerings_certificate_name) + "_" + storeName + "_" + System.currentTimeMillis()
            )
        } catch (e: Exception) {
            // requireContext would throw once the fragment is detached, so the toast is shown only
            // while it is attached.
            if (isAdded && activity != null) {
                Toast.makeText(
                    requireContext(), getString(
                        R.string.offerings_unable_to_download
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initCoil() {
        if (!isAdded || activity == null) {
            return
        }
        imageLoader = requireContext().imageLoader
    }

    private fun loadImage() {
        if (!isAdded || activity == null) {
            return
        }
        // Glide.with(this) ties the request to this fragment's lifecycle. The empty onLoadCleared
        // leaves the last bitmap in the view.
        Glide.with(this).asBitmap().load(CustomGlideUrl(imageUrl))
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.detailImageView.setImageBitmap(resource)
                }
            })
    }

    private fun onClicks() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.btnWhatsappShare.setOnClickListener { onShareClick(it) }
        binding.btnDownload.setOnClickListener { onDownloadClick(it) }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onShareClick(view: View) {
        if (isAdded && activity != null) {
            val metaData = HashMap<String, String>()
            metaData["temple_name"] = storeName
            metaData["location"] = location
            // The store name and location go in as metadata along with the booking id and image
            // URL. The sheet is shown through childFragmentManager, so it belongs to this
            // fragment.
            val shareFragment = SharingScreenBottomSheetFragment(
                "teltaza",
                "certificate",
                "1",
                metaData,
                bookingId,
                null,
                imageUrl,
                "IMAGE",
                false)
            shareFragment.setAttrs("", "certificate")
            shareFragment.show(childFragmentManager, "share_screen")
        }
    }

    private fun onDownloadClick(view: View) {
        if (!isAdded || activity == null) {
            return
        }
        try {
            // Scoped storage from Android 12 on needs no write permission
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                getBitmapFromUrl(imageUrl, storeName)
            } else {
                // On API 30 and below, PermissionHelper asks for WRITE_EXTERNAL_STORAGE and is
                // given the download lambda to run as its callback.
                PermissionHelper(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    { getBitmapFromUrl(imageUrl, storeName) },
                    EXTERNAL_STORAGE_PERMISSION
                ).requestPermission()
            }
        } catch (e: Exception) {
            // An exception while starting the download or the permission request is dropped
            // without any message.
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each line parses the arguments bundle again and maps a null value to an empty string.
        imageUrl = FullScreenImageFragmentOfferingsArgs.fromBundle(requireArguments()).imageUrl ?: ""
        shareText = FullScreenImageFragmentOfferingsArgs.fromBundle(requireArguments()).shareText ?: ""
        storeName = FullScreenImageFragmentOfferingsArgs.fromBundle(requireArguments()).storeName ?: ""
        location = FullScreenImageFragmentOfferingsArgs.fromBundle(requireArguments()).location ?: ""
        bookingId = FullScreenImageFragmentOfferingsArgs.fromBundle(requireArguments()).bookingId ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FullScreenImageFragmentOfferingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists from onCreateView. The loader is set before the click
        // listeners are attached, so a download cannot run before imageLoader is assigned.
        initCoil()
        loadImage()
        onClicks()
    }
}
