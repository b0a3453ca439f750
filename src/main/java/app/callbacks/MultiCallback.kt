/*
 * Packs eight unrelated single-argument callbacks into one class, selected by kind, each reading
 * the captured first, second and flag. Kind 0 and the fallback add a lifecycle observer and return
 * an object built with that observer. Kinds 1 and 2 fill an analytics property map in place, and
 * the rest install accessibility semantics, filter text input or build a TextureView for video
 * playback. The four constructors store the same three values and differ only in parameter order,
 * except one that fixes kind to 2.
 */
package app.callbacks

import android.content.Context
import android.view.TextureView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.a0_2
import app.actions.StateActionLambda
import app.analytics.ActionType
import app.components.TextureLayoutListener
import app.components.VideoPlayerHolder
import app.effects.EffectDisposer
import app.festival.FestivalAnalytics
import app.festival.FestivalPageFields
import app.festival.FestivalShareModel
import app.form.NameInputFilter
import app.form.TextFieldConfig
import app.json.JsonObjectBuilder2
import app.text.split.JsonFieldWriter
import app.lifecycle.LifecycleCallbackObserver
import app.lifecycle.LifecycleCallbacks
import androidx.compose.material.DismissState
import androidx.navigation.NavBackStackEntry
import app.page.FestivalPage
import app.page.MediaCarouselComponent
import app.pager.PagerPageAction
import androidx.compose.foundation.pager.PagerState
import app.semantics.LabeledAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsSetters
import app.share.ShareImageSelector
import app.ui.ListenerRemover
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.SuperProperty
import com.bumptech.glide.b_2
import kotlinx.coroutines.CoroutineScope

