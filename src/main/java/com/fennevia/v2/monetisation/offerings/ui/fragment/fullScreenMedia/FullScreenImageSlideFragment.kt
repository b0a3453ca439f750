/*
 * Shows a list of order media in a full-screen swipeable pager that opens at a chosen item, with a
 * page counter, a back button and download and share actions for the visible image. onCreate reads
 * the arguments into orderMedia and currentSelectedItem, and onViewCreated then wires up the image
 * loader, the pager, the page listener and the buttons. imageUrl holds the visible item's URL: it
 * is set during setup and on each page selection, and read by download and share.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest

import databinding.FullScreenImageSlideBinding

import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsUpdateOrderMediaVPAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Media
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.PermissionHelper

import kotlinx.coroutines.launch

class FullScreenImageSlideFragment : Fragment() {
    var imageUrl = ""
    private var currentSelectedItem = 0
    private var offeringsUpdateOrderMediaVPAdapter: OfferingsUpdateOrderMediaVPAdapter? = null
    private lateinit var imageLoader: ImageLoader
    private lateinit var binding: FullScreenImageSlideBinding
    private lateinit var orderMedia: List<Media>

    /**
     * Runs in lifecycleScope, so the download is cancelled when the fragment's lifecycle ends. Any
     * exception shows the toast instead of crashing, including a result drawable that is not a
     * BitmapDrawable. Each file name gets the current time in milliseconds.
     */
    private fun getBitmapFromUrl(bitmapURL: String) = lifecycleScope.launch {
        try {
            // requireContext() throws once the fragment is detached, so the work is skipped then.
            if (isAdded && activity != null) {
                val downloadedBitmap = (imageLoader.execute(
                    ImageRequest.Builder(requireContext())
                        .data(bitmapURL)
                        .build()
                ).drawable as BitmapDrawable).bitmap
                OfferingsUtil.saveBitmapToStorage(
                    requireContext(),
                    downloadedBitmap,
                    "Offering_Image_${System.currentTimeMillis()}"
                )
            }
        } catch (e: Exception) {
            // Failure handling
            if (isAdded && activity != null) Toast.makeText(
                requireContext(),
                "Unable to download",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * orderMedia is lateinit, so it must be assigned here, in onCreate, before setUpViewPager
     * reads it.
     */
    private fun getNavArgs() = requireArguments().let {
        currentSelectedItem = it.getInt("current_selected_item")
        orderMedia = it.getParcelableArrayList<Parcelable>(
            "update_media_image_urls"
        )?.toList() as List<Media>

    }

    /**
     * getBitmapFromUrl reads imageLoader, which is only assigned here and only while the fragment
     * is attached.
     */
    private fun initCoil() {
        if (isAdded && activity != null) this.imageLoader = requireContext().imageLoader
    }

    private fun onClicks() = binding.run {
        ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        btnDownload.setOnClickListener {
            // Above S_V2 the save starts directly. On S_V2 or lower, PermissionHelper asks for
            // WRITE_EXTERNAL_STORAGE and runs the download as its callback.
            if (isAdded && activity != null) if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                getBitmapFromUrl(imageUrl)
            } else PermissionHelper(
                requireActivity(),
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                { getBitmapFromUrl(imageUrl) },
                20482
            ).requestPermission()
        }
        btnWhatsappShare.setOnClickListener {
            val sharingData = HashMap<String, String>()
            // Shares whichever URL is current when tapped, with an empty data map. The sheet is
            // hosted in childFragmentManager, so it is tied to this fragment.
            SharingScreenBottomSheetFragment(
                "teltaza",
                "image_share",
                "1",
                sharingData,
                "default",
                null,
                imageUrl,
                "IMAGE"
            ).show(
                childFragmentManager,
                "share_screen"
            )
        }
    }

    private fun setUpViewPager() = orderMedia.let { orderMedia ->
        offeringsUpdateOrderMediaVPAdapter = OfferingsUpdateOrderMediaVPAdapter(binding.vpImage.context,orderMedia)
        binding.run {
            vpImage.adapter = offeringsUpdateOrderMediaVPAdapter
            // Posting defers the jump until the pager has laid out with its new adapter. Setting
            // currentItem directly might not take effect yet.
            vpImage.post { vpImage.currentItem = currentSelectedItem }
            // The counter is 1-based: currentSelectedItem 2 with 5 items shows "3/5".
            tvPageCount.text = "${currentSelectedItem+1}/${orderMedia.size}"
            // currentSelectedItem must be within orderMedia's bounds or this index throws. A null
            // media_url becomes an empty string.
            imageUrl = orderMedia[currentSelectedItem].media_url ?: ""
        }
    }

    private fun setVPListener() {
        val onTransformationCompleteCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Keeps the counter and imageUrl in step with swipes: position 0 of 4 shows "1/4" and
            // makes item 0's URL the one download and share use.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvPageCount.text = "${position + 1}/${orderMedia.size}"
                imageUrl = orderMedia[position].media_url ?: ""
            }
        }
        binding.vpImage.registerOnPageChangeCallback(onTransformationCompleteCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getNavArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FullScreenImageSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before the posted jump runs, so onPageSelected also fires for
        // the starting page.
        initCoil()
        setUpViewPager()
        setVPListener()
        onClicks()
    }
}
