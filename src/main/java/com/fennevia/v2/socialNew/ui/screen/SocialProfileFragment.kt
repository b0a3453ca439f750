/*
 * Shows a community's profile screen and lets the user join it, leave it or share it.
 * onViewCreated reads source and action from the arguments, registers the click listeners, then
 * observes the profile request for navArgs.communityId. A successful response fills the views and
 * stores the name, tags, share text, image URL and deeplink in fields that the click handlers and
 * the analytics props read later. The subscribed flag decides whether the share and kebab controls
 * (showShare) or the join button (hideShare) are visible. Join and leave requests go through the
 * activity-scoped join/leave view model, and each success posts a "joinUnJoinProfile" fragment
 * result.
 */
package com.fennevia.v2.socialNew.ui.screen

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentSocialProfileBinding
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialJoinLeaveCommunityViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialProfileCommunityViewModel
import com.fennevia.v2.uicomponents.leaveDialoguePopup
import com.fennevia.v2.uicomponents.showNetworkSnackBar
import app.preferences.AppPreferences
import coil.ImageLoader
import coil.imageLoader
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.fennevia.R

/**
 * binding can be null, so every method that touches views first copies it into a local and returns
 * early when it is absent.
 */
class SocialProfileFragment : BaseFragment<FragmentSocialProfileBinding>() {

    private lateinit var imageLoader: ImageLoader

    /**
     * Taken from the profile response and set to true after a successful join; getJoined turns it
     * into the "Yes"/"No" value that the analytics events carry.
     */
    private var subscribed = false
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSocialProfileBinding {
       // attachToParent is false, so the root is returned unattached and the fragment machinery
       // adds it to the container.
       return FragmentSocialProfileBinding.inflate(inflater, container, false)
    }

    /**
     * Both view models are scoped to the activity, so they and their LiveData outlive this view;
     * this is why the join and leave observers deal with values left over from earlier requests.
     */
    private val socialJoinLeaveCommunityViewModel: SocialJoinLeaveCommunityViewModel by activityViewModel()
    private val socialCommunityViewModel: SocialProfileCommunityViewModel by activityViewModel()
    /**
     * communityId is nullable, and each handler checks it before it calls the network or sends
     * analytics keyed by it.
     */
    private val navArgs: SocialProfileFragmentArgs by navArgs()
    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * These cached fields stay empty until the profile loads, so a click handler or event that
     * runs before then sends empty strings.
     */
    private var communityName: String = ""
    private var communityDeeplink: String? = ""
    private var shareText: String = ""
    private var profileImage: String = ""
    /**
     * Holds the category names joined by ArrayList.toString, for example "[Music, Art]", or "[]"
     * when there are none.
     */
    private var communityTag: String = ""
    /**
     * Injected through Koin.
     */
    val prefsInstance: AppPreferences by inject()
    private val utils = Utils()
    /**
     * The default is overwritten in getDeeplink by "" whenever the argument is missing, so it
     * survives only until the view is created.
     */
    private var source: String = "communityChat"
    private var action: String = ""

