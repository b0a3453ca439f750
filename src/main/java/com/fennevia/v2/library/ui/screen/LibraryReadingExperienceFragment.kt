/*
 * Shows one library article: it loads the item by id, renders its Markdown/HTML body with Markwon,
 * and offers audio, video, font-size and share actions. In onViewCreated the Markwon instance is
 * built first, then the ids are read from the arguments, the click listeners are attached, and
 * setData starts the load. That order matters because later steps use markwon and id. When the
 * article arrives it is stored in libraryDetailItemModel, which commonProps, the click handlers,
 * playAudio and onPause all read afterwards. Font size travels between SharedPreferences key
 * "progress", the font bottom sheet's "position" fragment result, and the analytics props.
 */
package com.fennevia.v2.library.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import cn.FragmentLibraryReadingExperienceBinding

import com.google.android.material.appbar.AppBarLayout
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.ui.viewmodel.LibReadingExperienceVM
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.home.music.viewmodels.MandirLyricsViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.uicomponents.getFileNameFromURL
import com.fennevia.v2.uicomponents.getHostNameFromURL

import app.preferences.AppPreferences

import androidx.fragment.app.setFragmentResultListener

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.tag.BlockquoteHandler
import io.noties.markwon.image.glide.GlideImagesPlugin

import fn.AvatarRepository
import network.ResourceStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment owns the view binding through BaseFragment and treats it as nullable. Each helper
 * takes a local copy or returns early, so callbacks that arrive after onDestroyView do nothing.
 */
