/*
 * Shows the side menu: a collapsible header that switches between a logged-out login prompt and a
 * logged-in profile summary, a RecyclerView of menu items fed to NavigationAdapter, a help footer
 * and a retry view for failed loads. Loads start from MainViewModel-style calls to
 * MenuNewViewModel.loadMenu in hitMenuAPI, triggered by the language-mode observer, profile edits,
 * the retry button and drawerOpened. Results reach handleMenuResponse, which drives the shimmer,
 * the retry view, the adapter list, the footer and checkForLogin. profileCompleted is re-read from
 * preferences at the start of every load, and englishModeEnable keeps the last language-mode
 * value. Clicks route into MainActivity navigation and analytics, and the fragment is the
 * adapter's NavigationCallback, so item clicks, shares and deep links come back through the
 * overrides at the end.
 */
package com.fennevia.v2.menuNew.ui.screen

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.NavigationDrawerFragmentBinding
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.appbar.AppBarLayout
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.GlobalObservers
import com.fennevia.helper.Utils
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.language.utils.LocalizeManager
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.closeDrawer
import com.fennevia.v2.main.handleNavigation
import com.fennevia.v2.main.navController
import com.fennevia.v2.main.navigateToEditProfile
import com.fennevia.v2.menuNew.NavigationCallback
import com.fennevia.v2.menuNew.data.model.Footer
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.menuNew.data.model.MenuLoggedInItem
import com.fennevia.v2.menuNew.data.model.MenuLoginHeader
import com.fennevia.v2.menuNew.ui.adapter.NavigationAdapter
import com.fennevia.v2.menuNew.ui.viewmodel.MenuNewViewModel
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import navgraph.GlobalNavDirections
import java.util.HashMap

