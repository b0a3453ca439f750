/*
 * Exposes native app actions to JavaScript in a rewards web page: sharing, song playback, video,
 * deep-link navigation, login, back navigation and analytics logging. Most methods act only when
 * the supplied context is a MainActivity, and hand the work to its extension functions, to Share
 * or to the sharing bottom sheet. The source string, fixed at construction, picks different
 * behaviour when the page is embedded in screens such as mandir, coin_section or
 * offerings_panel_howToEarn. The bridge calls these methods off the main thread, so UI work is
 * moved with runOnUiThread, lifecycleScope or a Main-dispatcher coroutine. Several methods are
 * overloaded by argument count, so pages passing different argument lists each reach a matching
 * variant.
 */
package com.fennevia.rewards.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.JavascriptInterface
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Constants
import com.fennevia.helper.Share
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.createMandirDeeplink
import com.fennevia.v2.main.handleNavigation
import com.fennevia.v2.main.playSong
import com.fennevia.v2.reactnative.NativeVideoActivity
import app.preferences.AppPreferences
import defaults.DefaultValues
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Most actions need context to be a MainActivity and otherwise do nothing; openVideoPlayer and
 * saveBase64ToFile work with any Context. An empty source takes the non-embedded branch in every
 * source check.
 */
class RewardsWebInterface(
    val context: Context,
    val analyticsInstance: Analytics,
    val prefsInstance : AppPreferences,
    val source: String = ""
) : KoinComponent{

    /**
     * Resolved lazily from Koin on first access, which the KoinComponent supertype allows.
     */
    val observerUtil: ObserverUtil by inject()


    /**
     * WebView chooses between the two whatsappShare methods by the number of arguments JavaScript
     * passes; this five-argument variant ignores the reward fields and shares only shareText.
     */
    @JavascriptInterface
    fun whatsappShare(actionId: String, rewardCoins: String, rewardTitle: String, rewardDescription: String, shareText: String) {
        if (context is MainActivity) {
            Share.shareText(context, shareText)
        }
    }

    @JavascriptInterface
    fun whatsappShare(shareText: String, metadata: String) {
        if (context is MainActivity) {
            // metadata is expected to be a JSON object of string values; malformed JSON, or null
            // metadata whose null Gson result fails the non-null cast, falls back to an empty map
            // so the sheet still opens.
            val eventProperties = try {
                Gson().fromJson(metadata, HashMap<String, String>()::class.java) as HashMap<String, String>
            } catch (e: Exception) {
                HashMap<String, String>()
            }

            // Fixed functionality, sub-functionality, version and TEXT media type mark this as a
            // text-only share from this flow, with no deeplink or media attached.
            SharingScreenBottomSheetFragment(
                functionality = "punya_mudra",
                subFunctionality = "bhakti_yatra",
                version = "1",
                metadata = eventProperties,
                identifier = "default",
                deeplink = null,
                mediaUrl = null,
                mediaType = "TEXT",
                isMediaUri = false,
            ).show(context.supportFragmentManager, "share_screen")
        }
    }

    /**
     * Both whatsappInvite variants pass only the deeplink to Share.shareTextAddUrl; the reward
     * fields only let the five-argument call from the page resolve.
     */
    @JavascriptInterface
    fun whatsappInvite(actionId: String, rewardCoins: String, rewardTitle: String, rewardDescription: String, deeplink: String) {
        if (context is MainActivity) {
            Share.shareTextAddUrl(context, deeplink)
        }
    }

    @JavascriptInterface
    fun whatsappInvite(deeplink: String) {
        if (context is MainActivity) {
            Share.shareTextAddUrl(context, deeplink)
        }
    }

    @JavascriptInterface
    fun playMantra(actionId: String, rewardCoins: String, rewardTitle: String, rewardDescription: String, deeplink: String){
        // The song comes from the app-wide DefaultValues.audioId, not from the deeplink argument;
        // a null id becomes empty.
        val songId = DefaultValues.audioId ?: ""

        // Outside mandir and offerings_panel_howToEarn, the current song's godId is passed along,
        // or empty when nothing is current; inside those screens playSong gets no godId.
        if((source != "mandir") && (source != "offerings_panel_howToEarn")){
            if (context is MainActivity) {
                context.playSong(
                    newSongId = songId,
                    godId = DefaultValues.getCurrentSong()?.godId ?: "",
                    callingScreen = "punya_mudra"
                )
            }
        }
        else{
            if (context is MainActivity) {
                context.playSong(
                    newSongId = songId,
                    callingScreen = "punya_mudra"
                )
            }

        }
    }

    /**
     * Kotlin default values do not apply to calls through the JavaScript bridge, so the page must
     * pass all four arguments; they are forwarded positionally with a fixed calling screen.
     */
    @JavascriptInterface
    fun playSongGeneric(audioId: String, newGodId: String = "", deeplink: String = "", songSource: String? = null) {
        (context as? MainActivity)?.playSong(audioId, newGodId, deeplink, songSource, "punya_mudra")
    }

    @JavascriptInterface
    fun openVideoPlayer(url: String) {
        val intent = Intent(context, NativeVideoActivity::class.java)
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun getAccessToken(): String {
        val accessToken=prefsInstance.getString("access_token","")
        // The token is inserted into the JSON text as stored, next to a fixed app_version literal;
        // a missing token gives an empty string value.
        return """{"access_token": "$accessToken", "app_version": 215}"""
    }



    /**
     * Not exposed to JavaScript. It maps d1 to d6 onto event-specific keys for the two library
     * events and returns null for every other event. With org.json, a null d value removes that
     * key instead of storing null. For example, library_section_cardOpen with d1 "2" and d2 "5"
     * gives section_position "2" and card_position "5".
     */
    fun mixpanel(event: String, d1:String? ="", d2:String? ="", d3:String? ="", d4:String? ="", d5:String? ="", d6:String? ="" ): JSONObject?{
        return when(event){
            "library_docViewer_impression" -> JSONObject().put("source_location", d1).put("source_id", d2).put("section_id" , d3).put("doc_id", d4).put("section_title",d5).put("doc_title",d6)
            "library_section_cardOpen" -> JSONObject().put("section_position", d1).put("card_position", d2).put("section_id" , d3).put("doc_id", d4).put("section_title",d5).put("doc_title",d6)
            else -> null
        }
    }
    @JavascriptInterface
    fun getSelectedLanguage(): String {
        // Falls back to "hi" when no language is stored.
        return prefsInstance.getString("selected_language", "hi")
    }

    @JavascriptInterface
    fun goToEditProfile(source: String, exactLocation: String) {
        // Only a missing or empty userId leads anywhere, by routing to goToLogin; with a stored
        // userId this call does nothing.
        val userId = prefsInstance.getString("userId", "")
        if (userId.isNullOrEmpty()) {
            goToLogin(source, exactLocation)
        }
    }

    @JavascriptInterface
    fun goToLogin(source: String, exactLocation: String) {
        // Checks this.source, the embedding screen given at construction, not the source
        // parameter, so login is never shown inside mandir or coin_section.
        if (this.source != "mandir" && this.source != "coin_section") {
            Bundle().putString("source", "rewards_web")
            (context as? MainActivity)?.showLogin()
        }
    }

    @JavascriptInterface
    fun shareContent(
        functionality: String,
        subFunctionality: String,
        metadata: String?,
        eventType: String?,
        action: String?,
        mediaType: String?,
        imageUrl: String?,
        shareText: String?,
        isPrivate: Boolean = false,
        base64Image: String?
    ) {
        // Local copies let a base64 image replace the URL and the private flag without changing
        // the parameters.
        var finalImageUrl = imageUrl
        var finalIsPrivate = isPrivate
        
        // If base64Image is provided, save it to a file and share its URI instead
        if (base64Image != null) {
            // The decoded image is replaced by its content URI string, which is then treated as a
            // media URI.
            finalImageUrl = saveBase64ToFile(base64Image)
            finalIsPrivate = true
        }
        
        if (context is MainActivity) {
            val eventProperties = try {
                Gson().fromJson(metadata, HashMap<String, String>()::class.java) as HashMap<String, String>
            } catch (e: Exception) {
                HashMap<String, String>()
            }

            // Null eventType, action and mediaType fall back to version "1", identifier "default"
            // and "TEXT".
            val bottomSheet = SharingScreenBottomSheetFragment(
                functionality = functionality,
                subFunctionality = subFunctionality,
                version = eventType ?: "1",
                metadata = eventProperties,
                identifier = action ?: "default",
                deeplink = null,
                mediaUrl = finalImageUrl,
                mediaType = mediaType ?: "TEXT",
                isMediaUri = finalIsPrivate,
            )
            bottomSheet.show(context.supportFragmentManager, "share_screen")
        }
    }

    @JavascriptInterface
    fun getVersionCode(): String {
        // The same literal that getAccessToken returns as app_version.
        return "215"
    }


    /**
     * Not exposed to JavaScript. It decodes a base64 image, writes it to a .png-named file and
     * returns a FileProvider content URI string. It returns null if decoding, writing or URI
     * creation throws.
     */
    fun saveBase64ToFile(base64: String): String? {
        return try {
            // For a data URL such as "data:image/png;base64,AAAA", only the second comma-separated
            // segment, "AAAA", is decoded. Input without a comma is decoded whole.
            val bytes = if (base64.contains(",")) {
                val base64Data = base64.split(",")[1]
                // java.util.Base64 exists only from API 26, so older devices use
                // android.util.Base64 instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getDecoder().decode(base64Data.toByteArray(StandardCharsets.UTF_8))
                } else {
                    android.util.Base64.decode(base64Data.toByteArray(StandardCharsets.UTF_8), android.util.Base64.DEFAULT)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getDecoder().decode(base64)
                } else {
                    android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
                }
            }
            
            // The millisecond timestamp gives each share a separate file in the app-specific
            // external Pictures directory.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { fos -> fos.write(bytes) }
            
            // The authority must match a FileProvider declared for the app whose paths cover this
            // directory; otherwise getUriForFile throws and the method returns null.
            val uri = FileProvider.getUriForFile(context, "com.fennevia.provider", file)
            uri.toString()
        } catch (e: Exception) {
            println("Exception ${e.stackTraceToString()}")
            null
        }
    }

    @JavascriptInterface
    fun callBackPressed() {
        // Ignored inside mandir, offerings_panel_howToEarn and coin_section. Elsewhere
        // onBackPressed is launched in the activity's lifecycleScope, which runs on the main
        // thread.
        if(source != "mandir"  &&  (source != "offerings_panel_howToEarn" && source != "coin_section")) {
            (context as? MainActivity)?.apply {
                lifecycleScope.launch {
                    onBackPressed()
                }
            }
        }
    }

    @JavascriptInterface
    fun navigate(deeplink: String) {
        var deeplinkUri = Uri.parse(deeplink)

        // Only deeplinks whose screen query parameter equals teltaza get the extra sourceDeeplink
        // parameter; all others pass through unchanged.
        if (deeplinkUri.getQueryParameter("screen") == "teltaza"){
            deeplinkUri = deeplinkUri.addUriParameter("sourceDeeplink", "punya_mudra_teltaza_source")
        }

        (context as? MainActivity)?.runOnUiThread {
            // Posted to the UI thread because the bridge calls navigate off it; nothing happens if
            // context is not a MainActivity.
            context.handleNavigation(deeplinkUri.toString())
        }

    }
    /**
     * Accepted from JavaScript but performs no action.
     */
    @JavascriptInterface
    fun goToMahabhandar(source: String, rewardCoins: Int) {
    }

    @JavascriptInterface
    fun recordWebEvent(
        screenName: String? = "",
        event: String,
        eventType: String,
        eventCategory: String? = "",
        eventValue: String? = "",
        eventTag: String? = "",
        d1: String? = "",
        d2: String? = "",
        d3: String? = "",
        d4: String? = "",
        d5: String? = "",
        d6: String? = ""
    ){
        // For the four first_* section impressions, the call ends without logging if isPending
        // returns false; otherwise setPending(event, false) is stored before the event is logged.
        when (event) {
            "first_earnSection_impression", "first_passbookSection_impression",
            "first_coinSection_impression", "first_levelSection_impression" -> {
                val isPending = prefsInstance.isPending(event)
                if (!isPending) return
                prefsInstance.setPending(event, false)
            }
        }

        // For the two library events the properties also get cohort_id and isMixpanelEvent is
        // true. For any other event mixpanel is null, so isMixpanelEvent is false.
        val mixpanel = mixpanel(event, d1, d2, d3, d4, d5, d6)

        analyticsInstance.logEvent(
            event,
            eventType,
            eventCategory,
            eventValue,
            eventTag,
            attr1 = d1,
            attr2 = d2,
            attr3 = d3,
            attr4 = d4,
            attr5 = d5,
            attr6 = d6,
            platform = "web",
            isMixpanelEvent = mixpanel != null,
            mixpanel = mixpanel?.put("cohort_id", prefsInstance.getCohortId())
        )
    }


    @JavascriptInterface
    fun recordWebEvent(
        screenName: String? = "",
        event: String,
        eventType: String,
        eventCategory: String? = "",
        eventValue: String? = "",
        eventTag: String? = "",
        d1: String? = "",
        d2: String? = "",
        d3: String? = "",
        d4: String? = "",
        d5: String? = "",
        d6: String? = "",
        firebase: Boolean
    ) {
        when (event) {
            "first_earnSection_impression", "first_passbookSection_impression",
            "first_coinSection_impression", "first_levelSection_impression" -> {
                val isPending = prefsInstance.isPending(event)
                if (!isPending) return
                prefsInstance.setPending(event, false)
            }
        }
        // This 13-argument variant logs the same gated events without Mixpanel properties.
        analyticsInstance.logEvent(
            event,
            eventType,
            eventCategory,
            eventValue,
            eventTag,
            attr1 = d1,
            attr2 = d2,
            attr3 = d3,
            attr4 = d4,
            attr5 = d5,
            attr6 = d6,
            platform = "web"
        )
    }


    @JavascriptInterface
    fun recordWebEvent(
        screenName: String? = "",
        event: String,
        eventType: String,
        eventCategory: String?= "",
        eventValue: String?= "",
        eventTag: String?= "",
        d1: String? = "",
        d2: String? = "",
        d3: String? = "",
        d4: String? = "",
        d5: String? = "",
        d6: String? = "",
        firebase: Boolean,
        oldAnalyticsEventProperties: String? = null

    ){

        when(event){
            "first_earnSection_impression" , "first_passbookSection_impression", "first_coinSection_impression", "first_levelSection_impression" ->{
                val isPending = prefsInstance.isPending(event)
                if(!isPending) {
                    return
                }
                prefsInstance.setPending(event, false)
            }
        }

        // Mixpanel properties arrive from the page as a JSON string. When present, the string is
        // parsed and the event is flagged as a Mixpanel event. Invalid JSON makes the JSONObject
        // constructor throw out of this method after the pending flag has already been cleared.
        analyticsInstance.logEvent(event, eventType, eventCategory,
            eventValue, eventTag, attr1 = d1,
            attr2 = d2, attr3 = d3, attr4 = d4, attr5 = d5, attr6 = d6,
            platform = "web", isMixpanelEvent = oldAnalyticsEventProperties != null, mixpanel = oldAnalyticsEventProperties?.let { JSONObject(it) })

    }


    @JavascriptInterface
    fun callBackPressed(actionId: Int) {
        // Same excluded screens as callBackPressed(); here onBackPressed is posted with
        // runOnUiThread.
        if(source != "mandir" && (source != "offerings_panel_howToEarn")  && (source != "coin_section")) {
           (context as? MainActivity)?.let { it.runOnUiThread { it.onBackPressed() } }
        }
    }

    @JavascriptInterface
    fun playMantra(deeplink : String){
        // indexOf returns -1 when a key is absent, so adding 1 makes 0 mean not found. For
        // "x?god_id=12&song_id=34", song_id is 13, and substring(20) gives "34", everything after
        // "song_id=" to the end.
        val god_id = deeplink.indexOf("god_id")+1
        var song_id = deeplink.indexOf("song_id")+1
        var songIdLink = ""
        if (song_id != 0){
            songIdLink = deeplink.substring(song_id+7)
        }
        if(god_id != 0 && song_id != 0) {
            val godIdLink = deeplink.substring(god_id+6,song_id-2)
        }

        // Outside mandir and offerings_panel_howToEarn, playback is started and the app also
        // navigates to a mandir deeplink built from DefaultValues.getCurrentSong(), with empty ids
        // when no song is current.
        if((source != "mandir") && (source != "offerings_panel_howToEarn")){
            // Dispatchers.Main moves playSong from the bridge thread to the main thread, in a new
            // scope not tied to the activity's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                (context as? MainActivity)?.playSong(
                    newSongId = songIdLink, callingScreen = "punya_mudra"
                )
            }
            val deeplink = (context as MainActivity).createMandirDeeplink(godId =  DefaultValues.getCurrentSong()?.godId ?: "" , songId = DefaultValues.getCurrentSong()?.id ?: "")
            context.runOnUiThread { context.handleNavigation(deeplink) }

        }
        else{
            CoroutineScope(Dispatchers.Main).launch {
                (context as? MainActivity)?.playSong(
                    newSongId = songIdLink, callingScreen = "punya_mudra"
                )
            }
        }
    }

    /**
     * Same parsing and branching as playMantra(deeplink); the extra actionId gives JavaScript a
     * two-argument variant.
     */
    @JavascriptInterface
    fun playMantra(actionId: Int, deeplink : String){
        val god_id = deeplink.indexOf("god_id")+1
        var song_id = deeplink.indexOf("song_id")+1
        var songIdLink = ""
        if (song_id != 0){
            songIdLink = deeplink.substring(song_id+7)
        }
        if(god_id != 0 && song_id != 0) {
            val godIdLink = deeplink.substring(god_id+6,song_id-2)
        }

        if((source != "mandir") && (source != "offerings_panel_howToEarn")){
            CoroutineScope(Dispatchers.Main).launch {
                (context as? MainActivity)?.playSong(
                    newSongId = songIdLink, callingScreen = "punya_mudra"
                )
            }
            val deeplink = (context as MainActivity).createMandirDeeplink(godId =  DefaultValues.getCurrentSong()?.godId ?: "" , songId = DefaultValues.getCurrentSong()?.id ?: "")
            context.handleNavigation(deeplink)

        }
        else{
            CoroutineScope(Dispatchers.Main).launch {
                (context as? MainActivity)?.playSong(
                    newSongId = songIdLink, callingScreen = "punya_mudra"
                )
            }
        }
    }

}
