/*
 * Shows the kundli rewards screen: it loads reward data through KundliVM, fills a card list,
 * header texts and a snack bar, and chooses which floating action button to show. Data flows from
 * viewModel.getKundaliData() into handleKundaliResource and then kundaliSuccess, which submits the
 * cards and sets viewModel.kundaliDetails. The property callback registered in onViewCreated then
 * redraws the header through initUI, while showProgress toggles the progress bar. The floating
 * button comes either from a fixed share setup for global users or from remote-config AppConfig,
 * and onFabClick wires its clicks. Analytics events record impressions, clicks, time spent and
 * exits.
 */
package com.fennevia.v2.kundali.ui.screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.net.toUri
import androidx.databinding.Observable
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialElevationScale
import com.fennevia.R
import com.fennevia.helper.Share
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.helper.Utils
import com.fennevia.v2.abtest.AppConfig
import com.fennevia.v2.abtest.FloatingActionButtonConfig
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadIcon
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import com.fennevia.v2.kundali.ui.adapter.KundliCardAdapter
import com.fennevia.v2.kundali.ui.viewmodel.KundliVM
import databinding.KundliBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences
import fn.AvatarRepository
import network.Resource
import network.ResourceStatus
import timber.log.Timber

/**
 * Implements KundliCardAdapter.ClickListener, so card taps reach onItemClick with the card
 * position.
 */
class KundliFragment : BaseFragment<KundliBinding>(), KundliCardAdapter.ClickListener {
    /**
     * source, action and subScreen start empty and are filled from the navigation arguments in
     * onViewCreated, falling back to "" when an argument is null.
     */
    private var source = ""
    private var action = ""
    private var subScreen = ""
    /**
     * Kept on the fragment instance rather than the view, so it survives the view being rebuilt
     * after returning from the video player, and onViewCreated then ignores the tutorial_video
     * sub-screen.
     */
    private var tutorialVideoOpened = false
    /**
     * Must be created by initRv before getKundaliData runs, because kundaliSuccess calls
     * submitList on it.
     */
    private lateinit var adapter: KundliCardAdapter
    private val remoteConfigDatabase: RemoteConfigDatabaseProvider by inject()

    val viewModel: KundliVM by inject()
    val repo:AvatarRepository by inject()
    private val prefsInstance: AppPreferences by inject()
    /**
     * Read only in onViewCreated, when the arguments are copied into the string fields.
     */
    private val kundaliFragmentArgs by navArgs<KundliFragmentArgs>()

    companion object {
        @JvmStatic
        fun newInstance(source:String):KundliFragment{
            return KundliFragment().apply {
                arguments= Bundle().apply {
                    putString("source",source)
                }
            }
        }

        @JvmStatic
        fun newInstance(source: String, screen: String, action: String): KundliFragment {
            return KundliFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("screen", screen)
                    putString("action", action)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit transition plays when another destination covers this screen, and the reenter
        // transition plays when the screen comes back.
        exitTransition = MaterialElevationScale(true)
        reenterTransition = MaterialElevationScale(false)
        // Only a true "bundle" flag reloads the data. The one-second delay runs before the reload,
        // and the coroutine is tied to the view lifecycle, so it is cancelled if the view
        // is destroyed.
        setFragmentResultListener("request") { requestKey, bundle ->
            val result = bundle.getBoolean("bundle")
            // getBoolean returns false when the key is missing, so a result without the flag is
            // ignored.
            if(result){
                // Fragment result listeners are delivered only once the fragment is at least
                // started, so the view lifecycle owner exists here.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    getKundaliData()
                }
            }
        }
    }

    private fun initRv() {
        // The adapter callback parses the card deeplink and navigates only while kundaliFragment
        // is the current destination, which stops a second tap from navigating again from another
        // screen. Parse or navigation exceptions are swallowed.
        adapter = KundliCardAdapter(this,analyticsInstance, requireContext()) { deeplink ->
            try {
                val uri = Uri.parse(deeplink)
                if (findNavController().checkCurrentDestinationFragment(R.id.kundaliFragment))
                    findNavController().navigate(uri)
            }catch (ex:Exception){}
        }

        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rvContainerKundali?.adapter=adapter
    }

    val utils = Utils()