class NavigationDrawerFragment : BaseFragment<NavigationDrawerFragmentBinding>(),
    NavigationCallback {

    /**
     * Created in initRv and lateinit, so handleMenuResponse depends on initRv having run before
     * any menu response arrives; onViewCreated calls initRv first for that reason.
     */
    private lateinit var navigationAdapter: NavigationAdapter
    val prefsInstance by inject<AppPreferences>()
    private val remoteConfigDatabase by inject<RemoteConfigDatabaseProvider>()
    /**
     * Set to true on the first SUCCESS that carries non-null data. After that, an empty menu list
     * no longer brings up the retry view.
     */
    var dataLoaded = false
    val utils = Utils()
    private val menuNewViewModel by activityViewModel<MenuNewViewModel>()
    private val appDatabase by inject<AppDatabaseProvider>()
    private val localizeManager by inject<LocalizeManager>()

    /**
     * Passed to loadMenu. It is false when the stored language row or its flag is null.
     */
    private var englishModeEnable = false

    /**
     * Cached from the isProfileCompleted preference in hitMenuAPI and drawerOpened. It chooses
     * between the see-profile and complete-profile texts and sets the profile status sent with
     * analytics.
     */
    private var profileCompleted = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NavigationDrawerFragmentBinding {
        return NavigationDrawerFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * binding is cleared before super so that every binding?.let block below becomes a no-op once
     * the view is gone. The false posted here mirrors the true posted at the end of onViewCreated.
     */
    override fun onDestroyView() {
        binding = null
        menuNewViewModel.navigationDrawerLoaded.postValue(false)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("menu")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRv runs before the observers are registered so that navigationAdapter exists before
        // any menu response can reach handleMenuResponse.
        initRv() // rv head
        onClick() // setting on click for image and tv
        transitionChange()
        // Starting the language-mode observer is what triggers the first menu load; there is no
        // direct hitMenuAPI call here.
        getLanguageMode()
        observeProfileChanges()
        menuNewViewModel.navigationDrawerLoaded.postValue(true)
        binding?.logInCL?.let { logInCL ->
            try {
                // The logo is made visible only if its background can be set; any exception while
                // setting it hides the view instead.
                logInCL.tcLogo.setBackgroundResource(R.drawable.truecaller_small)
                logInCL.tcLogo.visibility = View.VISIBLE
            } catch (e: Exception) {
                logInCL.tcLogo.visibility = View.GONE
            }
        }
    }

    private fun observeProfileChanges() {
        // The observer is tied to the view lifecycle and is removed when the view is destroyed.
        // hitMenuAPI still guards on isAdded and the call is wrapped in try.
        GlobalObservers.isProfileEdited.observe(viewLifecycleOwner) { changed ->
           if (changed){
               try {
                   hitMenuAPI()
               }catch (e:Exception){

               }

           }
        }
    }

    private fun getLanguageMode() {
        // Every emission of the stored language row, the first one included, records the new mode
        // and reloads the menu with it.
        remoteConfigDatabase.getMultiLanguageDao().getAll().observe(viewLifecycleOwner) {
            englishModeEnable = it?.language_mode?.enabled ?: false
            hitMenuAPI()
        }
    }

    private fun initRv() {
        binding?.let { b ->
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            b.recyclerView.layoutManager = layoutManager

            b.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    val scrollBounds = Rect()
                    recyclerView.getGlobalVisibleRect(scrollBounds)
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            // The adapter gets this fragment as its NavigationCallback, together with the injected
            // analytics, preferences, database and localization helpers.
            navigationAdapter = NavigationAdapter(
                this,
                analyticsInstance,
                prefsInstance,
                appDatabase,
                localizeManager
            )
            b.recyclerView.adapter = navigationAdapter
        }
    }

    private fun onClick() {
        binding?.let { b ->
            val logInCL = b.logInCL
            // The expanded login button and the collapsed toolbar call-to-action both log the
            // click area "login_button" before starting login.
            logInCL.openLogIn.setOnClickListener { handleLoginButtonClick(it) }
            logInCL.logInProfile.setOnClickListener { handleGoToProfileClick(it) }

            val loggedInLayout = b.loggedInLayout
            loggedInLayout.profileLayout.setOnClickListener { handleProfilePicClick(it) }
            b.toolbar.findViewById<FrameLayout>(R.id.login_collapsed)
                .setOnClickListener { handleSignInCtaClick(it) }
            b.toolbar.findViewById<FrameLayout>(R.id.rlToolbar)
                .setOnClickListener { handleProfileSectionClick(it) }
            b.toolbar.findViewById<FrameLayout>(R.id.frame_profile_pic_collapsed)
                .setOnClickListener { handleEditIconClick(it) }
            logInCL.editIcon.setOnClickListener { handleEditProfileClick(it) }
            loggedInLayout.ivEditProfile.setOnClickListener { handleEditCollapsedClick(it) }
            loggedInLayout.profileStatus.setOnClickListener { handleUsernameClick(it) }
            b.noInternetStateLayout.retryButton.setOnClickListener { handleRetryMenuClick(it) }
            b.footerLayout.setOnClickListener {
                handleHelpCentreClick(it)
            }
        }
    }

    /**
     * These handlers are function-typed properties, initialized when the fragment is constructed,
     * so they already exist when onClick wires them up in onViewCreated. Their View argument is
     * not used.
     */
    private val handleGoToProfileClick: (View) -> Unit = { view -> goToProfile() }
    private val handleLoginButtonClick: (View) -> Unit = { view -> sendProfileClickEvent("login_button"); doLogin() }

    private val handleProfilePicClick: (View) -> Unit = { view -> goToProfile() }

    /**
     * Logs the click, then builds FAQ options with contact-us enabled and categories shown as a
     * grid. It restricts contact-us to a single topic tag, opens the FAQ screen and closes the
     * drawer.
     */
    private val handleHelpCentreClick: (View) -> Unit = { view ->
        val helpCentreClick = {
            fireStatsEvent("menu_help_centre")

            val options = FaqOptions()
                .showContactUsOnFaqScreens(true)
                .showFaqCategoriesAsGrid(true)

            val topicTag = prefsInstance.getString("freshchat_topic_tag", "")
            val effectiveTopicTag = if (topicTag.isNullOrEmpty()) "sri_mandir_support_v2" else topicTag
            options.filterContactUsByTags(listOf(effectiveTopicTag), "")
            options.shouldShowContactUsOnFaqNotHelpful()

            Freshchat.showFAQs(requireContext(), options)
            closeDrawer()
        }
        helpCentreClick()
    }

    private val handleUsernameClick: (View) -> Unit = { view -> sendProfileClickEvent("username"); goToProfile() }

    private val handleEditProfileClick: (View) -> Unit = { view -> gotoEditFragment() }
    private val handleProfileSectionClick: (View) -> Unit = { view -> goToProfile() }
    private val handleEditIconClick: (View) -> Unit = { view -> gotoEditFragment() }

    private val handleRetryMenuClick: (View) -> Unit = { view -> hitMenuAPI() }
    private val handleEditCollapsedClick: (View) -> Unit = { view -> gotoEditFragment() }

    private val handleSignInCtaClick: (View) -> Unit = { view -> sendProfileClickEvent("login_button"); doLogin() }

    /**
     * The three item handlers share one shape: log a distinct event, follow the item's CTA deep
     * link and close the drawer. A missing deep link becomes an empty string, which is parsed and
     * still passed to safeNavigateToDeepLink.
     */
    private val handleAttendanceItemClick: (MenuLoggedInItem) -> Unit = { item ->
        fireStatsEvent("menu_total_attendance")
        val deeplink = item.cta?.action_attr?.deeplink ?: ""
        val deeplinkUri = Uri.parse(deeplink)
        safeNavigateToDeepLink(deeplinkUri)
        closeDrawer()
    }

    private val handleEarnItemClick: (MenuLoggedInItem) -> Unit = { item ->
        fireStatsEvent("menu_earnSection")
        val deeplink = item.cta?.action_attr?.deeplink ?: ""
        val deeplinkUri = Uri.parse(deeplink)
        safeNavigateToDeepLink(deeplinkUri)
        closeDrawer()
    }

    private val handleLevelItemClick: (MenuLoggedInItem) -> Unit = { item ->
        fireStatsEvent("menu_levelSection")
        val deeplink = item.cta?.action_attr?.deeplink ?: ""
        val deeplinkUri = Uri.parse(deeplink)
        safeNavigateToDeepLink(deeplinkUri)
        closeDrawer()
    }

    // Main observer handler
    private val handleMenuResponse: (Resource<MenuDataModel>) -> Unit = { resource ->
        binding?.let { b ->
            val noInternetStateLayout = b.noInternetStateLayout
            val shimmerFrameLayout = b.shimmerFrameLayout

            // LOADING hides the retry view and starts the shimmer. Any status other than the three
            // handled here is ignored.
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    noInternetStateLayout.root.visibility = View.GONE
                    shimmerFrameLayout.visibility = View.VISIBLE
                    shimmerFrameLayout.startShimmer()
                }
                ResourceStatus.SUCCESS -> {
                    // The data-load trace started in hitMenuAPI ends here. The render trace then
                    // covers everything up to stopRenderTrace at the end of this branch. The ERROR
                    // branch stops neither trace.
                    stopDataLoadTrace()
                    startRenderTrace()
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE

                    // A non-empty list hides the retry view. An empty or null list shows it only
                    // before the first successful load. For example, a first response with
                    // menu_items = [] shows retry, but the same response after an earlier success
                    // keeps it hidden.
                    if (!resource.data?.menu_items.isNullOrEmpty()) {
                        noInternetStateLayout.root.visibility = View.GONE
                    } else if (!dataLoaded) {
                        noInternetStateLayout.root.visibility = View.VISIBLE
                    } else {
                        noInternetStateLayout.root.visibility = View.GONE
                    }

                    resource.data?.let {
                        dataLoaded = true
                        // A null list or null footer leaves the earlier adapter contents or footer
                        // in place. checkForLogin runs whenever data is non-null.
                        if (it.menu_items != null) {
                            navigationAdapter.submitList(it.menu_items)
                        }
                        if (it.menu_footer != null) {
                            setFooterData(it.menu_footer)
                        }
                        checkForLogin(resource.data)
                    }
                    stopRenderTrace()
                }
                // ERROR keeps the current list, footer and header unchanged and only swaps the
                // shimmer for the retry view.
                ResourceStatus.ERROR -> {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    noInternetStateLayout.root.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    fun hitMenuAPI() {
        // Without this check, viewLifecycleOwner and requireContext would throw once the
        // fragment is detached.
        if (!isAdded) return

        startDataLoadTrace()

        // Refreshed before loading so that setLoggedInData, reached through the response handler,
        // reads the current value.
        profileCompleted = prefsInstance.getBoolean("isProfileCompleted")

        // The result is observed with the view lifecycle, so responses stop arriving after
        // onDestroyView. The handler may see LOADING followed by SUCCESS or ERROR.
        menuNewViewModel.loadMenu(englishModeEnable).observe(viewLifecycleOwner, handleMenuResponse)
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and -totalScrollRange when it is
     * fully collapsed, so seekPosition counts the pixels still left to collapse.
     */
    private fun transitionChange() {
        binding?.let { b ->
            b.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val seekPosition = verticalOffset +
                    (appBarLayout?.totalScrollRange ?: 0)
                val dpToPx = DeviceDetails.dpToPx(requireContext(), 5)
                // The toolbar appears only within the last 5 dp of collapse. Example: range 600
                // px, offset -598 gives seekPosition 2; at 2 px per dp the threshold is 10 px, so
                // the toolbar is visible.
                if (seekPosition >= dpToPx) {
                    b.toolbar.setVisibility(View.INVISIBLE);
                } else {
                    b.toolbar.setVisibility(View.VISIBLE);
                }
            })
        }
    }

    /**
     * The expression body returns the binding, or null, from apply; no caller uses it. A missing
     * icon URL loads an empty string, and the button is shown only when button_text is non-empty.
     */
    private fun setFooterData(footer: Footer?) = binding?.apply {
        icon.loadImageSvgOrNormal(footer?.icon_url ?: "")
        title.text = footer?.title
        subTitle.text = footer?.subtitle
        if (!footer?.button_text.isNullOrEmpty()) {
            newButton.visibility = View.VISIBLE
            newButton.text = footer?.button_text
        }else{
            newButton.visibility=View.GONE
        }
    }

    /**
     * Which header is visible comes from utils.isUserLogged at render time, not from the response.
     * The response only supplies the content for the header being shown.
     */
    private fun checkForLogin(data: MenuDataModel?) {
        binding?.let { b ->
            val loggedIn = utils.isUserLogged()
            val logInCL = b.logInCL
            val loggedInLayout = b.loggedInLayout

            if (loggedIn) {
                loggedInLayout.root.visibility = View.VISIBLE
                logInCL.root.visibility = View.GONE

                data?.menu_logged_in_header?.let {
                    setLoggedInData(it)
                }
            } else {
                loggedInLayout.root.visibility = View.GONE
                logInCL.root.visibility = View.VISIBLE


                // The logged-out collapsed avatar is 32 dp with a placeholder image;
                // setLoggedInData resizes it to 54 dp with the user's photo.
                b.ivProfile.layoutParams.width = DeviceDetails.dpToPx(requireContext(), 32)
                b.ivProfile.layoutParams.height = DeviceDetails.dpToPx(requireContext(), 32)
                b.ivProfile.setImageResource(R.drawable.ic_menu_user)
                b.ivEditCollapsed.setImageResource(R.drawable.ic_edit_profile)
                val priyaBhakt = getString(R.string.priya_bhakt_text)
                b.toolbarUsername.text = priyaBhakt
                b.loginSubtitle.text = getString(R.string.see_profile_text)
                b.ivChevron.visibility = View.GONE
                b.loginCtaCollapsed.visibility = View.VISIBLE

                // A null menu_login keeps the default collapsed texts set just above. Otherwise
                // setLoginData overwrites toolbarUsername and loginSubtitle.
                data?.menu_login?.let {
                    setLoginData(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLoginData(menuLogin: MenuLoginHeader) {
        binding?.let { b ->
            val logInCL = b.logInCL
            logInCL.loginButton.text = menuLogin.login_button_text
            logInCL.logInCta.text = menuLogin.default_title

            // Turns the two-character sequence backslash-n in the server text into real line
            // breaks before any span index is computed.
            val textWithMudraReplaced = menuLogin.default_subtitle?.replace("\\n", "\n")
            val builder: SpannableStringBuilder = SpannableStringBuilder(textWithMudraReplaced ?: "")

            val modalTitleTextView = logInCL.logInSubtitle
            val errorIcon: Drawable? =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_mudra_extra_small)

            // The "%%" marker in the subtitle is covered by the mudra icon
            if (errorIcon != null) {
                // The icon is sized as a square of the TextView's line height so it sits inline
                // with the text.
                errorIcon.setBounds(0, 0, (modalTitleTextView.lineHeight), modalTitleTextView.lineHeight)
                val lines = textWithMudraReplaced?.split("%%")

                // The span offsets are taken from the same text the builder holds, after
                // line-break replacement.
                val firstTagIndex = lines?.get(0)?.length ?: 0
                // Example: "Earn %% daily" splits into "Earn " and " daily". The span starts at 5
                // and ends at 7, covering exactly the two marker characters.
                var endTagIndex = firstTagIndex + 2
                // Without a "%%", the first split piece is the whole text, so the end index passes
                // the length and no span is set. A "%%" at the very end is also skipped, because
                // the length then equals the end index.
                if ((textWithMudraReplaced?.length ?: 0) > endTagIndex)
                    builder.setSpan(
                        ImageSpan(errorIcon),
                        firstTagIndex,
                        endTagIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
            }
            // The SPANNABLE buffer type keeps the image span attached to the text.
            modalTitleTextView.setText(builder, TextView.BufferType.SPANNABLE)
            // The collapsed toolbar texts come from the same login header as the expanded card.
            b.toolbarUsername.text = menuLogin.collapse_title
            b.loginSubtitle.text = menuLogin.collapse_subtitle
            b.loginCtaCollapsed.text = menuLogin.collapse_login_button_text
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLoggedInData(menuLoggedInHeader: List<MenuLoggedInItem>) {
        binding?.let { b ->
            val name = prefsInstance.getString("name", "").toString()
            val profilePic = prefsInstance.getString("profilePic", "").toString()
            val collapsedTitle = getString(
                if (profileCompleted) R.string.see_profile_text else R.string.complete_profile_text
            )

            val loggedInLayout = b.loggedInLayout
            loggedInLayout.userName.text = name
            val ivProfile = loggedInLayout.profilePic
            // The expanded avatar is 56 dp and the collapsed toolbar avatar below is 54 dp; both
            // load the same picture.
            ivProfile.layoutParams.width = DeviceDetails.dpToPx(requireContext(), 56)
            ivProfile.layoutParams.height = DeviceDetails.dpToPx(requireContext(), 56)
            ivProfile.loadSmallSquareImage(profilePic)

            val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.iv_edit_profile)
            loggedInLayout.editIcon.setImageDrawable(drawable)
            loggedInLayout.profileStatus.text = collapsedTitle

            b.toolbarUsername.text = name

            val ivProfileCollapsed = b.ivProfile
            ivProfileCollapsed.layoutParams.width = DeviceDetails.dpToPx(requireContext(), 54)
            ivProfileCollapsed.layoutParams.height = DeviceDetails.dpToPx(requireContext(), 54)
            ivProfileCollapsed.loadSmallSquareImage(profilePic)

            b.loginSubtitle.text = collapsedTitle
            b.loginCtaCollapsed.visibility = View.GONE
            b.ivChevron.visibility = View.VISIBLE
            val editDrawable =
                AppCompatResources.getDrawable(requireContext(), R.drawable.iv_edit_profile)
            b.ivEditCollapsed.setImageDrawable(editDrawable)
            // An empty list hides the items container; otherwise it is shown and each item fills a
            // fixed slot by type.
            if (menuLoggedInHeader.isEmpty()) {
                loggedInLayout.itemsContainer.visibility = View.GONE
            }

            if (menuLoggedInHeader.isNotEmpty()) {
                loggedInLayout.itemsContainer.visibility = View.VISIBLE
                // Each recognised type fills one of three fixed frames, and other types are
                // skipped. A later item of the same type overwrites the earlier item's views and
                // click listener.
                menuLoggedInHeader.forEach { item ->
                    when (item.type) {
                        "mudra" -> {
                            loggedInLayout.frameAttendance.visibility = View.VISIBLE
                            loggedInLayout.image1.loadImageSvgOrNormal(item.icon_url ?: "")
                            loggedInLayout.attendanceSubtitle.text = item.subtitle
                            val title = item.title
                            val attendanceTitle = loggedInLayout.attendanceTitle
                            attendanceTitle.text = title
                            try {
                                // A null or unparsable colour code throws and is swallowed,
                                // leaving the title's current colour.
                                attendanceTitle.setTextColor(Color.parseColor(item.text_colour_code))
                            } catch (e: Exception) {
                            }
                            // Clicks on this frame go through handleEarnItemClick, so they log
                            // menu_earnSection.
                            loggedInLayout.frameAttendance.setOnClickListener {
                                handleEarnItemClick(item)
                            }
                        }
                        "chakra" -> {
                            loggedInLayout.frameEarnings.visibility = View.VISIBLE
                            loggedInLayout.image2.loadImageSvgOrNormal(item.icon_url ?: "")
                            loggedInLayout.earningsSubtitle.text = item.subtitle
                            val title = item.title
                            val earningsTitle = loggedInLayout.earningsTitle
                            earningsTitle.text = title
                            try {
                                earningsTitle.setTextColor(Color.parseColor(item.text_colour_code))
                            } catch (e: Exception) {}
                            // Clicks on this frame go through handleLevelItemClick, so they log
                            // menu_levelSection.
                            loggedInLayout.frameEarnings.setOnClickListener {
                                handleLevelItemClick(item)
                            }
                        }
                        "achievements" -> {
                            loggedInLayout.frameProfile.visibility = View.VISIBLE
                            loggedInLayout.image3.loadImageSvgOrNormal(item.icon_url ?: "")
                            loggedInLayout.profileSubtitle.text = item.subtitle
                            val title = item.title
                            val profileTitle = loggedInLayout.profileTitle
                            profileTitle.text = title
                            try {
                                profileTitle.setTextColor(Color.parseColor(item.text_colour_code))
                            } catch (e: Exception) {
                            }
                            // Clicks on this frame go through handleAttendanceItemClick, so they
                            // log menu_total_attendance.
                            loggedInLayout.frameProfile.setOnClickListener {
                                handleAttendanceItemClick(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the user is already logged in. It is also a silent no-op when the context
     * is not a MainActivity.
     */
    private fun doLogin() {
        if (utils.isUserLogged()) return
        try {
            val mainActivity = context as? MainActivity
            mainActivity?.handleNavigation(createLoginOrProfileDeeplink("login"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike doLogin, this has no login check, and it closes the drawer after navigating.
     */
    private fun goToProfile() {
        try {
            val mainActivity = context as? MainActivity
            mainActivity?.handleNavigation(createLoginOrProfileDeeplink("profile"))
            (context as? MainActivity)?.closeDrawer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logged-in users go to edit profile and the drawer closes. Logged-out users get the login
     * deep link, and the drawer stays open.
     */
    private fun gotoEditFragment() {
        if (utils.isUserLogged()) {
            try {
                val mainActivity = context as? MainActivity
                mainActivity?.navigateToEditProfile()
                (context as? MainActivity)?.closeDrawer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            if (utils.isUserLogged()) return
            try {
                val mainActivity = context as? MainActivity
                mainActivity?.handleNavigation(createLoginOrProfileDeeplink("login"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Read at click time, so it reflects the value cached by the last load or by drawerOpened.
     */
    private fun getProfileCompleted() = if (profileCompleted) "complete" else "incomplete"

    /**
     * The same click area and profile status are sent both as attr1 and attr2 and inside the JSON
     * payload.
     */
    private fun sendProfileClickEvent(clickArea: String) {
        val jsonObject = JSONObject()
        jsonObject.put("profile_status", getProfileCompleted())
        jsonObject.put("click_area", clickArea)

        analyticsInstance.logEvent(
            "menu_profile_section",
            "user",
            "click",
            "menu",
            attr1 = clickArea,
            attr2 = getProfileCompleted(),
            isMixpanelEvent = true,
            mixpanel = jsonObject
        )
    }

    /**
     * Builds an https deep link whose screen query parameter names the target, for example "login"
     * or "profile". The link is passed to MainActivity.handleNavigation.
     */
    private fun createLoginOrProfileDeeplink(iScreen: String): Uri {
        val builder = Uri.Builder()
        builder.scheme("https")
            .authority("app.example")
            .appendPath("app-share")
            .appendPath("")

        builder.appendQueryParameter("screen", iScreen)
        return builder.build()
    }

    /**
     * An empty link opens the referral network screen and stores "menu" as the my_network_source
     * preference. Any other link gets source=menu appended and goes through the nav controller.
     * Nothing happens when the context is not a MainActivity.
     */
    override fun onReferralClick(link: String?) {
        (context as? MainActivity)?.let {mainActivity ->
            closeDrawer()
            if (link.isNullOrEmpty()) {
                val action = GlobalNavDirections.actionGlobalReferralMyNetwork("menu")
                prefsInstance.putString("my_network_source", "menu")
                mainActivity.navController?.navigate(action)
            } else {
                val uri = Uri.parse(link)
                val updatedUri = uri.addUriParameter("source", "menu")
                mainActivity.navController?.safeNavigateToDeepLink(
                    uri = updatedUri,
                    context = requireContext()
                )
            }
        }
    }

    fun drawerOpened() {
        binding?.let { b ->
            val loggedIn = utils.isUserLogged()
            val loggedInLayout = b.loggedInLayout

            // The menu is reloaded only when the shown header disagrees with the login state. For
            // example, a logged-in user with loggedInLayout still GONE triggers hitMenuAPI; a
            // matching state keeps the current content.
            if (loggedIn) {
                if (loggedInLayout.root.visibility == View.GONE) {
                    hitMenuAPI()
                }
            } else {
                if (loggedInLayout.root.visibility == View.VISIBLE) {
                    hitMenuAPI()
                }
            }

            // The profile-completion texts are updated here without a reload.
            profileCompleted = prefsInstance.getBoolean("isProfileCompleted")
            val collapsedTitle = getString(
                if (profileCompleted) R.string.see_profile_text else R.string.complete_profile_text
            )

            loggedInLayout.profileStatus.text = collapsedTitle
            b.loginSubtitle.text = collapsedTitle
            val totalCoin = prefsInstance.getString("total_coins", "")
            // A non-empty total_coins preference replaces the title of the "mudra" frame.
            if (!totalCoin.isNullOrEmpty()) {
                val coins = prefsInstance.getString("total_coins", "")
                loggedInLayout.attendanceTitle.text = coins
            }

            // Resets the header to fully expanded without animation and scrolls the list to the
            // top.
            b.appbarLayout.setExpanded(true, false)
            b.recyclerView.scrollToPosition(0)

            // Logs the menu impression with the profile state and cohort id.
            analyticsInstance.logEvent(
                "menu_impression",
                "user",
                "impression",
                "menu",
                attr1 = if (profileCompleted) "completed" else "incomplete",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("profile_state", if (profileCompleted) "completed" else "incomplete")
                    .put("cohort_id", prefsInstance.getCohortId())
            )
        }
    }

    /**
     * Delegates to MainActivity and is a no-op when the fragment is hosted elsewhere.
     */
    override fun closeDrawer() {
        if (activity is MainActivity) {
            (context as? MainActivity)?.closeDrawer()
        }
    }

    /**
     * Called through NavigationCallback. The category and feature are sent both as attributes and
     * in the JSON payload.
     */
    override fun fireEvent(category: String, feature: String) {
        analyticsInstance.logEvent(
            "menu_feature",
            "user",
            "click",
            "menu",
            attr1 = category,
            attr2 = feature,
            isMixpanelEvent = true,
            mixpanel = JSONObject()
                .put("category", category)
                .put("feature_clicked", feature)
        )
    }

    /**
     * Logs menu_share, then shows the share bottom sheet in this fragment's child fragment
     * manager.
     */
    override fun setOnShareClickListener(shareText: String) {
        analyticsInstance.logEvent(
            "menu_share",
            "user",
            "click",
            "menu"
        )
        val shareScreenBottomSheet = SharingScreenBottomSheetFragment(
            "menu",
            "app_share",
            "1",
            HashMap(),
            "default",
            null,
            null,
            "TEXT",
            false
        )
        shareScreenBottomSheet.show(childFragmentManager, "share_screen")
    }

    override fun deleteAPIHit() {
    }

    /**
     * clearFragmentStack is forwarded as singleTop. The nav controller is looked up from the
     * activity's main nav host.
     */
    override fun safeNavigateToDeepLink(uri: Uri, clearFragmentStack: Boolean) {
        (context as? MainActivity)?.let {mainActivity ->
            val navController = mainActivity.findNavController(R.id.nav_host_fragment_activity_main)
            navController.safeNavigateToDeepLink(
                uri = uri,
                context = requireContext(),
                analyticsInstance = analyticsInstance,
                singleTop = clearFragmentStack
            )
        }
    }

    /**
     * Logs a menu click event in which only the event name changes.
     */
    private fun fireStatsEvent(eventType: String) {
        analyticsInstance.logEvent(
            eventType,
            "user",
            "click",
            "menu"
        )
    }
}
