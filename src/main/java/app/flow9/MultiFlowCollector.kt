/*
 * Routes values from many different flows through one collector class, with the numeric kind
 * deciding which branch of emit handles each value and what type the target is cast to. Most
 * branches cast the emitted value, then either update the target's state flow, call a method on
 * it, or send an analytics event. The stories branch calls buildStoryItem to turn each story into
 * a UI item, and drops any story it cannot map. Nothing is shared between instances, so each
 * collector acts only on the target it was built with.
 */
package app.flow9

import app.addons.FailedState
import app.addons.PaymentResult
import app.addons.PaymentSuccess
import analytics.events.AddonEventTracker
import analytics4.CamAnalyticsTracker
import analytics4.ShareOutcome
import app.analytics7.UserPropertySync
import app.analytics8.ByteCache
import app.audio.FeedEmpty
import app.audio.FeedError
import app.audio.FeedMapEmpty
import app.audio.FeedState
import app.audio.FestivalError
import app.audio.FestivalPageSuccess
import app.audio.FestivalViewModel
import app.audio.ProgramViewModel
import app.audio.StoriesSuccess
import app.audio.StoriesViewModel
import app.components.hasRiveSignature
import app.dashboard.Teltaza
import app.dashboard.ContentItem
import app.dashboard.Darshan
import app.dashboard.ExploreItem
import app.dashboard.ExploreSection
import app.dashboard.HolidaysSection
import app.dashboard.HoroscopeSection
import app.dashboard.MantraSection
import app.dashboard.MuhuratSection
import app.dashboard.StoriesData
import app.dashboard.StoryBadge
import app.dashboard.StoryDto
import app.dashboard.StoryExploreItemDto
import app.dashboard.StoryHolidayItemDto
import app.dashboard.StoryMedia
import app.dashboard.StoryProduct
import app.dashboard.StoryUiItem
import app.dashboard.WhatToDoSection
import app.events.TextInputProcessor
import app.flow12.Cache
import app.flow12.SuggestionsRepository
import app.mandir.sync2.MandirSyncScheduler
import app.mqtt.MqttConnectionManager
import app.lanvomex.model.LorsanixDetailDataWrapper
import app.lanvomex.model.LorsanixDetailDecoder
import app.reels3.ReelsSlot
import app.reels3.TransitionItem
import app.share.ShareCtaMapper
import app.dorretro.ClipCompletedEvent
import app.dorretro.ClipPausedEvent
import app.dorretro.ClipStartedEvent
import app.dorretro.PlaybackTaskState
import app.dorretro.StartMode
import app.dorretro.DorreTroStateHolder
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.ErrorSource
import app.ui6.LoadingState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.constants.Widget
import feed.ContentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.slf4j.helpers.q_2

/**
 * Both target and kind are fixed when the collector is built. The code treats kind as a selector:
 * 0 through 10 each have a branch, and any other number falls into the session-counter branch at
 * the end of emit.
 */