    private fun getJoined(): String = if (subscribed) "Yes" else "No"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the screen key that this fragment also uses for screen in onResume.
        setBaseFragmentValues("community_profile")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first so that source is set before any later analytics use it; the
        // click listeners are registered before data arrives and read the cached fields at click
        // time.
        getDeeplink()
        onClick()
        setData()
        imageLoader = requireContext().imageLoader
    }

    /**
     * arguments may be null and either key may be absent; both cases leave the field as "".
     */
    private fun getDeeplink() {
        arguments.also {
            source = it?.getString("source") ?: ""
            action = it?.getString("action") ?: ""
        }
    }

    /**
     * These public accessors only read or write the cached fields; no setter refreshes a view.
     */
    fun getUtils(): Utils {
        return utils
    }

    fun getCommunityDeeplink(): String? {
        return communityDeeplink
    }

    fun setCommunityDeeplink(communityDeeplink: String?) {
        this.communityDeeplink = communityDeeplink
    }

    fun getCommunityName(): String {
        return communityName
    }

    fun setCommunityName(communityName: String) {
        this.communityName = communityName
    }

    fun getCommunityTag(): String {
        return communityTag
    }

    fun setCommunityTag(communityTag: String) {
        this.communityTag = communityTag
    }

    fun getShareText(): String {
        return shareText
    }

    fun setShareText(shareText: String) {
        this.shareText = shareText
    }

    fun getSubscribed(): Boolean {
        return subscribed
    }

    /**
     * Only the flag changes; updateUi must be called afterwards to switch between the join and
     * share controls.
     */
    fun setSubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
    }

    override fun onResume() {
        // Reset on every resume, so returning from another screen starts a new entry time.
        screen = "community_profile"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onPause() {
        // mixpanelProps already contains joined_state; the second put replaces it with the same
        // value. Any exception is swallowed so that super.onPause always runs.
        try {
            addGenericAnalyticsData(
                mixpanelProps()
                    .put("source_location", source)
                    .put("joined_state", getJoined())
            )
        } catch (_: Exception) {
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The profile LiveData is observed with viewLifecycleOwner, so updates stop when the view is
     * destroyed. LOADING shows the shimmer and the progress bar, ERROR hides them and fills
     * nothing, and SUCCESS hides them and fills the screen.
     */
    private fun setData() {
        val thisRun = binding ?: return
        // A null communityId means no request is made, and the shimmer is left as the layout set
        // it.
        val data = navArgs.communityId ?: return
        socialCommunityViewModel.getCommunityProfile(data).observe(viewLifecycleOwner)
        { res ->
            when (res.status) {
                ResourceStatus.LOADING -> {
                    thisRun.shimmerFrameLayout.startShimmer()
                    thisRun.progressBar.visibility = View.VISIBLE
                }

                ResourceStatus.ERROR -> {
                    thisRun.shimmerFrameLayout.stopShimmer()
                    thisRun.shimmerFrameLayout.visibility = View.GONE
                    thisRun.progressBar.visibility = View.GONE
                }

                ResourceStatus.SUCCESS -> {
                    thisRun.shimmerFrameLayout.stopShimmer()
                    thisRun.shimmerFrameLayout.visibility = View.GONE
                    thisRun.progressBar.visibility = View.GONE
                    res.data?.let {
                        // subscribed must be set before populateData, because populateData ends
                        // with updateUi, which reads it to pick the visible controls.
                        subscribed = it.subscribed
                        populateData(it)
                        // toString on a null value gives the text "null", so a missing share_text,
                        // image URL or en_name is stored as "null" rather than "".
                        shareText = it.share_text.toString()
                        profileImage = it.profile_attachment_url.toString()
                        communityName = it.en_name.toString()
                        val tags = ArrayList<String>()
                        // When categories is null, tags stays empty and communityTag becomes "[]".
                        it.categories?.forEach { tag ->
                            tags.add(tag.name.toString())
                        }
                        communityTag = tags.toString()
                        communityDeeplink = it.deeplink
                    }
                    // Runs after the let block so that the impression event carries the
                    // communityTag and joined state computed above; no impression is sent when
                    // en_name is null.
                    try {
                        val tempData = res.data
                        tempData?.en_name?.let {
                            fireEvent(
                                "communityInfo_impression",
                                "app",
                                "impression",
                                it,
                                data,
                                getJoined(),
                                communityTag,
                                "",
                                "",
                                mixpanelProps()
                            )
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * A new object is built on every call, so callers can add keys such as source_location or
     * cta_clicked without affecting other events. With org.json, putting a null communityId
     * removes that key instead of storing it.
     */
    fun mixpanelProps(): JSONObject {
        return JSONObject()
            .put("community_name", communityName)
            .put("community_id", navArgs.communityId)
            .put("joined_state", getJoined())
            .put("Community_tag_name", communityTag)
    }

    /**
     * The title view shows local_name, while the communityName field used for analytics and
     * sharing comes from en_name. The member line is the count, a space, the member string and a
     * trailing space, for example "120 " followed by the string and " ".
     */
    private fun populateData(data: SocialGetCommunityModel) {
        val thisRun = binding ?: return
        val description = data.long_description
        thisRun.communityDescription.text = description
        val members = "${data.members_count} ${getString(R.string.member)} "
        thisRun.communityMembers.text = members
        thisRun.communityName.text = data.local_name
        thisRun.communityTitle.text = getString(R.string.about_community)
        // Each image is loaded only when its URL is non-null; otherwise the view keeps whatever
        // the layout shows.
        data.profile_attachment_url?.let {
            thisRun.communityProfile.loadImageNormal(it)
        }
        data.cover_attachment_url?.let {
            thisRun.imgBackground.loadImageNormal(it)
        }
        updateUi()
    }

    /**
     * Public, so it can be called after setSubscribed to switch the controls without another
     * profile request.
     */
    fun updateUi() {
        if (subscribed) {
            showShare()
        } else {
            hideShare()
        }
    }

    /**
     * Registered once per created view; the handlers read the cached fields when they run, not
     * when they are registered.
     */
    fun onClick() {
        val thisRun = binding ?: return
        thisRun.backButton.setOnClickListener {
            // Analytics failures are swallowed so that the back navigation below always runs.
            try {
                val data = navArgs.communityId
                if (data != null) {
                    fireEvent(
                        "communityInfo_back",
                        "user",
                        "click",
                        communityName,
                        data,
                        getJoined(),
                        communityTag,
                        "",
                        "",
                        mixpanelProps()
                    )
                }
            } catch (_: Exception) {
            }
            findNavController().popBackStack()
        }
        thisRun.kebab.setOnClickListener {
            // inflate the layout of the popup window
            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The popup is inflated again on each kebab tap with a null parent, so no state
            // carries over between taps.
            val popupView: View =
                inflater.inflate(
                    R.layout.social_menu_custom_layout,
                    null
                )

            //set the text for leaving group
            val tvLeaveGroup = popupView.findViewById<TextView>(R.id.tv_delete_comment)
            tvLeaveGroup.text = getString(R.string.leave_community_btn)
            // create the popup window
            val width = LinearLayout.LayoutParams.WRAP_CONTENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            val focusable = true // lets taps outside the popup also dismiss it
            // Passing true makes the popup focusable, so a tap outside it or a back press
            // dismisses it.
            val popupWindow = PopupWindow(popupView, width, height, focusable)

            // show the popup window
            popupWindow.showAsDropDown(it, 0, -60)

            // The listener is on the popup's whole content view, so a tap anywhere in it, not only
            // on the text, starts the leave flow.
            popupWindow.contentView.setOnClickListener {
                try {
                    val data = navArgs.communityId
                    if (data != null) {
                        fireEvent(
                            "communityInfo_kebab_leaveCommunity",
                            "user",
                            "click",
                            communityName,
                            data,
                            getJoined(),
                            communityTag,
                            "",
                            "",
                            mixpanelProps()
                        )
                    }
                } catch (_: Exception) {
                }
                // Passing dismiss as onCancel closes the popup whichever answer the user gives in
                // the confirmation dialog.
                leaveCommunityAlertDialogue {
                    popupWindow.dismiss()
                }
            }
            //fire analytics
            try {
                val data = navArgs.communityId
                if (data != null) {
                    fireEvent(
                        "communityInfo_kebab",
                        "user",
                        "click",
                        communityName,
                        data,
                        getJoined(),
                        communityTag,
                        "",
                        "",
                        mixpanelProps()
                    )
                }
            } catch (_: Exception) {
            }
        }
        // hideShare hides this button, and showShare does not change its visibility. It has no
        // popup to close, so it passes an empty onCancel.
        thisRun.leaveCommunity.setOnClickListener {
            try {
                val data = navArgs.communityId
                if (data != null) {
                    fireEvent(
                        "communityInfo_kebab_leaveCommunity",
                        "user",
                        "click",
                        communityName,
                        data,
                        getJoined(),
                        communityTag,
                        "",
                        "",
                        mixpanelProps()
                    )
                }
            } catch (_: Exception) {
            }
            leaveCommunityAlertDialogue { }
        }
        // The join call is made only when there is a communityId and the device is online;
        // otherwise the user gets a toast. The analytics events below are sent in every case.
        thisRun.cta.setOnClickListener {
            val data = navArgs.communityId
            if (data != null) {
                if (DeviceDetails.isNetConnected(requireContext())) {
                    joinCommunity(data)
                } else {
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                }
            }
            // When communityId is null, toString makes this attribute the text "null".
            fireEvent(
                "community_join",
                "click",
                "user",
                "communityInfo",
                communityName,
                navArgs.communityId.toString(),
                communityTag,
                "",
                "",
                JSONObject()
                    .put("source_location", "communityInfo")
                    .put("community_name", communityName)
                    .put("community_id", navArgs.communityId)
                    .put("Community_tag_name", communityTag)
            )
            try {
                // When communityId is null, this return leaves the listener, but only after the
                // join attempt and the event above have already run.
                val data = navArgs.communityId ?: return@setOnClickListener
                fireEvent(
                    "communityInfo_kebab_leaveCommunity",
                    "user",
                    "click",
                    communityName,
                    data,
                    getJoined(),
                    communityTag,
                    "",
                    "",
                    mixpanelProps()
                )
            } catch (_: Exception) {
            }
        }
        // Both events are sent before the communityId check, so a tap with no id still logs them
        // but opens no share sheet.
        thisRun.ctaWhatsappShare.setOnClickListener {
            try {
                val data = navArgs.communityId
                if (data != null) {
                    fireEvent(
                        "communityInfo_communityInvite",
                        "user",
                        "click",
                        communityName,
                        data,
                        getJoined(),
                        communityTag,
                        "",
                        "",
                        mixpanelProps()
                    )
                }
            } catch (_: Exception) {
            }
            fireEvent(
                "share_communityInvite",
                "click",
                "user",
                "communityInfo",
                getJoined(),
                communityName,
                navArgs.communityId.toString(),
                communityTag,
                "",
                mixpanelProps().put("source_location", "communityInfo")
            )
            val data = navArgs.communityId ?: return@setOnClickListener
            // These keys supply the community name and the share_text from the profile to the
            // share screen.
            val placeholders = hashMapOf(
                "community_name" to communityName,
                "community_message" to shareText
            )
            // Shown as a child fragment tagged "share_screen". communityDeeplink may be null, and
            // profileImage may be "" or "null" as set in setData.
            SharingScreenBottomSheetFragment(
                "social",
                "community_share",
                "1",
                placeholders,
                data,
                communityDeeplink,
                profileImage,
                "IMAGE",
                false
            ).apply {
                setAttrs(navArgs.communityId.toString())
            }.show(childFragmentManager, "share_screen")
        }
    }

    /**
     * Member state: share and kebab are shown, the join button is hidden, and the progress view
     * that a join shows is hidden again.
     */
    private fun showShare() {
        val thisRun = binding ?: return
        thisRun.ctaWhatsappShare.visibility = View.VISIBLE
        thisRun.cta.visibility = View.GONE
        thisRun.tvProgressBar.visibility = View.GONE
        thisRun.kebab.visibility = View.VISIBLE
    }

    /**
     * Non-member state: the join button is shown and every member control is hidden.
     */
    private fun hideShare() {
        val thisRun = binding ?: return
        thisRun.ctaWhatsappShare.visibility = View.GONE
        thisRun.cta.visibility = View.VISIBLE
        thisRun.kebab.visibility = View.GONE
        thisRun.leaveCommunity.visibility = View.GONE
    }

    /**
     * A logged-in user goes straight to the request. Otherwise the login bottom sheet opens and
     * the join runs in the login callback, using the binding captured here when the button was
     * tapped.
     */
    private fun joinCommunity(communityId: String) {
        val thisRun = binding ?: return
        if (utils.isUserLogged()) {
            thisRun.tvProgressBar.visibility = View.VISIBLE
            thisRun.cta.visibility = View.GONE
            // The progress view replaces the button before the request; joinCommunityApi restores
            // the button on failure, and showShare hides the progress view on success.
            return joinCommunityApi(communityId)
        } else {
            findNavController().navigate(
                SocialProfileFragmentDirections.actionSocialProfileFragmentToLoginBottomSheet2()
            )
            observeLogin {
                thisRun.tvProgressBar.visibility = View.VISIBLE
                thisRun.cta.visibility = View.GONE
                joinCommunityApi(communityId)
            }
        }
    }

    private fun observeLogin(callBack: () -> Unit) {
        // Only one observer is kept; a value already held when observing starts is skipped, and the
        // observer is removed once login reports finished, so the callback runs at most once.
        val loginFinished = mainViewModel.isLoginFinished
        // This removes every observer of isLoginFinished that belongs to the view lifecycle owner,
        // so repeated join taps while logged out leave only one pending callback.
        loginFinished.removeObservers(viewLifecycleOwner)
        // LiveData delivers its current value to a new observer at once; this flag swallows that
        // first delivery so that only a later login result triggers the join.
        var skipCurrent = loginFinished.value != null
        loginFinished.observe(viewLifecycleOwner) { finished ->
            if (skipCurrent) {
                skipCurrent = false
            } else if (finished == true) {
                loginFinished.removeObservers(viewLifecycleOwner)
                callBack()
            }
        }
    }

    /**
     * The value held before the request is captured first, because observing a LiveData replays
     * its current value, and the identity check below skips that replay. A different response
     * object is still handled even if it matches the old one field for field.
     */
    private fun joinCommunityApi(communityId: String) {
        try {
            // Read before joinCommunity is called, so a response the view model posts during that
            // call is not mistaken for the earlier one.
            val earlierJoin = socialJoinLeaveCommunityViewModel.liv.value
            socialJoinLeaveCommunityViewModel.liv.removeObservers(viewLifecycleOwner)
            socialJoinLeaveCommunityViewModel.joinCommunity(communityId)
            // One observer is kept, so repeated taps do not stack listeners on liv, and the
            // result held from an earlier join is skipped.
            socialJoinLeaveCommunityViewModel.liv.observe(viewLifecycleOwner) { result ->
                if (result === earlierJoin) return@observe
                if (result.isSuccessful) {
                    Timber.d("joinCommunity: Api posted successfully ")
                    binding?.apply {
                        root.showNetworkSnackBar(
                            getString(R.string.join_community_toast),
                            requireContext()
                        )
                    }
                    fireEvent(
                        "community_joined",
                        "",
                        "app",
                        "communityInfo",
                        communityName,
                        navArgs.communityId.toString(),
                        communityTag,
                        "",
                        "",
                        JSONObject()
                            .put("source_location", "communityInfo")
                            .put("community_name", communityName)
                            .put("community_id", navArgs.communityId)
                            .put("Community_tag_name", communityTag)
                    )
                    // social_first_session is written only when the profile view model reports the
                    // user as not subscribed.
                    if (!socialCommunityViewModel.isSubscribed()) {
                        prefsInstance.putBoolean("social_first_session", true)
                    }
                    // Leave sends the same key and value, so the listener learns only that
                    // membership changed, not in which direction.
                    setFragmentResult("joinUnJoinProfile", bundleOf("bundle" to true))
                    // The flag is set before showShare, and later events then send joined_state
                    // "Yes".
                    subscribed = true
                    showShare()
                } else {
                    // On failure the progress view is hidden and the join button shown again.
                    binding?.apply {
                        tvProgressBar.visibility = View.GONE
                        cta.visibility = View.VISIBLE
                    }
                    Timber.d("joinCommunity: ${result.errorBody()}")
                }
            }
        } catch (e: Exception) {
            // Any exception from the request setup or the observer setup is only logged, and the
            // progress view shown by joinCommunity is left in place.
            Timber.d("joinCommunity: error sending")
        }
    }

    /**
     * Sends an impression event, then opens the confirmation dialog. Yes calls onCancel before the
     * leave attempt, while No logs the answer first and then calls onCancel, so both close the
     * popup.
     */
    private fun leaveCommunityAlertDialogue(onCancel: () -> Unit) {
        try {
            val data = navArgs.communityId
            if (data != null) {
                fireEvent(
                    "communityInfo_kebab_leaveCommunity_confirmationPopUp_impression",
                    "user",
                    "click",
                    communityName,
                    data,
                    getJoined(),
                    communityTag,
                    "",
                    "",
                    mixpanelProps()
                )
            }
        } catch (_: Exception) {
        }
        leaveDialoguePopup(
            requireContext(),
            getString(R.string.community_leave_title),
            getString(R.string.leave_community_subtitle),
            getString(R.string.leave_community_yes),
            getString(R.string.leave_community_no),
            "",
            onYesClick = {
                onCancel()
                leaveCommunityCTAFireEvent(true)
                val data = navArgs.communityId ?: return@leaveDialoguePopup
                if (DeviceDetails.isNetConnected(requireContext())) {
                    leaveCommunity(data)
                } else {
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                }
            },
            onNoClick = {
                leaveCommunityCTAFireEvent(false)
                onCancel()
            })
    }

    /**
     * Uses the observeOnce helper on livLeave, unlike the manual removal and stale-value check
     * that the join path uses.
     */
    private fun leaveCommunity(communityId: String) {
        try {
            socialJoinLeaveCommunityViewModel.leaveCommunity(communityId)
            socialJoinLeaveCommunityViewModel.livLeave.observeOnce(viewLifecycleOwner) { result ->
                if (result.isSuccessful) {
                    Timber.d("leaveCommunity: Api posted successfully ")
                    binding?.apply {
                        root.showNetworkSnackBar(
                            getString(R.string.leave_community_toast),
                            requireContext(),
                            R.drawable.ic_info_white
                        )
                    }
                    // Posted before the analytics and the UI change, with the same key and payload
                    // that a join uses.
                    setFragmentResult("joinUnJoinProfile", bundleOf("bundle" to true))
                    //fire analytics
                    try {
                        val data = navArgs.communityId
                        if (data != null) {
                            // This method does not change subscribed, so getJoined still returns
                            // the state from before the leave.
                            fireEvent(
                                "community_left",
                                "app",
                                "",
                                communityName,
                                data,
                                getJoined(),
                                communityTag,
                                "",
                                "",
                                mixpanelProps()
                            )
                        }
                    } catch (_: Exception) {
                    }
                    // Only the controls switch to the non-member state; on failure nothing changes
                    // on screen, and the error body is only logged.
                    hideShare()
                } else {
                    Timber.d("leaveCommunity: ${result.errorBody()}")
                }
            }
        } catch (e: Exception) {
            Timber.d("leaveCommunity: error sending")
        }
    }

    /**
     * Sends "Yes" for a confirmed leave and "NO" for a cancel, both as attr1 and as the
     * cta_clicked prop.
     */
    internal fun leaveCommunityCTAFireEvent(clicked: Boolean) {
        val clickedText: String = if (clicked) "Yes" else "NO"
        fireEvent(
            "communityInfo_kebab_leaveCommunity_confirmationPopUp_cta",
            "click",
            "user",
            clickedText,
            communityName,
            navArgs.communityId.toString(),
            getJoined(),
            communityTag,
            "",
            mixpanelProps().put("cta_clicked", clickedText)
        )
    }

    /**
     * Callers pass their second and third arguments as subtype and eventType, while logEvent
     * receives eventType before subtype. Unset attributes default to "" and the props default to
     * null.
     */
    fun fireEvent(
        event: String,
        subtype: String,
        eventType: String = "user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        eventProps: JSONObject? = null
    ) {

        // The page name "communityInfo_page" and the tab "socialTab" are fixed here, so every
        // event from this screen carries them. The remaining arguments are passed as nulls and
        // false flags.
        analyticsInstance.logEvent(
            event,
            eventType,
            subtype,
            "communityInfo_page",
            null,
            "socialTab",
            attr1,
            attr2,
            attr3,
            attr4,
            attr5,
            attr6,
            null,
            null,
            false,
            null,
            false,
            false,
            null,
            eventProps
        )
    }
}
