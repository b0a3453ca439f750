package com.moengage.campaigns.personalize

import android.content.Context
import com.moengage.campaigns.personalize.internal.trackExperienceEvent
import com.moengage.campaigns.personalize.internal.trackOfferingEvent
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger

object MoEPersonalizeHelper {

    private val tag = "CAMPAIGNS_CORE_1.3.0_MoEPersonalizeHelper"

    /**
     * Starter App should call this method to inform the SDK that experience is clicked.
     * Call this method inside the OnClick listener of personalisation view.
     *
     * @param context Application or Activity context
     * @param experienceAttributes extra attributes that can be sent along with the experienceClicked event,
     * Starter App can send the list of experiencesAttributes.
     * @param appId to fetch the specific SDK instance.
     */
    @JvmOverloads
    fun experienceClicked(context: Context, experienceAttributes: List<Map<String, Any>>, appId: String? = null) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        // An unknown appId drops the event; the caller gets no error, only a log line.
        if (sdkInstance == null) {
            Logger.print {
                "$tag experienceClicked() : workspaceId is invalid"
            }
            return
        }
        // Click events pass true for the flag that the shown calls leave out, so clicks and views
        // differ in that flag and the event name.
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_CLICKED",
            experienceAttributes,
            true
        )
    }

    /**
     * Starter App should call this method to inform the SDK that experience is shown.
     * Call this method after personalization view is rendered for the user

     * @param context Application or Activity context
     * @param experienceAttributes extra attributes that can be sent along with the experienceShown event,
     * Starter App can send the list of experiencesAttributes.
     * @param appId to fetch the specific SDK instance.
     */
    @JvmOverloads
    fun experienceShown(context: Context, experienceAttributes: List<Map<String, Any>>, appId: String? = null) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            Logger.print {
                "$tag experienceShown() : workspaceId is invalid"
            }
            return
        }
        // No flag is passed here, unlike the click overloads.
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_SHOWN",
            experienceAttributes
        )
    }

    /**
     * Starter App should call this method to inform the SDK that experience is clicked.
     * Call this method inside the OnClick listener of personalisation view.
     *
     * @param context Application or Activity context
     * @param experienceAttributes extra attributes that can be sent along with the experienceClicked event,
     * Starter App can send only one experience attribute.
     * @param appId to fetch the specific SDK instance.
     */
    @JvmOverloads
    fun experienceClicked(context: Context, experienceAttributes: Map<String, Any>, appId: String? = null) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            Logger.print {
                "$tag experienceClicked() : workspaceId is invalid"
            }
            return
        }
        // A single map is wrapped in a one-element list so it takes the same path and event name
        // as the list overload.
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_CLICKED",
            listOf(experienceAttributes),
            true
        )
    }

    /**
     * Starter App should call this method to inform the SDK that experience is shown.
     * Call this method after personalisation view is rendered for the user

     * @param context Application or Activity context
     * @param experienceAttributes extra attributes that can be sent along with the experienceShown event,
     * Starter App can send only one experience attribute.
     * @param appId to fetch the specific SDK instance.
     */
    @JvmOverloads
    fun experienceShown(context: Context, experienceAttributes: Map<String, Any>, appId: String? = null) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            Logger.print {
                "$tag experienceShown() : workspaceId is invalid"
            }
            return
        }
        // Same wrapping as the single-map click overload, without the click flag.
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_SHOWN",
            listOf(experienceAttributes)
        )
    }

    /**
     * Starter App should call this method to inform the SDK that offering is clicked.
     * Call this method inside the OnClick listener of personalisation view.
     *
     * @param context Application or Activity context
     * @param offeringAttribute attributes of the clicked offering
     * @param additionalAttributes extra attributes that can be sent along with the offeringClicked event
     * @param appId to fetch the specific SDK instance.
     */
    @JvmOverloads
    fun offeringClicked(
        context: Context,
        offeringAttribute: Map<String, Any>,
        additionalAttributes: Map<String, Any>? = null,
        appId: String? = null
    ) {
        // offeringAttribute is required, while additionalAttributes are passed to
        // trackOfferingEvent separately.
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            Logger.print {
                "$tag offeringClicked() : workspaceId is invalid"
            }
            return
        }
        // additionalAttributes may be null; only the click event carries them, as offeringShown
        // has no such parameter.
        trackOfferingEvent(
            context,
            sdkInstance,
            "MOE_OFFERING_CLICKED",
            offeringAttribute,
            true,
            additionalAttributes
        )
    }

    /**
     * Starter App should call this method to inform the SDK that offering is shown.
     * Call this method after personalisation view is rendered for the user

     * @param context Application or Activity context
     * @param offeringAttribute attributes of the shown offering
     * @param appId to fetch the specific SDK instance.
     */
    @JvmOverloads
    fun offeringShown(context: Context, offeringAttribute: Map<String, Any>, appId: String? = null) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(appId)
        if (sdkInstance == null) {
            Logger.print {
                "$tag offeringShown() : workspaceId is invalid"
            }
            return
        }
        // Unlike offeringClicked, no flag and no additional attributes are passed.
        trackOfferingEvent(
            context,
            sdkInstance,
            "MOE_OFFERING_SHOWN",
            offeringAttribute
        )
    }
}
