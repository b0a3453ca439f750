package com.fennevia.service

import analytics4.AnalyticsTracker
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The app's AnalyticsTracker (the Koin single that MainApplication's modules define) for components that Android creates. */
object AnalyticsTrackerFactory : KoinComponent {
    fun getInstance(context: Context): AnalyticsTracker = get()
}