    /**
     * Turns the progress bar on before loading. The LiveData returned by the view model is
     * observed with the view lifecycle, so results are delivered only while the view is started.
     */
    private fun getKundaliData() {
        viewModel.showProgress.set(true)
        hideNoInternetUI()
        viewModel.getKundaliData().observe(viewLifecycleOwner,::handleKundaliResource)
    }

    /**
     * Any other status, such as loading, leaves the screen as it is. A SUCCESS with null data does
     * nothing, so the progress bar stays visible.
     */
    private fun handleKundaliResource(resource: Resource<KundliRewardsResponse>) {
        when (resource.status) {
            ResourceStatus.SUCCESS -> resource.data?.let { kundaliSuccess(it) }
            ResourceStatus.ERROR -> { kundaliError(resource.message)}
            else -> {}
        }
    }

    /**
     * Every error shows the no-internet layout, whatever the message; the message is only logged.
     */
    private fun kundaliError(message: String?) {
        showNoInternetUI()
        viewModel.showProgress.set(false)

        Timber.e("KundaliError")
        Timber.d("kundaliError: $message")
    }

    @SuppressLint("SetTextI18n")
    private fun kundaliSuccess(data: KundliRewardsResponse) {
        hideNoInternetUI()
        adapter.submitList(data.rewards)
        viewModel.kundaliDetails.set(data)
        // The tutorial_video sub-screen jumps straight to the player once, when data first
        // arrives, with an empty URL when info or video_url is missing.
        if (subScreen == "tutorial_video") {
            val videoUrl = viewModel.kundaliDetails.get()?.info?.video_url ?: ""
            val action = KundliFragmentDirections.actionKundaliFragmentToHomeVideoPlayerFragmentInProfile(
                "",
                "",
                "deeplink",
                videoUrl
            )
            // The flag is set and subScreen is cleared before navigating, so a later success, for
            // example after a retry, does not open the player again.
            tutorialVideoOpened = true
            subScreen = ""
            findNavController().navigate(action)
        }
        viewModel.showProgress.set(false)
        viewModel.showUI.set(true)
        snackBarText()
    }

    @SuppressLint("SetTextI18n")
    private fun initUI() {
        binding?.apply {
            makeKundali.text = viewModel.kundaliDetails.get()?.info?.title
            makeKundali2.text = viewModel.kundaliDetails.get()?.info?.sub_title
            pagesKundali.text = viewModel.kundaliDetails.get()?.info?.messages?.get(0) ?: ""
            jyotishName.text = viewModel.kundaliDetails.get()?.info?.messages?.get(1) ?: ""
            numberOfKundali.text = viewModel.kundaliDetails.get()?.info?.messages?.get(2) ?: ""
            // Snack bar type 2 gets the green background and every other value gets red. The bar
            // is visible only for types 1 and 2, so for example type 3 is red but hidden.
            if (viewModel.kundaliDetails.get()?.snack_bar?.type == 2) {
                snackBar.setBackgroundColor(getColor(requireContext(), R.color.green_snack))
            } else {
                snackBar.setBackgroundColor(getColor(requireContext(), R.color.red_snack))
            }
            if ((viewModel.kundaliDetails.get()?.snack_bar?.type == 1) || (viewModel.kundaliDetails.get()?.snack_bar?.type == 2))
                snackBar.visibility = View.VISIBLE
            else
                snackBar.visibility = View.GONE
            // Runs after the snack bar visibility is set, because setFabMargins reads that
            // visibility to pick the bottom margin.
            setFabMargins(this)
            // setPadding takes pixels: 18 top padding for type 1, 10 otherwise.
            if (viewModel.kundaliDetails.get()?.snack_bar?.type == 1)
                snackBarKundli.setPadding(0, 18, 0, 0)
            else
                snackBarKundli.setPadding(0, 10, 0, 0)
            // This plain text is replaced by snackBarText when the data arrives through
            // kundaliSuccess.
            snackBarKundli.text = viewModel.kundaliDetails.get()?.snack_bar?.message
        }
    }


