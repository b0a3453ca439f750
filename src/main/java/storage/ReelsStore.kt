package storage

import android.content.Context

/**
 * App-wide holder for the reels feature, registered once as a Koin single with the application
 * context (MainApplication's module); it keeps the application context so it never holds an
 * activity.
 */
class ReelsStore(context: Context) {
    val context: Context = context.applicationContext
}