class LibraryReadingExperienceFragment :
    BaseFragment<FragmentLibraryReadingExperienceBinding>() {

    /**
     * navArgs reads the fragment arguments lazily on first access, and this can throw if they are
     * missing or don't match. That is why readNavArgs is only called inside a try.
     */
    private val navArgs: LibraryReadingExperienceFragmentArgs by navArgs()
    val repo by inject<AvatarRepository>()
    private val prefsInstance : AppPreferences by inject<AppPreferences>()
    private val mandirLyricsViewModel: MandirLyricsViewModel by inject()
    /**
     * Built once in onViewCreated before setData runs, because loadArticle renders into
     * markdownText with it.
     */
    private lateinit var markwon: Markwon
    /**
     * Holds the current position-polling coroutine so updateCurrentPlayerPosition can cancel it
     * before starting a new one.
     */
    private var positionJob: Job? = null
    private val articleViewModel : LibReadingExperienceVM by inject()
    val customTabUtil: CustomTabUtil by inject()
    /**
     * Stays null until getArticle succeeds. Every reader goes through ?. and therefore sees nulls
     * or empty defaults before that point.
     */
    var libraryDetailItemModel : LibraryDetailItemModel? = null
    /**
     * Filled from the "id" argument and then overwritten by readNavArgs. It is the key passed to
     * articleViewModel.getArticle.
     */
    var id: String = ""
    var sectionSubtitle :String = ""
    var sectionTitle : String = ""
    /**
     * Reading-time window in wall-clock milliseconds. startTime is reset in onViewCreated and in
     * each onResume, and onPause sets endTime and measures from startTime.
     */
    var endTime : Long = 0L
    var startTime : Long = 0L
    var source :String = ""
    var positionH :String = ""
    var positionV :String = ""
    var positionTab :String = ""
    var format :String = ""
    val mainViewModel: MainViewModel by viewModel()
    private val remoteMusicSource: RemoteMusicSource by inject()
    var deeplink: Uri? = null

    /**
     * Builds the Mixpanel property object that every event from this screen shares. The font size
     * comes from key "progress", and a stored 0 (never set) is reported as 16, the same default
     * that onViewCreated applies to the text. With org.json, putting a null value removes that
     * key, so item fields are simply absent until the article has loaded.
     */
    private fun commonProps(): JSONObject {
        val fontSizeStored = prefsInstance.getInt("progress")
        val fontSize = if (fontSizeStored == 0) 16 else fontSizeStored
        return JSONObject()
            .put("section_title", sectionTitle)
            .put("content_title", libraryDetailItemModel?.name)
            .put("content_subtitle", libraryDetailItemModel?.description)
            .put("content_media_type", libraryDetailItemModel?.type)
            .put("content_media_format", "text_text")
            .put("content_tag_list", libraryDetailItemModel?.tags)
            .put("filter_name", format)
            .put("content_vertical_position", positionTab)
            .put("section_vertical_position", positionV)
            .put("card_horizontal_position", positionH)
            .put("display_settings_font_size", fontSize)
            .put("predefined_read_time", libraryDetailItemModel?.textMetaData?.consumptionTime)
            .put("tag", libraryDetailItemModel?.name)
            .put("content_id", libraryDetailItemModel?.id)
    }

    /**
     * Single wrapper over analyticsInstance.logEvent. It fixes eventType, location and source and
     * forwards the six positional attributes, plus the JSON extras as the Mixpanel payload.
     */
    private fun docViewerEvent(
        eventName: String,
        action: String,
        sectionTitle: String = "",
        sectionSubtitle: String = "",
        name: String = "",
        description: String = "",
        mediaFormat: String = "",
        tags: String = "",
        extras: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            event = eventName,
            eventType = "user",
            subType = action,
            location = "library",
            source = "mahabhandarTab",
            attr1 = sectionTitle,
            attr2 = sectionSubtitle,
            attr3 = name,
            attr4 = description,
            attr5 = mediaFormat,
            attr6 = tags,
            isMixpanelEvent = true,
            mixpanel = extras
        )
    }

    /**
     * Called once per successful load, right after libraryDetailItemModel is set, so commonProps
     * can see the item. The campaign and deeplink properties are sent as empty strings.
     */
    private fun fireImpressionEvent() {
        docViewerEvent(
            eventName = "library_doc_viewer_impression",
            action = "impression",
            sectionTitle = source,
            sectionSubtitle = "notification_campainId",
            name = "deeplink_url",
            description = sectionSubtitle,
            mediaFormat = libraryDetailItemModel?.name ?: "" ,
            tags = libraryDetailItemModel?.description ?: "",
            extras = commonProps()
                .put("source_location", source)
                .put("notification_campaign_id", "")
                .put("deeplink_id", "")
        )
    }

    /**
     * Passes the downloaded body to the lyrics view model together with the item's text attachment
     * id, then renders whatever HTML/Markdown string it publishes into markdownText. htmlId is
     * read when the body arrives and falls back to "" if the model isn't set yet. A null
     * lyricString value leaves the current text unchanged.
     */
    private fun loadArticle(body: ResponseBody) {
        val binding = binding ?: return
        val htmlId = libraryDetailItemModel?.textMetaData?.attachmentId ?: ""
        val context : Context = requireContext()
        mandirLyricsViewModel.getLyricsFromFile(body , htmlId ,context)
        // The observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and never touches a stale binding.
        mandirLyricsViewModel.lyricString.observe(viewLifecycleOwner) { html ->
            if (html != null) {
                markwon.setMarkdown(binding.markdownText, html)
            }
        }
    }

    /**
     * Fetches the raw attachment for a non-null attachment id and calls loadArticle only on
     * SUCCESS. Loading and error results are ignored here, and a null id does nothing.
     */
    private fun markdownParse(attachmentId: String?) {
        attachmentId?.let {
            mandirLyricsViewModel.getLyrics(attachmentId).observe(viewLifecycleOwner) { result ->
                if (result.status == ResourceStatus.SUCCESS) {
                    loadArticle(result.data as ResponseBody)
                }
            }
        }
    }

    /**
     * Starts the item's audio version in the shared music player. It wraps the metadata in a
     * one-item SongDetail list for the remote source, subscribes the main view model, asks for the
     * notification, toggles playback, updates the mini player and clears playingGodId. A missing
     * consumption time becomes the string "null" through toString.
     */
    fun playAudio(){
        val thumbnail = libraryDetailItemModel?.audioMetaData?.thumbnailId
        val url_audio = libraryDetailItemModel?.audioMetaData?.attachmentId
        val duration = libraryDetailItemModel?.audioMetaData?.consumptionTime.toString()
        val audioTitle= libraryDetailItemModel?.name
        val audioDescription  = libraryDetailItemModel?.description
        val audioM3U8 = libraryDetailItemModel?.audioMetaData?.m3u8
        val bhajanModel = SongDetail(null, audioDescription, null, null, null, audioTitle,null, thumbnail, duration = duration, null, null, audioM3U8,  null, url_audio, null, "1", null, null, "-1" )
        remoteMusicSource.fetchMediaData(listOf(bhajanModel))
        mainViewModel.subscribe()
        remoteMusicSource.showNotification.postValue(true)
        mainViewModel.playOrToggleSong(bhajanModel, false, "mahabhandar", "library")
        mainViewModel.updateMiniPlayer.postValue(bhajanModel)
        mainViewModel.playingGodId.postValue("")
        // Progress polling starts only if playback is already playing or paused at this moment. If
        // it is neither, no poller runs from this call.
        updateCurrentPlayerPosition()
    }
    /**
     * Wires the five toolbar and action buttons. Each one logs an event in which attr2 gets the
     * item name, attr3 its description and attr4 its type; a null tag list goes out as the text
     * null.
     */
    private fun onClick() {
        val binding = binding ?: return
        binding.backArrow.setOnClickListener {
            try {
                val sectionTitle = sectionTitle
                val sectionSubtitle = libraryDetailItemModel?.name ?: ""
                val name = libraryDetailItemModel?.description ?: ""
                val type = libraryDetailItemModel?.type ?: ""
                val tags = libraryDetailItemModel?.tags

                docViewerEvent(
                    eventName = "library_doc_viewer_back",
                    action = "click",
                    sectionTitle = sectionTitle,
                    sectionSubtitle = sectionSubtitle,
                    name = name,
                    description = type,
                    mediaFormat = "text_text",
                    tags = tags.toString(),
                    extras = commonProps()
                )
            } catch (_: Exception) {
            }
            findNavController().navigateUp()
        }



        // This handler logs outside a try, so an exception in the event would stop the navigation
        // to the font sheet. The sheet reports the chosen size back through the "position" result
        // handled in onViewCreated.
        binding.changeFont.setOnClickListener {
            val sectionTitle = sectionTitle
            val sectionSubtitle = libraryDetailItemModel?.name ?: ""
            val name = libraryDetailItemModel?.description ?: ""
            val type = libraryDetailItemModel?.type ?: ""
            val tags = libraryDetailItemModel?.tags

            docViewerEvent(
                eventName = "library_doc_viewer_display_settings",
                action = "click",
                sectionTitle = sectionTitle,
                sectionSubtitle = sectionSubtitle,
                name = name,
                description = type,
                mediaFormat = "text_text",
                tags = tags.toString(),
                extras = commonProps()
            )
            val title = libraryDetailItemModel?.name
            val description = libraryDetailItemModel?.description
            val formatsList = libraryDetailItemModel?.formats
            val formats : Array<String>? = formatsList?.toTypedArray()
            val action =
                LibraryReadingExperienceFragmentDirections.actionLibraryReadingExperienceFragmentToLibraryFontBottomSheet(
                    title, description,formats,
                    attachmentId =  libraryDetailItemModel?.id ,
                )
            // The navigate call runs only when checkCurrentDestinationFragment returns true for
            // this fragment's destination id.
            if (findNavController().checkCurrentDestinationFragment(R.id.libraryReadingExperienceFragment)) {
                it.findNavController().navigate(action)
            }
        }

        binding.listenAudio.setOnClickListener {
            try {
                val sectionTitle = sectionTitle
                val sectionSubtitle = libraryDetailItemModel?.name ?: ""
                val name = libraryDetailItemModel?.description ?: ""
                val type = libraryDetailItemModel?.type ?: ""
                val tags = libraryDetailItemModel?.tags

                docViewerEvent(
                    eventName = "library_doc_viewer_play_audio_version",
                    action = "click",
                    sectionTitle = sectionTitle,
                    sectionSubtitle = sectionSubtitle,
                    name = name,
                    description = type,
                    mediaFormat = "text_text",
                    tags = tags.toString(),
                    extras = commonProps()
                )
            } catch (_: Exception) {
            }
            playAudio()
        }

        binding.listenVideo.setOnClickListener {
            try {
                val sectionTitle = sectionTitle
                val sectionSubtitle = libraryDetailItemModel?.name ?: ""
                val name = libraryDetailItemModel?.description ?: ""
                val type = libraryDetailItemModel?.type ?: ""
                val tags = libraryDetailItemModel?.tags

                docViewerEvent(
                    eventName = "library_doc_viewer_play_video_version",
                    action = "click",
                    sectionTitle = sectionTitle,
                    sectionSubtitle = sectionSubtitle,
                    name = name,
                    description = type,
                    mediaFormat = "text_text",
                    tags = tags.toString(),
                    extras = commonProps()   // event properties
                )
            } catch (_: Exception) {
            }
            // A hosted video takes priority over a YouTube link, and within hosted video the m3u8
            // stream is used before the attachment id. If neither field has text, the tap only
            // logs the event.
            if (!libraryDetailItemModel?.videoMetaData?.attachmentId.isNullOrEmpty() && !libraryDetailItemModel?.videoMetaData?.attachmentId.isNullOrBlank()) {
                val vidTitle = libraryDetailItemModel?.name
                val vidDescription = libraryDetailItemModel?.description
                val videoUrl = libraryDetailItemModel?.videoMetaData?.m3u8 ?: libraryDetailItemModel?.videoMetaData?.attachmentId
                val navCont = LibraryReadingExperienceFragmentDirections.actionLibraryReadingExperienceFragmentToHomeVideoPlayerFragment2(vidTitle, vidDescription, videoUrl)
                it.findNavController().navigate(navCont)
            } else if (!libraryDetailItemModel?.videoMetaData?.youtubeLink.isNullOrEmpty() && !libraryDetailItemModel?.videoMetaData?.youtubeLink.isNullOrBlank()){
                // context is null once the fragment is detached. In that case the YouTube activity
                // is not started.
                context?.let { ctx ->
                    val intent = Intent(ctx, YoutubeActivity::class.java)
                    intent.putExtra("url", libraryDetailItemModel?.videoMetaData?.youtubeLink)
                    intent.putExtra("source" , source ?: "library")
                    ctx.startActivity(intent)
                }
            }
        }

        binding.shareIcon.setOnClickListener {
            try {
                val sectionTitle = sectionTitle
                val sectionSubtitle= libraryDetailItemModel?.name ?: ""
                val name = libraryDetailItemModel?.description ?: ""
                val type = libraryDetailItemModel?.type ?: ""
                val tags = libraryDetailItemModel?.tags

                docViewerEvent(
                    eventName = "library_doc_viewer_share",
                    action = "click",
                    sectionTitle = sectionTitle,
                    sectionSubtitle = sectionSubtitle,
                    name = name,
                    description = type,
                    mediaFormat = "text_text",
                    tags = tags.toString(),
                    extras = commonProps()
                )
            } catch (_: Exception) {
            }
            // Sharing is offered only when the item has shareText. The sheet itself receives the
            // id (as the text null when absent), the deeplink and the article name, not shareText.
            if (libraryDetailItemModel?.shareText != null) {
                val mapEntries = arrayOf(
                    "article_name" to (libraryDetailItemModel?.name.toString())
                )
                val map = hashMapOf(*mapEntries)
                val shareScreenBottomSheetFragment = SharingScreenBottomSheetFragment(
                    "library",
                    "article",
                "1",
                map,
                libraryDetailItemModel?.id.toString(),
                libraryDetailItemModel?.deeplink,
                null,
                "TEXT",
                source = "library"
                )
                shareScreenBottomSheetFragment.setAttrs(libraryDetailItemModel?.id,libraryDetailItemModel?.id )
                // Using childFragmentManager ties the sheet to this fragment, and "share_screen"
                // is its lookup tag.
                shareScreenBottomSheetFragment.show(childFragmentManager, "share_screen")
            }
        }

    }

    /**
     * Observes the article load. LOADING shows and animates the shimmer, SUCCESS hides it and
     * fills the screen, and ERROR hides it, shows a toast and reveals the no-internet layout.
     */
    private fun setData() {

        val binding = binding ?: return
       articleViewModel.getArticle(id).observe(viewLifecycleOwner){ result ->
           when (result.status) {
               ResourceStatus.LOADING -> {
                   binding.shimmerReading.visibility = View.VISIBLE
                   binding.shimmerReading.startShimmer()
               }
               ResourceStatus.SUCCESS -> {
                   binding.shimmerReading.visibility = View.GONE
                   binding.shimmerReading.stopShimmer()
                   val data = result.data
                   val attachmentId = data?.library?.textMetaData?.attachmentId
                   // The body download starts from the response before libraryDetailItemModel is
                   // assigned below. loadArticle therefore depends on the model being set by the
                   // time the body arrives.
                   markdownParse(attachmentId)
                   data?.library?.let { article ->
                       libraryDetailItemModel = article
                       fireImpressionEvent()
                   }
                   // If thumbnailId is null, return@let skips the thumbnail entirely, leaving its
                   // view in whatever state the layout gives it. A null showThumbnailImage counts
                   // as true.
                   data?.library?.let { article ->
                       showThumbnailImage(article.showThumbnailImage ?: true , article.textMetaData?.thumbnailId ?: return@let)
                   }
                   // This runs after libraryDetailItemModel is set, because the button visibility
                   // is derived from its formats list.
                   visibilityForAudioVideo()
               }
               ResourceStatus.ERROR -> {
                   binding.shimmerReading.visibility = View.GONE
                   binding.shimmerReading.stopShimmer()
                   Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                   binding.noInternetStateLayout.root.visibility = View.VISIBLE
               }
           }
       }
    }

    /**
     * Hides the hero image when show is false; otherwise makes it visible and loads the given id
     * into it.
     */
    private fun showThumbnailImage(show: Boolean, id: String) {
        val binding = binding ?: return
        if (!show) {
            binding.thumbnailArticle.visibility = View.GONE
            return
        } else{
            binding.thumbnailArticle.visibility = View.VISIBLE
            binding.thumbnailArticle.loadHeroImage(id)
        }
    }


    /**
     * verticalOffset goes from 0 (expanded) down to -totalScrollRange (collapsed), so offset is
     * the distance still left before full collapse. For example, with a range of 300 px and an
     * offset of -298, offset is 2 px, which is below 5 dp, so the divider view becomes invisible.
     */
    private fun transitionChange() {
        val binding = binding ?: return
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset: Int = verticalOffset + (appBarLayout?.totalScrollRange ?: 0)
            if (offset >= DeviceDetails.dpToPx(requireContext(), 5)) {
                binding.view.visibility = View.VISIBLE
            } else {
                binding.view.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Registers a blockquote tag handler on the HTML plugin. It is called before the plugin is
     * added to the builder, so the handler is part of the built Markwon.
     */
    private fun registerLogoutObserver(mdLogoutExampleMarkwonPlugin: HtmlPlugin) {
        mdLogoutExampleMarkwonPlugin.addHandler(BlockquoteHandler())
    }

    /**
     * Maps the formats list to the audio/video bar. Both formats show both buttons and the middle
     * divider; one format shows only its own button; none, or a null list, hides the whole bar.
     */
    private fun visibilityForAudioVideo() {
        val binding = binding ?: return
        val formatList = libraryDetailItemModel?.formats?.toTypedArray()
        val llAudioVideo = binding.llAudioVideo
        val rlVideo = binding.rlVideo
        val viewMid = binding.viewMid
        val rlAudio = binding.rlAudio

        if(formatList != null && formatList.contains("audio") && formatList.contains("video")){
            rlAudio.visibility = View.VISIBLE
            viewMid.visibility = View.VISIBLE
            rlVideo.visibility = View.VISIBLE
            llAudioVideo.visibility = View.VISIBLE
        }
        else if(formatList != null && formatList.contains("audio") && !formatList.contains("video")){
            llAudioVideo.visibility = View.VISIBLE
            rlVideo.visibility = View.GONE
            viewMid.visibility = View.GONE
            rlAudio.visibility = View.VISIBLE
        }
        else if(formatList != null && formatList.contains("video") && !formatList.contains("audio")){
            rlAudio.visibility = View.GONE
            viewMid.visibility = View.GONE
            rlVideo.visibility = View.VISIBLE
            llAudioVideo.visibility = View.VISIBLE
        }
        else{
            rlVideo.visibility = View.GONE
            viewMid.visibility = View.GONE
            rlAudio.visibility = View.GONE
            llAudioVideo.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells BaseFragment the screen name used for its own tracking.
        setBaseFragmentValues("library_reading_experience")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLibraryReadingExperienceBinding {
        return FragmentLibraryReadingExperienceBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        // Clearing the binding before super lets the binding ?: return guards in late callbacks
        // stop instead of touching destroyed views.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        transitionChange()
        // Markwon setup: core, tables, strikethrough, Glide-loaded images, HTML with blockquotes,
        // and a custom link resolver.
        val plugins = Markwon.builder(view.context)
        plugins.usePlugin(CorePlugin.create())
        val imageConf = TableTheme.Builder()
        val density: Float = view.context.getResources().getDisplayMetrics().density
        // Converts dp to px and rounds to the nearest pixel. At density 2.75, 4 dp gives
        // 4*2.75+0.5 = 11.5, which becomes 11 px of cell padding, and the 1 dp border becomes 3
        // px.
        imageConf.tableCellPadding((4 * density + 0.5f).toInt())
        imageConf.tableBorderWidth((1 * density + 0.5f).toInt())
        val plugin: TableTheme =
            imageConf.build()
        plugins.usePlugin(TablePlugin.create(plugin))
        plugins.usePlugin(StrikethroughPlugin.create())
        val app: Context = view.context
        // Images inside the article are loaded by Glide through this request manager, tied to the
        // view's context.
        val requestManager2: RequestManager = Glide.with(app)
        plugins.usePlugin(GlideImagesPlugin.create(requestManager2))
        val mdLogoutExampleMarkwonPlugin = HtmlPlugin.create()
        registerLogoutObserver(mdLogoutExampleMarkwonPlugin)
        plugins.usePlugin(mdLogoutExampleMarkwonPlugin)


        plugins.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                // Routes taps on links inside the article by link type
                builder.linkResolver(LinkResolver { view1, link ->
                    if (getFileNameFromURL(link).endsWith(".mp4", true)) {
                        val action = LibraryReadingExperienceFragmentDirections.actionLibraryReadingExperienceFragmentToHomeVideoPlayerFragment2(
                            "",
                            "",
                            link
                        )
                        view1.findNavController().navigate(action)
                    } else if (getHostNameFromURL(link).contains("youtube")) {
                        context?.let { ctx ->
                            val intent = Intent(ctx, YoutubeActivity::class.java)
                            intent.putExtra("url", link)
                            intent.putExtra("source", source ?: "library")
                            ctx.startActivity(intent)
                        }
                    } else if (getHostNameFromURL(link).contains("apphost.example")) {
                        try {
                            val uri = Uri.parse(link)
                            // If the graph cannot resolve the deep link, the exception is
                            // swallowed and the tap does nothing.
                            findNavController().navigate(uri)
                        } catch (e: Exception) {
                        }
                    } else if (link.contains("internal=true")) {
                        customTabUtil.goToUrl(requireContext(), link)
                    } else {
                        Utils.openInExternalBrowser(requireContext(), link)
                    }
                })
            }
        })
        markwon = plugins.build()
        // Marks the start of reading time for the first onPause. onResume resets it again on each
        // return.
        startTime = System.currentTimeMillis()
        // The raw argument bundle is read first so that id and source are still set if readNavArgs
        // throws. If readNavArgs succeeds, its values replace these, with "" for null fields.
        if (arguments?.containsKey("id") == true) {
            id = arguments?.getString("id", "")?: ""
        }

        if (arguments?.containsKey("source") == true) {
            source = arguments?.getString("source", "") ?: ""
        }
        try {
            readNavArgs()
        } catch (_: Exception) {
        }
        // Listeners are attached and the load is started before the font size is applied. Both use
        // the binding only after the same null guard.
        onClick()
        setData()
        val binding = binding ?: return
        val sharedPreferencesFlag   = prefsInstance.sharedPreferences.getInt("progress", 0)
        // A stored size below 1 (unset) falls back to 16 sp. Any other value is used directly as
        // sp, for example a stored 20 gives 20 sp.
        if (sharedPreferencesFlag < 1) {
            binding.markdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            binding.markdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefsInstance.sharedPreferences.getInt("progress", 0).toFloat())
        }
        // ---- Listen for size changes ----
        setFragmentResultListener("position") { _, bundle ->
            val newSize = bundle.getInt("bundleKey")
            binding.markdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize.toFloat())
            prefsInstance.putInt(newSize, "progress")
        }
    }

    /**
     * Reports the reading time only when the item has a text consumption time. The elapsed
     * milliseconds are divided by consumptionTime*600; if that time is in minutes, this is a
     * percentage. For example, 30,000 ms over 1 gives 50. Any exception is ignored so
     * super.onPause always runs.
     */
    override fun onPause() {
        try {
            val textMetaData = libraryDetailItemModel?.textMetaData
            val audioMetaData = textMetaData?.consumptionTime

            endTime = System.currentTimeMillis()

            if (audioMetaData != null) {
                val consumptionTime = ((endTime - startTime) / (audioMetaData * 600)).toString()
                addGenericAnalyticsData(
                commonProps()
                .put("read_percentage", consumptionTime)
                .put("source_location", source)
                .put("notification_campaign_id", "")
                .put("deeplink_id", "")
                )
            }
        } catch (_:Exception){}
        super.onPause()
    }
    /**
     * Resetting startTime here means each onPause measures only the latest visible stretch, not
     * the time since the view was created.
     */
    override fun onResume() {
        screen = "library_docViewer"
        setEntryTime(System.currentTimeMillis())
        startTime = System.currentTimeMillis()
        super.onResume()
    }


    /**
     * Copies the Safe Args values into the plain fields, replacing nulls with "". tagName feeds
     * sectionSubtitle and tagDescription feeds sectionTitle.
     */
    private fun readNavArgs() {
        id = navArgs.id ?: ""
        sectionSubtitle = navArgs.tagName ?: ""
        sectionTitle = navArgs.tagDescription ?: ""
        source = navArgs.source ?: ""
        positionH = navArgs.positionH ?: ""
        positionV = navArgs.positionV ?: ""
        positionTab = navArgs.positionTab ?: ""
        format = navArgs.format ?: ""
    }



    /**
     * Polls the player every 100 ms and publishes the position until lifecycleScope is cancelled
     * when the fragment is destroyed. The poller starts only if playback is already playing or
     * paused at call time. Each call replaces the earlier loop.
     */
    private fun updateCurrentPlayerPosition() {
        if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING || mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED) {
            // Cancelling first keeps at most one loop running, even when playAudio is tapped
            // repeatedly.
            positionJob?.cancel()
            positionJob = lifecycleScope.launch() {
                while (true) {
                    // A null playback state gives a null pos, which is posted as 0.
                    val pos = mainViewModel.playbackState.value?.let {
                        it.position.run {
                            if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                                // While playing, the position is extrapolated from the last
                                // report. For example, a position of 10,000 ms, last updated 2,000
                                // ms ago at speed 1.0, gives 12,000 ms. When paused, the reported
                                // position is used as is.
                                this + (SystemClock.elapsedRealtime() - it.lastPositionUpdateTime) * it.playbackSpeed
                            }
                            else {
                                this
                            }
                        }.toLong()
                    }
                    // Posting only on change avoids waking observers every 100 ms while paused.
                    // The duration is refreshed together with each new position.
                    if (mainViewModel.curPlayerPosition.value != pos) {
                        mainViewModel.curPlayerPosition.postValue(pos ?: 0L)
                        mainViewModel.curSongDuration.postValue(
                        MusicService.curSongDuration)
                    }
                    delay(100L)
                }
            }
        }
    }
}