    /**
     * Sets the click handlers once per view.
     */
    private fun onClickButtons() {
        binding?.apply {
            // The video opens only when info has a non-empty video_url, with "kundli" as the
            // source argument, whereas the automatic tutorial jump passes "deeplink".
            rlKundliVideo.setOnClickListener {
                fireEvent("kundli_infoVideo", "click")
                viewModel.kundaliDetails.get()?.info?.video_url?.let { videoUrl ->
                    if (videoUrl.isNotEmpty()) {
                        try {
                            val action = KundliFragmentDirections.actionKundaliFragmentToHomeVideoPlayerFragmentInProfile(
                                "", "", "kundli", videoUrl
                            )
                            findNavController().navigate(action)
                        } catch (e: Exception) {}
                    }
                }
            }
            // Opens the same share bottom sheet, with the same arguments, as the extended share
            // FAB set up in onFabClick.
            shareKundliWa.setOnClickListener {
                fireEvent("kundli_share", "click", "whatsapp", JSONObject().put("share_platform", "whatsapp"))
                SharingScreenBottomSheetFragment(
                    "kundli", "main_feature", "1", HashMap(), "default",
                    null, null, "TEXT", false, "kundli"
                ).show(childFragmentManager, "share_screen")
            }
            // Retry reruns the full load, which shows the progress bar and hides this layout
            // again.
            noInternetStateLayout.retryButton.setOnClickListener {
                getKundaliData()
            }
            backButton.setOnClickListener {
                viewModel.onBackPressed(it)
            }
        }
    }

    /**
     * Global users always get the WhatsApp-style extended share FAB, and onFabClick(null) leaves
     * the deeplink null. Other users get whatever the remote-config kundli FAB entry says, and the
     * layout is updated each time the config data changes.
     */
    private fun handleOfferingsTabWithRemoteConfig() {
        if (Utils.isGlobalUser(prefsInstance)) {
            binding?.apply {
                fabExtendedShare.setIconResource(R.drawable.ic_whatapp_share)
                fabExtendedShare.visibility = View.VISIBLE
                linearFab.visibility = View.GONE
                onFabClick(null)
            }
        } else {
            remoteConfigDatabase.getAppConfigDao().getAll().observe(viewLifecycleOwner) {
                applyRemoteConfigFab(it)
            }
        }
    }

    private fun applyRemoteConfigFab(appConfig: AppConfig?) {
        // kundliFab is null when the config, its generic section or its floatingActionButton is
        // null.
        val kundliFab = appConfig?.generic?.let {
            if (it.floatingActionButton != null)
                it.floatingActionButton?.kundli
            else null
        }
        handleFabVisibility(kundliFab)
    }

    /**
     * With no binding or no config, the FAB views keep their visibility from the layout.
     */
    private fun handleFabVisibility(fabConfig: FloatingActionButtonConfig?) {
        if (binding != null && fabConfig != null) {
            handleFabType(fabConfig)
            onFabClick(fabConfig)
        }
    }

    /**
     * buttonType "banner" shows linearFab with an optional text banner, and "share" shows the
     * extended FAB. Any other value changes no visibility.
     */
    private fun handleFabType(fabConfig: FloatingActionButtonConfig) {
        binding?.apply {
            val isNonEllipsisFab = fabConfig.buttonType == "banner"
            val linearFab = linearFab
            val fabExtAstroChat = fabExtendedShare
            if (isNonEllipsisFab) {
                fabExtAstroChat.visibility = View.GONE
                linearFab.visibility = View.VISIBLE
                val showBanner = fabConfig.banner?.visible == true
                if (showBanner) {
                    constraintShareBanner.visibility = View.VISIBLE
                    btnShare.text = fabConfig.banner?.text
                } else
                    constraintShareBanner.visibility = View.GONE
                // A missing icon URL is passed on as an empty string.
                fabShare.loadImageSvgOrNormal(fabConfig.iconUrl ?: "")
            } else if (fabConfig.buttonType == "share") {
                fabExtAstroChat.visibility = View.VISIBLE
                linearFab.visibility = View.GONE

                // The icon is loaded inside a coroutine on the fragment lifecycle scope, and the
                // FAB text is set after loadIcon returns.
                lifecycleScope.launch {
                    fabExtendedShare.loadIcon(fabConfig.iconUrl ?: "")
                    fabExtendedShare.text = fabConfig.fabText
                }
            }
        }
    }