/** Single-argument callback whose body is selected by [kind]; captured values are held in [first], [second] and [flag]. */
class MultiCallback : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    /**
     * All four constructors assign the same kind, first, second and flag fields; they differ only
     * in argument order, so a call site must pass values in the order of the overload it uses.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Fixes kind to 2, the branch that writes common festival properties plus a test group.
     */
    constructor(analytics: FestivalAnalytics, first: String, second: String, flag: Boolean) {
        this.kind = 2
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val flag = this.flag
        when (kind) {
            0 -> {
                val entry = first as NavBackStackEntry
                val list = second as List<*>
                // Builds an EntryLifecycleObserver from flag, the list and the entry, passes it to
                // the entry's lifecycle registry, and returns a ListenerRemover built with that
                // same entry and observer.
                val observer = EntryLifecycleObserver(flag, list, entry)
                (entry.impl.lifecycleRegistry as a0_2).a(observer)
                return ListenerRemover(10, entry, observer)
            }
            1 -> {
                val model = first as FestivalShareModel
                val page = second as FestivalPage
                val map = p1 as MutableMap<Any, Any?>
                map[EventProperty.ACTION_TYPE] = ActionType.CLICKED.value
                // flag picks between two share entry points: true reports an Icon in the Header
                // with an image_with_link share and an image position, false reports a CTA in
                // Lorsanix_timings with a full_page share.
                map[EventProperty.ELEMENT_TYPE] = if (flag) "Icon" else "CTA"
                map[EventProperty.ELEMENT_NAME] = "WA_share"
                val property = EventProperty.ELEMENT_DETAILS
                // The details JSON always has festival_id; festival_name, date, masa and lorsanix
                // are added only when found, and the result is stored as a string under
                // ELEMENT_DETAILS.
                val details = JsonObjectBuilder2()
                val festivalName = FestivalPageFields.festivalName(page)
                if (festivalName != null) {
                    JsonFieldWriter.putString(details, "festival_name", festivalName)
                }
                JsonFieldWriter.putString(details, "festival_id", model.festivalId)
                // a blank stored date falls back to the page's own date field
                val date = model.date?.takeUnless { it.isBlank() } ?: FestivalPageFields.field(page, "date")
                if (date != null) {
                    JsonFieldWriter.putString(details, "date", date)
                }
                val masa = FestivalPageFields.field(page, "masa")
                if (masa != null) {
                    JsonFieldWriter.putString(details, "masa", masa)
                }
                val lorsanix = FestivalPageFields.field(page, "lorsanix")
                if (lorsanix != null) {
                    JsonFieldWriter.putString(details, "lorsanix", lorsanix)
                }
                map[property] = details.build().toString()
                if (flag) {
                    val positionProperty = EventProperty.IMAGE_POSITION
                    // The chosen share image is the first option whose variants contain the page's
                    // selected variant; with no selected variant nothing matches and position
                    // stays null.
                    val selected = ShareImageSelector.imageOptions(page).firstOrNull { option ->
                        val variant = ShareImageSelector.selectedVariant(page)
                        variant != null && option.variants.contains(variant)
                    }
                    var position: Int? = null
                    if (selected != null) {
                        val mediaId = selected.mediaId
                        val carousel = page.components.firstNotNullOfOrNull { it as? MediaCarouselComponent }
                        val items = carousel?.content?.items
                        // indexOfFirst yields -1 when the carousel is absent or lacks the media,
                        // giving null; a match at index 2 is reported as position 3.
                        val index = (items ?: emptyList()).indexOfFirst { it.id == mediaId }
                        // report a 1-based position, or nothing when the media is not in the carousel
                        position = index.takeIf { it >= 0 }?.plus(1)
                    }
                    b_2.R(map, positionProperty, position)
                }
                b_2.R(map, EventProperty.FESTIVAL_NAME, FestivalPageFields.festivalName(page))
                map[EventProperty.SECTION_NAME] = if (flag) "Header" else "Lorsanix_timings"
                map[EventProperty.SHARE_TYPE] = if (flag) "image_with_link" else "full_page"
                return Unit
            }
            2 -> {
                val source = first as String
                val medium = second as String
                val map = p1 as MutableMap<Any, Any?>
                FestivalAnalytics.putCommonProperties(map, source, medium)
                // TEST_GROUP is written after the common properties, so it replaces any value they
                // put under that key.
                map[SuperProperty.TEST_GROUP] = if (flag) "deeplink" else "organic"
                return Unit
            }
            3 -> {
                val config = first as TextFieldConfig
                val onValueChange = second as Function1<String, Any?>
                val value = p1 as String
                // A null maxLength means no length limit.
                val maxLength = config.maxLength ?: Int.MAX_VALUE
                if (flag) {
                    // keep only letters, whitespace and the allowed character categories
                    val builder = StringBuilder()
                    for (i in 0 until value.length) {
                        val ch = value[i]
                        if (Character.isLetter(ch) || ch.isWhitespace()
                            || NameInputFilter.allowedCategories.contains(ch.category)
                        ) {
                            builder.append(ch)
                        }
                    }
                    val filtered = builder.toString()
                    // The length check applies to the filtered text, so with maxLength 5 a
                    // six-character input with one character dropped by the filter is still
                    // forwarded as five characters.
                    if (filtered.length <= maxLength) {
                        onValueChange.invoke(filtered)
                    }
                } else {
                    // Without filtering, an over-long value, such as six characters against
                    // maxLength 5, is not forwarded, so onValueChange never receives it.
                    if (value.length <= maxLength) {
                        onValueChange.invoke(value)
                    }
                }
                return Unit
            }
            4 -> {
                val title = first as String
                val state = second as DismissState
                val receiver = p1 as SemanticsReceiver
                if (flag) {
                    // The live region is set only when flag is true; the dismiss action and pane
                    // title are set in both cases.
                    SemanticsSetters.setLiveRegion(receiver, 0)
                }
                val dismissAction = StateActionLambda(state, 18)
                receiver.set(SemanticsActionKeys.DISMISS, LabeledAction(null, dismissAction))
                SemanticsSetters.setPaneTitle(receiver, title)
                return Unit
            }
            5 -> {
                val holder = first as VideoPlayerHolder
                val url = second as String
                val context = p1 as Context
                val view = TextureView(context)
                holder.load(url)
                val surfaceReady = holder.surfaceReady
                // The surface-ready state is cleared after the URL is loaded and before the player
                // is pointed at the new TextureView; the layout listener receives flag, the view
                // and the holder.
                surfaceReady.updateState(null, false)
                holder.player.setVideoTextureView(view)
                view.addOnLayoutChangeListener(TextureLayoutListener(flag, view, holder))
                return view
            }
            6 -> {
                val pagerState = first as PagerState
                val scope = second as CoroutineScope
                val receiver = p1 as SemanticsReceiver
                // flag selects the paging axis: true registers page up and page down, false page
                // left and page right, each a PagerPageAction on the same pager state and
                // coroutine scope.
                if (flag) {
                    val pageUp = PagerPageAction(pagerState, scope, 0)
                    receiver.set(SemanticsActionKeys.PAGE_UP, LabeledAction(null, pageUp))
                    val pageDown = PagerPageAction(pagerState, scope, 1)
                    receiver.set(SemanticsActionKeys.PAGE_DOWN, LabeledAction(null, pageDown))
                } else {
                    val pageLeft = PagerPageAction(pagerState, scope, 2)
                    receiver.set(SemanticsActionKeys.PAGE_LEFT, LabeledAction(null, pageLeft))
                    val pageRight = PagerPageAction(pagerState, scope, 3)
                    receiver.set(SemanticsActionKeys.PAGE_RIGHT, LabeledAction(null, pageRight))
                }
                return Unit
            }
            else -> {
                // Fallback kind: adds a LifecycleCallbackObserver built from the callbacks and
                // flag to the owner's lifecycle and returns an EffectDisposer holding the owner
                // and observer.
                val owner = first as LifecycleOwner
                val callbacks = second as LifecycleCallbacks
                val observer = LifecycleCallbackObserver(callbacks, flag)
                owner.lifecycle.a(observer)
                return EffectDisposer(6, owner, observer)
            }
        }
    }
}
