/*
 * Loads one user-made god by id and shows its first avatar as stacked images, with back, share and
 * delete actions. onViewCreated reads the "selectGodModel" argument into selectGodModelId and
 * starts callGetGodById. On success that request stores the full model in selectGodModel, renders
 * it through initUi and setUpOwnGod, then logs an impression. Share shows ivHeader, turns the
 * ownTempleCl view into a URI and opens a sharing bottom sheet. Delete asks for confirmation in a
 * dialog, calls the view model and watches its LiveData, returning to the main mandir screen on
 * HTTP 204. Every analytics method reads the first avatar of selectGodModel, so it logs empty or
 * "null" values until the fetch succeeds.
 */
package com.fennevia.v2.mandirHome.ownGod

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import databinding.DeleteItemDialogBinding
import databinding.FragmentOwnGodEditBinding
import databinding.OwnGodFrameChowkiLayoutBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.model.Back
import com.fennevia.model.Floor
import com.fennevia.model.GodAvatars
import com.fennevia.model.GodModel
import com.fennevia.model.Layers
import com.fennevia.model.Middle
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.viewmodels.OwnGodEditVM
import network.ApiClient
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OwnGodEditFragment : Fragment() {
    /**
     * Set in onCreateView; any access before that, including from a late network callback, throws
     * because the property is lateinit.
     */
    lateinit var binding: FragmentOwnGodEditBinding
    /**
     * Resolved lazily through Koin on first use, so the view model is first created when a delete
     * is confirmed.
     */
    private val viewModel: OwnGodEditVM by inject()

    val analytics: Analytics by inject()

    /**
     * Supplies the Retrofit service used by callGetGodById.
     */
    val apiClient: ApiClient by inject()
    /**
     * Full model returned by the server. It stays null until a successful fetch with a non-null
     * body, and it is the only source for rendering, analytics and getFileName.
     */
    var selectGodModel: SelectGodModel? = null
    /**
     * The argument passed to this screen. Only its id is read, as the key for the fetch.
     */
    var selectGodModelId: SelectGodModel? = null

    /**
     * Called once from onViewCreated. Retrofit delivers enqueue callbacks on the Android main
     * thread, so onResponse can touch views directly.
     */
    private fun callGetGodById() {
        // A null id is sent as an empty string rather than skipping the call. A failed or
        // unsuccessful response leaves selectGodModel null and the UI unset; a failure shows a
        // toast.
        apiClient.getApiService().getGodById(selectGodModelId?.id ?: "").enqueue(object : Callback<ResponseWrapper<GodModel>> {
            // Only HTTP success is checked. A successful response with a null body or null data
            // still runs initUi and fireImpression, which then set a null title and log empty
            // fields.
            override fun onResponse(call: Call<ResponseWrapper<GodModel>>, response: Response<ResponseWrapper<GodModel>>) {
                if (response.isSuccessful) {
                    // Replaces any earlier value, so a second call would re-render with the newer
                    // model.
                    this@OwnGodEditFragment.selectGodModel = response.body()?.data?.god
                    initUi()
                    // Runs after initUi, so the impression event carries the name and URL of the
                    // model just loaded.
                    fireImpression()
                }
            }

            override fun onFailure(call: Call<ResponseWrapper<GodModel>>, t: Throwable) {
                // requireContext throws once the fragment is detached, so the toast is shown only
                // while it is still added.
                if (isAdded) {
                    Toast.makeText(
                        requireContext(),
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun initUi() {
        // setUpOwnGod sets the same title again from the same avatar list. The chain yields null
        // when avatars or the first avatar's names are null or empty, which clears the text.
        binding.ownGodFrameChowkiLayout.titleTv.text = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
        setUpOwnGod(binding, selectGodModel?.avatars)
    }

    /**
     * Listeners are attached before the fetch completes, so these actions can run while
     * selectGodModel is still null.
     */
    private fun onClick() {
        binding.backIv.setOnClickListener { backClickAction(this@OwnGodEditFragment, it) }
        binding.editOwnGodDeleteLl.setOnClickListener { deleteClickAction(this@OwnGodEditFragment, it) }
        binding.shareButton.setOnClickListener { shareClickAction(this@OwnGodEditFragment, it) }
    }


    /**
     * Draws only the first avatar. A null or empty list sets a null title and leaves every image
     * view as it was. Layers map to views as background to backgroundIv, middle to frameIv and
     * floor to chowkiIv, and avatarMedia goes to ownGodIv. The three layers need a non-null
     * attachment type, while the avatar image is loaded whenever its URL is present.
     */
    private fun setUpOwnGod(ownGodEditBinding: FragmentOwnGodEditBinding, avatars: List<GodAvatars>?) {
        ownGodEditBinding.ownGodFrameChowkiLayout.titleTv.text = avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)

        // The layer and avatar loads below run only when a first avatar exists.
        avatars?.takeIf { it.isNotEmpty() }?.get(0)?.let { item ->

            val layers: Layers? = item.layers
            val container: OwnGodFrameChowkiLayoutBinding = ownGodEditBinding.ownGodFrameChowkiLayout

            // Background
            var background: Back? = null
            // layers may be null. Each layer variable then stays null and its image view keeps
            // whatever it showed before.
            if (layers != null) {
                background = layers.background
            }
            // A layer with a URL but a null type is skipped.
            if (background != null && background.attachment?.type != null) {

                // toUpperCase1 and toUpperCase2 hold the same upper-cased type. Both branches load
                // the same URL into backgroundIv, so any non-null type leads to a load; for
                // example, both "png" and "webp" load.
                val toUpperCase1: String? = background.attachment?.type?.uppercase(Locale.ROOT)
                val toUpperCase2: String? = background.attachment?.type?.uppercase(Locale.ROOT)
                // Locale.ROOT keeps the upper-casing independent of the device language.
                if (toUpperCase1 != "PNG" && toUpperCase2 != "JPG") {
                    background.attachment?.url?.let { container.backgroundIv.loadImage(it) }
                } else {
                    background.attachment?.url?.let { container.backgroundIv.loadImage(it) }
                }
            }

            // Frame
            var frame: Middle? = null
            if (layers != null) {
                frame = layers.middle
            }
            // The frame layer follows the same rule as the background: it needs a non-null type
            // and is loaded whichever branch runs.
            if (frame != null && frame.attachment?.type != null) {

                val toUpperCase3: String? = frame.attachment?.type?.uppercase(Locale.ROOT)
                val toUpperCase4: String? = frame.attachment?.type?.uppercase(Locale.ROOT)
                if (toUpperCase3 != "PNG" && toUpperCase4 != "JPG") {
                    frame.attachment?.url?.let { container.frameIv.loadImage(it) }
                } else {
                    frame.attachment?.url?.let { container.frameIv.loadImage(it) }
                }
            }

            // Floor
            var floor: Floor? = null
            if (layers != null) {
                floor = layers.floor
            }
            // The floor layer follows the same rule as the others but goes into chowkiIv through
            // loadImageNormal rather than loadImage.
            if (floor != null && floor.attachment?.type != null) {

                val toUpperCase5: String? = floor.attachment?.type?.uppercase(Locale.ROOT)
                val toUpperCase6: String? = floor.attachment?.type?.uppercase(Locale.ROOT)
                if (toUpperCase5 != "PNG" && toUpperCase6 != "JPG") {
                    floor.attachment?.url?.let { container.chowkiIv.loadImageNormal(it) }
                } else {
                    floor.attachment?.url?.let { container.chowkiIv.loadImageNormal(it) }
                }
            }

            // Avatar image
            item.avatarMedia?.let { media ->
                when (media.type?.uppercase(Locale.ROOT)) {
                    "PNG", "JPG" -> media.url?.let { url ->
                        ownGodEditBinding.ownGodFrameChowkiLayout.ownGodIv.loadImage(url)
                    }

                    else -> media.url?.let { url ->
                        ownGodEditBinding.ownGodFrameChowkiLayout.ownGodIv.loadImage(url)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the container is used by the fragment host to attach the
        // returned root.
        binding = FragmentOwnGodEditBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Undoes the share and delete in-progress state on each resume: shareClickAction turns off
     * clicks on the share button and deleteDialogYesAction shows pb.
     */
    override fun onResume() {
        super.onResume()
        binding.shareButton.isClickable = true
        binding.pb.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be present and of type SelectGodModel. A missing argument gives null,
        // and the cast to a non-null type then throws.
        selectGodModelId = arguments?.getSerializable("selectGodModel") as SelectGodModel
        // The fetch is started from the view callback so that binding already exists when the
        // response arrives.
        callGetGodById()
        onClick()
    }

    /**
     * Logs first, then disables the tapped view so repeated taps cannot open several sheets.
     * Clicks are turned back on by shareCompletionCallback or onResume.
     */
    private fun shareClickAction(fragment: OwnGodEditFragment, it: View) {
        //Analytics
        fragment.fireShareClick()
        it.isClickable = false
        // ivHeader is shown before ownTempleCl is passed to Utils.getUriOfView and hidden again
        // when the sheet closes.
        fragment.binding.ivHeader.visibility = View.VISIBLE
        val map = HashMap<String, String>()
        // The URI is passed on as a string, with isMediaUri set to true and mediaType set to
        // "IMAGE".
        val currentUri = Utils.getUriOfView(fragment.binding.ownTempleCl).toString()
        // The metadata map stays empty and deeplink is null; only the media URI identifies what is
        // shared.
        val shareBottomSheetFragment = SharingScreenBottomSheetFragment(
            functionality = "mandir",
            subFunctionality = "own_god",
            version = "1",
            metadata = map,
            identifier = "default",
            deeplink = null,
            mediaUrl = currentUri
            , mediaType = "IMAGE"
            , isMediaUri = true,
            onClosed = shareCompletionCallback(it, fragment),
        )
        // Shown with childFragmentManager so the sheet is tied to this fragment's lifecycle.
        shareBottomSheetFragment.show(fragment.childFragmentManager, "share_screen")
    }

    /**
     * Returns the lambda used as the sheet's onClosed. It captures the share button and this
     * fragment and, when run, re-enables the button and hides ivHeader.
     */
    private fun shareCompletionCallback(
        view: View,
        fragment: OwnGodEditFragment
    ): () -> Unit =
        {
            view.isClickable = true
            fragment.binding.ivHeader.visibility = View.GONE
        }

    /**
     * Logs the back event before popping one entry off the navigation back stack.
     */
    private fun backClickAction(fragment: OwnGodEditFragment, it: View) {
        //Analytics
        fragment.fireBackClick()
        fragment.findNavController().popBackStack()
    }

    private fun deleteClickAction(fragment: OwnGodEditFragment, it: View) {
        //Analytic
        fragment.fireDeleteCta()
        // The network check happens only after the delete analytics fires, so the event is logged
        // even when offline and no dialog opens.
        if (DeviceDetails.isNetConnected(fragment.requireContext())) {
            fragment.showDeleteDialogBox()
        } else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Builds and shows a confirmation dialog without a title and with a transparent window
     * background. It hooks the dismiss to the view lifecycle so the dialog does not outlive the
     * view. Texts come from string resources; "no" only logs and closes, while "yes" starts the
     * delete.
     */
    fun showDeleteDialogBox() {
        val dialog = Dialog(requireActivity())
        // Each call adds a new observer to the view lifecycle; each one dismisses only its own
        // dialog on ON_DESTROY.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
        // The inflater comes from the context's system service; it is used only to inflate the
        // dialog binding.
        var inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        //Analytics
        firePopupImpression()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled by back or an outside tap, so apart from the view being
        // destroyed it closes only through the yes or no buttons.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated without a parent, then set as the whole dialog content.
        val deleteItemDialogBinding = DeleteItemDialogBinding.inflate(inflater)
        dialog.setContentView(deleteItemDialogBinding.root)
        val displayMetrics = requireContext().resources.displayMetrics
        // Width in pixels; for example 1080 gives 1080 * 6 / 7 = 925 after integer division.
        val screenWidth = displayMetrics.widthPixels
        deleteItemDialogBinding.title.text = getString(R.string.uyog_delete_dialog_title)
        deleteItemDialogBinding.blessingMsg.text =
            getString(R.string.uyog_delete_dialog_description)
        val noBtnText = getString(R.string.uyog_dialog_no_button_text)

        deleteItemDialogBinding.noBtn.text = noBtnText
        val yesBtnText = getString(R.string.uyog_dialog_yes_button_text)

        deleteItemDialogBinding.yesBtn.text = yesBtnText
        deleteItemDialogBinding.noBtn.setOnClickListener { deleteDialogNoAction(dialog) }

        deleteItemDialogBinding.yesBtn.setOnClickListener { deleteDialogYesAction(this, it, dialog) }

        // The window size is set after show().
        dialog.show()
        // Dialog takes six sevenths of the screen width
        dialog.window?.setLayout(
            screenWidth * 6 / 7,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * The confirm path: it shows the progress bar, logs "yes", closes the dialog, requests the
     * delete, and registers the response observer. When the fragment is no longer added or the
     * network is down, it shows a toast and only closes the dialog.
     */
    private fun deleteDialogYesAction(
        fragment: OwnGodEditFragment,
        v: View,
        dialog: Dialog
    ) {
        // isAdded is checked before requireContext and viewLifecycleOwner, which throw when the
        // fragment has no host or view.
        if (fragment.isAdded && DeviceDetails.isNetConnected(fragment.requireContext())) {
            fragment.binding.pb.visibility = View.VISIBLE
            fragment.firePopupCta("yes")
            dialog.dismiss()
            try {
                // Read before deleteOwnGod so it holds the value from any earlier attempt.
                // LiveData delivers its current value to a new active observer at once, and the
                // reference check skips that stale object.
                val previousResponse = fragment.viewModel.deleteGodResponseLiveData.value
                // When selectGodModel or its id is null no request is made, but the observer is
                // still added below.
                fragment.selectGodModel?.id?.let {
                    // getFileName supplies the last URL segment of the first avatar's image, or an
                    // empty string.
                    fragment.viewModel.deleteOwnGod(
                        it,
                        fragment.getFileName()
                    )
                }
                // Earlier observers are removed before one is added on each "yes" tap, and it is
                // tied to viewLifecycleOwner, so it stops when the view is destroyed. A response
                // left over from an earlier attempt is ignored.
                fragment.viewModel.deleteGodResponseLiveData.removeObservers(fragment.viewLifecycleOwner)
                // The response is handed to deleteMandirResponseAction only when it is a different
                // object from previousResponse.
                fragment.viewModel.deleteGodResponseLiveData.observe(fragment.viewLifecycleOwner) {
                    if (it !== previousResponse) deleteMandirResponseAction(fragment, it)
                }

            } catch (e: Exception) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
            // The dialog is closed after the toast in the offline case as well.
            dialog.dismiss()
        }
    }

    /**
     * Logs "no" and only closes the dialog; no state is changed.
     */
    private fun deleteDialogNoAction(dialog: Dialog) {
        firePopupCta("no")
        dialog.dismiss()
    }

    /**
     * Handles the delete result; only the HTTP status code is read.
     */
    private fun deleteMandirResponseAction(fragment: OwnGodEditFragment, it: Response<*>) {
        // Any status other than 204 hides the progress bar, shows a toast and leaves the screen
        // open. On 204 the back stack pops to fragment_main_mandir without removing that
        // destination, since inclusive is false.
        if (it.code() == 204) {
            fragment.binding.pb.visibility = View.GONE
            // The success event is logged before navigation, while selectGodModel still describes
            // the deleted item.
            fragment.fireDeleteMandirSuccess()
            // fireDeleteMandirToast only logs an analytics event. It runs in a new Main-dispatcher
            // coroutine that is not tied to the fragment's lifecycle, so it is queued rather than
            // run inline.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.fireDeleteMandirToast()
            }
            fragment.findNavController().popBackStack(R.id.fragment_main_mandir, false)
        } else {
            fragment.binding.pb.visibility = View.GONE
            Toast.makeText(
                fragment.requireContext(),
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    //AnalYtics Implementation
    fun fireBackClick() {
        // Exceptions in building or sending the event are caught and dropped, so logging never
        // breaks navigation. With a null model, url.toString() is "null" and lastIndexOf("/") is
        // -1; adding 1 gives 0, so fileUsedForEditing is "null". For ".../gods/ram.png" it is
        // "ram.png".
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)
                    ?.avatarMedia?.url.toString().substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)
                            ?.avatarMedia?.url.toString().lastIndexOf("/") + 1
                                )
                    )

            // Uses attr3 to attr6 for flow, number, file name and full URL, and sends the same
            // data as Mixpanel JSON with god_id fixed to "-1".
            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_back",
                "user",
                "click",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr3 = "edit_my_mandir_upload",
                attr4 = "1",
                attr5 = fileUsedForEditing,
                attr6 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put("god_id", "-1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )

            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs the delete tap using the same file-name rule as fireBackClick. Its attributes are
     * shifted compared with the other events: flow is in attr4, number in attr5 and file name in
     * attr6, and no full URL goes in attr6.
     */
    fun fireDeleteCta() {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            // Sent before the network check in deleteClickAction, so every delete tap is counted.
            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_delete_mandir",
                "user",
                "click",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr4 = "edit_my_mandir_upload",
                attr5 = "1",
                attr6 = fileUsedForEditing,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
                    .put("god_id", "-1")
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs a confirmed delete as an "app" event with subType "internal" instead of a third
     * positional argument. The remaining fields match fireBackClick.
     */
    fun fireDeleteMandirSuccess() {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            analytics.logEvent(
                "mandir_my_mandir_delete_mandir_success",
                "app",
                subType = "internal",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr3 = "edit_my_mandir_upload",
                attr4 = "1",
                attr5 = fileUsedForEditing,
                attr6 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
                    .put("god_id", "-1")
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs the dialog button choice under the same event name as firePopupImpression. The cta
     * value ("yes" or "no") goes in attr1 and the name in attr2, and it is also added to the
     * Mixpanel JSON under "cta".
     */
    fun firePopupCta(cta: String) {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            // All exceptions from logEvent or JSONObject.put are swallowed by the surrounding
            // catch.
            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_delete_mandir_pop_up_impression",
                "user",
                "click",
                source = "legacyTempleTab",
                attr1 = cta,
                attr2 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr4 = "edit_my_mandir_upload",
                attr5 = "1",
                attr6 = fileUsedForEditing,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
                    .put("god_id", "-1")
                    .put("cta", cta)
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs that the delete-success toast step was reached, as an "app" event. It is run from the
     * coroutine launched in deleteMandirResponseAction.
     */
    fun fireDeleteMandirToast() {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_delete_mandir_toast",
                "app",
                "click",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr3 = "edit_my_mandir_upload",
                attr4 = "1",
                attr5 = fileUsedForEditing,
                attr6 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
                    .put(
                        "god_id", "-1"
                    )

            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs the dialog being shown, called from showDeleteDialogBox before the dialog is built.
     * Attribute slots follow fireDeleteCta.
     */
    fun firePopupImpression() {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_delete_mandir_pop_up_impression",
                "user",
                "click",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr4 = "edit_my_mandir_upload",
                attr5 = "1",
                attr6 = fileUsedForEditing,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
                    .put("god_id", "-1")
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs the share tap before the share button is disabled and the bottom sheet opens.
     */
    fun fireShareClick() {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_share",
                "user",
                "click",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr3 = "edit_my_mandir_upload",
                attr4 = "1",
                attr5 = fileUsedForEditing,
                attr6 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put(
                        "image_upload_flow",
                        "edit_my_mandir_upload"
                    ).put(
                        "image_id", fileUsedForEditing
                    )
                    .put("my_mandir_number", "1")
                    .put("god_id", "-1")
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logs the screen impression after a successful fetch and initUi. Its fields therefore come
     * from the model just stored, or are null when the body had no data.
     */
    fun fireImpression() {
        try {
            val fileUsedForEditing =
                selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                    .substring(
                        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url.toString()
                            .lastIndexOf("/") + 1)
                    )

            analytics.logEvent(
                "mandir_my_mandir_edit_mandir_impression",
                "user",
                "impression",
                source = "legacyTempleTab",
                attr1 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0),
                attr3 = "edit_my_mandir_upload",
                attr4 = "1",
                attr5 = fileUsedForEditing,
                attr6 = selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("image_upload_flow", "edit_my_mandir_upload")
                    .put("image_id", fileUsedForEditing)
                    .put("my_mandir_number", "1")
                    .put("god_id", "-1"
                    )
                    .put(
                        "my_mandir_name",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.names?.takeIf { it.isNotEmpty() }?.get(0)
                    )
                    .put(
                        "image_link",
                        selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url
                    )
            )
        } catch (_: Exception) {
        }
    }


    /**
     * Returns the text after the last "/" of the first avatar's image URL. For example,
     * "a/b/c.png" gives lastIndexOf 3, start 4 and result "c.png". A URL without "/" is returned
     * whole, and a null model or URL gives an empty string rather than the "null" used in the
     * analytics methods.
     */
    fun getFileName(): String =
        (selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url ?: "")
            .substring(selectGodModel?.avatars?.takeIf { it.isNotEmpty() }?.get(0)?.avatarMedia?.url?.let { it.lastIndexOf("/") + 1 } ?: 0)

    /**
     * Draws ownTempleCl into a new Bitmap at its current size. drawToBitmap throws
     * IllegalStateException if the view has not been laid out yet.
     */
    fun getShareImageBitmap(): Bitmap = binding.ownTempleCl.drawToBitmap()
}