    /**
     * Positions 0 to 3 each log their own event name, with the reward status as the label and as
     * the "states" property; a null status becomes the text "null". Other positions log nothing,
     * but every tap is still passed to viewModel.onClickKundaliCards.
     */
    override fun onItemClick(position: Int, view: View) {
        view?.let {
            when (position) {
                0 -> fireEvent("kundli_firstKundli", "click", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString(), JSONObject().put("states", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString()))
                1 -> fireEvent("kundli_secondKundli", "click", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString(), JSONObject().put("states", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString()))
                2 -> fireEvent("kundli_thirdKundli", "click", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString(), JSONObject().put("states", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString()))
                3 -> fireEvent("kundli_fourthKundli", "click", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString(), JSONObject().put("states", viewModel.kundaliDetails.get()?.rewards?.get(position)?.status.toString()))
            }

            viewModel.onClickKundaliCards(it, position)

        }

    }

    /**
     * The deeplink is built once when the listeners are set. A "source" query parameter is added
     * through addUriParameter only when the link has none or it is empty, so a link with
     * source=home keeps it, while one without a source gets source=kundli. With a null config, the
     * URI stays null.
     */
    private fun onFabClick(fabConfig: FloatingActionButtonConfig?) {
        binding?.apply {

            var deeplinkUri = fabConfig?.deeplink?.toUri()
            val metaSource = deeplinkUri?.getQueryParameter("source")
            if (metaSource.isNullOrEmpty())
                deeplinkUri = deeplinkUri?.addUriParameter("source", "kundli")

            fabExtendedShare.setOnClickListener {
                fireEvent("kundli_share", "click", "whatsapp", JSONObject().put("share_platform", "whatsapp"))
                SharingScreenBottomSheetFragment(
                    "kundli", "main_feature", "1", HashMap(), "default",
                    null, null, "TEXT", false, "kundli"
                ).show(childFragmentManager,"share_screen")
            }

            linearFab.setOnClickListener {
                //take to the deeplink
                fireAstroEntryPointClickEvent()
                findNavController().safeNavigateToDeepLink(
                    uri = deeplinkUri,
                    context = requireContext()
                )
            }

            // banner button also opens the deeplink
            btnShare.setOnClickListener {
                //take to the deeplink
                fireAstroEntryPointClickEvent()
                findNavController().safeNavigateToDeepLink(
                    uri = deeplinkUri,
                    context = requireContext()
                )
            }

            // hide the share banner
            ivCancel.setOnClickListener {
                constraintShareBanner.visibility = View.GONE
            }


        }
    }

    /**
     * Logs a fixed entry-point click event with kundli as the source, sent to Mixpanel.
     */
    private fun fireAstroEntryPointClickEvent() {
        analyticsInstance.logEvent(
            event = "astro_entry_click",
            eventType = "user",
            subType = "click",
            location = "kundli",
            attr1 = "kundli",
            mixpanel = JSONObject().put("source", "kundli"),
            isMixpanelEvent = true,
        )
    }


