package com.fennevia.helper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import app.ui6.cityHash
import com.fennevia.R
import com.fennevia.v2.abtest.AppConfig
import com.fennevia.v2.abtest.LanguageFeatureConfig
import com.google.gson.Gson
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/** Helpers shared by the v2 screens: analytics values, sharing, prefs lookups and small view tasks. */
class Utils : KoinComponent {
    private val prefsInstance: AppPreferences by inject()

    /** Whether a user is signed in (the process-wide flag that sign-in sets). */
    fun isUserLogged(): Boolean = GlobalObservers.isLoggedIn.get()

    /** UI language: "en" while English mode is on, otherwise the selected language ("hi" by default). */
    fun getLanguageMode(): String =
        if (!prefsInstance.getBoolean("language_mode_on") && prefsInstance.getFlag("language_mode_on")) {
            prefsInstance.getString("selected_language", "hi") ?: "hi"
        } else if (prefsInstance.getBoolean("language_mode_on")) {
            "en"
        } else {
            prefsInstance.getString("selected_language", "hi") ?: "hi"
        }

    companion object {
        const val whatsappPackageName = "com.whatsapp"

        /** Part of the day by the device clock: morning 5-11, afternoon 12-16, evening 17-20, night otherwise. */
        fun getTimeSlot(): String = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 5..11 -> "morning"
            in 12..16 -> "afternoon"
            in 17..20 -> "evening"
            else -> "night"
        }

        /** One short buzz as tap feedback; devices without a vibrator do nothing. */
        fun vibrateOnce(context: Context?) {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
            if (!vibrator.hasVibrator()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(50L)
            }
        }

        /** A user whose device country is not India (the stored country code defaults to "IN"). */
        fun isGlobalUser(prefs: AppPreferences): Boolean = prefs.getString("device_county_code", "IN") != "IN"

        /** Seconds since the epoch, as the reminder and library caches store it. */
        fun getCurrentTimeStampInSec(): String = (System.currentTimeMillis() / 1000).toString()

        /**
         * Draws the view into a PNG in the cache folder and returns its content uri for sharing, or null
         * when the view has no size yet or the file cannot be written.
         */
        fun getUriOfView(view: View): Uri? {
            if (view.width <= 0 || view.height <= 0) return null
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return try {
                val dir = File(view.context.cacheDir, "images").apply { mkdirs() }
                val file = File(dir, "shared_image.png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                FileProvider.getUriForFile(view.context, "com.fennevia.provider", file)
            } catch (e: Exception) {
                null
            }
        }

        /** The app config block of one language; unknown languages give null. */
        fun getSelectedLanguageConfig(language: String?, config: AppConfig?): LanguageFeatureConfig? = when (language) {
            "hi" -> config?.hi
            "gu" -> config?.gu
            "mr" -> config?.mr
            "hi-rj" -> config?.hi_rj
            "en" -> config?.en
            "en-US" -> config?.enUS
            else -> null
        }

        /** The stored app language, Hindi when none is stored. */
        fun getSelectedLanguage(prefs: AppPreferences): String = prefs.getString("selected_language", "hi")

        /** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
        fun getFormattedAudioTime(seconds: Long): String {
            val total = seconds.coerceAtLeast(0L)
            val h = total / 3600
            val m = (total % 3600) / 60
            val s = total % 60
            return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
        }

        /** The song a play deeplink names: its audio_id, else its song_id. */
        fun getAudioIdOrSongId(uri: Uri?): String? = uri?.getQueryParameter("audio_id") ?: uri?.getQueryParameter("song_id")

        /**
         * Shows or hides a view inside a MotionLayout: every constraint set gets the visibility too, so the
         * next transition does not undo it.
         */
        fun setVisibilityInMotionLayout(visibility: Int, view: View?, root: View?) {
            if (view == null) return
            (root as? MotionLayout)?.let { motionLayout ->
                motionLayout.constraintSetIds?.forEach { id ->
                    motionLayout.getConstraintSet(id)?.setVisibility(view.id, visibility)
                }
            }
            view.visibility = visibility
        }

        /** The signed-in user's id, else the guest id, else "". */
        fun getUserOrGuestId(prefs: AppPreferences): String {
            val userId = prefs.getString("userId", "")
            if (userId.isNotEmpty()) return userId
            return prefs.getString("guestUserId", "")
        }

        /** The onboarding experiment bucket (1..100) of a guest id; 0 without one. */
        fun getOnBoardingVariant(guestUserId: String?): Int = cityHash(guestUserId ?: "")

        /**
         * Reports the list positions that are at least half visible inside the list's global bounds, once
         * scrolling has stopped.
         */
        fun getCardImpressions(
            newState: Int,
            rvGlobalBounds: Rect,
            layoutManager: RecyclerView.LayoutManager?,
            onImpression: (Int) -> Unit,
        ) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val linear = layoutManager as? LinearLayoutManager ?: return
            val first = linear.findFirstVisibleItemPosition()
            val last = linear.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
            for (position in first..last) {
                val itemView = linear.findViewByPosition(position) ?: continue
                val itemBounds = Rect()
                itemView.getGlobalVisibleRect(itemBounds)
                if (!itemBounds.intersect(rvGlobalBounds) || itemView.height == 0) continue
                if (itemBounds.height() * 2 >= itemView.height) onImpression(position)
            }
        }

