package com.fennevia.rewards.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.u2_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.rewards.model.User
import com.fennevia.v2.common.readAsRequestBody
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import databinding.EditProfileBinding
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.launch
import profile.ProfileListener
import viewmodel.EditProfileViewModel

/**
 * Screen for editing the signed-in user's profile: onViewCreated loads the user into
 * profileViewModel.profileDataResponse, whose changes refill the name field, and tapping the
 * avatar runs the permission check, then the image picker, then the upload to the current avatar
 * URL.
 */
class EditProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView; any read before that throws because the property is lateinit.
     */
    lateinit var binding : EditProfileBinding
    val analyticsInstance: Analytics by inject()
    private val prefs: AppPreferences by inject()
    val profileViewModel: EditProfileViewModel by inject()
    /**
     * Scoped to the host activity, so the activity and this fragment share one MainViewModel,
     * including readFilePermissionAccepted.
     */
    private val toolbarViewModel: MainViewModel by activityViewModel()
    private lateinit var listener: ProfileListener
    /**
     * Registered as a field initializer, which satisfies the rule that result launchers exist
     * before the fragment is created. Only RESULT_OK continues, and the avatar URL is read when
     * the result arrives, not when the picker opened.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) uploadImage(it.data?.data, profileViewModel.profileDataResponse.value?.avatar?.url)
    }
    /**
     * Feeds the fetched User into profileDataResponse, which drives both the name field and the
     * upload target used by the picker result.
     */
    private val userDetailsCallback: (User) -> Unit = { profileViewModel.profileDataResponse.value = it }

    fun checkStoragePermission() {
        // On older versions the picker opens only if WRITE_EXTERNAL_STORAGE is already granted.
        // Otherwise MainActivity is asked, and the picker opens when readFilePermissionAccepted
        // becomes true. This requires the host to be MainActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 // Android 13+
        ) {
            openImagePicker()
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openImagePicker()
        } else {
            (context as MainActivity).requestStoragePermission()
        }
    }

    fun openImagePicker() {
        // When offline only a toast is shown, so neither the picker nor the click event happens.
        if (DeviceDetails.isNetConnected(requireContext())){
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            imagePickerLauncher.launch(intent)
            // Logged as soon as the picker launches, whether or not an image is then chosen.
            profileViewModel.fireEvent("editProfile_profilePictureChange", "click", "", null)
        } else {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        }

    }

    fun uploadImage(imageUri: Uri?,previousProfileImageUrl: String?) {
        if (DeviceDetails.isNetConnected(requireContext())){
            // Keeps the text after the last slash, so "a/b/pic.jpg" gives "pic.jpg". With no
            // slash, lastIndexOf returns -1 and the whole string is kept. A null URL becomes the
            // string "null".
            val imageName = previousProfileImageUrl.toString().substring(previousProfileImageUrl.toString().lastIndexOf("/") + 1)

            // The upload does not start until the returned LiveData emits, and every emission
            // launches another upload in lifecycleScope.
            profileViewModel.updateProfileImage(imageName).observe(viewLifecycleOwner,
                Observer { lifecycleScope.launch { uploadProfileImage(this@EditProfileFragment, previousProfileImageUrl, imageUri) } })


        } else {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        }
    }

    companion object{
        const val defaultIndex = 0

        @JvmStatic
        suspend fun uploadProfileImage(fragment: EditProfileFragment,previousProfileImageUrl: String?,imageUri: Uri?) {
            try {
                imageUri?.let { uri ->
                    val mimeType = fragment.context?.contentResolver?.getType(uri)
                    mimeType?.let {
                        val requestBody = fragment.context?.contentResolver?.readAsRequestBody(imageUri)
                        // Without a previous image URL there is no upload target (an empty @Url
                        // would PUT the image to the API's base URL), so nothing is sent.
                        val uploadUrl = previousProfileImageUrl?.takeIf { url -> url.isNotBlank() } ?: return
                        // The image is sent to the previous avatar URL itself, not to a fixed
                        // endpoint.
                        fragment.profileViewModel.repository.uploadFile(mimeType, uploadUrl, requestBody!!)
                    }
                }
            } catch (ex: Exception) {
                // upload failures are ignored
            }
        }
    }

    /**
     * Hides the no-internet layout and turns the loading flag on before fetching. The flag is
     * cleared on any emission, but the callback runs only when the response carries a user.
     */
    fun loadUser(userDetailsCallback: (User) -> Unit) {
        val llNoInternet = view?.findViewById<RelativeLayout>(R.id.ll_no_internet)
        llNoInternet?.let {
            it.visibility = View.GONE
        }

        profileViewModel.showLoading.set(true)

        // The id comes from preferences, with "" as the default when none is stored.
        val userId = prefs.getString("userId", "")
        if (userId != null) {
            toolbarViewModel.getUserDetails(userId).observe(viewLifecycleOwner,
                Observer { profileViewModel.showLoading.set(false); it.data?.user?.let(userDetailsCallback) }
            )
        }
    }

    fun setUpProfileList(view: View) {
        // Runs on every profileDataResponse change. Setting the text also fires the name
        // TextWatcher, which picks the font to match.
        profileViewModel.loadProfileData().observe(viewLifecycleOwner, Observer { view.findViewById<EditText>(R.id.edit_name).setText(it.name) })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the root itself and the container
        // attaches it.
        binding= DataBindingUtil.inflate(
            inflater,
            R.layout.edit_profile_revamp,
            container,
            false
        )

        binding.inputField.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        // Starting the image picker also pauses this fragment, so the exit event is logged then as
        // well.
        analyticsInstance.logEvent("editProfile_exit", "app", category = "internal")
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Each
        // resume adds one more, and the newest enabled callback handles back by popping the nav
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { findNavController().popBackStack() }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, so the analytics calls below never get null
        // for these fields.
        u2_2.e = arguments?.getString("source") ?: ""
        u2_2.f = arguments?.getString("exactLocation") ?: ""

        loadUser(userDetailsCallback)

        val extraInfo= JSONObject().apply {
            this?.put("source_location", u2_2.e)
            this?.put("trigger_user_event", u2_2.f)
        }
        // extraInfo is non-null, so the private logEvent overload sends it as the event's
        // properties for both events.
        analyticsInstance.logEvent("editProfile", "app", category = "internal", sourceLocation = u2_2.e, triggerUserEvent = u2_2.f, isScreenView = true, extraInfos = extraInfo)
        analyticsInstance.logEvent("editProfile_impression", "user", action = "impression", category = "editProfile", sourceLocation = u2_2.e, triggerUserEvent = u2_2.f, isScreenView = true, extraInfos = extraInfo)
        analyticsInstance.recordOneTimeEvents("first_editProfile_impression", "editProfile")

        // Attached to the view lifecycle, so the time-spent tracking follows this view rather than
        // the whole fragment.
        viewLifecycleOwner.lifecycle.addObserver(
            TimeSpentEventObserver("editProfile_timespent",
                "editProfile",analyticsInstance))
        // The listener and the binding's vmProfile both point at the same profileViewModel, so
        // layout bindings and listener actions act on one shared state.
        listener = ProfileListener(this)
        binding.also { it.vmProfile = profileViewModel }
        profileViewModel.listener = listener

        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<String>("timeCalendar").observe(viewLifecycleOwner,
                Observer { })
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<String>("dateCalendar").observe(viewLifecycleOwner,
                Observer { })
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<String>("localityCalendar").observe(viewLifecycleOwner,
                Observer { })
        }



        // Tapping anywhere on the about-me row moves focus into its input field.
        binding.lnAboutMe.setOnClickListener { binding.inputField.requestFocus() }

        // Retry repeats the full load with the same callback, and each call adds another observer.
        requireView().findViewById<Button>(R.id.bt_retry).setOnClickListener(
            View.OnClickListener { loadUser(userDetailsCallback) }
        )

        // The avatar tap only starts the permission check, which opens the picker itself or asks
        // for permission first.
        binding.ivProfileImageEditProfile.setOnClickListener { checkStoragePermission() }

        profileViewModel.profileDataResponse.observe(viewLifecycleOwner, Observer { setUpProfileList(view) })


        // Comparing with true also covers a null value, which does not open the picker.
        toolbarViewModel.readFilePermissionAccepted.observe(viewLifecycleOwner, Observer { if (it == true) openImagePicker() })

        val nameET = requireView().findViewById<EditText>(R.id.edit_name)

        nameET.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Regular font while the field is empty, bold once a name is typed
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if(p0 != null) {
                    var textFont: Typeface? = null
                    if (p0.isEmpty()) {
                        // A missing key counts as false, which selects the mukta fonts. When true,
                        // the inter fonts are used.
                        if (prefs.sharedPreferences.getBoolean("language_mode_on", false)) {
                            // With no context, textFont stays null, and setting a null typeface
                            // makes the EditText use the default typeface.
                            context?.let {
                                textFont = ResourcesCompat.getFont(it, R.font.inter_regular)
                            }
                        } else{
                            context?.let {
                                textFont = ResourcesCompat.getFont(it, R.font.mukta_regular)
                            }
                        }
                        requireView().findViewById<EditText>(R.id.edit_name).typeface = textFont
                    } else {
                        if (prefs.sharedPreferences.getBoolean("language_mode_on", false)) {
                            context?.let {
                                textFont = ResourcesCompat.getFont(it, R.font.inter_bold)
                            }
                        } else{
                            context?.let {
                                textFont = ResourcesCompat.getFont(it, R.font.mukta_bold)
                            }
                        }
                        requireView().findViewById<EditText>(R.id.edit_name).typeface = textFont
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
    }


}

/**
 * This page's events name their fields as another version of Analytics.logEvent did; they are logged
 * through Analytics.logEvent, the extra infos going out as the event's properties.
 */
private fun Analytics.logEvent(
    event: String,
    eventType: String,
    action: String? = null,
    category: String? = null,
    sourceLocation: String? = null,
    triggerUserEvent: String? = null,
    isScreenView: Boolean = false,
    extraInfos: JSONObject? = null
) = logEvent(
    event, eventType, subType = action, source = sourceLocation, location = category, attr1 = triggerUserEvent,
    isMixpanelEvent = extraInfos != null, mixpanel = extraInfos
)
