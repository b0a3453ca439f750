/*
 * Lets the user name a temple for a god image picked on an earlier screen, then uploads that image
 * and saves the temple. The frame and image URI arrive as navigation arguments and are stored on
 * the fragment, where the display code, the upload chain and every analytics helper read them. A
 * set-up click asks the view model for a presigned URL, observes the result, and on success calls
 * uploadFile. uploadFile sends the image bytes and then, in a lifecycleScope coroutine, calls
 * updateUserOwnGod. Success notifies MainMandirFragment and pops back to selectGodLandingFragment;
 * failures either re-enable the button or pop back to the main mandir screen.
 */
package com.fennevia.v2.mandirHome.ownGod

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.DialogDeleteOwnGodBinding
import cn.FragmentTempleNameOwnGodBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.rewards.helper.RealPathUtil
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.readAsRequestBody
import com.fennevia.v2.mandirHome.home.MainMandirFragment
import com.fennevia.v2.mandirHome.models.ownGod.Frame
import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse
import com.fennevia.v2.mandirHome.viewmodels.OwnGodTempleFrameVM
import network.Resource
import network.ResourceStatus
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject

class OwnGodTempleNameFragment : Fragment() {
    private lateinit var binding: FragmentTempleNameOwnGodBinding
    private val analytics: Analytics by inject()
    private val viewModel: OwnGodTempleFrameVM by inject()
    /**
     * Safe-args arguments are read lazily from the fragment's arguments bundle on first access,
     * and navArgs throws if that bundle is absent.
     */
    private val args : OwnGodTempleNameFragmentArgs by navArgs()

