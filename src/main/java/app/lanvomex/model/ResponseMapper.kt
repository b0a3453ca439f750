/*
 * Acts as one of many two-argument callbacks, chosen by a selector that is fixed at construction,
 * and keeps no other state between calls. Selectors 0 to 16 decode a JSON element with the
 * supplied Json instance, drop entries that have no usable text, and either wrap the result in a
 * block or return null. Selectors 17 and 18 pass a property map to an AnalyticsClient. Selectors
 * 19 to 25 build the reels objects from a Koin scope, forming a chain from ApiClient to ReelsApi,
 * ReelsRepository, three loaders and ReelsViewModel. The rest build list keys, run composer calls
 * and compute a centre offset, and every branch casts its arguments, so a wrong argument type
 * throws ClassCastException.
 */
package app.lanvomex.model

import com.a4b.cam.analyticsclients.AnalyticsClient
import data.ReelsRepository
import data.ReelsSettingsRepository
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import network.ApiClient
import org.koin.core.scope.Scope
import app.network2.ReelsApi
import theme.Dimens
import app.reels2.CollectionReelsLoader
import app.reels2.ReelsEntryLoader
import usecase.ReelsFeedLoader
import app.sync2.ReelsViewModel

/**
 * Groups several two-argument callbacks behind one class; [selector] picks the behaviour.
 * Selectors 0..16 decode a section payload and wrap it in its block, or return null when
 * the payload has nothing worth rendering.
 */
