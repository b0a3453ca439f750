/*
 * Runs the frame-picking step of uploading one's own god image, after the image has been chosen
 * and before the temple name is entered. onViewCreated wires the frame list and click handlers,
 * shows the chosen image and requests the frame config; a success fills the list and preselects
 * the first frame as both the preview and selectedFrame. Picking a row in the adapter swaps the
 * preview frame and updates selectedFrame, which Next passes to the name screen together with the
 * image uri and sample size. Back opens a confirm dialog that pops only on yes, and each step logs
 * an analytics event that carries the image id.
 */
package com.fennevia.v2.mandirHome.ownGod

import android.annotation.SuppressLint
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
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.DeleteItemDialogBinding
import databinding.FragmentUyogFrameBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.mandirHome.models.ownGod.Config
import com.fennevia.v2.mandirHome.models.ownGod.Frame
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import com.fennevia.v2.mandirHome.ownGod.adapter.OwnGodSetFrameAdapter
import com.fennevia.v2.mandirHome.viewmodels.OwnGodSetFrameVM
import com.fennevia.v2.mandirHome.viewmodels.UploadYourOwnGodVM
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OwnGodSetFrameFragment : Fragment(), OwnGodSetFrameAdapter.OwnGodFrameSelectionListener {
    private lateinit var binding: FragmentUyogFrameBinding
    private lateinit var ownGodSetFrameAdapter: OwnGodSetFrameAdapter
    /**
     * The frame handed on by Next. It stays null until the config succeeds with at least one frame
     * or the user picks a row, and Next still navigates while it is null.
     */
    var selectedFrame: Frame? = null
    private val args: OwnGodSetFrameFragmentArgs by navArgs()
    private val uploadYourOwnGodVM by viewModel<UploadYourOwnGodVM>()
    private val ownGodSetFrameVM by viewModel<OwnGodSetFrameVM>()
    private val analytics by inject<Analytics>()
    private val prefs by inject<AppPreferences>()

    /**
     * An in-memory image that getImageUri shows in place of the uri argument when it is set;
     * releaseBitmap recycles it and clears it.
     */
    var image: Bitmap? = null
    private var imageUri: Uri? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUyogFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters here. The adapter must exist before the config result reaches submitList,
     * because it is a lateinit field. imageUri must be set before the impression event reads it
     * for the image id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        onClicks()
        getImageUri()
        callConfigApi()
        fireSelectFrameImpression()
        // Posting defers the scroll until after layout, so fullScroll on the scrolling root works
        // with measured content and lands at the bottom.
        binding.root.post { binding.scrollToBottom() }
    }

    /**
     * The spinner is shown here and hidden only in the SUCCESS or ERROR branch of
     * onConfigResponse. The observer is tied to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    private fun callConfigApi() {
        binding.run {
            progressBar.visibility = View.VISIBLE
        }
        ownGodSetFrameVM.getOwnGodFrame().observe(viewLifecycleOwner) {
            onConfigResponse(it)
        }
    }

    /**
     * These handlers are private extensions declared inside the class's companion, so they can
     * still reach the fragment's private members such as binding, analytics and the navigation
     * helpers.
     */
    companion object {
        /**
         * The Next event is logged before the connectivity check, so it is recorded even when the
         * user is offline and stays on this screen.
         */
        private fun OwnGodSetFrameFragment.onNextClicked() {
            fireNextCtaEvent()
            if (DeviceDetails.isNetConnected(requireContext())) {
                navigateToOwnGodUserNameFragment()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()
            }
        }


        /**
         * Back does not leave the screen here. Leaving happens only through the yes button of the
         * dialog.
         */
        private fun OwnGodSetFrameFragment.onBackClicked() {
            fireBackClickEvent()
            showDeleteDialogBox()
        }

        /**
         * Tapping the preview recycles the in-memory bitmap and drops it. The view keeps whatever
         * it is already showing.
         */
        private fun OwnGodSetFrameFragment.onImageClicked() {
            releaseBitmap()
        }

        private fun OwnGodSetFrameFragment.onConfigResponse(resource: Resource<OwnGodConfigResponse>) {
            // Statuses other than SUCCESS and ERROR fall into the empty else branch and leave the
            // spinner visible. Any ERROR shows the no-internet message, whatever caused it.
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    ownGodFramesAPISuccess(resource)
                }

                ResourceStatus.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(
                        requireContext(),
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {}
            }
        }

        private fun FragmentUyogFrameBinding.scrollToBottom() {
            root.fullScroll(View.FOCUS_DOWN)
        }

        /**
         * popBackStack leaves this screen and returns to the previous destination. The dialog is
         * dismissed first, so its window is gone before the view is torn down.
         */
        private fun OwnGodSetFrameFragment.onDialogYesClicked(dialog: Dialog) {
            firePopupCTA("yes")
            dialog.dismiss()
            findNavController().popBackStack()
        }


        private fun OwnGodSetFrameFragment.onDialogNoClicked(dialog: Dialog) {
            firePopupCTA("no")
            dialog.dismiss()
        }
    }

    /**
     * If a bitmap is already held, it is shown and the uri argument is not parsed, so imageUri
     * stays null on that path. Otherwise the uri argument is parsed, kept for the analytics image
     * id and shown.
     */
    private fun getImageUri() {
        image?.run {
            binding.ivOwnGod.setImageBitmap(this)
            // Resolves the navigation arguments up front
            args.sampleSize
        } ?: kotlin.run {
            imageUri = Uri.parse(args.uri)

            imageUri?.let { binding.ivOwnGod.setImageURI(it) }
                ?: run {
                    Toast.makeText(
                        requireContext(),
                        "No image is set to show",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
        }
    }

    private fun navigateToOwnGodUserNameFragment() {
        // Navigation goes ahead only when checkCurrentDestinationFragment accepts
        // fragmentUyogFrame for the controller. Otherwise the click does nothing.
        if (findNavController().checkCurrentDestinationFragment(R.id.fragmentUyogFrame)) {
            val action =
                OwnGodSetFrameFragmentDirections.actionFragmentUyogFrameToOwnGodTempleNameFragment(
                    selectedFrame, args.uri, args.sampleSize
                )
            findNavController().navigate(action)
        }
    }

    private fun onClicks() {
        binding.run {
            ivOwnGod.setOnClickListener { onImageClicked() }

            backButton.setOnClickListener { onBackClicked() }

            btnCrop.setOnClickListener { onNextClicked() }

        }
    }

    private fun releaseBitmap() {
        image?.recycle()
        image = null
    }

    /**
     * A null config or frame list submits null, which leaves the list empty. selectedFrame is set
     * only when at least one frame exists, so a failed or empty config leaves it unchanged.
     */
    private fun ownGodFramesAPISuccess(resource: Resource<OwnGodConfigResponse>) {
        ownGodSetFrameAdapter.submitList(resource.data?.config?.frames)
        setBackgroundAndFrame(resource.data?.config)
        if (!resource.data?.config?.frames.isNullOrEmpty()) {
            selectedFrame = resource.data?.config?.frames?.get(0)
        }
    }

    /**
     * The first background and the first frame are shown as defaults. The first frame matches the
     * one ownGodFramesAPISuccess stores in selectedFrame, so the preview and the Next argument
     * agree until the user picks another row.
     */
    private fun setBackgroundAndFrame(config: Config?) {
        binding.run {
            config?.backgrounds?.firstOrNull()?.attachment?.url?.let {
                ivOwnGodBg.loadImage(it)
            }

            config?.frames?.firstOrNull()?.attachment?.url?.let {
                ivOwnGodFrame.loadImage(it)
            }
        }
    }

    private fun setUpRecyclerView() {
        // The fragment passes itself as the selection listener, so row taps come back through
        // onOwnGodFrameSelected. The empty string is passed to the adapter as given.
        val adapter = OwnGodSetFrameAdapter(analytics, prefs, "", this)
        ownGodSetFrameAdapter = adapter
        binding.rvOwnGodFrames.adapter = adapter
    }

    /**
     * The position is not used. The frame's attachment url is loaded straight into the preview
     * frame view.
     */
    override fun onOwnGodFrameSelected(position: Int, frame: Frame) {
        binding.run {
            selectedFrame = frame
            ivOwnGodFrame.loadImageNormal(frame.attachment.url)
        }
        // Logged after selectedFrame is updated, so the event carries the name of the newly picked
        // frame.
        fireFrameSelectClick()
    }

    /**
     * Every logging helper wraps its call in a catch that discards any exception, so a failure
     * while building or sending an event never interrupts the navigation or dialog flow that
     * called it.
     */
    fun fireBackClickEvent() {
        try {
            analytics.logEvent(
                "mandir_my_mandir_upload_image_select_frame_back",
                "user",
                "click",
                source = "legacyTempleTab",
                attr2 = "first_time_upload",
                attr3 = "1",
                attr4 = "${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}",
                attr6 = "-1",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload")
                    .put("image_id","${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}")
                    .put("my_mandir_number", "1")
                    .put("god_id", "-1")
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Called from onViewCreated just after the config request starts. The frame name is therefore
     * whatever selectedFrame holds at that moment, which is null unless the config result has
     * already been delivered.
     */
    fun fireSelectFrameImpression() {
        try {
            analytics.logEvent(
                "mandir_my_mandir_upload_image_select_frame_impression",
                "user",
                "impression",
                source = "legacyTempleTab",
                attr3 = "first_time_upload",
                attr4 = "-1",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload")
                    .put("frame", selectedFrame?.name)
                    .put("image_id","${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}")
                    .put("my_mandir_number", "-1"),
                attr2 = selectedFrame?.name,
                attr5 = "${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}"

            )
        } catch (e: Exception) {

        }
    }

    fun fireFrameSelectClick() {
        try {
            analytics.logEvent(
                "mandir_my_mandir_upload_image_select_frame_select",
                "user",
                "click",
                source = "legacyTempleTab",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload")
                    .put("image_id","${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}")
                    .put("my_mandir_number", "1")
                    .put("frame",selectedFrame?.name)
                    .put("god_id", "-1"),
                attr2 = selectedFrame?.name,
                attr5 = "${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}",
                attr3 = "first_time_upload",
                attr4 = "1",

            )
        } catch (_: Exception) {
        }
    }

    /**
     * This reports the same fields as fireFrameSelectClick, but under the next-button event name.
     */
    fun fireNextCtaEvent() {
        try {
            analytics.logEvent(
                "mandir_my_mandir_upload_image_select_frame_next",
                "user",
                "click",
                source = "legacyTempleTab",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload")
                    .put("image_id","${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}")
                    .put("my_mandir_number", "1")
                    .put("frame",selectedFrame?.name)
                    .put("god_id", "-1"),
                attr2 = selectedFrame?.name,
                attr5 = "${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}",
                attr3 = "first_time_upload",
                attr4 = "1",

                )
        } catch (_: Exception) {
        }
    }
    /**
     * The cta value is "yes" or "no", as passed by the dialog handlers, and it is sent both as
     * attr2 and in the JSON payload.
     */
    fun firePopupCTA(cta:String) {
        try {
            analytics.logEvent(
                "mandir_my_mandir_upload_image_select_frame_back_pop_up_cta",
                "user",
                "click",
                source = "legacyTempleTab",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload")
                    .put("image_id","${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}")
                    .put("my_mandir_number", "1")
                    .put("god_id", "-1")
                    .put("cta",cta),
                attr5 = "${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}",
                attr3 = "first_time_upload",
                attr4 = "1",
                attr2 = cta
            )
        } catch (_: Exception) {
        }
    }
    /**
     * Unlike the other helpers, this one puts the image id in attr4 and the flow name in attr2.
     */
    fun firePopupImpression() {
        try {
            analytics.logEvent(
                "mandir_my_mandir_upload_image_select_frame_back_pop_up_impression",
                "user",
                "impression",
                source = "legacyTempleTab",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("image_upload_flow", "first_time_upload")
                    .put("image_id","${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}")
                    .put("my_mandir_number", "1")
                    .put("god_id", "-1"),
                attr4 = "${imageUri.toString().substring(imageUri.toString().lastIndexOf("/") + 1)}",
                attr2 = "first_time_upload",
                attr3 = "1",
                attr6 = "-1",

                )
        } catch (_: Exception) {
        }
    }


    /**
     * Inflating with a null parent is what the lint suppression covers. The dialog's own window
     * supplies the layout, and the size is set explicitly after show().
     */
    @SuppressLint("InflateParams")
    fun showDeleteDialogBox() {
        val dialog = Dialog(requireActivity())
        // The dialog is dismissed when the fragment view is destroyed, so it does not outlive the
        // view whose handlers it calls.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
        val li =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The impression is logged before the dialog is built or shown.
        firePopupImpression()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed with back or an outside tap, so apart from the view being
        // destroyed it closes only through the yes or no buttons, and each of those logs its popup
        // CTA event.
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layoutInflaterAndroid = li
        val rootView: View = layoutInflaterAndroid.inflate(
            R.layout.delete_item_dialog,
            null
        )
        dialog.setContentView(rootView)
        val displayMetrics =
            requireContext().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        val binding = DeleteItemDialogBinding.bind(rootView)
        binding.tvTitle.text = dialog.context.getString(R.string.own_god_go_back)
        binding.tvDescription.text = getString(R.string.own_god_alert_desc)
        binding.btnNo.text = getString(R.string.own_god_no_continue)
        binding.btnYes.text = getString(R.string.own_god_yes_cancel)
        binding.btnNo.setOnClickListener {
            onDialogNoClicked(dialog)
        }
        binding.btnYes.setOnClickListener {
            onDialogYesClicked(dialog)
        }
        dialog.show()
        // The layout is applied after show() so it takes effect on the shown window. The width is
        // six sevenths of the screen with integer division, e.g. 1080 px gives 6480 / 7 = 925 px,
        // and the height wraps the content.
        dialog.window?.setLayout(
            (6 * screenWidth) / 7,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


}
