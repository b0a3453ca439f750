/*
 * Shows one community post with its author, media, like and namaste counts and a paged comment
 * list, and lets the user react, comment, delete comments, share and open the media. onViewCreated
 * reads the navigation arguments, then setData starts LiveData requests for the message, its
 * comments and the community profile, and their observers fill the views and the list adapter.
 * Reactions and counts live in fragment fields; each change is written back into the message model
 * and pushed to both view models, and the chosen reactions are sent to the server in onPause.
 * Actions that need an account or membership first open login or the join sheet, then resume from
 * callbacks.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.SocialCommentBinding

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
import com.fennevia.v2.home.rashifalcard.interfaceClass.OnShowMoreTouchListener
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentItemModel
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialReactionItem
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import com.fennevia.v2.socialNew.ui.adapter.SocialCommentListAdapter
import com.fennevia.v2.socialNew.ui.viewmodel.SocialCommentPageViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.SocialProfileCommunityViewModel
import com.fennevia.v2.uicomponents.focusAndShowKeyboard
import com.fennevia.v2.uicomponents.hideKeyboardFrom
import com.fennevia.v2.uicomponents.numberFormatter
import com.fennevia.v2.uicomponents.showHindiDate
import com.fennevia.v2.uicomponents.showJoinBottomSheetDialog

import network.Resource
import network.ResourceStatus
import logging.AppLogger.log as logTree

import app.preferences.AppPreferences

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The fragment registers itself as the show-more listener of postText, but its onShowMoreClick
 * does nothing.
 */