class ResponseMapper(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The suppression covers the generic Map casts in selectors 17 and 18, whose type arguments
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // Each decode branch casts p1 to Json and p2 to the section element; decodeFromJsonElement
        // throws a SerializationException when the element does not fit the payload serializer,
        // and invoke does not catch it.
        0 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(TodayPanelPayload.serializer(), element)
            // Festivals without a title are dropped; an empty carousel is removed entirely
            val festivals = payload.festivals?.let { carousel ->
                carousel.copy(items = carousel.items.filter { !it.title?.text.isNullOrBlank() })
                    .takeIf { it.items.isNotEmpty() }
            }
            val cleaned = payload.copy(festivals = festivals)
            // Only the day text decides the result, so a payload with valid festivals but a blank
            // day is dropped, and a missing festival carousel does not drop the block.
            if (payload.day?.text.isNullOrBlank()) null else TodayPanelBlock(cleaned)
        }
        1 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(MonthCalendarPayload.serializer(), element)
            // Days with a blank date are removed before the empty check, so a month of 30 days
            // with 2 blank dates keeps 28.
            val days = payload.days.filter { it.date.isNotBlank() }
            val cleaned = payload.copy(days = days)
            if (days.isEmpty()) null else MonthCalendarBlock(cleaned)
        }
        2 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(FilterChipsPayload.serializer(), element)
            // A chip must have both a non-blank id and a non-blank title; losing either removes
            // it.
            val items = payload.items.filter { it.id.isNotBlank() && !it.title?.text.isNullOrBlank() }
            val cleaned = payload.copy(items = items)
            if (items.isEmpty()) null else FilterChipsBlock(cleaned)
        }
        3 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(UpcomingEventsPayload.serializer(), element)
            // Titles are filtered inside each group first and then emptied groups are removed, so
            // a group whose three events all lack titles disappears.
            val groups = payload.groups
                .map { group -> group.copy(items = group.items.filter { !it.title?.text.isNullOrBlank() }) }
                .filter { it.items.isNotEmpty() }
            val cleaned = payload.copy(groups = groups)
            // Without groups the block is still shown when it has a header or an empty-state text
            val keep = cleaned.groups.isNotEmpty() || cleaned.header != null ||
                !cleaned.emptyText?.text.isNullOrBlank()
            // A non-null header keeps the block even when the header holds no text.
            if (keep) UpcomingEventsBlock(cleaned) else null
        }
        4 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(AudioGuidePayload.serializer(), element)
            // Nothing is filtered here, and both id and title must be non-blank.
            if (payload.title.isBlank() || payload.id.isBlank()) null else AudioGuideBlock(payload)
        }
        5 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(ParagraphBlockPayload.serializer(), element)
            if (payload.text?.text.isNullOrBlank()) null else ParagraphBlock(payload)
        }
        6 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(ImportantTimingsPayload.serializer(), element)
            // One non-empty list is enough to keep the whole payload, which is passed on
            // unfiltered.
            if (payload.auspicious?.items.isNullOrEmpty() && payload.inauspicious?.items.isNullOrEmpty()) {
                null
            } else {
                ImportantTimingsBlock(payload)
            }
        }
        7 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(FestivalCarouselPayload.serializer(), element)
            val cleaned = payload.copy(items = payload.items.filter { !it.title?.text.isNullOrBlank() })
            if (cleaned.items.isEmpty()) null else FestivalCarouselBlock(cleaned)
        }
        8 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(DateCardPayload.serializer(), element)
            if (payload.dateText?.text.isNullOrBlank()) null else DateCardBlock(payload)
        }
        9 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(LanvomexDetailsPayload.serializer(), element)
            // This branch and selectors 10 and 14 check only for an empty list and do not filter
            // entries.
            if (payload.rows.isEmpty()) null else LanvomexDetailsBlock(payload)
        }
        10 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(KeyValueListPayload.serializer(), element)
            if (payload.items.isEmpty()) null else KeyValueListBlock(payload)
        }
        11 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(ImageBlockPayload.serializer(), element)
            // A missing media object and a blank url both give null.
            if (payload.media?.url.isNullOrBlank()) null else ImageBlock(payload)
        }
        12 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(ShareButtonPayload.serializer(), element)
            if (payload.title?.text.isNullOrBlank()) null else ShareButtonBlock(payload)
        }
        13 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(CalloutPayload.serializer(), element)
            if (payload.text?.text.isNullOrBlank()) null else CalloutBlock(payload)
        }
        14 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(FaqListPayload.serializer(), element)
            if (payload.items.isEmpty()) null else FaqListBlock(payload)
        }
        15 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(SunMoonPayload.serializer(), element)
            val items = payload.items.filter { !it.title?.text.isNullOrBlank() }
            val cleaned = payload.copy(items = items)
            if (items.isEmpty()) null else SunMoonBlock(cleaned)
        }
        16 -> {
            val json = p1 as Json
            val element = p2 as JsonElement
            val payload = json.decodeFromJsonElement(DevotionalListPayload.serializer(), element)
            val items = payload.items.filter { !it.title?.text.isNullOrBlank() }
            val cleaned = payload.copy(items = items)
            if (items.isEmpty()) null else DevotionalListBlock(cleaned)
        }
        17 -> {
            // Both analytics branches return Unit, so the caller always gets a non-null value, and
            // p2 must be a Map or the cast throws.
            val client = p1 as AnalyticsClient
            val propsMap = p2 as Map<String, Any?>
            client.setUserProperties(propsMap)
            Unit
        }
        18 -> {
            val client = p1 as AnalyticsClient
            val propsMap = p2 as Map<String, Any?>
            client.setSuperProperties(propsMap)
            Unit
        }
        19 -> {
            // The Koin branches ignore p2 and resolve each dependency from the scope by type.
            val scope = p1 as Scope
            ReelsApi(scope.get<ApiClient>())
        }
        20 -> {
            val scope = p1 as Scope
            ReelsSettingsRepository(scope.get())
        }
        21 -> {
            val scope = p1 as Scope
            ReelsRepository(scope.get<ReelsApi>())
        }
        22 -> {
            val scope = p1 as Scope
            ReelsFeedLoader(scope.get<ReelsRepository>())
        }
        23 -> {
            val scope = p1 as Scope
            ReelsEntryLoader(scope.get<ReelsRepository>())
        }
        24 -> {
            val scope = p1 as Scope
            CollectionReelsLoader(scope.get<ReelsRepository>())
        }
        25 -> {
            val scope = p1 as Scope
            // The untyped get() calls take their types from the constructor parameters in those
            // positions, so reordering the arguments changes what is resolved.
            ReelsViewModel(
                scope.get<ReelsFeedLoader>(),
                scope.get<ReelsEntryLoader>(),
                scope.get<CollectionReelsLoader>(),
                scope.get(),
                scope.get(),
                scope.get<ReelsSettingsRepository>(),
                scope.get(),
            )
        }
        26 -> {
            // Index 3 with a card class whose simple name is X gives the key "3_X"; the index
            // keeps keys distinct when the same card type repeats.
            val index = p1 as Int
            val card = p2 as HomeCard
            // Stable list key from position and card type
            "${index}_${card::class.simpleName}"
        }
        27 -> {
            val composer = p1 as r2.o_2
            val changed = p2 as Int
            val composerImpl = composer as r2.s_2
            // U receives changed and 1 plus whether changed and 3 differs from 2; when it returns
            // true, the call that takes the "Close" string and Dimens.closeIconSize runs, and
            // otherwise X is called on the same composer.
            if (composerImpl.U(changed and 1, (changed and 3) != 2)) {
                o2.y1_2.b(
                    com.bumptech.glide.d_2.G(),
                    "Close",
                    r1.m2.p(f3.o_2.b, Dimens.closeIconSize),
                    m3.w_2.b,
                    composerImpl,
                    3504,
                    0,
                )
            } else {
                composerImpl.X()
            }
            Unit
        }
        28 -> {
            p1 as String?
            p2 as Boolean
            Unit
        }
        else -> {
            // Every selector outside 0 to 28, including negative ones, ends up in this branch.
            val size = p1 as Int
            val layoutDirection = p2 as LayoutDirection
            // Centre offset of the span, with the (zero) bias mirrored for right-to-left layouts
            val bias = if (layoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f
            // The bias is zero either way, so the result is size / 2 rounded half up; size 7 gives
            // round(3.5f) = 4, size 5 gives 3, and size 0 gives 0.
            Math.round((1 + bias) * ((size + 0) / 2.0f))
        }
    }
}