    /**
     * Filled by getNavArgs. When imageUri is null, the analytics helpers turn it into the string
     * "null", and the image id they send is also "null".
     */
    private var frame: Frame? = null
    private var imageUri : String? = null
    /**
     * If set before onViewCreated, getImageUri shows this bitmap in place of the URI from the
     * arguments.
     */
    var image : Bitmap? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.fragment_temple_name_own_god, container, false)
        // binding is lateinit, so any view access before onCreateView has run throws
        // UninitializedPropertyAccessException.
        binding = FragmentTempleNameOwnGodBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getNavArgs must run first, because setFrameImage, fireImpression and the later upload
        // code all read frame and imageUri.
        getNavArgs()
        getImageUri()
        setFrameImage()
        onCicks()
        fireImpression()
    }

    private fun getImageUri() {
        image?.let {
            binding.ivOwnGod.setImageBitmap(image)
            val sampleSize = args.sampleSize.toInt()
            val width = image!!.width
            val height = image!!.height
            val fileSizeInKb = image!!.byteCount / 1024
        } ?: run {
            // Falls back to the URI string from the navigation arguments, which the ImageView
            // loads directly.
            val uri = Uri.parse(args.imageUri)
            if (uri != null) {
                binding.ivOwnGod.setImageURI(uri)
            } else
                Toast.makeText(requireContext(), "No image is set to show", Toast.LENGTH_LONG)
                    .show()
        }
    }

    private fun getNavArgs() {
        frame = args.frame
        imageUri = args.imageUri
    }

    private fun getRealPathFromUri(requireContext: Context, videoUri: Uri): String? {
        return RealPathUtil.getRealPathFromURI_API19(requireContext, videoUri)
    }

    private fun onCicks() {
        binding.btnSetUpGod.setOnClickListener {
            onSetUpClick(it)
        }
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * Leaves at once without confirmation; showDeleteDialogBox offers the same navigateUp only
     * after the user confirms.
     */
    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * There are three outcomes: offline shows a toast and leaves the button clickable, an empty
     * name shows a prompt, and any other text starts the upload. Because the check compares
     * against "" only, a name made of spaces passes.
     */
    private fun onSetUpClick(it: View) {
        if (!DeviceDetails.isNetConnected(requireContext())) {
            Toast.makeText(
                requireContext(),
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
        }else if (binding.etEnterName.text.toString()!="") {
            // Clicks are disabled before the request to stop a second presign and upload for the
            // same image. Clicking is turned back on when the presign or the mandir update fails.
            it.isClickable=false
            fireSetUpMandirCTA(binding.etEnterName.text.toString())
            // The progress bar stays visible until the presign fails or the coroutine that updates
            // the temple finishes.
            binding.progressBar.visibility = View.VISIBLE

            val filePath = imageUri.toString()
            val imageName = filePath.substring(filePath.lastIndexOf("/") + 1)
            // Each accepted click adds a new observer tied to the view lifecycle. A repeat can
            // only happen after a failure has re-enabled the button.
            viewModel.generatePresignedUrl(imageName).observe(viewLifecycleOwner) {resource->
                onPresignedUrlResult(resource)
            }

        }else{
            Toast.makeText(
                requireContext(),
                getString(R.string.enter_temple_name),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Only the SUCCESS and ERROR statuses are handled; any other status delivered to the observer
     * is ignored.
     */
    private fun onPresignedUrlResult(resource: Resource<PresignedUrlResponse?>) {
        if (resource.status==ResourceStatus.SUCCESS) {
            val presignedData = resource.data
            // Any missing field in the response becomes an empty string, so the upload still runs
            // with those empty values.
            val presignedURL = presignedData?.data?.info?.url ?: ""
            val filePath = presignedData?.data?.info?.path ?: ""
            val fileType= presignedData?.data?.info?.type ?:""


            // The coroutine runs on the main dispatcher because uploadFile touches views, toasts
            // and navigation. It does nothing when imageUri is null.
            lifecycleScope.launch(Dispatchers.Main){
                imageUri?.let {
                    uploadFile(presignedURL, Uri.parse(it), filePath,fileType)
                }
            }
        }
        else if (resource.status==ResourceStatus.ERROR){
            // Timber.tag applies only to the next log call on this thread, so the message below is
            // logged under that tag.
            Timber.tag("cbdh")
            Timber.d(resource.message.toString())
            binding.progressBar.visibility = View.GONE
            // Undoes the isClickable=false set in onSetUpClick, so the user can retry.
            binding.btnSetUpGod.isClickable = true
            Toast.makeText(
                requireContext(),
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The first try block performs the upload and the second saves the temple; a failure in the
     * first returns early, so no success event fires. Inside the first block, fileType is shadowed
     * by the content resolver's MIME type.
     */
    suspend fun uploadFile(url: String, fileUri: Uri, filePath: String, fileType: String) {
        try {
            // If the fragment has no context, or the resolver reports no MIME type, the method
            // returns with no upload, no analytics and no UI change.
            val fileType = context?.contentResolver?.getType(fileUri) ?: return
            val body = context?.contentResolver?.readAsRequestBody(fileUri) ?: return
            // Any exception from reading the content or from the view model upload falls into the
            // catch below.
            viewModel.uploadFile(fileType, url, body)
        }catch (e : Exception){
            // The "cdn" offset assumes the presigned URL contains that text; if it is absent,
            // the whole URL is logged.
            fireImageUploadFailEvent(url.substring(url.indexOf("cdn").coerceAtLeast(0)), filePath.substring(filePath.lastIndexOf("/") + 1))
            // The coroutine can finish after the fragment has been detached, and requireContext or
            // findNavController would then throw.
            if(isAdded) {
                Toast.makeText(
                    requireContext(),
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()
                // Pops back to the main mandir destination and keeps that destination on the
                // stack.
                findNavController().popBackStack(R.id.fragment_main_mandir, false)
            }
            return
        }
        try {
            fireImageUploadSuccessEvent(url.substring(url.indexOf("cdn").coerceAtLeast(0)), filePath.substring(filePath.lastIndexOf("/") + 1))
            val map = hashMapOf<String,Any>()
            map["name"] = binding.etEnterName.text.toString()
            // This fileType is the method parameter taken from the presign response, because the
            // MIME-type value from the first try block is out of scope here.
            map["attachment"] = mapOf("type" to fileType, "path" to filePath)
            // A missing frame id is left out of the body, as a null map value is in the JSON.
            frame?.id?.let { map["frame_id"] = it }
            // Base and background are always sent as the fixed value "default".
            map["base_id"] = "default"
            map["background_id"] = "default"

            try {
                // The coroutine is launched on lifecycleScope, so the outer try only guards the
                // launch itself. Failures inside updateUserOwnGod are caught by the inner catch,
                // which hides the progress bar and makes the button clickable again.
                lifecycleScope.launch {
                    try {
                        // The call suspends until the update finishes; any exception it throws
                        // skips the success steps and lands in the inner catch.
                        val data = viewModel.updateUserOwnGod(map)

                        binding.progressBar.visibility = View.GONE
                        // The listener is nullable and is invoked only if set. It receives the
                        // frame name (the string "null" when there is no frame), the temple name,
                        // the image id and the URL from "cdn" onward.
                        MainMandirFragment.onOwnGodUploadedListener?.invoke(
                                frame?.name.toString(), binding.etEnterName.text.toString(),
                                imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1),url.substring(url.indexOf("cdn").coerceAtLeast(0))
                        )
                        fireSetUpMandirSuccess(binding.etEnterName.text.toString(),url.substring(url.indexOf("cdn").coerceAtLeast(0)))

                        // Returns to the god selection landing screen and keeps that screen on the
                        // stack.
                        findNavController().popBackStack(R.id.selectGodLandingFragment,false)
                    }catch (e : Exception){
                        binding.progressBar.visibility = View.GONE
                        binding.btnSetUpGod.isClickable = true
                        Toast.makeText(requireContext(), "Error uploading the picture", Toast.LENGTH_SHORT).show()
                    }
                }
            }catch (e : Exception){
            }
        }catch (e : Exception){
            // Reached only if building the event or the map throws; it reports a failure and
            // leaves the same way as the first catch.
            fireImageUploadFailEvent(url.substring(url.indexOf("cdn").coerceAtLeast(0)), filePath.substring(filePath.lastIndexOf("/") + 1))
            if(isAdded) {
                Toast.makeText(
                    requireContext(),
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()
                findNavController().popBackStack(R.id.fragment_main_mandir, false)
            }
        }
    }

    private fun setFrameImage(){
        // The frame overlay is loaded only when the frame has an attachment URL; otherwise the
        // view is left as the layout defines it.
        val url = frame?.attachment?.url

        url?.let {
            binding.ivOwnGodFrame.loadImageNormal(it)
        }
    }

    fun showDeleteDialogBox() {
        val myDialog = Dialog(requireActivity())
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        firePopupImpression()
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancel disabled, only the two buttons can close the dialog.
        myDialog.setCancelable(false)
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val dialogBinding = DialogDeleteOwnGodBinding.inflate(layoutInflater)
        myDialog.setContentView(dialogBinding.root)

        val screenSize = requireContext().resources.displayMetrics.widthPixels
        val deleteText = myDialog.context.getString(R.string.own_god_go_back)
        dialogBinding.title.text = deleteText
        val warningText = getString(R.string.own_god_alert_desc)
        dialogBinding.desc.text = warningText
        // noButton shows the "continue" string and only closes the dialog, while yesButton shows
        // the "cancel" string and leaves the screen.
        val yesButtonText = getString(R.string.own_god_no_continue)
        dialogBinding.noButton.text = yesButtonText
        val noButtonText =
            getString(R.string.own_god_yes_cancel)
        dialogBinding.yesButton.text = noButtonText
        dialogBinding.noButton.setOnClickListener {
            onDeleteDialogNoClick(myDialog, it)
        }
        dialogBinding.yesButton.setOnClickListener {
            onDeleteDialogYesClick(myDialog, it)
        }

        myDialog.show()
        val window: Window? = myDialog.window
        // The dialog width is six sevenths of the screen in integer math; for example, a 1080 px
        // screen gives 6480 / 7 = 925 px.
        window?.setLayout(screenSize * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onDeleteDialogNoClick(dialog: Dialog, view: View) {
        firePopupCTA("no")
        dialog.dismiss()
    }

    private fun onDeleteDialogYesClick(dialog: Dialog, view: View) {
        firePopupCTA("yes")
        dialog.dismiss()
        // The dialog is dismissed before navigating, so it does not stay attached to a fragment
        // that is being removed.
        findNavController().navigateUp()
    }

    /**
     * Each analytics helper below wraps logEvent in a try that discards any exception, so a
     * failure to log never changes the flow. Each derives the image id from imageUri in the same
     * way as onSetUpClick.
     */
    fun fireBackClickEvent(){
        try {
            analytics.logEvent(eventType = "user" , subType = "click", source = "legacyTempleTab",
                    attr1 = frame?.name, attr2 = "first_time_upload", attr3 = "1", attr4 = imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1),
                    event = "mandir_my_mandir_upload_image_enter_name_back", isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("image_id",imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1)).put("my_mandir_number","").put("frame",frame?.name).put("god_id","-1"))
        }catch (e : Exception){}
    }

    /**
     * Called once from onViewCreated, after getNavArgs, so the frame and image id it logs are
     * already set.
     */
    fun fireImpression(){
        try {
            analytics.logEvent(eventType = "user" , subType = "impression", source = "legacyTempleTab",
                    attr1 = frame?.name, attr2 = "first_time_upload", attr3 = "", attr4 = imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1),
                    event = "mandir_my_mandir_upload_image_enter_name_impression", isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("image_id",imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1)).put("my_mandir_number","1").put("frame",frame?.name).put("god_id","-1"))
        }catch (e : Exception){}
    }

    /**
     * Receives "yes" or "no" from the dialog click handlers and records it both as attr1 and under
     * "cta".
     */
    fun firePopupCTA(cta: String){
        try {
            analytics.logEvent(eventType = "user" , subType = "click", source = "legacyTempleTab",
                    attr1 = cta, attr2 = frame?.name, attr3 = "first_time_upload", attr4 = "1", attr5 = imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1),
                    event = "mandir_my_mandir_upload_image_enter_name_back_pop_up_cta", isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("image_id",imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1)).put("my_mandir_number","").put("frame",frame?.name).put("cta",cta).put("god_id","-1"))
        }catch (e : Exception){}
    }

    fun firePopupImpression(){
        try {
            analytics.logEvent(eventType = "user" , subType = "impression", source = "legacyTempleTab",
                    attr1 = frame?.name, attr2 = "first_time_upload", attr3 = "1", attr4 = imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1),
                    event = "mandir_my_mandir_upload_image_enter_name_back_pop_up_impression", isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("image_id",imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1)).put("my_mandir_number","").put("frame",frame?.name).put("god_id","-1"))
        }catch (e : Exception){}
    }

    /**
     * Fired before the presign request, so it is logged even when the upload later fails.
     */
    fun fireSetUpMandirCTA(name: String){
        try {
            analytics.logEvent(eventType = "user" , subType = "click", source = "legacyTempleTab",
                    attr1 = name, attr2 = frame?.name, attr3 = "first_time_upload", attr4 = "1", attr5 = imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1),
                    event = "mandir_my_mandir_upload_image_enter_name_setup_mandir", isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("image_id",imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1)).put("my_mandir_number","").put("frame",frame?.name).put("my_mandir_name",name).put("god_id","-1"))
        }catch (e : Exception){}
    }

    /**
     * The url passed in is already cut to its "cdn" part by the caller.
     */
    fun fireSetUpMandirSuccess(name: String,url: String){
        try {
            analytics.logEvent(eventType = "app" , source = "legacyTempleTab",
                    attr1 = name, attr2 = frame?.name, attr3 = "first_time_upload", attr4 = "", attr5 = imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1), attr6 = url,
                    event = "mandir_my_mandir_setup_success",subType = "internal",isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("image_id",imageUri.toString().substring(imageUri.toString().lastIndexOf("/")+1)).put("my_mandir_number","1").put("frame",frame?.name).put("my_mandir_name",name).put("image_link",url).put("god_id","-1"))
        }catch (e : Exception){}
    }

    /**
     * The url and imageId arrive already reduced by uploadFile, so this helper sends them
     * unchanged.
     */
    fun fireImageUploadSuccessEvent(url: String,imageId: String){
        try {
            analytics.logEvent(eventType = "app" , source = "legacyTempleTab",
                    attr1 = "first_time_upload", attr2 = "1", attr3 = imageId, attr4 = url,
                    event = "mandir_my_mandir_upload_image_success",subType = "internal",isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("my_mandir_number","1").put("image_id",imageId).put("image_link",url).put("god_id","-1"))
        }catch (e : Exception){}
    }

    /**
     * Called from both catch blocks of uploadFile, so it covers both a failed upload and a failure
     * while preparing the temple update.
     */
    fun fireImageUploadFailEvent(url: String,imageId: String){
        try {
            analytics.logEvent(eventType = "app" , source = "legacyTempleTab",
                    attr1 = "first_time_upload", attr2 = "1", attr3 = imageId, attr4 = url,
                    event = "mandir_my_mandir_upload_image_failed",subType = "internal",isMixpanelEvent = true, mixpanel = JSONObject().put("image_upload_flow","first_time_upload").put("my_mandir_number","1").put("image_id",imageId).put("image_link",url).put("god_id","-1"))
        }catch (e : Exception){}
    }
}