class SocialCommentFragment : BaseFragment<SocialCommentBinding>(),
    OnShowMoreTouchListener {
    /**
     * Koin's activityViewModel scopes these view models to the hosting activity, so the LiveData
     * they hold outlives this fragment's view and is shared with other fragments of the same
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    val viewModel: SocialCommentPageViewModel by activityViewModel()
    private val socialProfileViewModel: SocialProfileCommunityViewModel by activityViewModel()
    /**
     * Null until the community profile request succeeds. Analytics calls pass local_name and id
     * through toString(), so before then they send the text "null".
     */
    private var socialGetCommunityModel: SocialGetCommunityModel? = null
    /**
     * Assigned in initRV, which runs after setData in onViewCreated. The LiveData observers that
     * use the adapter fire only once the view lifecycle is started, which is after initRV has
     * returned.
     */
    private lateinit var commentAdapter: SocialCommentListAdapter

    /**
     * Holds the latest page from populateData in display order, which is reversed from the
     * response. Load more, local posts and deletes work on copies of the adapter's current list
     * instead.
     */
    private var commentList: ArrayList<SocialCommentItemModel> = ArrayList()
    /**
     * The loaded message, set when the message detail request reports SUCCESS. handleCount changes
     * its reaction and count fields in place before republishing it.
     */
    var socialMessagesItemModel: SocialMessagesChildEntity? = null
    val prefsInstance: AppPreferences by inject()
    /**
     * Whether the user belongs to the community. It is set from the profile response and set to
     * true after a join from this screen; reactions and comments ask for a join while it is false.
     */
    var subscribed = false
    private val navArgs: SocialCommentFragmentArgs by navArgs()
    /**
     * True only when deeplinkId is present and not "none"; it is passed on to getMessageDetail.
     */
    var deeplink = false
    /**
     * Starts as the navigation argument and is replaced by the id of the loaded message.
     */
    var messageID = ""
    /**
     * heartCount, namasteCount and commentCount mirror the totals on screen. loadData seeds each
     * one from the message when that value is above zero, and each user action moves them by one.
     */
    var heartCount = 0
    var namasteCount = 0
    var commentCount = 0
    /**
     * These flags become true on the first reaction change of their type and are not cleared
     * anywhere in this class. onPause sends reactions only while one of them is true, and
     * reactionApiCall includes only the flagged types.
     */
    var namasteClicked = false
    var heartClicked = false
    /**
     * Starts as the navigation argument; communityApi overwrites it with the id of the loaded
     * community profile.
     */
    var communityID = ""
    /**
     * image and shareText come from the loaded message. With shareText blank the share button does
     * nothing; with image blank the message is shared as text only.
     */
    var image = ""
    var shareText = ""
    /**
     * Attachment URL from the community profile, used as the picture when the community invite is
     * shared.
     */
    var profileImage = ""
    var profileShareText = ""
    /**
     * pageStart is what onViewCreated hands to setData and then getComments, which pass it as the
     * third argument of getCommentList. loadMore fills that same slot with currentPage. limitSize
     * is the page size that populateData compares against.
     */
    private var pageStart = 1
    /**
     * Incremented before each load more, so the first tap on the see-more button requests page 2
     * and the next tap page 3.
     */
    private var currentPage = 1
    private var limitSize = 10
    var result = false
    val utils = Utils()
    /**
     * Display text of the post date, set by loadData. It stays empty in analytics sent before the
     * message has loaded.
     */
    var postedOnDate = ""

    /**
     * Whether the current user has reacted with a heart or a namaste. Both are seeded from the
     * message's reactions and flipped on each applied tap; the icons, the counts and the reaction
     * request all read them.
     */
    var toggleHeart=false
    var toggleNamaste=false

    /**
     * loadArguments always replaces this value, with "chatPage" when the argument is missing,
     * before setData reads it.
     */
    private var source = "communityChat"
    private var action = ""
    /**
     * Makes sure that checkLogin, which runs on each text change, adds at most one login observer
     * per view.
     */
    private var commentLoginObserved = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("community_comment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so the flag
        // is cleared to let the next view register a new login observer.
        commentLoginObserved = false
    }


    override fun onPause() {
        super.onPause()
        // Pending reactions are sent when the screen pauses. When offline nothing is sent and the
        // flags stay set, so the next pause tries again with the latest toggle state.
        if (DeviceDetails.isNetConnected(requireContext()) &&
            (heartClicked || namasteClicked )
        ) {
            reactionApiCall(messageID)
        }
        // Hides the keyboard so it does not stay open over the next screen.
        binding?.let { hideKeyboardFrom(requireContext(),it.editComment) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to this fragment's lifecycle and replaces the default back
        // behaviour with backPressed, which goes to the community's message list.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            backPressed()
        }
        // Navigation arguments and extras are read before setData, because setData and its
        // requests use communityID, messageID, deeplink and source. setData runs before initRV,
        // which works because its observers fire later.
        loadNavArgs()
        loadArguments()
        setData(pageStart, false)
        initRV()
        onClick()
        setViewListeners()
        setAnimationListener()

    }

    private fun loadNavArgs() {
        messageID = navArgs.messageId
        communityID = navArgs.communityId
        // A null deeplinkId leaves deeplink false.
        navArgs.deeplinkId?.let {
            deeplink = it != "none"
        }
    }

    private fun loadArguments() {
        source = arguments?.getString("source") ?: "chatPage"
        action = arguments?.getString("action") ?: ""
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SocialCommentBinding {

        // The layout is inflated without being attached to the container; the root of the returned
        // binding becomes the fragment's view.
        return SocialCommentBinding.bind(
            inflater.inflate(R.layout.social_comment_page, container, false)
        )

    }

    private fun setAnimationListener() {
        binding?.animation?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Hides the Lottie overlay after each run; reactionLottieAnim makes it visible again
            // before the next play.
            override fun onAnimationEnd(animation: Animator) {
                binding?.animation?.visibility=View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Navigates to the messages screen with this community id, but only while
     * checkCurrentDestinationFragment returns true for this screen.
     */
    private fun backPressed() {
        val direction =
            SocialLandingFragmentDirections.actionFragmentSocialToSocialMessagesFragment()
        direction.setCommunityId(communityID)
        if (findNavController().checkCurrentDestinationFragment(R.id.socialCommentsFragment))
            findNavController().navigate(direction)
    }

    private fun setViewListeners() {
        binding?.let { binding ->
            binding.postText.setListener(this)
            // Every change that leaves text in the field runs checkLogin, which also fires the
            // typing event, so the event fires on each keystroke. Clearing the field hides the
            // send button.
            binding.editComment.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    if (p0.toString().isNotEmpty()){
                        checkLogin()
                    }
                    else binding.btCommentAdd.visibility=View.GONE
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }
    }

    /**
     * For a logged-in user this only shows the send button. When logged out, the send button keeps
     * its current visibility; after login the community profile is loaded and the comment goes
     * through postComment.
     */
    fun checkLogin() {
        fireCommentEvent("reactions_comment_start_typing", "click")
        // This runs on every text change. When logged out, it opens login and registers a
        // single login observer for this view.
        if (!utils.isUserLogged()) {
            redirectToLogin()
            if (!commentLoginObserved) {
                commentLoginObserved = true
                observeLogin {
                    communityApi {
                        postComment()
                    }
                }
            }
        } else
            binding?.btCommentAdd?.visibility = View.VISIBLE
    }

    /**
     * Sends an event with the community, membership, message id, tags and media format, both as
     * positional attributes and in a JSON object. The JSON object also carries the post date and
     * the message text.
     */
    private fun fireCommentEvent(eventName: String, eventSubType: String) {
        fireEvent(
            eventName,
            eventSubType,
            "user",
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            joinedState,
            messageID,
            socialMessagesItemModel?.tags.toString(),
            format,
            JSONObject()
                .put("community_name", socialGetCommunityModel?.local_name.toString())
                .put("community_id", socialGetCommunityModel?.id.toString())
                .put("joined_state", joinedState)
                .put("messageId", messageID)
                .put(
                    "message_tag",
                    socialMessagesItemModel?.tags.toString()
                )
                .put("message_format", format)
                .put("message_posting_date", postedOnDate)
                .put(
                    "message_title",
                    socialMessagesItemModel?.text.toString()
                )
        )
    }

    fun onClick() {
        binding?.let { binding ->
            binding.backButton.setOnClickListener {
                findNavController().popBackStack()
                hideKeyboardFrom(requireContext(), binding.editComment)
                backPressed()
            }
            binding.btSeeMoreComments.setOnClickListener {
                // The page number is raised before the request, because loadMore reads currentPage
                // when it calls getCommentList.
                currentPage++
                loadMore()
                fireCommentEvent("reactions_load_more_comments", "click")
            }

            binding.rlHeart.setOnClickListener {
               // The argument is the opposite of the current state, so the animation plays when a
               // heart is added and not when it is removed. Example: toggleHeart false gives true.
               reactionClick(messageID,"heart",!toggleHeart)
            }
            binding.rlNamaste.setOnClickListener {
                reactionClick(messageID,"namaste",!toggleNamaste)
            }
            binding.btCommentAdd.setOnClickListener {
                // Blank text posts nothing. The send event fires right after postComment returns,
                // before any join sheet or server response, so it is logged even if the post does
                // not go through.
                if (binding.editComment.text.isNotBlank()) {
                    postComment()
                    fireEvent(
                        "reactions_comment_send",
                        "click",
                        "user",
                        "commentScreen",
                        socialGetCommunityModel?.local_name.toString(),
                        socialGetCommunityModel?.id.toString(),
                        joinedState,
                        "",
                        messageID,
                        JSONObject().put(
                            "source_location",
                            "commentScreen"
                        )
                            .put(
                                "community_name",
                                socialGetCommunityModel?.local_name.toString()
                            ).put(
                                "community_id",
                                socialGetCommunityModel?.id.toString()
                            )
                            .put("joined_state", joinedState)
                            .put(
                                "messageId",
                                messageID
                            ).put(
                                "message_tag",
                                socialMessagesItemModel?.tags.toString()
                            )
                            .put("message_format", format)
                            .put("message_posting_date", postedOnDate)
                            .put(
                                "message_title",
                                socialMessagesItemModel?.text.toString()
                            )
                    )
                }
            }
            binding.btAddFirstComment.setOnClickListener {
                // Opens the keyboard on the comment field from the empty state's add-first-comment
                // button.
                focusAndShowKeyboard(requireContext(), binding.editComment)

            }
            binding.shareWhatsApp.setOnClickListener {
                fireEvent(
                    "share_communityInvite",
                    "click",
                    "user",
                    "commentScreen",
                    joinedState,
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    tagList,
                    "",
                    mixpanelProps().put(
                        "source_location", "commentScreen"
                    ).put(
                        "joined_state", joinedState
                    )
                )
                // Shares the community invite as an image with the community code, deeplink, share
                // text and profileImage. Fields that have not loaded yet are passed as the text
                // "null" through toString().
                val sharingScreenBottomSheetFragment = SharingScreenBottomSheetFragment(
                    "social",
                    "community_share",
                    "1",
                    hashMapOf(
                        "community_name" to socialGetCommunityModel?.local_name.toString(),
                        "community_message" to socialGetCommunityModel?.share_text.toString()
                    ),
                    socialGetCommunityModel?.code.toString(),
                    socialGetCommunityModel?.deeplink,
                    profileImage,
                    "IMAGE",
                    false
                )
                sharingScreenBottomSheetFragment.setAttrs(communityID)
                sharingScreenBottomSheetFragment.show(
                    childFragmentManager, "share_screen"
                )
            }
            binding.rlShare.setOnClickListener {
                fireEvent(
                    "share_contentShare",
                    "click",
                    "user",
                    "commentScreen",
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    joinedState,
                    "",
                    messageID,
                    JSONObject().put(
                        "source_location",
                        "commentScreen",
                    )
                        .put(
                            "community_name",
                            socialGetCommunityModel?.local_name.toString()
                        ).put(
                            "community_id",
                            socialGetCommunityModel?.id.toString()
                        ).put(
                            "joined_state",
                            joinedState
                        ).put(
                            "messageId",
                            messageID
                        ).put(
                            "message_tag",
                            socialMessagesItemModel?.tags.toString()
                        ).put("message_format", format)
                        .put("message_posting_date", postedOnDate)
                        .put(
                            "message_title",
                            socialMessagesItemModel?.text.toString()
                        )
                )
                // After the event, nothing happens when shareText is blank. With no image the
                // message text goes out as TEXT; otherwise the path and type of the first
                // attachment are passed.
                if (shareText.isNotBlank()) {
                    if (image.isBlank()) {

                        val sharingScreenBottomSheetFragment = SharingScreenBottomSheetFragment(
                            "social",
                            "message",
                            "1",
                            hashMapOf(
                                "message" to socialMessagesItemModel?.text.toString(),
                            ),
                            "default",
                            socialMessagesItemModel?.deeplink,
                            null,
                            "TEXT",
                            false
                        )
                        sharingScreenBottomSheetFragment.setAttrs(socialMessagesItemModel?.id)
                        sharingScreenBottomSheetFragment.show(
                            childFragmentManager, "share_screen"
                        )

                    } else {

                        val sharingScreenBottomSheetFragment = SharingScreenBottomSheetFragment(
                            "social",
                            "message",
                            "1",
                            hashMapOf(
                                "message" to socialMessagesItemModel?.text.toString(),
                            ),
                            "default",
                            socialMessagesItemModel?.deeplink,
                            image,
                            socialMessagesItemModel?.attachments?.get(0)?.type,
                            false
                        )
                        sharingScreenBottomSheetFragment.setAttrs(socialMessagesItemModel?.id)
                        sharingScreenBottomSheetFragment.show(
                            childFragmentManager, "share_screen"
                        )
                    }
                }
            }
            // Tapping the media area opens the video player or the image viewer for the message's
            // attachments.
            binding.outerLl.setOnClickListener {
                redirectToMediaConsumptionLayer()
            }
        }
    }

    /**
     * Logs the tap, then chooses by login and membership. Logged in and joined applies the
     * reaction at once. Logged out opens login and applies the reaction after login, once the
     * community profile has loaded. Logged in but not joined shows the join sheet and applies it
     * after a successful join. showAnim is passed on to decide whether the animation plays.
     */
    private fun reactionClick(messageId: String,type:String,showAnim: Boolean){
        fireEvent(
            "reactions_reactionIcon",
            "click",
            "user",
            "commentScreen",
            type,
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            joinedState,
            messageId,
            JSONObject().put(
                "source_location", "commentScreen"
            ).put("reaction_type", type).put(
                "community_name", socialGetCommunityModel?.local_name.toString()
            ).put(
                "community_id", socialGetCommunityModel?.id.toString()
            ).put(
                "joined_state", joinedState
            ).put(
                "messageId",
                messageId
            ).put(
                "message_tag",
                socialMessagesItemModel?.tags.toString()
            ).put("message_format", format)
                .put("message_posting_date", postedOnDate).put(
                    "message_title", socialMessagesItemModel?.text.toString()
                )
        )
        val subcribedState = utils.isUserLogged()
        // Labels the join popup in the community_joined event by reaction type. It shadows the
        // fragment's source field.
        val source = if (type == "heart") "reactionLikePopup" else "reactionNamstePopup"
        if (subcribedState && subscribed) {
            reactionClickRedirection(messageId, type, showAnim)
        } else if (!subcribedState) {
            redirectToLogin()
            observeLogin {
                communityApi {
                    reactionClickRedirection(messageId, type, showAnim)
                }
            }
        } else if (subcribedState && !subscribed) {
            // When offline, the join request is not made and only a toast is shown. The callback
            // runs only after a successful join response.
            redirectToJoinCommunityPopup {
                if (DeviceDetails.isNetConnected(requireContext())) {
                    joinCommunityApi(communityID, source) {
                        subscribed = true
                        reactionClickRedirection(messageId, type, showAnim)
                        // This result is posted only after the server confirms the join.
                        setFragmentResult(
                            "requestJoinUnJoinProfile",
                            bundleOf("bundle" to true)
                        )
                    }
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    /**
     * The order matters. The toggle is flipped before handleClickCount, which adds one when the
     * new state is on and subtracts one when it is off. Example: heart off with 5 likes; a tap
     * sets toggleHeart to true and the count to 6, and a second tap brings it back to 5.
     */
    private fun reactionClickRedirection(messageId: String,type:String,isAdd: Boolean){
        reactionLottieAnim(type, isAdd)
        if (type == "heart") {
            toggleHeart = !toggleHeart
            heartClicked = true
        }
        if (type == "namaste") {
            toggleNamaste = !toggleNamaste
            namasteClicked = true
        }
        showHeartNamaste()
        handleClickCount(type)
        fireEvent(
            "reaction_successful",
            "click",
            "user",
            "commentScreen",
            type,
            socialGetCommunityModel?.local_name.toString(),
            socialGetCommunityModel?.id.toString(),
            joinedState,
            messageId ,
            JSONObject().put(
                "source_location",
                "commentScreen"
            ).put("reaction_type", type).put(
                "community_name", socialGetCommunityModel?.local_name.toString()
            ).put(
                "community_id", socialGetCommunityModel?.id.toString()
            ).put(
                "joined_state", joinedState
            ).put(
                "messageId",
                messageId
            ).put(
                "message_tag",
                socialMessagesItemModel?.tags.toString()
            ).put("message_format", format)
                .put("message_posting_date", postedOnDate).put(
                    "message_title", socialMessagesItemModel?.text.toString()
                )
        )
    }

    /**
     * Picks the heart or namaste Lottie asset and plays it only when showAnim is true. A run
     * already in progress is cancelled first, so the new asset starts from the beginning.
     */
    private fun reactionLottieAnim(type: String, showAnim: Boolean) {
        val animation: String = if (type == "heart")
            "like_lottie.json"
        else
            "pray_lottie.json"
        binding?.let { binding ->
            if (showAnim) {
                binding.animation.visibility = View.VISIBLE
                if (binding.animation.isAnimating) {
                    binding.animation.cancelAnimation()
                    binding.animation.setAnimation(animation)
                    binding.animation.playAnimation()
                } else {
                    binding.animation.setAnimation(animation)
                    binding.animation.playAnimation()
                }
            }

        }
    }


    /**
     * Only the first attachment's type is checked. A VIDEO opens the player with that path.
     * Anything else builds an image list from every attachment, including later videos, and opens
     * the full-screen viewer for one image or the stories viewer for several. Nothing opens when
     * there are no attachments.
     */
    private fun redirectToMediaConsumptionLayer() {

        // open single video clip or full screen image..
        if (socialMessagesItemModel?.attachments?.firstOrNull()?.type == "VIDEO") {
            socialMessagesItemModel?.attachments?.get(0)?.let {
                fireEvent(
                    "social_video_played",
                    "click",
                    "user",
                    "commentScreen",
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    joinedState,
                    messageID,
                    socialMessagesItemModel?.tags.toString(),
                    mixpanelProps().put(
                        "source_location",
                        "communityChat"
                    )
                        .put("joined_state", joinedState)
                        .put("messageId", messageID)
                        .put(
                            "message_tag",
                            socialMessagesItemModel?.tags.toString()
                        )
                        .put("message_format", format)
                        .put("message_posting_date", postedOnDate)
                        .put("message_title", socialMessagesItemModel?.text.toString())
                )
                socialMessagesItemModel?.let { item ->
                    item.attachments?.get(0)?.let {
                        it.path?.let { pth ->
                            if (pth.isNotEmpty() && pth.isNotBlank()) {
                                if (findNavController().checkCurrentDestinationFragment(R.id.socialCommentsFragment
                                    )
                                ) {
                                    val direction =
                                        SocialCommentFragmentDirections.actionSocialCommentsFragmentToSocialHomeVideoPlayerFragment(
                                            "",
                                            "",
                                            pth
                                        )
                                    findNavController().navigateWithAnimation(direction)
                                }
                            }
                        }
                    }
                }

            }
        } else {

            // Each attachment becomes an Image with its path as the URL, even when the path is
            // null.
            val imageList = ArrayList<Image>()
            socialMessagesItemModel?.attachments?.forEach {
                imageList.add(
                    Image(
                        url = it.path
                    )
                )
            }
            if (imageList.isNotEmpty() && imageList.size > 0) {
                fireEvent(
                    "social_image_clicked",
                    "click",
                    "user",
                    "commentScreen",
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    joinedState,
                    messageID,
                    socialMessagesItemModel?.tags.toString(),
                    mixpanelProps().put(
                        "source_location",
                        "communityChat"
                    )
                        .put("joined_state", joinedState)
                        .put("messageId", messageID)
                        .put(
                            "message_tag",
                            socialMessagesItemModel?.tags.toString()
                        )
                        .put("message_format", format)
                        .put("message_posting_date", postedOnDate)
                        .put("message_title", socialMessagesItemModel?.text.toString())
                )
                // With a single image, the full-screen viewer gets its URL, the message text and
                // the deeplink; the message id is set on the direction afterwards.
                if (imageList.size == 1) {
                    if (findNavController().checkCurrentDestinationFragment(R.id.socialCommentsFragment
                        )
                    ) {
                        val direction = SocialCommentFragmentDirections
                            .actionSocialCommentsFragmentToFullScreenImage(
                                imageList[0]?.url.toString(),
                                "social",
                                socialMessagesItemModel?.text,
                                socialMessagesItemModel?.deeplink
                            )
                        direction.setMessageId(socialMessagesItemModel?.id)
                        findNavController().navigateWithAnimation(direction)
                    }
                } else {
                    if (findNavController().checkCurrentDestinationFragment(R.id.socialCommentsFragment
                        )
                    ) {
                        // Several images open the stories viewer at index 0 with all of them.
                        val direction =
                            SocialCommentFragmentDirections.actionSocialCommentsFragmentToStoriesFragment(
                                "LANDSCAPE",
                                "STORY",
                                ImageNav(imageList),
                                0,
                            )
                        direction.setSource("social")
                        direction.setMessage(socialMessagesItemModel?.text)
                        direction.setMessageId(socialMessagesItemModel?.id)
                        findNavController().navigateWithAnimation(direction)
                    }
                }
            }
        }
    }

    /**
     * Redraws both icons from the toggles alone; the counts are set elsewhere.
     */
    private fun showHeartNamaste(){
        binding?.let { binding ->
            if(toggleHeart){
                binding.heartImage.setImageResource(R.drawable.ic_like__selected)
            }else{
                binding.heartImage.setImageResource(R.drawable.ic_like_default)
            }
            if(toggleNamaste){
                binding.namasteImage.setImageResource(R.drawable.ic_pray__selected)
            }else{
                binding.namasteImage.setImageResource(R.drawable.ic_pray_default)
            }
        }
    }

    /**
     * Moves the count of the given type by one in the direction of its toggle, rewrites both
     * labels and syncs the model. A count of zero or less shows only the label word. Example:
     * removing the only namaste gives 0, shown as the plain namaste text. When binding is null
     * nothing changes, not even the counts.
     */
    private fun handleClickCount(type: String) {
        binding?.let { binding ->
            if(type=="heart"){
                if(toggleHeart){
                    heartCount++
                }else {
                    heartCount--
                }
            }
            if(type=="namaste"){
                if(toggleNamaste){
                    namasteCount++
                }else {
                    namasteCount--
                }
            }
            if (heartCount > 0) {
                binding.heartCount.text =
                    heartCount.numberFormatter() + " " + resources.getString(R.string.like_text)
            } else {
                binding.heartCount.text = resources.getString(R.string.like_text)
            }
            if (namasteCount > 0) {
                binding.namasteCount.text =
                    namasteCount.numberFormatter() + " " + resources.getString(R.string.namaste_text)
            } else {
                binding.namasteCount.text = resources.getString(R.string.namaste_text)
            }
            handleCount()
        }
    }
    /**
     * Works like handleClickCount for comments: plus one after a post, minus one after a delete, a
     * label with no number at zero or below, then handleCount.
     */
    private fun handleCommentCount(isAdd: Boolean) {
        binding?.let { binding ->
            if (isAdd) {
                commentCount++
            } else {
                commentCount--
            }
            if (commentCount > 0) {
                binding.commentCount.text =
                    commentCount.numberFormatter() + " " + resources.getString(R.string.comment_text)
            } else {
                binding.commentCount.text = resources.getString(R.string.comment_text)
            }
            handleCount()
        }
    }

    /**
     * Writes the toggles and all three counts into the message model. The nested writes are
     * skipped when reactions or reaction_count is null. The model then goes to
     * socialProfileViewModel.message and to viewModel.updateMessage, so the activity-scoped view
     * models hold the updated message. postValue runs even when the model is null.
     */
    private fun handleCount() {
        with(socialMessagesItemModel){
            this?.apply{
                reactions?.heart = toggleHeart
                reactions?.namaste = toggleNamaste
                reaction_count?.namaste = namasteCount
                reaction_count?.heart = heartCount
                this.comment_count = commentCount
            }
        }
        socialProfileViewModel.message.postValue(socialMessagesItemModel)
        socialMessagesItemModel?.let { viewModel.updateMessage(it) }

    }
    private fun hitDeleteCommentAPI(message: SocialCommentItemModel) {
        try {
            // The held result is read before deleteComment, so the observer can tell it apart from
            // the response to this request.
            val earlierDelete = viewModel.deleteCommentLiv.value
            viewModel.deleteComment(
                message.id
            )
            // Removing earlier observers keeps repeated deletes from stacking observers that would
            // log each later result again.
            viewModel.deleteCommentLiv.removeObservers(viewLifecycleOwner)
            viewModel.deleteCommentLiv.observe(viewLifecycleOwner) {
                // The result held from an earlier delete is skipped, so each delete logs once.
                if (it === earlierDelete) return@observe
                if (it.isSuccessful) {
                    logTree("deleteComment: Api posted successfully ")
                    fireCommentEvent("comment_deleted", "click")
                } else {
                    logTree("deleteComment: ${it.message()}")
                }
            }
        } catch (e: java.lang.Exception) {
            logTree("deleteComment: error sending")
        }

    }

    /**
     * Requests comments and fills the list. The refresh argument reaches populateData as
     * isLoadMore, so false scrolls to the bottom after loading. An error only stops the shimmer.
     */
    private fun getComments(limit: Int, refresh: Boolean = false) {
        val observer = Observer<Resource<SocialCommentListResponse?>> {
            when (it.status) {
                ResourceStatus.ERROR -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                }
                ResourceStatus.LOADING -> {
                    binding?.shimmerFrameLayout?.startShimmer()
                }
                ResourceStatus.SUCCESS -> {
                    binding?.shimmerFrameLayout?.stopShimmer()
                    binding?.shimmerFrameLayout?.visibility = View.GONE
                    // The empty state shows only when this response has no comment list and no
                    // earlier response had one; dataLoaded keeps it from coming back later.
                    if (it?.data?.comments == null && !dataLoaded)
                        showHideNoComment(View.VISIBLE, View.GONE, View.GONE)
                    it.data?.comments?.let { comments ->
                        dataLoaded = true
                        populateData(comments, refresh)
                    }
                }
            }
        }
        // With no binding, no request is made.
        binding?.let { binding ->
            viewModel.getCommentList(communityID, messageID, limit)
                .observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * Set to true by the first response that carries a comment list, even an empty one.
     */
    private var dataLoaded = false

    private fun initRV() {
        // Delete confirmation callback for the adapter. It logs the choice as "Yes" or "NO". When
        // the Boolean is true and the device is online, the row is removed and the API is called;
        // otherwise nothing is removed.
        val isLoggedIn = { message: SocialCommentItemModel, isLoggedIn: Boolean, position: Int ->
            val source = if (isLoggedIn) "Yes" else "NO"
            fireEvent(
                "reactions_comment_delete_confirmPopUp_cta",
                "click",
                "user",
                source,
                socialGetCommunityModel?.local_name.toString(),
                socialGetCommunityModel?.id.toString(),
                joinedState,
                messageID,
                tagList,
                JSONObject().put(
                    "cta_clicked", source
                ).put(
                    "community_name",
                    socialGetCommunityModel?.local_name.toString()
                ).put(
                    "community_id", socialGetCommunityModel?.id.toString()
                ).put(
                    "joined_state", joinedState
                ).put(
                    "messageId",
                    messageID
                ).put(
                    "message_tag",
                    socialMessagesItemModel?.tags.toString()
                ).put("message_format", format)
                    .put("message_posting_date", postedOnDate).put(
                        "message_title",
                        socialMessagesItemModel?.text.toString()
                    )
            )
            if(isLoggedIn) {
                val isConnected = DeviceDetails.isNetConnected(requireContext())
                if (isConnected) {
                    // The row is removed from a copy of the adapter list before the delete call,
                    // so the UI updates right away. When offline, nothing is removed.
                    val data =
                        ArrayList<SocialCommentItemModel>(commentAdapter.currentList)
                    // position must be a valid index into the adapter's current list, or removeAt
                    // throws.
                    data.removeAt(position)
                    commentAdapter.submitList(data)
                    handleCommentCount(false)
                    hitDeleteCommentAPI(message)
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
        // Passes the adapter's analytics events through fireCommentEvent, so they carry the same
        // community and message attributes.
        val commentFragment = { eventName:String,subType:String ->
            fireCommentEvent(eventName,subType)
        }

        commentAdapter = SocialCommentListAdapter(
            requireContext(),
            prefsInstance,
            isLoggedIn,
            commentFragment
        )
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding?.commentsRv?.apply {
            adapter = commentAdapter
            layoutManager = mLayoutManager
            // Nested scrolling is turned off so the list scrolls with the surrounding
            // NestedScrollView, which is the view scrollToBottom moves.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Posts the trimmed text with the saved name and a user id cut from the saved profile picture
     * URL. The id is the piece after the first "io/": "aio/bio/c" splits into a, b and c and gives
     * "b". Without "io/" the id is empty.
     */
    private fun hitPostCommentAPI() {
        binding?.let { binding ->
            val userName = prefsInstance.get("name", "").toString()
            val profilePicture = prefsInstance.get("profilePic", "").toString()
            val userId = if (profilePicture.contains("io/")) {
                val userIdProvider = profilePicture.split("io/").toTypedArray()
                userIdProvider[1]
            } else {
                ""
            }
            val request = PostCommentRequestBody(
                binding.editComment.text.toString().trim(),
                userName,
                userId
            )
            try {
                viewModel.postComment(
                    communityID, messageID, request
                )

                // Any earlier observer on the shared viewModel.liv is removed before a new one
                // is attached for this post.
                viewModel.liv.removeObservers(viewLifecycleOwner)
                viewModel.liv.observe(viewLifecycleOwner) {
                    if(it?.isSuccessful == true){
                        val data = ArrayList<SocialCommentItemModel>(commentAdapter.currentList)
                        val commentId = it.body()?.data ?: ""
                        // The new row is built before the field is cleared below, because its text
                        // is read from editComment. Its id comes from the response body, or ""
                        // when the body has none. Its user id comes from the saved "userId" value,
                        // not the id sent in the request.
                        val item = SocialCommentItemModel(
                            commentId,
                            binding.editComment.text.toString().trim(),
                            prefsInstance.get("userId", "").toString(),
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.US).apply {
                                // The time is formatted in UTC with milliseconds followed by a
                                // literal "000Z", which gives six fractional digits.
                                timeZone = TimeZone.getTimeZone("UTC")
                            }.format(Date()),
                            prefsInstance.get("name", "").toString(),
                            prefsInstance.get("profilePic", "").toString(),
                        )

                        // The new comment goes at the end of a copy of the list, matching the
                        // newest-last order, and the view then scrolls to it.
                        data.add(item)
                        commentAdapter.submitList(data)
                        scrollToBottom()
                        binding.editComment.text.clear()
                        // Hides the empty state and shows the list, keeping the see-more button as
                        // it was.
                        showHideNoComment(View.GONE, View.VISIBLE, binding.btSeeMoreComments.visibility)
                        handleCommentCount(true)
                        logTree("postComment: Api posted successfully ")
                        logTree("postCommentCommentId: $commentId")
                        fireEvent(
                            "reactions_commentPosted",
                            "click",
                            "user",
                            "commentScreen",
                            socialGetCommunityModel?.local_name.toString(),
                            socialGetCommunityModel?.id.toString(),
                            joinedState,
                            "",
                            messageID,
                            JSONObject().put(
                                "source_location",
                                "commentScreen"
                            )
                                .put(
                                    "community_name",
                                    socialGetCommunityModel?.local_name.toString()
                                ).put(
                                    "community_id",
                                    socialGetCommunityModel?.id.toString()
                                ).put(
                                    "joined_state",
                                    joinedState
                                ).put(
                                    "messageId",
                                    messageID
                                ).put(
                                    "message_tag",
                                    socialMessagesItemModel?.tags.toString()
                                ).put("message_format", format)
                                .put("message_posting_date", postedOnDate)
                                .put(
                                    "message_title",
                                    socialMessagesItemModel?.text.toString()
                                )
                        )
                    }
                    else{
                        logTree("postComment: ${it?.message()}")
                    }
                }
            } catch (e: java.lang.Exception) {
                logTree("postComment: error sending")
            }
        }
    }

    /**
     * Fills the post header, text, counts and media from the message. The toggles change only when
     * reactions is present.
     */
    private fun loadData(socialMessagesItemModel: SocialMessagesChildEntity) {
        binding?.let {
            it.reactionCountLl.visibility = View.VISIBLE
            val text = socialMessagesItemModel.text
            it.postText.setText(text)
            it.ivAuthorImage.loadImageNormal(socialMessagesItemModel.author_profile_picture)
            socialMessagesItemModel.reactions?.let { reactions ->
                toggleHeart = reactions.heart
            }
            socialMessagesItemModel.reactions?.let { reactions ->
                toggleNamaste = reactions.namaste
            }
            it.authorName.text = socialMessagesItemModel.author_name

            // The post date is shown and also kept in postedOnDate for analytics.
            socialMessagesItemModel.posted_on?.let { posteddate->
                postedOnDate = showHindiDate(posteddate, requireContext())
                it.postDate.text = postedOnDate
            }


            // A null or zero count shows the bare label and leaves the field unchanged. A positive
            // count is stored in the field and shown as a number before the label.
            if (socialMessagesItemModel.reaction_count?.heart == null || socialMessagesItemModel.reaction_count?.heart == 0) {
                it.heartCount.text = resources.getString(R.string.like_text)
            } else {
                socialMessagesItemModel.reaction_count?.heart?.let { heartcnt->
                    heartCount=heartcnt
                    binding?.heartCount?.text =
                        heartCount.numberFormatter() + " " + resources.getString(R.string.like_text)
                }
            }
            if (socialMessagesItemModel.reaction_count?.namaste == null || socialMessagesItemModel.reaction_count?.namaste == 0) {
                it.namasteCount.text = resources.getString(R.string.namaste_text)
            } else {
                socialMessagesItemModel.reaction_count?.namaste?.let { nsteCnt->
                    namasteCount=nsteCnt
                    binding?.namasteCount?.text =
                        namasteCount.numberFormatter() + " " + resources.getString(R.string.namaste_text)
                }
            }
            if (socialMessagesItemModel.comment_count == null || socialMessagesItemModel.comment_count == 0) {
                it.commentCount.text = resources.getString(R.string.comment_text)
            } else {
                socialMessagesItemModel.comment_count?.let { comment_count->
                    commentCount=comment_count
                    binding?.commentCount?.text =
                        commentCount.numberFormatter() + " " + resources.getString(R.string.comment_text)
                }
                }



            showHeartNamaste()
            // When attachments is non-null but has_attachment is not true, both media layouts keep
            // their current visibility.
            val attachmentSize = socialMessagesItemModel.attachments?.size
            if (attachmentSize == null) {
                binding?.postImage?.visibility = View.GONE
                binding?.multipleImageLl?.visibility = View.GONE
            } else {
                if (socialMessagesItemModel.has_attachment == true) {
                    // Four or more attachments fill the 2x2 grid and ignore any extra ones.
                    // Exactly two hides the second row. Exactly one uses the single large image.
                    // Exactly three hides the fourth slot. Zero hides both layouts.
                    if (socialMessagesItemModel.attachments!!.size >= 4) {
                        binding?.multipleImageLl?.visibility = View.VISIBLE
                        binding?.postImage?.visibility = View.GONE
                        socialMessagesItemModel.attachments!![0]?.path?.let { path ->
                            it.image1.loadImageNormal(path)
                        }
                        socialMessagesItemModel.attachments!![1]?.path?.let { path ->
                            it.image2.loadImageNormal(path)
                        }
                        socialMessagesItemModel.attachments!![2]?.path?.let { path ->
                            it.image3.loadImageNormal(path)
                        }
                        socialMessagesItemModel.attachments!![3]?.path?.let { path ->
                            it.image4.loadImageNormal(path)
                        }
                    } else if (socialMessagesItemModel.attachments!!.size == 2) {
                        binding?.multipleImageLl?.visibility = View.VISIBLE
                        binding?.postImage?.visibility = View.GONE
                        binding?.image3?.visibility = View.GONE
                        binding?.image4?.visibility = View.GONE
                        binding?.innerLl2?.visibility = View.GONE
                        socialMessagesItemModel.attachments!![0]?.path?.let { path ->
                            it.image1.loadImageNormal(path)
                        }

                        socialMessagesItemModel.attachments!![1]?.path?.let { path ->
                            it.image2.loadImageNormal(path)
                        }
                    } else if (socialMessagesItemModel.attachments!!.size == 1) {
                        binding?.postImage?.visibility = View.VISIBLE
                        binding?.multipleImageLl?.visibility = View.GONE
                        // A single video shows its thumbnail, or its path when the thumbnail is
                        // null or empty, along with the play icon. If both are missing, nothing is
                        // loaded. A single image hides the icon.
                        if (socialMessagesItemModel.attachments!![0]?.type == "VIDEO") {
                            if (socialMessagesItemModel.attachments!![0]?.thumbnail.isNullOrEmpty()) {
                                if (socialMessagesItemModel.attachments!![0]?.path != null) {
                                    it.image.loadImageNormal(
                                        socialMessagesItemModel.attachments!![0]?.path ?: ""
                                    )
                                    binding?.videoIcon!!.visibility = View.VISIBLE
                                }
                            } else {
                                socialMessagesItemModel.attachments!![0]?.let { att ->
                                    att.thumbnail?.let {thmbnail->
                                        it.image.loadImageNormal(thmbnail)
                                        binding?.videoIcon!!.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } else {
                            socialMessagesItemModel.attachments!![0]?.path?.let {  pth->
                                it.image.loadImageNormal(pth)
                                binding?.videoIcon!!.visibility = View.GONE
                            }
                        }
                    } else if (socialMessagesItemModel.attachments!!.size == 3) {
                        binding?.multipleImageLl?.visibility = View.VISIBLE
                        binding?.postImage?.visibility = View.GONE
                        binding?.image4?.visibility = View.GONE
                        socialMessagesItemModel.attachments!![0]?.path?.let { path ->
                            it.image1.loadImageNormal(path)
                        }
                        socialMessagesItemModel.attachments!![1]?.path?.let { path ->
                            it.image2.loadImageNormal(path)
                        }
                        socialMessagesItemModel.attachments!![2]?.path?.let { path ->
                            it.image3.loadImageNormal(path)
                        }
                    } else {
                        binding?.postImage?.visibility = View.GONE
                        binding?.multipleImageLl?.visibility = View.GONE
                    }
                }
            }
            // The expand and collapse labels of postText come from string resources.
            it.postText.setTrimExpandedText(resources.getString(R.string.see_less))
            it.postText.setTrimCollapsedText(resources.getString(R.string.see_more))
        }
    }

    /**
     * Replaces the list with this page; an empty response changes nothing. A full page of
     * limitSize shows the see-more button, and a shorter page leaves it as it was. Example with
     * limitSize 10: 10 comments show the button, 7 do not change it. The response is reversed, so
     * its last item appears first.
     */
    private fun populateData(response: List<SocialCommentItemModel>, isLoadMore: Boolean) {
        if (response.isNotEmpty()) {
            if (response.size == limitSize) {
                showHideAddCommentButton(View.VISIBLE)
            }
            commentList.clear()
            commentList.addAll(response.reversed())
            commentAdapter.submitList(commentList)
            if (!isLoadMore) {
                scrollToBottom()
            }
        }
    }

    /**
     * Called once from onViewCreated. It starts the message detail, comment and community profile
     * requests. They run independently, so comments or the impression event may arrive before the
     * message. The impression fires on every profile SUCCESS that has data.
     */
    fun setData(limit: Int, isLoadMore: Boolean = false) {
        binding?.let { binding ->
            viewModel.getMessageDetail(communityID, messageID, deeplink)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        ResourceStatus.ERROR -> {
                            binding.shimmerFrameLayout.stopShimmer()
                            binding.shimmerFrameLayout.visibility = View.GONE
                        }
                        ResourceStatus.LOADING -> {
                            binding.shimmerFrameLayout.startShimmer()
                        }
                        ResourceStatus.SUCCESS -> {
                            binding.shimmerFrameLayout.stopShimmer()
                            binding.shimmerFrameLayout.visibility = View.GONE
                            // A SUCCESS that has no message leaves the screen without post data.
                            it.data?.message?.let { message ->
                                this.socialMessagesItemModel = message
                                messageID = message.id
                                // A null or empty attachments list gives no first item here.
                                // When there are no attachments, image stays "" and the share
                                // button takes the text-only path.
                                image = message.attachments?.firstOrNull()?.path ?: ""
                                shareText = message.message_share_text ?: ""
                                loadData(socialMessagesItemModel = message)
                            }
                        }
                    }
                }
            getComments(limit, isLoadMore)
            communityApi {
                fireEvent(
                    "community_postPage_impression",
                    "impression",
                    "user",
                    socialGetCommunityModel?.local_name.toString(),
                    socialGetCommunityModel?.id.toString(),
                    source,
                    joinedState,
                    attrs = JSONObject().put(
                        "source_location",
                        source
                    ).put(
                        "community_name",
                        socialGetCommunityModel?.local_name.toString()
                    ).put(
                        "community_id",
                        socialGetCommunityModel?.id.toString()
                    ).put(
                        "joined_state",
                        joinedState
                    ).put(
                        "messageId",
                        messageID
                    ).put(
                        "message_tag",
                        socialMessagesItemModel?.tags.toString()
                    ).put(
                        "message_format",
                        format
                    )
                        .put("message_posting_date", postedOnDate)
                        .put(
                            "message_title",
                            socialMessagesItemModel?.text.toString()
                        )
                )
            }
        }
    }

    /**
     * Requests page currentPage and puts the result above the comments on screen, reversed like
     * the first page. Example: a list [c, d] and a page [x, y] become [y, x, c, d]. A response
     * without a comment list hides the see-more button; a short list does not.
     */
    private fun loadMore() {
        val observer = Observer<Resource<SocialCommentListResponse?>> {
            when (it.status) {
                ResourceStatus.ERROR -> {
                    // On ERROR, comments carried with the error replace the whole list through
                    // populateData instead of being added at the top.
                    it.data?.comments?.let {
                        populateData(it, true)
                    }
                }

                ResourceStatus.LOADING -> {
                    binding?.progressBar?.visibility = View.VISIBLE

                }

                ResourceStatus.SUCCESS -> {
                    binding?.progressBar?.visibility = View.GONE
                    if (it?.data?.comments == null) {
                        showHideAddCommentButton(View.GONE)
                    }
                    it.data?.comments?.let { data ->
                        val data1 = ArrayList<SocialCommentItemModel>(commentAdapter.currentList)
                        data1.addAll(0, data.reversed())
                        commentAdapter.submitList(data1)
                    }
                }
            }
        }
        binding?.let {
            viewModel.getCommentList(communityID, messageID, currentPage )
                .observe(
                    viewLifecycleOwner,
                    observer
                )
        }
    }

    /**
     * Loads the community profile and copies membership, id and share fields into the fragment
     * before calling successCallBack. The callback runs on every SUCCESS emission that has data,
     * not only the first; an ERROR only hides the progress bar.
     */
    private fun communityApi(successCallBack:()->Unit = {}) {
        binding?.let { binding ->
            socialProfileViewModel.getCommunityProfile(communityID)
                .observe(viewLifecycleOwner) {
                    when (it.status) {
                        ResourceStatus.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        ResourceStatus.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            it.data?.let {
                                socialGetCommunityModel = it
                                subscribed = it.subscribed
                                communityID = it.id
                                profileImage = it.profile_attachment_url.toString()
                                profileShareText = it.community_share_text.toString()
                                successCallBack()
                            }
                        }
                        ResourceStatus.ERROR -> {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
        }
    }

    /**
     * Joins the community and runs successCallBack only on a successful response. As in the delete
     * flow, the held result is captured before the request and skipped by the new observer.
     * social_first_session is set to true when isSubscribed() returns false. The callback runs
     * before the community_joined event is sent.
     */
    private fun joinCommunityApi(
        communityID: String,
        popupSource:String,
        successCallBack: () -> Unit = {},

        ) {
        try {
            val earlierJoin = viewModel.livJoin.value
            viewModel.livJoin.removeObservers(viewLifecycleOwner)
            viewModel.joinCommunity(communityID)
            viewModel.livJoin.observe(viewLifecycleOwner) {
                if (it === earlierJoin) return@observe
                if (it.isSuccessful) {
                    logTree("joinCommunity: Api posted successfully ")
                    if(!socialProfileViewModel.isSubscribed()) {
                        prefsInstance.put("social_first_session", true)
                    }
                    successCallBack()
                    // The category names are sent as a bracketed list such as "[a, b]".
                    val categoryList = ArrayList<String>()
                    socialGetCommunityModel?.categories?.forEach {
                        categoryList.add(it.name.toString())
                    }
                    fireEvent(
                        "community_joined",
                        "",
                        "app",
                        popupSource,
                        socialGetCommunityModel?.local_name.toString(),
                        socialGetCommunityModel?.id.toString(),
                        categoryList.toString(),
                        "",
                        "",
                        JSONObject().put("source_location", popupSource)
                            .put(
                                "community_name",
                                socialGetCommunityModel?.local_name.toString()
                            ).put(
                                "community_id",
                                socialGetCommunityModel?.id.toString()
                            ).put(
                                "Community_tag_name",
                                categoryList.toString()
                            )
                    )
                } else {
                    logTree("joinCommunity: ${it.message()}")
                }
            }
        } catch (e: java.lang.Exception) {
            logTree("joinCommunity: error sending")
        }
    }

    private fun observeLogin(callBack: () -> Unit) {
        // This observer stays attached for the whole view lifecycle. Every later emission of true
        // runs the callback again, and each call to observeLogin adds another observer. A value
        // already true when it is registered, from an earlier login, is skipped.
        var stale = mainViewModel.isLoginFinished.value == true
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner) { finished ->
            if (stale) {
                stale = false
            } else if (finished == true) {
                callBack()
            }
        }
    }

    /**
     * Opens the login sheet with the join title and subtitle, but only while
     * checkCurrentDestinationFragment returns true for this screen.
     */
    private fun redirectToLogin() {
        if (findNavController().checkCurrentDestinationFragment(R.id.socialCommentsFragment))
            findNavController().navigate(
                R.id.action_socialCommentsFragment_to_loginBottomSheet2,
                Bundle().apply {
                    putString("subtitle", getString(R.string.social_join_login_subtitle))
                    putString("title", getString(R.string.social_join_login_title))
                }
            )
    }

    /**
     * Expanding or collapsing the post text needs no action here.
     */
    override fun onShowMoreClick(isExpand: Boolean) {

    }

    /**
     * The first value sets the no-comment text and the add-first-comment button, the second sets
     * viewComment and the list, and the third sets the see-more button.
     */
    private fun showHideNoComment(noComment: Int, commentFlow: Int, addCommentBtn: Int) {
        binding?.let { binding ->
            binding.tvNoComment.visibility = noComment
            binding.btAddFirstComment.visibility = noComment
            binding.btSeeMoreComments.visibility = addCommentBtn
            binding.viewComment.visibility = commentFlow
            binding.commentsRv.visibility = commentFlow
        }
    }

    /**
     * Members post at once. Others see the join sheet; after a successful join, the comment is
     * posted and a join result is sent to the fragment manager. When the community profile has not
     * loaded, redirectToJoinCommunityPopup shows nothing and nothing is posted.
     */
    private fun postComment() {
        if (subscribed) {
            postCommentUiRedirection()
        } else {
            redirectToJoinCommunityPopup {
                if (DeviceDetails.isNetConnected(requireContext())) {
                    joinCommunityApi(communityID, "commentPopUp") {
                        subscribed = true
                        postCommentUiRedirection()
                        setFragmentResult(
                            "requestJoinUnJoinProfile",
                            bundleOf("bundle" to true)
                        )
                    }
                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }


    private fun redirectToJoinCommunityPopup(
        successCallback:()->Unit
    ) {
        // The sheet is shown only once the community profile has loaded; successCallback runs from
        // the callback given to showJoinBottomSheetDialog.
        this.socialGetCommunityModel?.let { it ->
            showJoinBottomSheetDialog(
                requireContext(),
                it
            ) {
                successCallback()
            }
        }
    }

    /**
     * Builds one item for each reaction type touched since the screen opened, with its current
     * state. Example: after two heart taps, toggleHeart is back where it started but heartClicked
     * is true, so the heart is still sent with that state.
     */
    private fun reactionApiCall(messageId: String) {
        val data=ArrayList<SocialReactionItem>()
        if(heartClicked)
        data.add(SocialReactionItem(messageId,"heart",toggleHeart))
        if(namasteClicked)
        data.add(SocialReactionItem(messageId,"namaste",toggleNamaste))
        val socialReactionModel= SocialReactionModel(0L, data)
        try {
            viewModel.postReaction(communityID, socialReactionModel)
            viewModel.reactionLiv.observeOnce(viewLifecycleOwner) {
                if(it.isSuccessful){
                    logTree("postReaction: Api posted successfully ")
                }
                else{
                    logTree("postReaction: ${it.message()}")
                }
            }

        } catch (e: java.lang.Exception) {
            logTree("postReaction: error sending")
        }
    }



    private fun postCommentUiRedirection(){
        // Posting needs a connection. When offline, only a toast is shown and the text stays in
        // the field.
        if (DeviceDetails.isNetConnected(requireContext())) {
            hitPostCommentAPI()
        } else {
            Toast.makeText(
                context,
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    private fun scrollToBottom() {
        binding?.let { binding ->
            binding.nestedScrollView.post {
                binding.nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
        }
    }

    /**
     * The see-more button and viewComment always share one visibility value.
     */
    private fun showHideAddCommentButton(addCommentBtn: Int) {
        binding?.let { it ->
            it.btSeeMoreComments.visibility = addCommentBtn
            it.viewComment.visibility = addCommentBtn
        }
    }

    /**
     * Lists the types of all attachments as a bracketed string, or "[Text]" when there are none.
     * Example: types A and B give "[A, B]"; an attachment with a null type adds "null".
     */
    private val format: String
        get() {
            val listOfMediaType = ArrayList<String>()
            socialMessagesItemModel?.attachments?.forEach {
                listOfMediaType.add(it.type.toString())
            }
            if (listOfMediaType.isEmpty()) {
                listOfMediaType.add("Text")
            }
            return listOfMediaType.toString()
        }

    private val joinedState: String
        get() {
            // "Yes" or "No" comes from subscribed, which starts as false and is set by the
            // community profile request and by a join from this screen.
            return if (subscribed) "Yes" else "No"
        }

    /**
     * Category names as a bracketed list; it is "[]" when the profile or its categories are
     * missing.
     */
    private val tagList: String
        get() {
            val list = ArrayList<String>()
            socialGetCommunityModel?.categories?.forEach {
                list.add(it.name.toString())
            }
            return list.toString()
        }

    /**
     * org.json drops a key whose value is null, so before the profile loads only
     * Community_tag_name is set.
     */
    fun mixpanelProps() = JSONObject()
        .put("community_name", socialGetCommunityModel?.local_name)
        .put("community_id", socialGetCommunityModel?.id)
        .put("Community_tag_name", tagList)

    /**
     * Sends the event through analyticsInstance with the page "communityInfo_page" and the tab
     * "socialTab". The six attributes are positional, so each call site decides what each slot
     * holds; attrs goes as the mixpanel payload.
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
        attrs: JSONObject? = null
    ) {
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
            mixpanel = attrs
        )
    }

}
