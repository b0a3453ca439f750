/*
 * Shows one community's message feed. When the view is created, it reads the community id and
 * deep-link arguments, loads page 1 of messages and the community profile through two view models,
 * and builds the RecyclerView adapter whose callbacks turn taps into navigation, reactions and
 * analytics. The profile response sets subscribed, which switches the header between member and
 * non-member layouts and gates reactions and joining. Reactions change the shown counts at once
 * and are queued in reactionList, then sent in one request when the screen pauses. Later pages are
 * fetched while scrolling, guarded by isLoadingVal and the previousPage and currentPage pair, and
 * login-dependent actions wait on isLoginFinished from the activity-scoped MainViewModel.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.home.base.model.ImageNav
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialReactionItem
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import com.fennevia.v2.socialNew.ui.adapter.SocialMessageAdapter
import com.fennevia.v2.socialNew.ui.viewmodel.SocialMessageViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialProfileCommunityViewModel
import com.fennevia.v2.uicomponents.showHindiDate
import com.fennevia.v2.uicomponents.showJoinBottomSheetDialog
import com.fennevia.v2.uicomponents.showNetworkSnackBar

import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.util.ArrayList

import kotlin.math.abs

import databinding.FragmentSocialMessagesBinding
import logging.AppLogger as Logger
import network.Resource.Status
import app.preferences.AppPreferences

/**
 * All three view models are activity-scoped, so screens opened from here share the same
 * SocialProfileCommunityViewModel instance, including its message LiveData and postPosition.
 */
class SocialMessagesFragment : BaseFragment<FragmentSocialMessagesBinding>() {
    private val navArgs: SocialMessagesFragmentArgs by navArgs()
    private lateinit var adapter: SocialMessageAdapter
    val viewModel: SocialMessageViewModel by activityViewModel()
    private val socialProfileViewModel: SocialProfileCommunityViewModel by activityViewModel()
    /**
     * Mirrors every loaded message, page 1 plus each appended page, so impression positions and
     * postPosition index into it. populateUI replaces its contents and loadMore appends to it.
     */
    private val list = ArrayList<SocialMessagesChildEntity>()
    /**
     * Filled from navArgs in getNavArgs before any request is sent. Every API call, join and
     * navigation below reads this value.
     */
    var communityId: String = ""
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Holds the last boolean read from the requestJoinUnJoinProfile result. setData runs only when
     * it is true.
     */
    var callback = false
    val prefsInstance: AppPreferences by inject()
    private var socialGetCommunityModel: SocialGetCommunityModel? = null
    /**
     * Set from the community response and after a successful join. getJoined turns it into Yes or
     * No, and it gates reactions, the header layout and the join button in the collapsed bar.
     */
    var subscribed = false
    /**
     * Set to true in doReactionRedirection. onPause sends the queued reactions only if this flag
     * or namasteClicked is set.
     */
    var heartClicked = false
    var namasteClicked = false
    var shareText = ""
    var profileImage = ""
    private var pageStart = 2
    /**
     * Paging starts at page 2 because messageApi always loads page 1. previousPage 1 differs from
     * currentPage 2, so the first end-of-list scroll may request page 2.
     */
    private var currentPage = 2
    private var isLoadingVal = false
    private var previousPage = 1
    val utils = Utils()
    /**
     * Holds the dy of the latest onScrolled call.
     */
    var y = 0
    /**
     * Queue of reaction taps in tap order, including repeated taps on the same message.
     * reactionApiCall reduces it to the latest state for each message and type.
     */
    private val reactionList = ArrayList<SocialReactionItem>()
    /**
     * Used when the arguments carry no source. It is sent as source_location and as an attribute
     * in several events.
     */
    private var source = "socialTab"
    private var action = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSocialMessagesBinding {
        return FragmentSocialMessagesBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two result keys act differently. requestJoinUnJoinProfile reloads messages and
        // profile only when its bundle boolean is true, while joinUnJoinProfile reloads on any
        // result.
        setFragmentResultListener("requestJoinUnJoinProfile") { requestKey, bundle ->
            callback = bundle.getBoolean("bundle")
            if (callback) {
                setData()
            }
        }
        setFragmentResultListener("joinUnJoinProfile") { requestKey, bundle ->
            setData()
        }
        // The position is reset to 0 once for each fragment instance, not when the view is
        // recreated. Until a comment click saves a real index, an update lands on the first message.
        socialProfileViewModel.setPostPosition(0)
        setBaseFragmentValues("community_chat")

    }

    override fun onPause() {
        // Queued reactions are sent here only with a connection and after at least one reaction
        // tap on this screen. Otherwise reactionList is left as it is.
        if (DeviceDetails.isNetConnected(requireContext())) {
            if (heartClicked == true || namasteClicked == true) {
                reactionApiCall()
            }
        }
        // mixpanelProps is declared to throw JSONException, so the pause analytics are wrapped and
        // any exception is dropped before super.onPause() runs.
        try {
            addGenericAnalyticsData(
                mixpanelProps().put("source_location", source)
                    .put("joined_state", getJoined())
            )
        } catch (_: Exception) {

        }
        super.onPause()
    }