    /**
     * Picks between two fixed Hindi share messages using the is_user_logged_in flag in the
     * "mandir_db" shared preferences. Logged-in users share their stored referralLink, which is
     * empty when missing, while others share a fixed download link.
     */
    fun share(v: View) {
        val link = prefsInstance.getString("referralLink", "") ?: ""
        if (context?.getSharedPreferences("mandir_db", Context.MODE_PRIVATE)
                ?.getBoolean("is_user_logged_in", false) == true
        ) {
            Share.shareText(
                v.context, "*नमस्ते*\uD83D\uDE4F\n" +
                        "यह मेरा अपना अनुभव है, कि आप अपने और अपने परिवार के लिए विस्तृत वैदिक पद्धति पर आधारित *नि: शुल्क जन्म कुंडली* \uD83D\uDCDC बनवा सकते हैं।\n\n" +
                        "इसके लिए आप देव धाम ऐप डाउनलोड करें और हर रोज इस ऐप के माध्यम से अपने ईष्ट देवी-देवताओं की पूजा करें, ऐसा करने से आपको पुण्य मुद्राएं मिलेंगी। 1001 पुण्य मुद्रा कमाने पर आप पहली नि:शुल्क कुंडली बनवा सकते हैं। देव धाम की इस विशेष सेवा का लाभ जरूर लें क्योंकि यह कुंडली देश-विदेश से पुरस्कृत ज्योतिषाचार्य अमित वर्मा स्वयं बनाएंगें।\n\n" +
                        " *देव धाम ऐप नीचे दिए गए लिंक के माध्यम से डाउनलोड करें।* \uD83D\uDC47\n\n\n " + link + "\n\n " +
                        "यह सन्देश और लोगों को भेजकर उन्हें भी लाभान्वित करें।"
            )
        } else {
            Share.shareText(
                v.context,
                "*नमस्कार*\uD83D\uDE4F\n" +
                        "यह मेरा अपना अनुभव है, कि आप अपने और अपने परिवार के लिए विस्तृत वैदिक पद्धति पर आधारित *नि: शुल्क जन्म कुंडली* \uD83D\uDCDC बनवा सकते हैं।\n\n" +
                        "इसके लिए आप देव धाम ऐप डाउनलोड करें और हर रोज इस ऐप के माध्यम से अपने ईष्ट देवी-देवताओं की पूजा करें, ऐसा करने से आपको पुण्य मुद्राएं मिलेंगी। 1001 पुण्य मुद्रा कमाने पर आप पहली नि:शुल्क कुंडली बनवा सकते हैं। देव धाम की इस विशेष सेवा का लाभ जरूर लें क्योंकि यह कुंडली देश-विदेश से पुरस्कृत ज्योतिषाचार्य अमित वर्मा स्वयं बनाएंगें।\n\n" +
                        " *देव धाम ऐप नीचे दिए गए लिंक के माध्यम से डाउनलोड करें।* \uD83D\uDC47\n\n\n " +
                        " https://app.example/download-app" + "\n\n " +
                        "यह सन्देश और लोगों को भेजकर उन्हें भी लाभान्वित करें।"
            )
        }
    }

    /**
     * Only toggles visibility, and does nothing once the binding is null.
     */
    fun showNoInternetUI() {
        binding?.noInternetStateLayout?.layout?.visibility = View.VISIBLE
    }

    fun hideNoInternetUI() {
        binding?.noInternetStateLayout?.layout?.visibility = View.GONE
    }

