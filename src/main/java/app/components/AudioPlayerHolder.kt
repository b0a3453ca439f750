/*
 * Builds one looping stream player that reads through the shared media cache, and exposes its url,
 * visibility, loaded, cancelled and frame-size values as read-only state flows over public mutable
 * ones. The constructor wires a caching source factory into the player builder and applies audio
 * attributes and mute handling. It then registers a listener that is handed this holder. setUrl
 * loads and prepares an item, play starts it unless isActive is set, and stop clears the item and
 * resets url and cancelled state, so setUrl must run again before the next play.
 */
package app.components

import analytics.FeatureSnapshot
import android.content.Context
import caching.CachingSourceFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mediacache.MediaCacheStore
import playbackitems.FrameSize
import playbackitems.PlaybackItem
import playbackitems.SoundAttributes
import playerkit.StreamPlayer
import playerkit.StreamPlayerBuilder
import sources.SourceFactory
import util.Checks

class AudioPlayerHolder(context: Context, muted: Boolean) {
    val cancelledFlow: StateFlow<Boolean>
    val cancelledState: MutableStateFlow<Boolean>
    val loadedFlow: StateFlow<Boolean>
    val loadedState: MutableStateFlow<Boolean>
    /**
     * When true, play() records the request in isPrepared but does not start the player; stop()
     * clears isPrepared.
     */
    var isActive: Boolean = false
    var isPrepared: Boolean = false
    val imageLoader: StreamPlayer
    val urlState: MutableStateFlow<String?>
    val urlFlow: StateFlow<String?>
    val visibleState: MutableStateFlow<Boolean>
    val visibleFlow: StateFlow<Boolean>
    val scaleState: MutableStateFlow<FrameSize>
    val scaleFlow: StateFlow<FrameSize>

    init {
        val builder = StreamPlayerBuilder(context)
        val sourceFactory = SourceFactory(context)
        val cacheFactory = CachingSourceFactory(6)
        val applicationContext = context.applicationContext
        // The cache is looked up with the application context rather than the context passed in.
        cacheFactory.cache = MediaCacheStore.shared.get(applicationContext)
        cacheFactory.upstreamFactory = FeatureSnapshot(context, 26)
        cacheFactory.flags = 2
        sourceFactory.dataSourceFactory = cacheFactory
        val loader = sourceFactory.loader
        // A new data source factory invalidates the loader's cached sources.
        if (cacheFactory !== loader.dataSourceFactory) {
            loader.dataSourceFactory = cacheFactory
            loader.sourceSuppliers.clear()
            loader.sourceFactories.clear()
        }
        sourceFactory.setLoadErrorPolicy(LoadPolicies.retryPolicy)
        builder.setSourceFactory(sourceFactory)
        val attributes = SoundAttributes(3, 0, 1, 1, 0, false, true)
        // Throws if the builder was already built, because attributes and focus handling must be
        // set before build().
        Checks.checkState(!builder.built)
        builder.audioAttributes = attributes
        // A muted holder never takes audio focus and, below, gets volume zero; an unmuted one
        // keeps the player's default volume.
        builder.handleAudioFocus = !muted
        val player = builder.build()
        player.setRepeatMode(1)
        if (muted) {
            player.setVolume(0.0f)
        }
        this.imageLoader = player
        this.urlState = MutableStateFlow(null)
        urlFlow = urlState.asStateFlow()
        val initial = false
        visibleState = MutableStateFlow(initial)
        visibleFlow = visibleState.asStateFlow()
        loadedState = MutableStateFlow(initial)
        loadedFlow = loadedState.asStateFlow()
        cancelledState = MutableStateFlow(initial)
        cancelledFlow = cancelledState.asStateFlow()
        scaleState = MutableStateFlow(FrameSize.NONE)
        scaleFlow = scaleState.asStateFlow()
        // Registered only after every flow is assigned, since the listener receives this holder
        // and may read its state.
        val listener = PlayerStateListener(this, 0)
        this.imageLoader.listeners.add(listener)
    }

    fun setUrl(url: String) {
        val state = this.urlState
        val sameUrl = state.value == url
        val player = this.imageLoader
        // The same url is only reloaded once the player has gone back to idle.
        if (sameUrl && player.playbackState() != 1) {
            return
        }
        state.value = url
        // Each new load clears the cancelled flag so a cancellation from the previous url does not
        // carry over.
        cancelledState.value = false
        player.setItem(PlaybackItem.fromUrl(url))
        player.prepare()
    }

    fun play() {
        isPrepared = true
        if (!isActive) {
            imageLoader.play()
        }
    }

    fun stop() {
        isPrepared = false
        val player = this.imageLoader
        player.stop()
        player.clearItems()
        // With the url reset to null, a later setUrl with the same url counts as new and reloads.
        this.urlState.value = null
        cancelledState.value = false
    }
}