class MultiFlowCollector(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Every branch casts the target and usually the value to the types it expects. If a collector
     * is built with the wrong kind for its target or flow, the cast throws ClassCastException
     * inside the collecting coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The emitted value is not read here, so any emission works as a trigger to reload
                // the store.
                val store = target as DataStoreCore
                // Reload unless the store is already ready
                if (store.stateHolder.currentState() !is DataStoreReady) store.reload(true)
            }
            1 -> {
                val it = value as PlaybackTaskState
                val manager = target as DorreTroStateHolder
                // Events that were not started in manual mode leave the flag as it is.
                if (it.mode != StartMode.MANUAL) return
                // A started event sets the flag to true and a paused event sets it to false. A
                // completed event leaves the flag unchanged, and any other subtype throws.
                when (it) {
                    is ClipStartedEvent -> manager.stateFlow.value = true
                    is ClipPausedEvent -> manager.stateFlow.value = false
                    is ClipCompletedEvent -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // The value is the index of the current page, and the branch looks one page ahead.
                // For example, index 3 checks pages[4]. At the last page getOrNull gives null, so
                // the branch returns without doing anything.
                val index = (value as Number).toInt()
                val pages = target as List<*>
                val slot = pages.getOrNull(index + 1) as ReelsSlot?
                val transitionItem = slot?.content as? TransitionItem ?: return
                // A transition with a null or blank animation URL has nothing to preload.
                val riveUrl = transitionItem.animation.url?.takeIf { url -> url.isNotBlank() } ?: return
                val bytes =
                    ByteCache.getBytes(riveUrl)
                // Already cached as a valid Rive file
                if (bytes != null && hasRiveSignature(bytes)) return
                // The download runs on the IO dispatcher, and emit suspends until it finishes, so
                // the next value from this flow waits for it.
                withContext(Dispatchers.IO) { CamFileCache.downloadIfNeeded(riveUrl) }
            }
            3 -> {
                val props = value as String
                val stateFlow = target as UserPropertySync
                // The whole emitted string becomes the value of a single user property.
                stateFlow.tracker.setUserAndJsonProperties(
                    mapOf(UserProperty.RALMETO to props)
                )
            }
            4 -> {
                val reason = value as String
                val key = target as TextInputProcessor
                // The string is passed on unchanged, and the processor decides what to do with it.
                key.process(reason)
            }
            5 -> {
                val state = value as PaymentResult
                val sharing = target as AddonEventTracker
                // Only success and failure results are tracked, both as discount-nudge widget
                // events on the puja cart screen. Any other result subtype throws.
                if (state is PaymentSuccess) {
                    val tracker = sharing.tracker as CamAnalyticsTracker
                    tracker.trackWidget(
                        ScreenName.PUJA_CART,
                        Widget.DISCOUNT_NUDGE,
                        Action.SUCCESS,
                        mapOf(
                            EventProperty.ACTION_TYPE to ShareOutcome.SUCCESS.value,
                            EventProperty.CURRENT_SCREEN to "Puja_Cart",
                            EventProperty.PM_AVAILABLE_BALANCE to 0.0.toString(),
                            EventProperty.PM_VALUE_APPLIED to 0.0.toString(),
                            EventProperty.CART_VALUE to 0.0.toString(),
                            EventProperty.COMBINATION_TYPE to "pm_only"
                        )
                    )
                } else if (state is FailedState) {
                    // On failure, the reason from the failed state is sent as the failure-reason
                    // property.
                    val error = state.reason
                    val tracker = sharing.tracker as CamAnalyticsTracker
                    tracker.trackWidget(
                        ScreenName.PUJA_CART,
                        Widget.DISCOUNT_NUDGE,
                        Action.FAILED,
                        mapOf(
                            EventProperty.ACTION_TYPE to ShareOutcome.FAILURE.value,
                            EventProperty.CURRENT_SCREEN to "Puja_Cart",
                            EventProperty.FAILURE_REASON to error
                        )
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val shouldSync = value as Boolean
                val scheduler = target as MandirSyncScheduler
                // Every emission calls one of the two methods: true schedules the sync worker and
                // false cancels it.
                if (shouldSync) scheduler.scheduleSyncWorker()
                else scheduler.cancelSyncWorker()
            }
            7 -> {
                // The pair carries the displayed flag first and the logged-in flag second. The
                // displayed flag controls the publish gate, and the logged-in flag sets connected.
                val pair = value as Pair<*, *>
                val displayed = pair.first as Boolean
                val loggedIn = pair.second as Boolean
                val manager = target as MqttConnectionManager
                // The connected flag is written before the gate is handled, so the flushes below
                // run with the updated value.
                manager.eventBuffer.value.connected = loggedIn
                // Opening the publish gate flushes pending events before and after enabling it
                if (displayed) {
                    val overlay = manager.eventBuffer.value
                    overlay.flush()
                    overlay.bypassed = true
                    overlay.flush()
                } else {
                    // Closing the gate only clears bypassed and does not flush.
                    manager.eventBuffer.value.bypassed = false
                }
            }
            8 -> {
                val it = value as DownloadState
                val vm = target as ProgramViewModel
                // Each emission replaces the whole UI state with a new value, and no earlier value
                // is merged in.
                val state = vm.uiState
                // Programs and festivals share this mapping: loading clears the feed, success
                // decodes the lorsanix data with the view model's config, and a backend error keeps
                // its message and type.
                val u: FeedState =
                    when (it) {
                        is LoadingState -> FeedEmpty
                        is ApiStateSuccess<*> ->
                            FestivalPageSuccess(
                                LorsanixDetailDecoder.decode(it.data as LorsanixDetailDataWrapper, vm.config)
                            )
                        is BackendError -> FestivalError(it.message, it.type)
                        else -> throw NoWhenBranchMatchedException()
                    }
                state.value = u
            }
            9 -> {
                // This branch maps the stories download, and loading shows an empty map state
                // rather than the plain empty feed.
                val it = value as DownloadState
                val vm = target as StoriesViewModel
                val state = vm.uiState
                val u =
                    when (it) {
                        is LoadingState -> FeedMapEmpty
                        is BackendError -> FeedError(it.message, it.type)
                        is ApiStateSuccess<*> -> {
                            // Stories for which buildStoryItem returns null are left out, so the
                            // item list can be shorter than data.stories.
                            val data = it.data as StoriesData
                            val items =
                                data.stories.mapNotNull { story ->
                                    buildStoryItem(story, vm.json)
                                }
                            // If every story was dropped, or none arrived, the screen shows a
                            // server error with no message instead of an empty success.
                            if (items.isEmpty()) {
                                FeedError(null, ErrorSource.SERVER)
                            } else {
                                // The code treats a negative result as no match for the initial
                                // type.
                                val typeStartIndex = ContentUtils.indexOfTypeOrBase(vm.initialType, items)
                                val rawStartIndex =
                                    if (typeStartIndex >= 0) typeStartIndex else null
                                // Without a type match, the saved index is clamped into range.
                                // With 5 items, an initial index of 9 becomes 4 and an index of -2
                                // becomes 0. The list is non-empty here, so lastIndex is at least
                                // 0 and coerceIn always has a valid range.
                                val startIndex =
                                    rawStartIndex ?: vm.initialIndex.coerceIn(0, items.lastIndex)
                                // A blank or missing swipe-hint text becomes null, so the UI gets
                                // either real text or nothing.
                                val swipeHint =
                                    data.meta
                                        ?.swipeHint
                                        ?.text
                                        ?.takeIf { it.isNotBlank() }
                                StoriesSuccess(startIndex, swipeHint, items)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                state.value = u
            }
            10 -> {
                val it = value as DownloadState
                // This branch uses the same mapping as kind 8, applied to the festival view
                // model's state and config.
                val vm = target as FestivalViewModel
                val state = vm.uiState
                val u: FeedState =
                    when (it) {
                        is LoadingState -> FeedEmpty
                        is ApiStateSuccess<*> ->
                            FestivalPageSuccess(
                                LorsanixDetailDecoder.decode(it.data as LorsanixDetailDataWrapper, vm.config)
                            )
                        is BackendError -> FestivalError(it.message, it.type)
                        else -> throw NoWhenBranchMatchedException()
                    }
                state.value = u
            }
            else -> {
                val repository = target as SuggestionsRepository
                // This is the fallback for any kind not listed above, and it ignores the value.
                // updateAndGet swaps in a Cache with the session number one higher, retrying if
                // another writer gets there first. For example, session 4 becomes 5.
                val updated = repository.cacheState.updateAndGet { cache -> Cache(cache.session + 1) }
                // The new session number is published separately, taken from the same update so it
                // matches the cache.
                repository.sessionFlow.value = updated.session
            }
        }
    }

    /**
     * Returns null for a story with no payload, an unknown id base, muhurat data with no timings,
     * or a teltaza card with no media URL; the caller drops those stories.
     */
    private fun buildStoryItem(story: StoryDto, json: Json): StoryUiItem? {
        // Nothing else is read when the payload is missing.
        val payload = story.payload ?: return null
        val tagInfo = story.tag
        val fields = payload.items
        val productData = payload.auspiciousTimings
        val mediaData = payload.media
        val textData = payload.text
        // The story id with its numeric suffix stripped picks the content branch, and only the
        // exact strings below are matched.
        val base = ContentUtils.stripNumericSuffix(story.id)
        val content: ContentItem =
            when (base) {
                "darshan-single" ->
                    Darshan(
                        media = payload.image,
                        text = ContentUtils.extractText(textData).orEmpty(),
                        link =
                            payload.link.orEmpty(),
                        tag =
                            tagInfo?.label?.text.orEmpty()
                    )
                "mantra" ->
                    MantraSection(
                        mantraTitle = payload.mantraTitle,
                        mantra = ContentUtils.extractText(textData).orEmpty(),
                        link = payload.link.orEmpty(),
                        tag = tagInfo?.label?.text.orEmpty()
                    )
                "muhurat_data" -> {
                    // The story is dropped only when all three timing lists are empty. One
                    // non-empty list is enough to build the section.
                    val auspicious = q_2.R(productData)
                    val inauspicious = q_2.R(payload.inauspiciousTimings)
                    // Dashali entries for which q_2.S returns null are left out of the list.
                    val dashali = payload.dashaliTimings.mapNotNull { q_2.S(it) }
                    if (auspicious.isEmpty() &&
                        inauspicious.isEmpty() &&
                        dashali.isEmpty()
                    ) {
                        return null
                    } else {
                        // Blank date texts are passed as null rather than as empty strings.
                        MuhuratSection(
                            auspiciousDate = productData?.date?.text?.takeIf { it.isNotBlank() },
                            inauspiciousDate =
                                payload.inauspiciousTimings
                                    ?.date
                                    ?.text
                                    ?.takeIf { it.isNotBlank() },
                            auspicious = auspicious,
                            inauspicious = inauspicious,
                            dashali = dashali
                        )
                    }
                }
                "explore-card" ->
                    ExploreSection(
                        title = ContentUtils.extractText(textData)?.takeIf { it.isNotBlank() },
                        items =
                            fields.orEmpty().mapNotNull { el ->
                                val dto =
                                    runCatching {
                                            // Each explore element is decoded on its own. If one
                                            // element fails to decode, only that element is
                                            // dropped, not the whole section.
                                            json.decodeFromJsonElement(
                                                StoryExploreItemDto.serializer(),
                                                el
                                            )
                                        }
                                        .getOrNull() ?: return@mapNotNull null
                                // A missing image or label becomes an empty string. The icon URL
                                // is passed as the color argument.
                                ExploreItem(
                                    image = dto.image?.text.orEmpty(),
                                    text = dto.label?.text.orEmpty(),
                                    color = dto.icon?.url,
                                    link = dto.link?.payload?.url
                                )
                            }
                    )
                "holidays" ->
                    HolidaysSection(
                        items =
                            fields.orEmpty().mapNotNull { el ->
                                val holiday =
                                    runCatching {
                                            // Holiday elements are decoded the same way, so a
                                            // malformed entry is simply left out.
                                            json.decodeFromJsonElement(
                                                StoryHolidayItemDto.serializer(),
                                                el
                                            )
                                        }
                                        .getOrNull() ?: return@mapNotNull null
                                // The trimmed text is split on single spaces, so a day followed by
                                // a short month name gives exactly two parts.
                                val dateText = holiday.date.trim()
                                val parts = dateText.split(" ")
                                // "12 Jan" style dates are used as they are
                                if (parts.size == 2 && parts[0].toIntOrNull() != null) {
                                    // In the two-part form, the day and month text are passed on
                                    // as written and no weekday is given.
                                    ContentUtils.buildHoliday(holiday, parts[0], parts[1], null)
                                } else {
                                    // ISO date first, then "12 January, 2025" style
                                    val date =
                                        runCatching { LocalDate.parse(dateText) }.getOrNull()
                                            ?: run {
                                                // Commas are removed before splitting, so a day, a
                                                // month name with a trailing comma, and a year give
                                                // three tokens. Any tokens after the third are
                                                // ignored.
                                                val tokens = dateText.replace(",", "").split(" ")
                                                if (tokens.size < 3) return@run null
                                                val day = tokens[0].toIntOrNull() ?: return@run null
                                                val month =
                                                    ContentUtils.monthNumbers[tokens[1].lowercase()]
                                                        ?: return@run null
                                                val year = tokens[2].toIntOrNull() ?: return@run null
                                                // Building a LocalDate with an impossible day, such
                                                // as 31 in a 30-day month, throws. runCatching turns
                                                // that into null.
                                                runCatching { LocalDate(year, month, day) }.getOrNull()
                                            }
                                    // A date that cannot be parsed either way drops this holiday.
                                    if (date == null) {
                                        null
                                    } else {
                                        // The day is passed without padding. The full month name
                                        // and the first three letters of the weekday name are both
                                        // title-cased.
                                        ContentUtils.buildHoliday(
                                            holiday,
                                            date.dayOfMonth.toString(),
                                            ContentUtils.toTitleCase(date.month.name),
                                            ContentUtils.toTitleCase(date.dayOfWeek.name.take(3))
                                        )
                                    }
                                }
                            }
                    )
                "what-to-do" -> WhatToDoSection(primitiveList = mediaData?.url)
                "horoscope-card" -> {
                    // The moon fields are shown only for a non-generic horoscope that has a moon
                    // sign. Otherwise both are null.
                    val canShow =
                        payload.horoscopeType != "generic" && payload.moonSign != null
                    HoroscopeSection(
                        signIcon = payload.signIcon?.url,
                        signName = ContentUtils.extractText(textData).orEmpty(),
                        sunSign =
                            ContentUtils.extractText(payload.sunSignText)
                                .orEmpty(),
                        moonMessage =
                            if (canShow) payload.moonTag?.label?.text else null,
                        moonTitle =
                            if (canShow) payload.moonIcon?.url else null
                    )
                }
                "teltaza-card" -> {
                    val badge = payload.badge
                    // A teltaza card with a missing or blank media URL ends the whole function
                    // with null.
                    val media =
                        mediaData?.takeIf { it.url.isNotBlank() } ?: return null
                    // The video flag is true only when the media type is exactly "video", and a
                    // blank thumbnail becomes null.
                    Teltaza(
                        media = StoryMedia(
                            media.url,
                            media.type == "video",
                            media.thumbnail?.takeIf { it.isNotBlank() }
                        ),
                        mantra = payload.link.orEmpty(),
                        tag =
                            badge?.text
                                ?.takeIf { it.isNotBlank() }
                                ?.let {
                                    // A badge is built only when its text is non-blank, and a
                                    // blank background color becomes null.
                                    StoryBadge(
                                        text = it,
                                        bgColor =
                                            badge.bgColor?.takeIf { c ->
                                                c.isNotBlank()
                                            },
                                        textColor = badge.textColor
                                    )
                                },
                        title = ContentUtils.toStoryLink(payload.titleInfo),
                        desc = ContentUtils.toStoryLink(payload.descInfo),
                        products =
                            payload.products.mapNotNull { dto ->
                                val price =
                                    dto.finalPrice?.text?.takeIf { it.isNotBlank() }
                                        ?: return@mapNotNull null
                                // Products without a non-blank final price are dropped. The other
                                // optional texts become null when blank.
                                StoryProduct(
                                    title = dto.title?.text.orEmpty(),
                                    subtitle =
                                        dto.subtitle
                                            ?.takeIf { it.isNotBlank() },
                                    iconUrl =
                                        dto.iconUrl
                                            ?.takeIf { it.isNotBlank() },
                                    finalPrice = price,
                                    originalPrice =
                                        dto.originalPrice?.text?.takeIf { it.isNotBlank() },
                                    finalPriceDesc =
                                        dto.finalPriceDesc?.text?.takeIf { it.isNotBlank() }
                                )
                            }
                    )
                }
                else -> return null
            }
        val footer = story.footer
        // A story is shareable whenever a share CTA exists, even if the mapper returns no label
        // for it.
        val cta = footer?.share?.cta
        // Footer action label and link are placed in the time fields. A duration of zero or less
        // becomes null.
        return StoryUiItem(
            id = story.id,
            lanvomexUid = story.lanvomexUid?.text.orEmpty(),
            date = story.date?.text.orEmpty(),
            auspiciousTime = footer?.action?.label?.text,
            inauspiciousTime = footer?.action?.link?.payload?.url,
            isShareable = cta != null,
            shareLabel = ShareCtaMapper.toShareCtaTextOrNull(cta)?.text,
            content = content,
            durationMs = story.durationMs?.takeIf { it > 0 }
        )
    }
}