        /** The device segment (1..100) of an ANDROID_ID, as the analytics reporter computes it. */
        fun generateDeviceSegment(androidId: String): Int = cityHash(androidId)

        /** True while the app is started or resumed. */
        fun isAppInForeground(): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        /** "uyog" for a god the user uploaded, "default" for the app's own. */
        fun getGodType(isUserUploaded: Boolean?): String = if (isUserUploaded == true) "uyog" else "default"

        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

        /** A CleverTap wzrk_id is "campaignId_date"; only the campaign id is kept. */
        fun truncateCampaignId(campaignId: String): String = campaignId.substringBefore("_")

        /** Sets the zodiac sign's icon from its English name; unknown names leave the image as it is. */
        fun setZodiacIcon(imageView: ImageView, context: Context?, rashiEnglish: String) {
            val icon = when (rashiEnglish.trim().lowercase()) {
                "aries" -> R.drawable.ic_sign_selector_aries
                "taurus" -> R.drawable.ic_sign_selector_taurus
                "gemini" -> R.drawable.ic_sign_selector_gemini
                "cancer" -> R.drawable.ic_sign_selector_cancer
                "leo" -> R.drawable.ic_sign_selector_leo
                "virgo" -> R.drawable.ic_sign_selector_virgo
                "libra" -> R.drawable.ic_sign_selector_libra
                "scorpio" -> R.drawable.ic_sign_selector_scorpio
                "sagittarius" -> R.drawable.ic_sign_selector_sagittarius
                "capricorn", "capricon" -> R.drawable.ic_sign_selector_capricon
                "aquarius" -> R.drawable.ic_sign_selector_aquarius
                "pisces" -> R.drawable.ic_sign_selector_pisces
                else -> return
            }
            imageView.setImageResource(icon)
        }

        fun openInExternalBrowser(context: Context, url: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                // No browser installed.
            }
        }

        /** Turns each given phrase of the text view into a tappable link. */
        fun makeLinks(textView: TextView, vararg links: Pair<String, () -> Unit>) {
            val spannable = SpannableString(textView.text)
            var startFrom = -1
            for (link in links) {
                val start = textView.text.toString().indexOf(link.first, startFrom + 1)
                if (start < 0) continue
                startFrom = start
                val span = MakeLinksClickableSpan(textView, Pair(link.first, View.OnClickListener { link.second() }))
                spannable.setSpan(span, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannable, TextView.BufferType.SPANNABLE)
        }

        fun isWhatsappInstalled(context: Context?): Boolean {
            if (context == null) return false
            return try {
                context.packageManager.getPackageInfo(whatsappPackageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /** How much of a song (in percent) the pre-cached length covers, at most 100. */
        fun getSongPercentageForDuration(songDurationMs: Long, cachedDurationMs: Long): Float {
            if (songDurationMs <= 0L) return 0f
            return (cachedDurationMs.toFloat() * 100f / songDurationMs.toFloat()).coerceAtMost(100f)
        }

        /** The MQTT client id: the user (or guest) id and the device's ANDROID_ID. */
        fun getMqttClientId(prefs: AppPreferences, context: Context): String {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            return "${getUserOrGuestId(prefs)}_$androidId"
        }

        /** Equal when both serialize to the same JSON. */
        fun deepEquals(first: Any?, second: Any?): Boolean = Gson().toJson(first) == Gson().toJson(second)

        /** The user id carried in a JWT's payload ("user_id", else "sub"), or null when it cannot be read. */
        fun decoded(jwt: String): String? = try {
            val payload = jwt.split(".")[1]
            val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            json.optString("user_id").ifEmpty { json.optString("sub") }.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }
}