    override fun onResume() {
        // Set again on every resume, so entryTime marks the latest return to this screen rather
        // than its first opening.
        screen = "community_chat"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. communityId must be read before setData sends requests, and initRV
        // must create the lateinit adapter before onClick attaches listeners to it, or onClick
        // would throw. LiveData delivers the responses to setData only once the view lifecycle is
        // started, which is after initRV has run.
        getNavArgs()
        getDeeplink()
        setData()
        initRV()
        onClick()
        transitionChange()
        observeMessageChange()
        setAnimationListener()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeMessageChange() {
        // When the shared message changes, the item at postPosition is replaced only if that index
        // exists. With 10 loaded messages, position 3 is replaced and position 10 is ignored. A
        // copied list is submitted, and notifyDataSetChanged then rebinds every row.
        socialProfileViewModel.message.observe(viewLifecycleOwner, {
            if ((list.size ?: 0) > (socialProfileViewModel.postPosition ?: 0)) {
                it?.let { list[socialProfileViewModel.postPosition ?: 0] = it }
                adapter.submitList(list.toList())
                adapter.notifyDataSetChanged()
            }
        })
    }

    fun updateUi() {
        // Called after each successful profile response, so this impression event fires once per
        // profile load, with the joined state already taken from that response.
        fireEvent(
            "communityChat_impression",
            "impression",
            "user",
            source,
            "",
            getJoined(),
            prefsInstance.getInt("social_joined_communities")
                .toString(),
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            mixpanelProps().put("source_location", source)
                .put("joined_state", getJoined())
                .put(
                    "join_count_of_communities",
                    prefsInstance.getInt("social_joined_communities")
                        .toString()
                )
        )
        // The header layout follows subscribed, which communityApi sets just before calling this
        // method.
        if (subscribed) {
            subscribedUi()
        } else {
            nonSubscribedUi()
        }
    }

    /**
     * Joins the category names with ArrayList.toString. For example, categories A and B give "[A,
     * B]", and null or empty categories give "[]".
     */
    private fun getTagList(): String {
        val list = ArrayList<String>()
        socialGetCommunityModel?.categories?.forEach {
            list.add(it.name.toString())
        }
        return list.toString()
    }


    private fun setAnimationListener() {
        binding?.apply {
            // Only the end callback does any work: the reaction overlay is hidden once a play
            // finishes.
            animation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    this@SocialMessagesFragment.binding?.animation?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }
    }

    /**
     * Each call starts both requests again and observes the LiveData each one returns. It serves
     * the first load, the try-again button and the join result listeners.
     */
    private fun setData() {
        messageApi()
        communityApi()
    }

    private fun lastVisitedApi() {
        try {
            // Reached only from updateBadgeCount while online. The result is only logged.
            viewModel.lastVisited(communityId)
            viewModel.livVisited.observe(viewLifecycleOwner) {
                if (it.isSuccessful) {
                    Logger.log("lastVisited: Api posted successfully ")
                } else {
                    Logger.log("lastVisited: ${it.message()}")
                }
            }
        } catch (e: Exception) {
            Logger.log("lastVisited: error sending")
        }
    }

    private fun redirectToMediaConsumptionLayer(messageModel: SocialMessagesChildEntity) {
        // The first attachment's type decides the path. VIDEO opens the player with that
        // attachment's path, and any other type treats all attachments as images.
        if (messageModel.attachments?.get(0)?.type == "VIDEO") {
            fireEvent(
                "social_video_played",
                "click",
                "user",
                "communityChat",
                socialGetCommunityModel?.local_name.toString(),
                socialGetCommunityModel?.id.toString(),
                getJoined(),
                messageModel.id,
                messageModel.tags.toString(), mixpanelProps().put("source_location", "communityChat")
                    .put("joined_state", getJoined())
                    .put("messageId", messageModel.id)
                    .put("message_tag", messageModel.tags.toString())
                    .put("message_format", getFormat(messageModel))
                    .put("message_posting_date", showHindiDate(messageModel.posted_on.toString(), requireContext()))
                    .put("message_title", messageModel.text.toString())
            )
            val videoUrl = messageModel.attachments[0].path
            // Navigation happens only for a non-blank path. Otherwise only the event has fired.
            if (!videoUrl.isNullOrEmpty() && videoUrl.isNotBlank()) {
                val directions = SocialMessagesFragmentDirections.actionSocialMessageFragmentToHomeVideoPlayerFragment(
                    "", "", videoUrl
                )
                // Navigates only when checkCurrentDestinationFragment accepts this screen's id.
                // The same check guards every navigation in this file.
                if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment)) findNavController().navigateWithAnimation(
                    directions
                )
            }
        } else {
            // Each attachment becomes an Image built from its path. Null attachments give an empty
            // list, and then nothing happens.
            val list: List<Image> = messageModel.attachments?.map {
                Image(it.path)
            } ?: listOf()
            if (list.isNotEmpty() && list.size > 0) {
                fireEvent(
                    "social_image_clicked",
                    "click",
                    "user",
                    "communityChat",
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    getJoined(),
                    messageModel.id,
                    messageModel.tags.toString(), mixpanelProps().put("source_location", "communityChat")
                        .put("joined_state", getJoined())
                        .put("messageId", messageModel.id)
                        .put("message_tag", messageModel.tags.toString())
                        .put("message_format", getFormat(messageModel))
                        .put("message_posting_date", showHindiDate(messageModel.posted_on.toString(), requireContext()))
                        .put("message_title", messageModel.text.toString())
                )
                // One image opens the full-screen viewer with the message id. Two or more open the
                // stories viewer starting at index 0.
                if (list.size == 1) {

                    val directions =
                        SocialMessagesFragmentDirections.actionSocialMessageFragmentToFullScreenImage(
                            list[0]?.url.toString(),
                            "social",
                            messageModel.text,
                            messageModel.deeplink
                        ).setMessageId(messageModel.id)
                    if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment)) findNavController().navigateWithAnimation(
                        directions
                    )
                } else {
                    val directions =
                        SocialMessagesFragmentDirections.actionSocialMessageFragmentToStoriesFragment(
                            "LANDSCAPE",
                            "STORY", ImageNav(ArrayList(list)),
                            0
                        ).setSource("social").setMessage(messageModel.text)
                    if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment)) findNavController().navigateWithAnimation(
                        directions
                    )


                }
            }
        }
    }

    /**
     * Member layout: hides the non-member header and shows the tab bar. joinCommunityUi sets the
     * same visibilities after a successful join.
     */
    fun subscribedUi() {
        binding?.apply {
            llTabLayout.visibility = View.VISIBLE
            communityDescription.visibility = View.GONE
            communityMembers.visibility = View.GONE
            communityName.visibility = View.GONE
            communityTitle.visibility = View.GONE
            titleCursor.visibility = View.GONE
            cta.visibility = View.GONE
            communityProfile.visibility = View.GONE
            imgBackground.visibility = View.GONE
        }
    }

    /**
     * Non-member layout: shows the description, member count, avatar, cover and join CTA, and
     * hides the tab bar until transitionChange shows it on collapse.
     */
    private fun nonSubscribedUi() {
        binding?.apply {
            llTabLayout.visibility = View.GONE
            communityDescription.visibility = View.VISIBLE
            communityMembers.visibility = View.VISIBLE
            communityName.visibility = View.VISIBLE
            communityTitle.visibility = View.VISIBLE
            titleCursor.visibility = View.VISIBLE
            cta.visibility = View.VISIBLE
            communityProfile.visibility = View.VISIBLE
            imgBackground.visibility = View.VISIBLE
        }
    }

    private fun onClick() {
        binding?.apply {
            // messageApi also shows this layout for an empty feed, so the button reloads both
            // messages and profile.
            noInternetStateLayout.btnTryAgain.setOnClickListener {
                setData()
            }
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            backButtonBlack.setOnClickListener {
                findNavController().popBackStack()
            }
            // A comment tap saves the adapter position in the shared view model before navigating,
            // so observeMessageChange can later replace that row. Offline, only a toast shows and
            // the saved position is left unchanged.
            adapter.setItemClickListener { messageModel, adapterPosition ->
                fireEvent(
                    "reactions_comment",
                    "click",
                    "user",
                    "communityChat",
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    getJoined(),
                    messageModel.id, messageModel.tags.toString(),
                    mixpanelProps().put("source_location", "communityChat")
                        .put("joined_state", getJoined())
                        .put("messageId", messageModel.id)
                        .put("message_tag", messageModel.tags.toString())
                        .put("message_format", getFormat(messageModel))
                        .put("message_posting_date", showHindiDate(messageModel.posted_on.toString(), requireContext()))
                        .put("message_title", messageModel.text.toString())
                )
                if (DeviceDetails.isNetConnected(requireContext())) {
                    socialProfileViewModel.setPostPosition(adapterPosition)
                    val directions =
                        SocialMessagesFragmentDirections.actionFragmentMessageToSocialCommentsFragment(
                            communityId,
                            messageModel.id,
                        )
                    if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment)) findNavController().navigateWithAnimation(
                        directions
                    )

                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
            // The lambda passes the tapped message, the reaction type, the new reacted state and
            // the position. The login and membership checks are in
            // postReactionApiCallConditionChecks.
            adapter.setReactionClickListener { messageModel, reactionType, z, adapterPosition ->
                postReactionApiCallConditionChecks(messageModel, reactionType, z, adapterPosition)
            }
            tabCommunityTitle.setOnClickListener {
                fireEvent(
                    "community_info",
                    "click",
                    "user",
                    socialGetCommunityModel?.local_name.toString(),
                    getJoined(),
                    getTagList(),
                    "",
                    "",
                    "",
                    mixpanelProps().put("joined_state", getJoined())
                )
                val directions =
                    SocialMessagesFragmentDirections.actionSocialMessagesFragmentToSocialProfileFragment(communityId)
                if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment)) findNavController().navigateWithAnimation(
                    directions
                )
            }
            // The sheet gets the name, share text, code and deeplink from the loaded profile, and
            // profileImage from the last community response.
            tabShare.setOnClickListener {
                val shareData = hashMapOf(
                    Pair("community_name", socialGetCommunityModel?.local_name.toString()),
                    Pair("community_message", socialGetCommunityModel?.share_text.toString())
                )
                val sharingFragment = SharingScreenBottomSheetFragment(
                    "social",
                    "community_share",
                    "1",
                    shareData,
                    socialGetCommunityModel?.code.toString(),
                    socialGetCommunityModel?.deeplink,
                    profileImage,
                    "IMAGE",
                    false
                )
                sharingFragment.setAttrs(socialGetCommunityModel?.id)
                sharingFragment.show(childFragmentManager, "share_screen")
                fireEvent(
                    "share_communityInvite",
                    "click",
                    "user",
                    "communityChat",
                    getJoined(),
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    getTagList(),
                    "",
                    mixpanelProps().put("source_location", "communityChat")
                        .put("joined_state", getJoined())
                )
            }
            // The join button in the collapsed bar and the header CTA share one handler.
            ctaButton.setOnClickListener {
                ctaClicked()
            }
            cta.setOnClickListener {
                ctaClicked()
            }
        }
    }

    /**
     * Fires the join click event, then joins only when connected. Offline, a toast shows and
     * nothing else runs.
     */
    private fun ctaClicked() {
        fireEvent(
            "community_join",
            "click",
            "user",
            "communityChat",
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            socialGetCommunityModel.toString(), "", "",
            mixpanelProps().put("source_location", "communityChat")
        )
        if (DeviceDetails.isNetConnected(requireContext())) {
            joinCommunity(communityId)
        } else {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun joinCommunity(communityId: String) {
        // Logged-in users join at once. Others get the login sheet with a title and subtitle for
        // joining, and observeLogin is registered even when the destination check skips the
        // navigation.
        if (utils.isUserLogged()) {
            joinCommunityApi(communityId, "communityChat")
        } else {
            val bundle = Bundle().apply {
                putString("subtitle", getString(R.string.social_join_login_subtitle))
                putString("title", getString(R.string.social_join_login_title))
            }
            if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment))
                findNavController().navigate(
                    R.id.action_socialMessagesFragment_to_loginBottomSheet2,
                    bundle
                )
            // After login, refresh the community and then join it
            observeLogin {
                communityApi {
                    joinCommunityApi(communityId, "communityChat")
                }
            }
        }

    }

    /**
     * destination is used only as the source of the community_joined event. successCallBack runs
     * after the member layout and subscribed are updated, so a callback such as
     * doReactionRedirection sees the member state.
     */
    fun joinCommunityApi(
        communityId: String,
        destination: String,
        successCallBack: () -> Unit = {}
    ) {
        try {
            val earlierJoin = viewModel.livJoin.value
            viewModel.livJoin.removeObservers(viewLifecycleOwner)
            viewModel.joinCommunity(communityId)
            // Observers from earlier calls are removed, and the value held from before this call
            // is skipped, so only this call's result runs its callback.
            viewModel.livJoin.observe(viewLifecycleOwner) {
                if (it === earlierJoin) return@observe
                if (it.isSuccessful) {
                    Logger.log("joinCommunity: Api posted successfully ")
                    binding?.root?.showNetworkSnackBar(
                        getString(R.string.join_community_congrats_toast), requireContext()
                    )
                    joinCommunityUi()
                    subscribed = true
                    // social_first_session is set to true only when the shared view model's
                    // isSubscribed equals false.
                    if (socialProfileViewModel.isSubscribed == false) {
                        prefsInstance.putBoolean(
                            "social_first_session",
                            true
                        )
                    }
                    successCallBack()
                    fireEvent(
                        "community_joined",
                        "",
                        "app",
                        destination,
                        socialGetCommunityModel?.local_name.toString(),
                        socialGetCommunityModel?.id.toString(),
                        getTagList(), "", "",
                        mixpanelProps().put("source_location", destination)
                    )
                } else {
                    Logger.log("joinCommunity: ${it.message()}")
                }
            }
        } catch (e: Exception) {
            Logger.log("joinCommunity: error sending")
        }
    }

    private fun joinCommunityUi() {
        binding?.apply {
            llTabLayout.visibility = View.VISIBLE
            communityDescription.visibility = View.GONE
            communityMembers.visibility = View.GONE
            communityName.visibility = View.GONE
            communityTitle.visibility = View.GONE
            titleCursor.visibility = View.GONE
            cta.visibility = View.GONE
            communityProfile.visibility = View.GONE
            imgBackground.visibility = View.GONE
        }
    }

    private fun reactionApiCall() {
        // Keep only the latest reaction for each message and reaction type
        val distinctList = reactionList.reversed().distinctBy {
            Pair(it.message_id, it.reaction_type)
        }.toMutableList()
        // Example: heart on, then heart off, then namaste on, all for message A, give [A heart
        // true, A heart false, A namaste true]. Reversed and made distinct by message and type,
        // the list sent is [A namaste true, A heart false]. The first argument is always 0L here.
        val reactionModel = SocialReactionModel(0L, distinctList)
        try {
            viewModel.postReaction(communityId, reactionModel)
            viewModel.liv.observeOnce(viewLifecycleOwner) {
                // Success and failure are only logged.
                if (it.isSuccessful) {
                    Logger.log("postReaction: Api posted successfully ")
                } else {
                    Logger.log("postReaction: ${it.message()}")
                }
            }
        } catch (e: Exception) {
            Logger.log("postReaction: error sending")
        }
    }

    // Shows the tab bar once the app bar is fully collapsed; non-members also get the join button there
    private fun transitionChange() {
        binding?.apply {
            appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                val state = abs(i) - (appBarLayout?.totalScrollRange ?: 0)
                // The offset runs from 0 when expanded to minus totalScrollRange when collapsed,
                // so state is 0 only when fully collapsed. With a range of 600, offset -600 gives
                // 0 and offset -300 gives -300. Members keep the tab bar when the bar expands
                // again, because only non-members reach the hide branch.
                if (state == 0) {
                    if (subscribed != true) {
                        ctaButton.visibility = View.VISIBLE
                    } else {
                        ctaButton.visibility = View.GONE
                    }


                    llTabLayout.visibility = View.VISIBLE

                } else if (subscribed != true) {
                    llTabLayout.visibility = View.GONE
                    ctaButton.visibility = View.GONE
                }
            })
        }
    }

    private fun populateUI(list: List<SocialMessagesChildEntity>?) {
        // A null or empty list leaves the previous messages and the adapter contents in place.
        if (!list.isNullOrEmpty()) {
            this.list.clear()
            this.list.addAll(list)
            // A copy is passed on each reload, so ListAdapter always receives a new list instance.
            adapter.submitList(this.list.toList())
        }
    }

    private fun populateData(model: SocialGetCommunityModel) {
        binding?.apply {
            // Members get only the small avatar and the title in the collapsed bar. Non-members
            // also get the description, the member count text (for example 120 followed by the
            // member string), the name, the large avatar and the cover. Each image loads only for
            // a non-null URL.
            if (model.subscribed) {
                model.profile_attachment_url?.let {
                    profileSmall.loadImageNormal(it)
                }
                tabCommunityTitle.text = model.local_name
            } else {
                communityDescription.text = model.nudge_message
                communityMembers.text = "${model.members_count} ${getString(R.string.member)}"
                communityName.text = model.local_name
                model.profile_attachment_url?.let {
                    profileSmall.loadImageNormal(it)
                }
                tabCommunityTitle.text = model.local_name
                model.profile_attachment_url?.let {
                    communityProfile.loadImageNormal(it)
                }
                model.cover_attachment_url?.let {
                    imgBackground.loadImageNormal(it)
                }
            }
        }
    }

    private fun initRV() {
        binding?.apply {
            // The adapter receives the values subscribed and the community id hold when this runs.
            // It also gets three lambdas in order: one opening media, one firing the content-share
            // event and one firing the caption event.
            adapter = SocialMessageAdapter(
                requireContext(),
                analyticsInstance,
                subscribed,
                prefsInstance,
                socialGetCommunityModel?.id,
                { messageModel, adapterPosition ->
                    redirectToMediaConsumptionLayer(messageModel)
                },
                { messageModel ->
                    fireEvent(
                        "share_contentShare",
                        "click",
                        "user",
                        "communityChat",
                        socialGetCommunityModel?.local_name.toString(),
                        socialGetCommunityModel?.id.toString(),
                        getJoined(),
                        "",
                        messageModel.id, JSONObject().put("source_location", "communityChat")
                            .put("community_name", socialGetCommunityModel?.local_name.toString())
                            .put("community_id", socialGetCommunityModel?.id.toString())
                            .put("joined_state", getJoined())
                            .put("messageId", messageModel.id)
                            .put("message_tag", messageModel.tags.toString())
                            .put("message_format", getFormat(messageModel))
                            .put("message_posting_date", showHindiDate(messageModel.posted_on.toString(), requireContext()))
                            .put("message_title", messageModel.text.toString())
                    )
                },
                { messageModel ->
                    captionClickEvent(messageModel)
                }
            )
            socialMessagesRv.adapter = adapter
            val layoutManager = socialMessagesRv.layoutManager as LinearLayoutManager
            // Seeds the previous first-visible position, and each onScrolled call overwrites it. A
            // load therefore needs the first visible row to have moved forward since the last
            // callback, which an upward scroll never does.
            var firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
            socialMessagesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    y = dy
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Load the next page once the list is scrolled down to its end
                    if (!isLoadingVal) {
                        // Example: 20 items, 5 visible and the first visible at 15 give 20 >= 20,
                        // so the end is reached. The page limit and the page gate below must also
                        // pass.
                        if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) &&
                            (firstVisibleItemPosition >= 0 && firstVisibleItemPosition > firstVisibleItemPos)
                        ) {
                            // No request is made while currentPage equals 100.
                            if (currentPage != 100) {
                                if (previousPage != currentPage) {
                                    // The flag is set only when a page is requested. The response
                                    // clears it.
                                    isLoadingVal = true
                                    loadMore()
                                }
                            }

                        }
                    }
                    firstVisibleItemPos = firstVisibleItemPosition
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val visibleRect = Rect()
                    socialMessagesRv.getGlobalVisibleRect(visibleRect)
                    // Positions are indexes into list, which holds every loaded page. A position
                    // beyond it throws inside cardImpressionEvent, and the catch there drops it.
                    Utils.getCardImpressions(
                        newState,
                        visibleRect,
                        recyclerView.layoutManager
                    ) { position ->
                        cardImpressionEvent(position)
                    }
                }
            })
        }
    }

    /**
     * The parameters are passed in order. The attr1 to attr6 positions carry the source screen,
     * community name, community id, joined state, message id and posted tag, so each caller's
     * order decides which attribute gets which value.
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
        property: JSONObject? = null
    ) {
        // Every event is sent with the source communityChat and the bottom-navigation id
        // socialTab, whatever the caller passes in the attribute slots.
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            source = "communityChat",
            bottomNavigationId = "socialTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            mixpanel = property
        )
    }

    /**
     * Base properties for event JSON, to which callers chain more put calls. Before the profile
     * loads, the name and id are null, and org.json drops a key whose value is null.
     */
    @Throws(JSONException::class)
    fun mixpanelProps(): JSONObject {
        return JSONObject()
            .put("community_name", socialGetCommunityModel?.local_name)
            .put("community_id", socialGetCommunityModel?.id)
            .put("Community_tag_name", getTagList())
    }

    private fun getJoined(): String {
        return if (subscribed) "Yes" else "No"
    }

    private fun postReactionApiCallConditionChecks(
        socialMessagesChildEntity: SocialMessagesChildEntity,
        reactionType: String,
        reacted: Boolean,
        position: Int
    ) {
        fireEvent(
            "reactions_reactionIcon",
            "click",
            "user",
            "communityChat",
            reactionType,
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            getJoined(),
            socialMessagesChildEntity.id,
            JSONObject().put("source_location", "communityChat")
                .put("reaction_type", reactionType)
                .put("community_name", socialGetCommunityModel?.local_name.toString())
                .put("community_id", socialGetCommunityModel?.id.toString())
                .put("joined_state", getJoined())
                .put("messageId", socialMessagesChildEntity.id)
                .put("message_tag", socialMessagesChildEntity.tags.toString())
                .put("message_format", getFormat(socialMessagesChildEntity))
                .put("message_posting_date", showHindiDate(socialMessagesChildEntity.posted_on.toString(), requireContext()))
                .put("message_title", socialMessagesChildEntity.text.toString())
        )
        val userLogged = utils.isUserLogged()
        // Names the popup source, which becomes the community_joined event source when the
        // reaction leads to a join. Any type other than heart maps to the namaste popup name.
        val destination = if (reactionType == "heart") "reactionLikePopup" else "reactionNamstePopup"
        // Three cases follow. A logged-in member reacts at once. A logged-out user gets the login
        // sheet and the reaction waits. A logged-in non-member sees the join sheet.
        if (userLogged && subscribed) {
            doReactionRedirection(socialMessagesChildEntity, reactionType, reacted, position)
        } else if (!userLogged) {
            if (findNavController().checkCurrentDestinationFragment(R.id.socialMessagesFragment)) {
                val directions = SocialMessagesFragmentDirections.actionSocialMessagesFragmentToLoginBottomSheet2()
                findNavController().navigate(directions)
            }
            // After login, refresh the community; join it first if needed, then apply the reaction
            observeLogin {
                communityApi {
                    if (subscribed) {
                        doReactionRedirection(socialMessagesChildEntity, reactionType, reacted, position)
                    } else {
                        joinCommunityApi(communityId, destination) {
                            doReactionRedirection(socialMessagesChildEntity, reactionType, reacted, position)
                        }
                    }
                }
            }
        } else if (userLogged && !subscribed) {
            // The join sheet needs the loaded profile, so nothing happens if it is still null. Its
            // confirm callback joins only when online and applies the reaction only after the join
            // succeeds.
            socialGetCommunityModel?.let {
                showJoinBottomSheetDialog(requireContext(), it) {
                    if (DeviceDetails.isNetConnected(requireContext())) {
                        joinCommunityApi(communityId, destination) {
                            doReactionRedirection(socialMessagesChildEntity, reactionType, reacted, position)
                        }
                    } else {
                        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun doReactionRedirection(
        messageModel: SocialMessagesChildEntity,
        reactionType: String,
        z: Boolean,
        adapterPosition: Int
    ) {
        // Every call appends to the queue sent on pause. The message object itself is changed and
        // passed to the view model, so the row shows the new state before any server reply.
        val item = SocialReactionItem(messageModel.id, reactionType, z)
        reactionList.add(item)
        reactionLottieAnim(reactionType, z)
        val heart = messageModel.reaction_count?.heart
        val namaste = messageModel.reaction_count?.namaste
        if (reactionType == "heart") {
            heartClicked = true
            messageModel.reactions?.heart = z
            // The count rules are the same for namaste. Reacting adds 1, so 5 becomes 6, and 0 or
            // null becomes 1. Unreacting subtracts 1, so 5 becomes 4 and 1 becomes 0, while a null
            // count stays null. If reaction_count itself is null, the safe-call assignments change
            // nothing.
            messageModel.reaction_count?.heart =
                if (z) {
                    if (messageModel.reaction_count?.heart == 0) {
                        0 + 1
                    } else {
                        if (messageModel.reaction_count?.heart != null) heart?.plus(1) else 0 + 1
                    }
                } else {
                    if (messageModel.reaction_count?.heart == 1) 1 - 1 else heart?.minus(1)
                }

        } else if (reactionType == "namaste") {
            namasteClicked = true
            messageModel.reactions?.namaste = z
            messageModel.reaction_count?.namaste =
                if (z) {
                    if (messageModel.reaction_count?.namaste == 0) {
                        0 + 1
                    } else {
                        if (messageModel.reaction_count?.namaste != null) namaste?.plus(1) else 0 + 1
                    }
                } else {
                    if (messageModel.reaction_count?.namaste == 1) 1 - 1 else namaste?.minus(1)
                }

        }
        viewModel.updateMessage(messageModel)
        // Redraws every row so the changed counts and reaction state appear at once.
        adapter.notifyDataSetChanged()
        fireEvent(
            "reaction_successful",
            "click",
            "user",
            "communityChat",
            reactionType,
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            getJoined(),
            messageModel.id,
            JSONObject().put("source_location", "communityChat")
                .put("reaction_type", reactionType)
                .put("community_name", socialGetCommunityModel?.local_name.toString())
                .put("community_id", socialGetCommunityModel?.id.toString())
                .put("joined_state", getJoined())
                .put("messageId", messageModel.id)
                .put("message_tag", messageModel.tags.toString())
                .put("message_format", getFormat(messageModel))
                .put("message_posting_date", showHindiDate(messageModel.posted_on.toString(), requireContext()))
                .put("message_title", messageModel.text.toString())
        )
    }

    private fun reactionLottieAnim(reactionType: String, z: Boolean) {
        // heart uses the like file, and any other type uses the pray file.
        val animationFile =
            if (reactionType == "heart") "like_lottie.json" else "pray_lottie.json"
        binding?.apply {
            // Plays only when a reaction is turned on, so turning one off shows no animation. A
            // play already running is cancelled first, so the new file starts from the beginning.
            if (z == true) {
                animation.visibility = View.VISIBLE
                if (animation.isAnimating) {
                    animation.cancelAnimation()
                    animation.setAnimation(animationFile)
                    animation.playAnimation()
                } else {
                    animation.setAnimation(animationFile)
                    animation.playAnimation()
                }
            }
        }
    }

    private fun observeLogin(callBack: () -> Unit) {
        // Only one login observer is kept, a value already true from an earlier login is skipped,
        // and the observer is removed once the callback runs.
        mainViewModel.isLoginFinished.removeObservers(viewLifecycleOwner)
        // Observing a LiveData that already holds a value delivers that value at once, so stale
        // marks that first delivery to be skipped. For example, a previous login left true, so the
        // first callback clears stale and only a later true runs callBack. False values never run
        // it.
        var stale = mainViewModel.isLoginFinished.value == true
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner, {
            if (stale) {
                stale = false
            } else if (it == true) {
                mainViewModel.isLoginFinished.removeObservers(viewLifecycleOwner)
                callBack()
            }
        })
    }

    /**
     * successCallBack runs only on a success that carries data, after the profile is stored and
     * the header, badge and analytics are refreshed.
     */
    private fun communityApi(successCallBack: () -> Unit = {}) {
        binding?.apply {

            socialProfileViewModel.getCommunityProfile(communityId = communityId)
                .observe(viewLifecycleOwner) {
                    val shimmer = shimmerFrameLayout
                    when (it.status) {
                        Status.ERROR -> {
                            shimmer.visibility = View.GONE
                            shimmer.stopShimmer()
                        }

                        Status.LOADING -> {
                            shimmer.visibility = View.VISIBLE
                            shimmer.startShimmer()
                        }

                        // Order in this branch matters: subscribed is updated before updateUi
                        // reads it and before successCallBack, so the login flows above choose
                        // between join and react using fresh membership. An error only hides the
                        // shimmer and keeps the old data.
                        Status.SUCCESS -> {
                            shimmer.visibility = View.GONE
                            shimmer.stopShimmer()
                            it.data?.let {
                                socialGetCommunityModel = it
                                populateData(it)
                                updateBadgeCount(it.unread_count)
                                subscribed = it.subscribed
                                shareText = it.community_share_text.toString()
                                profileImage = it.profile_attachment_url.toString()
                                updateUi()
                                successCallBack.invoke()


                            }
                        }
                    }
                }
        }

    }

    private fun updateBadgeCount(typeCount: Int) {
        // Subtracts this community's unread count from the stored total. For example, a total of
        // 12 and a typeCount of 5 store and post 7. The visit is then reported only when online.
        val totalCount = prefsInstance.getInt("total_unread") - typeCount
        prefsInstance.putInt(totalCount, "total_unread")
        observerUtil.unReadCount.postValue(totalCount)
        if (DeviceDetails.isNetConnected(requireContext())) {
            lastVisitedApi()
        }


    }

    private fun messageApi() {
        binding?.apply {

            // Always requests page 1. An empty message list shows the try-again layout, while an
            // error only hides the shimmer.
            viewModel.getMessages(communityId, 1).observe(viewLifecycleOwner) {
                val shimmer = shimmerFrameLayout
                when (it.status) {
                    Status.ERROR -> {
                        shimmer.visibility = View.GONE
                        shimmer.stopShimmer()
                    }

                    Status.LOADING -> {
                        shimmer.visibility = View.VISIBLE
                        shimmer.startShimmer()
                    }

                    Status.SUCCESS -> {
                        shimmer.visibility = View.GONE
                        shimmer.stopShimmer()
                        Logger.log(it.toString())
                        it.data?.let {

                            if (it.messageList?.isEmpty() == true) {
                                noInternetStateLayout.root.visibility = View.VISIBLE
                            } else {
                                noInternetStateLayout.root.visibility = View.GONE
                            }
                            it.messageList?.let { messageList ->
                                populateUI(messageList)
                            }
                            // Returning here skips the line below, so that line runs only when a
                            // success carries no data.
                            return@observe
                        }
                        noInternetStateLayout.root.visibility = View.VISIBLE

                    }
                }
            }
        }
    }

    fun loadMore() {
        // previousPage is set before the request. The scroll check then skips loadMore for this
        // page until currentPage moves on after a successful response, or an error restores it.
        val lastPage = previousPage
        previousPage = currentPage
        // Each call observes a new LiveData for the requested page. LOADING is ignored, so the
        // shimmer does not show for later pages.
        viewModel.getMessages(communityId, currentPage).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The loading flag is cleared on success and on error. While a response keeps
                    // running, isLoadingVal stays true.
                    isLoadingVal = false
                    Logger.log(it.toString())
                    it.data?.let {
                        it.messageList?.let { messageList ->
                            this@SocialMessagesFragment.list.addAll(messageList)
                            // New messages are appended to list and to a copy of the adapter's
                            // current list, so the positions in both match.
                            val list = adapter.currentList.toMutableList()
                            list.addAll(messageList)
                            adapter.submitList(list)
                        }
                        // The next page comes from the response. A page 2 answer sets currentPage
                        // to 3, and since previousPage is still 2, the scroll gate opens again.
                        currentPage = it.page + 1
                    }
                }

                Status.ERROR -> {
                    isLoadingVal = false
                    previousPage = lastPage
                }

                else -> {}
            }
        }
    }

    private fun getNavArgs() {
        // A null communityId argument leaves communityId unchanged.
        navArgs.communityId?.let {
            communityId = it
        }
    }

    private fun getDeeplink() {
        // source and action come from the raw arguments and default to socialTab and an empty
        // string when absent.
        source = this.arguments?.getString("source") ?: "socialTab"
        action = this.arguments?.getString("action") ?: ""
    }

    private fun captionClickEvent(messageModel: SocialMessagesChildEntity) {
        try {
            // The slot order differs from the other events here: attr1 holds the community name,
            // attr2 the id and attr3 the source. joined_state is the Boolean subscribed rather
            // than Yes or No, and any exception is dropped.
            fireEvent(
                "commuity_chat_card_caption_click",
                "click",
                "user",
                socialGetCommunityModel?.local_name.toString(),
                socialGetCommunityModel?.id.toString(),
                source,
                getJoined(),
                "",
                "", JSONObject()
                    .put("source_location", source)
                    .put("notification_campaign_id", "")
                    .put("deeplink_id", "")
                    .put("community_name", socialGetCommunityModel?.local_name.toString())
                    .put("community_id", socialGetCommunityModel?.id.toString())
                    .put("joined_state", subscribed)
                    .put("message_format", getFormat(messageModel))
                    .put("message_tag", messageModel.tags.toString())
                    .put("messageId", messageModel.id)
                    .put("message_posting_date", showHindiDate(messageModel.posted_on.toString(), requireContext()))
                    .put("message_title", messageModel.text.toString())
            )
        } catch (e: Exception) {

        }
    }

    fun cardImpressionEvent(position: Int) {
        try {
            // Uses the same slot order as captionClickEvent. message_tag and message_title are put
            // as raw values rather than through toString.
            fireEvent(
                "community_chat_card_impression",
                "impression",
                "app",
                socialGetCommunityModel?.local_name.toString(),
                socialGetCommunityModel?.id.toString(),
                source,
                getJoined(),
                "",
                "", JSONObject()
                    .put("source_location", source)
                    .put("notification_campaign_id", "")
                    .put("deeplink_id", "")
                    .put("community_name", socialGetCommunityModel?.local_name.toString())
                    .put("community_id", socialGetCommunityModel?.id.toString())
                    .put("joined_state", subscribed)
                    .put("message_format", getFormat(list[position]))
                    .put("message_tag", list[position].tags)
                    .put("messageId", list[position].id)
                    .put("message_posting_date", showHindiDate(list[position].posted_on.toString(), requireContext()))
                    .put("message_title", list[position].text)
            )
        } catch (e: Exception) {

        }
    }

    private fun getFormat(messageModel: SocialMessagesChildEntity): String {
        // Collects each attachment's type in order. For example, two IMAGE attachments give
        // "[IMAGE, IMAGE]", and null or empty attachments give "[Text]".
        val formatList = ArrayList<String>()
        messageModel.attachments?.forEach {
            formatList.add(it.type.toString())

        }
        if (formatList.isEmpty()) {
            formatList.add("Text")
        }
        return formatList.toString()
    }
}
