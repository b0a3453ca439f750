/*
 * Builds an InSessionAttributes snapshot from four values. The visit type comes from the shared
 * first-app-open flag, the weekday and time of day come from utility helpers, and the source comes
 * from the current session held by this instance's analytics handler.
 */
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.InSessionAttributes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.VisitType
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.utils.getDayOfTheWeek
import com.moengage.core.internal.utils.getTimeOfTheDay

class MoEngageInSessionAttributesHandler internal constructor(val sdkInstance: SdkInstance) {

    fun getInSessionAttributes(context: Context): InSessionAttributes {
        val visitType = getVisitType(context)
        val dayOfWeek = getDayOfTheWeek()
        val timeOfTheDay = getTimeOfTheDay()
        // Null when there is no current session or the session carries no source.
        val source =
            CoreInstanceProvider.getAnalyticsHandlerForInstance(context, sdkInstance).getSession()?.source?.source
        return InSessionAttributes(visitType, dayOfWeek, timeOfTheDay, source)
    }

    /**
     * Returns NEW while the stored first-app-open flag is true, otherwise RETURNING. The flag is
     * read from common storage without using sdkInstance.
     */
    fun getVisitType(context: Context): VisitType =
        if (StorageProvider.getCommonStorageHelper()
                .getIsFirstAppOpen(context)
        ) VisitType.NEW else VisitType.RETURNING
}
