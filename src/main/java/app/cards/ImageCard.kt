package app.cards

import kotlin.time.TimeMark

/** When the app last came to the foreground (AppLifecycleObserver.onStart marks it on every start). */
object ImageCard {
    @Volatile
    var lastStartMark: TimeMark? = null
}