    /**
     * Detaching and reattaching the fragment rebuilds its view, so onViewCreated runs again and
     * the data reloads. Reordering is turned off on API 26 and above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val ft = requireFragmentManager().beginTransaction()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ft.setReorderingAllowed(false)
        }
        ft.detach(this)
        ft.attach(this)
        ft.commit()
    }

    /**
     * Every call goes to CleverTap, but Mixpanel is sent only when a JSON object is passed, so
     * calls without jsonObj skip it.
     */
    private fun fireEvent(
        name: String,
        action: String,
        label: String = "",
        jsonObj: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            event = name,
            eventType = "user",
            subType = action,
            location = "kundli",
            attr1 = label,
            isCleverTapEvent = true,
            mixpanel = jsonObj,
            isMixpanelEvent = jsonObj != null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * initRv runs before getKundaliData so the adapter exists. The arguments are read right after
     * the load starts, which is still before any LiveData delivery, because the view lifecycle is
     * not yet started here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRv()
        getKundaliData()
        source = kundaliFragmentArgs.source ?: ""
        action = kundaliFragmentArgs.action ?: ""
        screen = kundaliFragmentArgs.screen ?: ""
        // After the tutorial video was opened once, a rebuilt view no longer reacts to the
        // tutorial_video sub-screen argument.
        subScreen = if (tutorialVideoOpened) "" else kundaliFragmentArgs.subScreen ?: ""
        onClickButtons()
        sendImpressionEvents()
        // Time spent is measured by an observer on the view lifecycle, so it follows this view
        // rather than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(TimeSpentEventObserver("kundli_timespent","kundli",analyticsInstance))
        handleOfferingsTabWithRemoteConfig()

        // Every change to kundaliDetails redraws the header and snack bar through initUI.
        viewModel.kundaliDetails.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                initUI()
            }
        })
        viewModel.showProgress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.showProgress.get()) {
                    binding?.progressBar?.visibility = View.VISIBLE
                } else {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Sends two events on each view creation, an app-level "kundli" event and a user impression,
     * both tagged with the source argument.
     */
    private fun sendImpressionEvents() {
        analyticsInstance.logEvent(
            event = "kundli",
            eventType = "app",
            location = "internal",
            attr1 = source,
            isCleverTapEvent = true,
            mixpanel = JSONObject().put("source_location", source),
            isMixpanelEvent = true
        )
        analyticsInstance.logEvent(
            event = "kundli_impression",
            eventType = "user",
            subType = "impression",
            location = "kundli",
            attr1 = source,
            isCleverTapEvent = true,
            mixpanel = JSONObject().put("source_location", source),
            isMixpanelEvent = true
        )
    }

    /**
     * Both FABs get a 16 pixel right margin. The bottom margin is 220 pixels when the snack bar is
     * visible and 32 otherwise, so the buttons sit above the bar.
     */
    private fun setFabMargins(binding: KundliBinding) {
        var marginBottom = 32
        if (binding.snackBar.visibility == View.VISIBLE) {
            marginBottom = 220
        }
        val fabExtAstro = binding.fabExtendedShare
        val linFab = binding.linearFab
        var param = fabExtAstro.layoutParams as ViewGroup.MarginLayoutParams
        var param2 = linFab.layoutParams as ViewGroup.MarginLayoutParams
        param.setMargins(0, 0, 16, marginBottom)
        param2.setMargins(0, 0, 16, marginBottom)
    }

    /**
     * A pending unlocked-kundli tap opens the form only once the user is logged in, and the flag
     * is then cleared so it opens just once.
     */
    override fun onResume() {
        super.onResume()
        if (utils.isUserLogged()) {
            if (viewModel.clickedUnlockedKundli) {
                view?.let {
                    viewModel.openKundaliForm(it)
                }
                viewModel.clickedUnlockedKundli = false
            }
        }
    }

    /**
     * Logs an exit event on every pause, including when moving to the video player or a deeplink.
     */
    override fun onPause() {
        super.onPause()
        analyticsInstance.logEvent(
            event = "kundli_exit",
            eventType = "app",
            location = "internal"
        )
    }

    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    private fun snackBarText() {
        binding?.apply {
            val snackBarMessage = viewModel.kundaliDetails.get()?.snack_bar?.message
            if (snackBarMessage != "") {
                val drawableText = snackBarMessage
                if (viewModel.kundaliDetails.get()?.snack_bar?.type == 1) {
                    snackBarKundli.text = drawableText
                } else {
                    try {
                        // The coin drawable is sized to a square the height of one text line.
                        val imageHeight = snackBarKundli.lineHeight
                        val drawable = getDrawable(requireContext(), R.drawable.ic_coin_small)
                        drawable?.setBounds(
                            0, 0, imageHeight,
                            imageHeight
                        )
                        // The placeholder text itself is covered by the ImageSpan. For example,
                        // "Earn {PM_COIN_ICON} 50" gives index 5, so the span covers characters 5
                        // to 19.
                        if (snackBarMessage?.contains("{PM_COIN_ICON}") == true) {
                            val ss = SpannableString(drawableText)
                            val indexOfPmCoinIcon = snackBarMessage.split("{PM_COIN_ICON}")[0].length
                            ss.setSpan(
                                drawable?.let {
                                    ImageSpan(
                                        it
                                    )
                                },
                                indexOfPmCoinIcon,
                                indexOfPmCoinIcon + "{PM_COIN_ICON}".length,
                                0
                            )
                            snackBarKundli.setText(
                                ss,
                                TextView.BufferType.SPANNABLE
                            )
                        } else {
                            // Without the placeholder, two spaces are inserted after the first
                            // three characters, and the icon covers the first of them. For
                            // example, "100 coins" becomes "100   coins" with the icon at index 3.
                            // A message shorter than three characters throws, and the catch leaves
                            // initUI's plain text in place.
                            val txt = "${drawableText?.substring(0, 3)}" + "  " + "${
                                drawableText?.substring(
                                    3
                                )
                            }"
                            val ss = SpannableString(txt)
                            // setSpan receives the span, its start, its end and the flags
                            ss.setSpan(drawable?.let { ImageSpan(it) }, 3, 4, 0)
                            snackBarKundli.setText(ss, TextView.BufferType.SPANNABLE)
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Inflates without attaching, because the fragment system adds the returned root view to the
     * container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): KundliBinding = KundliBinding.inflate(inflater, container, false)

}
