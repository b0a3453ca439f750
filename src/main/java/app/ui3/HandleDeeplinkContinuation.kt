/*
 * Fans one coroutine-shaped callback out into four behaviours, picked by the variant number that
 * each public constructor fixes. Variants 0 and 1 keep a song pager and the player in step:
 * variant 1 collects a flow derived from a slider and hands each emitted page index to a fresh
 * variant 0 instance, which decides whether to start playback at that index. Variant 2 sends one
 * recommendation impression event per item in a section. Any other variant, reached through the
 * channel constructor, copies one byte reader into two output channels. All inputs sit in untyped
 * fields and are cast back on each call, so each constructor's argument order must match the casts
 * in its branch.
 */
package app.ui3

import alarm.ui.SongPlaybackViewModel
import app.analytics2.TeltazaAnalytics2
import app.cart.buildItemAnalyticsParams
import app.cart.buildSkuAnalyticsParams
import app.dispatch2.FlowBuilder
import androidx.compose.runtime.MutableState as MutableState2
import app.flow.CountedFlow
import app.flow.FlowOps
import app.music.model.MusicSong
import app.music.player.PlayerState
import app.music.player.currentQueue
import app.scope.AnimatedSlider
import app.status.PresenterValueSupplier
import app.store.StoreDetails
import app.widgets.SkuCardWidget
import teltaza.data.TeltazaCartItem
import teltaza.data.RecommendedSection
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Several coroutine bodies sharing one class; [variant] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class HandleDeeplinkContinuation private constructor(
    private val variant: Int,
    private val source: Any?,
    private val extra: Any?,
    private val state: Any?,
    private val shared: Any?,
    private val previousScreen: Any?,
    private val itemState: Any?,
    private val extraState: Any?,
    private val key: Any?,
    private val label: Int,
    private val index: Int,
) : suspend (Any?) -> Unit {

    /**
     * Variant 2: the section goes into source, SKU cards into extra, the cart into state,
     * analytics into shared, the section name into previousScreen, the previous screen into
     * itemState, the store into extraState and the store id into key, so field names do not
     * describe their contents here.
     */
    constructor(
        section: RecommendedSection,
        cart: MutableState2<Map<String, TeltazaCartItem>>,
        skuCards: Map<String, SkuCardWidget>,
        analytics: TeltazaAnalytics2,
        storeId: String,
        sectionName: String?,
        label: Int,
        index: Int,
        previousScreen: String?,
        store: StoreDetails,
    ) : this(2, section, skuCards, cart, analytics, sectionName, previousScreen, store, storeId, label, index)

    /**
     * Reaches the else branch with the reader in previousScreen, the write channel in itemState
     * and the byte channel in extraState; every other field stays empty.
     */
    constructor(
        reader: ByteReadChannel,
        channel: ByteWriteChannel,
        writer: ByteChannel,
    ) : this(3, null, null, null, null, reader, channel, writer, null, 0, 0)

    /**
     * Variant 0, invoked once per page index. The playing-state holder goes into itemState and the
     * selected-id holder into extraState.
     */
    constructor(
        song: MusicSong,
        viewModel: SongPlaybackViewModel,
        flag: MutableState2<Boolean>,
        songs: MutableState2<List<MusicSong>>,
        songState: MutableState2<String?>,
        playerState: MutableState2<PlayerState>,
        selectedId: MutableState2<String?>,
    ) : this(0, song, viewModel, flag, songs, songState, playerState, selectedId, null, 0, 0)

    /**
     * Variant 1 stores the same song state as variant 0, plus the slider in key and index for the
     * counted flow.
     */
    constructor(
        slider: AnimatedSlider,
        index: Int,
        song: MusicSong,
        viewModel: SongPlaybackViewModel,
        flag: MutableState2<Boolean>,
        songs: MutableState2<List<MusicSong>>,
        songState: MutableState2<String?>,
        playerState: MutableState2<PlayerState>,
        selectedId: MutableState2<String?>,
    ) : this(1, song, viewModel, flag, songs, songState, playerState, selectedId, slider, 0, index)

    /**
     * Only variant 0 reads p1, which must be a Number holding a page index; the other variants
     * ignore it.
     */
    override suspend fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val songState = previousScreen as MutableState2<String?>
                val flag = state as MutableState2<Boolean>
                val currentIndex = (p1 as Number).toInt()
                // A true flag stops the handler both before and after the delay.
                if (flag.value) return
                val current = (shared as MutableState2<List<MusicSong>>).value.getOrNull(currentIndex)
                val currentId = current?.id
                // A page whose song id equals songState is treated as a marker to consume:
                // songState is cleared and nothing plays. For example, with songState "a" and the
                // song at the given index having id "a", songState becomes null and the call
                // returns.
                if (currentId != null && currentId == songState.value) {
                    songState.value = null
                    return
                }
                // After the wait the flag is checked again, so a flag set during these 150 ms
                // still cancels playback.
                delay(150.milliseconds)
                if (flag.value) return
                // With no current song in the player state, the song passed to the constructor
                // counts as the one playing.
                val playingId = (itemState as MutableState2<PlayerState>).value.currentSong?.id
                    ?: (source as MusicSong).id
                // The selected id is updated only when the page shows a song different from the
                // playing one.
                if (currentId != null && currentId != playingId) {
                    (extraState as MutableState2<String?>).value = currentId
                    val player = (extra as SongPlaybackViewModel).player
                    val queue = currentQueue()
                    // The bounds check uses the player's current queue, not the song list in
                    // shared, so an index valid for one list may still be skipped here.
                    if (currentIndex >= 0 && currentIndex < queue.size) {
                        val target = queue[currentIndex]
                        // Skips playAt when the player session already has this song, which keeps
                        // it from restarting at position 0.
                        if (player.session.state.value.currentSong?.id != target.id) {
                            player.playAt(currentIndex, 0L, queue)
                        }
                    }
                }
            }
            // Each value the wrapped flow emits reaches invoke of the new variant 0 instance as
            // p1, so all page handling runs through that branch.
            1 -> {
                val slider = key as AnimatedSlider
                val pages = FlowBuilder.build(PresenterValueSupplier(slider, 2))
                val changes = FlowOps.wrap(CountedFlow(pages, index, 1))
                FlowOps.collect(
                    changes,
                    HandleDeeplinkContinuation(
                        source as MusicSong,
                        extra as SongPlaybackViewModel,
                        state as MutableState2<Boolean>,
                        shared as MutableState2<List<MusicSong>>,
                        previousScreen as MutableState2<String?>,
                        itemState as MutableState2<PlayerState>,
                        extraState as MutableState2<String?>,
                    ),
                )
            }
            2 -> {
                // The cart total is summed once before the loop and sent as the same QUANTITY on
                // every event; quantities 2 and 3 give "5".
                var qty = 0
                for (item in (state as MutableState2<Map<String, TeltazaCartItem>>).value.values) qty += item.quantity
                val list = (source as RecommendedSection).items
                val skuState = extra as Map<String, SkuCardWidget>
                val analytics = shared as TeltazaAnalytics2
                val storeId = key as String
                val sectionName = previousScreen as String?
                val previous = itemState as String?
                val store = extraState as StoreDetails
                // Sends one impression per recommended item; position is zero-based within the
                // section.
                list.forEachIndexed { position, line ->
                    val card = skuState[line.id]
                    val skuId = line.id; val skuName = line.name
                    val flagText = buildItemAnalyticsParams(card, line.store?.text)
                    val sku = buildSkuAnalyticsParams(line.id, line.name, line.price, line.basePrice, card?.isVisible ?: false, sectionName, label, card?.store?.text, null)
                    // A blank fulfilment type becomes null, so the check further down leaves the
                    // property out.
                    val fulfilmentType = store.fulfilmentType.ifBlank { null }
                    val poweredBy = store.poweredBy
                    analytics.tracker.track(
                        ScreenName.TELTAZA_L2, Widget.RECOMMENDATION, Action.IMPRESSION,
                        buildMap {
                            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                            put(EventProperty.ELEMENT_TYPE, "Widget")
                            put(EventProperty.ELEMENT_ID, skuId)
                            put(EventProperty.ELEMENT_NAME, skuName)
                            put(EventProperty.SECTION_NAME, "sku_card")
                            put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
                            put(EventProperty.STORE_ID, storeId)
                            // Optional properties are added only when non-blank or non-null, so
                            // events can differ in which keys they carry.
                            if (!poweredBy.isNullOrBlank()) put(EventProperty.POWERED_BY, poweredBy)
                            if (!fulfilmentType.isNullOrBlank()) put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                            put(EventProperty.QUANTITY, qty.toString())
                            put(EventProperty.ELEMENT_POSITION, position.toString())
                            if (flagText != null) put(EventProperty.ELEMENT_FLAG, flagText)
                            if (sku != null) put(EventProperty.ELEMENT_DETAILS, sku)
                            // SECTION_POSITION takes the section index given to the constructor,
                            // while ELEMENT_POSITION is the item's place inside the section.
                            put(EventProperty.SECTION_POSITION, index.toString())
                            if (previous != null) put(ScreenProperty.PREVIOUS_SCREEN, previous)
                        },
                    )
                }
            }
            else -> {
                // Copies the reader into both channels until the reader ends or both channels are closed.
                val reader = previousScreen as ByteReadChannel
                val writer = extraState as ByteChannel
                val channel = itemState as ByteWriteChannel
                try {
                    // Copying goes on while the reader is open and at least one output can still
                    // be written.
                    while (!reader.isClosedForRead && (!channel.isClosedForWrite || !writer.isClosedForWrite)) {
                        // Each pass reads up to 4096 bytes. peek gives each channel its own view
                        // of the same bytes, so writing to the first does not use them up before
                        // the second.
                        reader.readRemaining(4096L).use { packet ->
                            try {
                                channel.writePacket(packet.peek())
                                writer.writePacket(packet.peek())
                            } catch (cause: Throwable) {
                                // When a write fails, the reader is cancelled and both outputs are
                                // closed with the cause. The loop then stops because the reader is
                                // closed.
                                reader.cancel(cause)
                                channel.close(cause)
                                writer.close(cause)
                            }
                        }
                    }
                    // If the reader ended with an error, rethrowing it sends that cause through
                    // the outer catch to both outputs.
                    reader.closedCause?.let { throw it }
                } catch (cause: Throwable) {
                    channel.close(cause)
                    writer.close(cause)
                } finally {
                    // Runs on both normal and failed exits, so each output is flushed and closed
                    // once the copy ends.
                    channel.flushAndClose()
                    writer.flushAndClose()
                }
            }
        }
    }
}
