package tracking

import android.content.Context
import com.fennevia.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The app's one Mixpanel instance (token R.string.mixpanel_token), shared by the analytics
 * helpers through getInstance.
 */
class MixpanelTracker private constructor(context: Context) {

    private val mixpanel: MixpanelAPI =
        MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false)

    // Sets a user profile property: track(value, propertyName).
    val mixpanelApi: ProfileProperty = ProfileProperty(mixpanel.people)

    // The same user profile, for callers that set a property by name first.
    val userProfile: ProfileProperty get() = mixpanelApi

    // The same user profile, for counts kept on it (the joined communities' count).
    val counter: ProfileProperty get() = mixpanelApi

    fun hasOptedOut(): Boolean = mixpanel.hasOptedOutTracking()

    // Automatic events are Mixpanel's own; the app's events are always tracked as its own.
    fun track(event: String, isAutomaticEvent: Boolean, props: JSONObject?) {
        mixpanel.track(event, props)
    }

    class ProfileProperty(private val people: MixpanelAPI.People) {
        fun track(value: Any?, property: String) {
            people.set(property, value)
        }

        fun setProperty(property: String, value: Any?) {
            people.set(property, value)
        }
    }

    companion object {
        @Volatile
        private var instance: MixpanelTracker? = null

        fun getInstance(context: Context): MixpanelTracker =
            instance ?: synchronized(this) {
                instance ?: MixpanelTracker(context.applicationContext).also { instance = it }
            }
    }
}
