/*
 * Routes values collected from a flow to one of many targets. A single collector class holds an
 * untyped target in flow and a selector in savedTab. emit switches on savedTab to cast both the
 * target and the incoming value to the types that branch expects, then updates view-model state,
 * forwards into a channel, logs analytics or starts a load. A selector paired with the wrong
 * target fails with a ClassCastException at the first emitted value, not at construction. The
 * suppression above lets the file reference internal library declarations such as the NULL marker
 * used by selector 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.os.Build
import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import teltaza.data.TeltazaRecommendationsData
import alarm.ui.PlaylistDetailViewModel
import app.checkout.AddressFormViewModel
import app.checkout.CartNudge
import app.checkout.PitruFormViewModel
import app.checkout.ProductViewModel
import app.checkout.StoreSelectViewModel
import app.coroutine.MultiStepCoroutine
import app.coroutine.ViewHelper34
import app.dispatch6.MusicSongWidget
import app.flow2.ErrorState
import app.flow2.LoadingPujaState
import app.flow2.PackageSelectionViewModel
import app.flow2.ReviewSuccessState
import app.flow4.MusicPlaybackTracker
import app.focus.DialogState
import app.handlers.ButtonHandler
import app.teltaza.BoundStringAction
import app.lastviewed.SessionCounter
import app.lastviewed.SessionState
import app.loader.LoadReason
import app.loader.LoadRequest
import app.loader.ScreenLoader
import app.logging.DebugLog
import app.messages.CoinReward
import app.messages.CoinRewardBSData
import app.messages.CoinRewardUpdate
import app.messages.MediaKind
import app.messages.MediaPayload
import app.messages.Notification2
import app.messages.StreakViewInfo
import app.messages.UnknownMessage
import app.mqtt.MqttSyncUseCase
import app.mqtt.PayloadParser2
import app.music.model.MusicSong
import app.music.model.SongCategoriesData
import app.music.player.MusicQueue
import app.navigation.FestivalSetupTracker
import app.checkout.ProductOptionsViewModel
import app.payload2.GenericSduiDomainPage
import app.payload2.PujaPackageSheetCard
import app.preferences.PreferenceStore
import app.profile.AccountViewModel
import app.profile.ProfileViewModel
import app.referral.ProfileViewModel2
import app.sdui.buildPackageSheets
import app.lorsanix.detail.LorsanixDetailViewModel
import app.tracking.EventLogger
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.ui7.MediaUtils
import teltaza.data.ApiPayload
import teltaza.data.TeltazaAddressFormResponse
import teltaza.data.TeltazaMembersData
import teltaza.data.TeltazaPitruFormResponse
import puja.form.LorviRelUtils

/**
 * flow is the target of every branch and savedTab picks the branch; both are fixed for the life of
 * the instance. Any savedTab other than 0 through 28 reaches the else branch, which reads
 * preferences.
 */
class SwitchingCollector(
    @JvmField val flow: Any?,
    @JvmField val savedTab: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a collector that forwards every value unchanged into the given channel, because
     * selector 21 is the plain send branch of emit; send suspends while the channel has no room.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 21)

    /**
     * Used by selector 20: the value is emitted to the target's c field as a MutableSharedFlow
     * first, and then passed to w on its b field. Because emit can suspend, w runs only after the
     * emission has been accepted.
     */
    suspend fun forwardIndexed(value: IndexedValue<*>) {
        val owner = flow as androidx.lifecycle.j1_2
        (owner.c as MutableSharedFlow<Any?>).emit(value)
        (owner.b as aa0.a0_2).w(value)
    }

    /**
     * Used by selector 22: sends the value into the target's b channel. Catching the
     * closed-channel exception keeps a closed receiver from aborting the upstream collection.
     */
    suspend fun collectSafely(m0: na.m0_2) {
        try {
            (flow as na.e2_2).b.send(m0)
        } catch (t_: ClosedSendChannelException) {
            // the channel was closed; the event is dropped
        }
    }

    /**
     * Used by selector 5. Every delete state is written to the view model first, so the UI sees
     * loading and error states as well as success. Only a BackendError logs a failure event with
     * its reason. Other non-success states return with nothing logged. Success logs a success
     * event and then logs the user out.
     */
    suspend fun handleDeleteResult(m: DownloadState<*>) {
        val vm = flow as AccountViewModel
        vm.deleteState.value = m
        if (m !is ApiStateSuccess<*>) {
            if (m is BackendError<*>) {
                val failureReason = m.reason
                (vm.tracker.analytics as EventLogger).logEvent(
                    ScreenName.ACCOUNT,
                    Widget.DELETE,
                    Action.FAILED,
                    mapOf(
                        EventProperty.ACTION_TYPE to Action.FAILED.value,
                        EventProperty.CURRENT_SCREEN to "Settings_screen",
                        EventProperty.FAILURE_REASON to failureReason,
                    )
                )
            }
            // Returning here means the logout below is reached only for ApiStateSuccess.
            return
        }
        (vm.tracker.analytics as EventLogger).logEvent(
            ScreenName.ACCOUNT,
            Widget.DELETE,
            Action.SUCCESS,
            mapOf(
                EventProperty.ACTION_TYPE to Action.SUCCESS.value,
                EventProperty.CURRENT_SCREEN to "Settings_screen",
            )
        )
        // Pauses 300 ms after the success event and before the logout; because delay is
        // cancellable, a collector cancelled during the pause never reaches the logout.
        delay(300L)
        // The reason is set before logout() is called, so anything that reads
        // MediaUtils.logoutReason during the logout sees forced.
        MediaUtils.logoutReason = "forced"
        vm.sessionManager.logout()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // savedTab is constant per instance, so every emitted value takes the same branch, and a
        // value of the wrong type throws at that branch's cast. Selector 0 sends into a
        // ProducerScope of non-null Any, so a null value is replaced by the NULL marker before
        // sending.
        when (savedTab) {
            // ── Branch 0: forward into the producer channel, nulls as the NULL marker ──
            0 -> {
                (flow as ProducerScope<Any>).send(value ?: NULL)
            }

            // ── Branch 1: pick the package card to show ──────────────────
            1 -> {
                // Selector 1 turns the page download state into the package screen's ui state and
                // may then replay a preload that was deferred until data arrived.
                val state = value as DownloadState<*>
                val screen = flow as PackageSelectionViewModel
                when (state) {
                    is LoadingState -> {
                        screen.uiState.value = LoadingPujaState
                    }

                    is ApiStateSuccess<*> -> {
                        // Builds the page's item list from the response together with the screen's
                        // args and source; only its PujaPackageSheetCard items are candidates for
                        // selection.
                        val screens = buildPackageSheets(
                            state.data as GenericSduiDomainPage,
                            screen.screenArgs,
                            screen.screenSource
                        )
                        val nonSystemFlagSheets =
                            screens.items.filterIsInstance<PujaPackageSheetCard>()

                        // An explicit product_id query parameter takes priority: the first sheet
                        // whose ctaParams carry the same product_id is chosen.
                        val queryProductId = screen.queryParams["product_id"]
                        val byProductId = queryProductId?.let { expectedId ->
                            nonSystemFlagSheets.firstOrNull {
                                it.ctaParams["product_id"] == expectedId
                            }
                        }
                        // Selection falls through four steps in order: a product id match; the
                        // requested variant matched on eyebrow text, exact first and then trimmed
                        // and case-insensitive; the first card flagged isPreset; and finally the
                        // first sheet. Example: requestedVariant " Gold " with eyebrows "gold" and
                        // "Silver" fails the exact pass, and the relaxed pass picks "gold". An
                        // empty sheet list gives null at every step.
                        val selected = byProductId
                            ?: screen.requestedVariant?.let { expectedVariant ->
                                nonSystemFlagSheets.firstOrNull {
                                    it.card.eyebrow?.text == expectedVariant
                                } ?: nonSystemFlagSheets.firstOrNull {
                                    it.card.eyebrow?.text?.trim()
                                        .equals(expectedVariant.trim(), ignoreCase = true)
                                }
                            }
                            ?: nonSystemFlagSheets.firstOrNull { it.card.isPreset }
                            ?: nonSystemFlagSheets.firstOrNull()

                        // With no selected sheet, the eyebrow and labels are null, and the product
                        // id falls back to the query's product_id, which may itself be null.
                        val resolvedEyebrow = selected?.card?.eyebrow?.text
                        val resolvedProductId =
                            selected?.ctaParams?.get("product_id")
                                ?: queryProductId
                        // Query params are merged in only when the caller asked for a specific
                        // product or variant. Otherwise the sheet's own ctaParams are used, or an
                        // empty map when nothing was selected.
                        val resolvedCtaParams = if (selected != null && (queryProductId != null || screen.requestedVariant != null)) {
                            // Map plus keeps the right-hand value for a duplicate key: query
                            // {product_id=1, src=a} plus sheet {product_id=2} yields
                            // {product_id=2, src=a}.
                            val merged = if (screen.queryParams.isNotEmpty()) {
                                screen.queryParams + selected.ctaParams   // selected wins on conflicts
                            } else {
                                selected.ctaParams
                            }
                            merged
                        } else selected?.ctaParams ?: emptyMap()
                        val resolvedLabels = selected?.card?.label?.text

                        // Every success rebuilds the state with fixed trailing arguments, so
                        // whatever earlier states held in those positions is replaced.
                        screen.uiState.value = ReviewSuccessState(
                            screens,
                            resolvedEyebrow,
                            resolvedProductId,
                            resolvedLabels,
                            resolvedCtaParams,
                            0,
                            emptySet(),
                            "",
                            false,
                        )
                    }

                    is BackendError<*> -> {
                        // The backend's reason and code are passed straight into the error state.
                        screen.uiState.value = ErrorState(state.reason, state.code)
                    }
                }
                // A preload requested before the data arrived is replayed once
                if (state is ApiStateSuccess<*> &&
                    (screen.preloadCtaParams != null || screen.preloadProductQuery.isNotEmpty())
                ) {
                    // The replay runs only after uiState already holds the success state. Both
                    // preload fields are cleared afterwards so a later success does not replay the
                    // same request.
                    screen.replayPreload(screen.preloadCtaParams, screen.preloadProductQuery)
                    screen.preloadCtaParams = null
                    screen.preloadProductQuery = emptyMap()
                }
            }

            2 -> {
                // Selector 2 hands every download state, whatever its subtype, to the button
                // handler's invoke.
                val state = value as DownloadState<*>
                (flow as ButtonHandler).invoke(state)
            }

            // ── Branch 3: dispatch a typed MQTT message ──────────────────
            3 -> {
                // Selector 3 logs each MQTT payload's type and then branches on its subtype; a
                // payload matching none of the four cases produces only that log line.
                val msg = value as MediaPayload
                val vm = flow as MqttSyncUseCase
                val analytics = vm.analytics
                DebugLog.d("SMMqtt", "handleMessage type=${msg.typeName()}")
                when (msg) {
                    is CoinRewardBSData -> {
                        val parser = vm.payloadParser
                        DebugLog.d(
                            "SMMqtt",
                            "Bottomsheet PM reward earned=${msg.earned}, total=${msg.total}, streak=${msg.streak}, hasStreak=${msg.hasStreak}, layout=${msg.layout}"
                        )
                        // The raw JSON is parsed twice: once for the streak view, only when
                        // hasStreak is true, and once for the view items, always.
                        val rawJson = msg.rawJson
                        val formattedStreak = if (msg.hasStreak) rawJson else null
                        val parsedStreak = if (formattedStreak != null) {
                            val streakInfo = try {
                                // Each key is tried in snake_case first and camelCase second, so
                                // payloads in either naming style are accepted. A missing key or a
                                // non-object value yields null rather than an exception.
                                val root = parser.json.parseToJsonElement(formattedStreak) as? JsonObject
                                val customData = root?.let {
                                    (it["custom_data"] ?: it["customData"]) as? JsonObject
                                }
                                val info = customData?.let {
                                    (it["latest_daily_streak_view_info"]
                                        ?: it["latestDailyStreakViewInfo"]) as? JsonObject
                                }
                                // Missing string fields become empty strings. The attachment path
                                // and type also accept camelCase keys, and both CTAs stay null
                                // when absent in either spelling.
                                if (info != null) {
                                    val items = PayloadParser2.parseItems(info)
                                    StreakViewInfo(
                                        PayloadParser2.stringField(info, "title") ?: "",
                                        PayloadParser2.stringField(info, "description") ?: "",
                                        PayloadParser2.stringField(info, "subtitle") ?: "",
                                        PayloadParser2.stringField(info, "main_icon_attachment_path")
                                            ?: PayloadParser2.stringField(info, "mainIconAttachmentPath")
                                            ?: "",
                                        MediaKind.fromValue(
                                            PayloadParser2.stringField(info, "main_icon_attachment_type")
                                                ?: PayloadParser2.stringField(info, "mainIconAttachmentType")
                                        ),
                                        items,
                                        PayloadParser2.parseCta(info, "cta_affirmative")
                                            ?: PayloadParser2.parseCta(info, "ctaAffirmative"),
                                        PayloadParser2.parseCta(info, "cta_fallback")
                                            ?: PayloadParser2.parseCta(info, "ctaFallback"),
                                    )
                                } else null
                            } catch (e: Exception) {
                                // Any parse failure is treated the same as a missing info object.
                                null
                            }
                            // The parse-error event fires both for a thrown exception and for a
                            // payload without the streak info, but only when hasStreak was true.
                            if (streakInfo == null) {
                                analytics.trackEvent("streak_parse_error", "latestDailyStreakViewInfo")
                            }
                            streakInfo
                        } else null
                        // Items come from custom_data.view_info. A missing level at any depth, or
                        // any exception, yields an empty list, so the reward event is still
                        // emitted.
                        val viewItems = try {
                            val root = parser.json.parseToJsonElement(rawJson) as? JsonObject
                            if (root == null) {
                                emptyList()
                            } else {
                                val customData = (root["custom_data"] ?: root["customData"]) as? JsonObject
                                if (customData == null) {
                                    emptyList()
                                } else {
                                    val viewInfo = (customData["view_info"] ?: customData["viewInfo"]) as? JsonObject
                                    if (viewInfo == null) emptyList() else PayloadParser2.parseItems(viewInfo)
                                }
                            }
                        } catch (e: Exception) {
                            emptyList()
                        }
                        val parsedItems = viewItems ?: emptyList()
                        // For layout top_v1, compared ignoring case, the top-specific CTA label,
                        // from-tier, background colour and CTA colours replace the regular ones.
                        // Each falls back to the regular value when its top value is null.
                        // Example: layout TOP_V1 with topBgColor null and bgColor set keeps
                        // bgColor.
                        val isTopV1 = msg.layout.equals("top_v1", ignoreCase = true)
                        // emit on the shared flow can suspend when its buffer is full, which holds
                        // this collector until subscribers make room.
                        vm.receivedEvents.emit(
                            CoinRewardUpdate(
                                msg.earned,
                                msg.total,
                                msg.toTier,
                                msg.title,
                                msg.subtitle,
                                msg.streak,
                                null,
                                msg.ctaImage,
                                (if (isTopV1) msg.topCtaLabel else null) ?: msg.ctaLabel,
                                msg.ctaText,
                                msg.layout,
                                msg.autoCloseMillis,
                                msg.theme,
                                (if (isTopV1) msg.topFromTier else null) ?: msg.fromTier,
                                (if (isTopV1) msg.topBgColor else null) ?: msg.bgColor,
                                (if (isTopV1) msg.topCtaTextColor else null) ?: msg.ctaTextColor,
                                (if (isTopV1) msg.topCtaBgColor else null) ?: msg.ctaBgColor,
                                msg.goldenCard,
                                parsedStreak,
                                parsedItems,
                            )
                        )
                    }

                    is CoinReward -> {
                        // A plain coin reward builds a minimal update. The subtitle, CTA, colour
                        // and streak-view slots are null, the item list is empty, streakVp fills
                        // the slot the bottom-sheet path leaves null, and the auto-close slot is
                        // fixed at 3000.
                        DebugLog.d(
                            "SMMqtt",
                            "handleCoinReward entered earned=${msg.earned}, total=${msg.total}"
                        )
                        DebugLog.d(
                            "SMMqtt",
                            "Coin reward: earned=${msg.earned}, total=${msg.total}"
                        )
                        vm.receivedEvents.emit(
                            CoinRewardUpdate(
                                msg.earned,
                                msg.total,
                                msg.toTier,
                                msg.title,
                                null,
                                msg.streak,
                                msg.streakVp,
                                null,
                                null,
                                null,
                                null,
                                3000L,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                emptyList(),
                            )
                        )
                    }

                    is Notification2 -> {
                        // Notifications bypass receivedEvents and go straight to the view model's
                        // bottom-sheet call.
                        vm.showPmBottomSheet(msg)
                    }

                    is UnknownMessage -> {
                        // Unknown types are logged and reported with their type string; nothing
                        // else is done with them.
                        DebugLog.d("SMMqtt", "Unknown message type=${msg.type}")
                        analytics.trackEvent("unknown_message_type", msg.type)
                    }
                }
            }

            4 -> {
                // Selector 4 uses the emission only as a trigger and ignores the value. The checks
                // run left to right, so shouldRefresh is called only after the first two hold.
                val vm = flow as ProfileViewModel
                if (vm.pendingSync == true && vm.profileState.value is ApiStateSuccess<*> && vm.shouldRefresh()) {
                    vm.refresh()
                }
            }

            5 -> {
                // Selector 5 delegates to handleDeleteResult, which can suspend during the pause
                // before logout.
                handleDeleteResult(value as DownloadState<*>)
            }

            6 -> {
                // Selector 6 wraps each emitted string in a BoundStringAction with the fixed
                // second argument 7 and dispatches it.
                val code = value as String
                (flow as ProfileViewModel2).dispatch(BoundStringAction(code, 7))
            }

            7 -> {
                // Selector 7 calls the callback with whether the number is even. Example: 4 gives
                // true and 7 gives false. 2.9 truncates to 2 and gives true. -3 gives false
                // because Kotlin's remainder keeps the sign (-1).
                val index = (value as Number).toInt()
                (flow as (Boolean) -> Unit)(index % 2 == 0)
            }

            8 -> {
                // Selector 8 cancels the dialog registered under the emitted id; the safe call
                // ignores an id not in the map.
                val dialogId = value as String
                (flow as Map<String, DialogState>)[dialogId]?.cancel()
            }

            // ── Branch 9: report a newly playing song once ───────────────
            9 -> {
                // Selector 9 reports only a change to a different song while playing. Pauses, null
                // songs and repeats of lastSongId are skipped.
                val (isPlaying, song) = value as Pair<Boolean, MusicSong?>
                val vm = flow as MusicPlaybackTracker
                if (isPlaying && song != null) {
                    val songId = song.id
                    if (songId != vm.lastSongId) {
                        // lastSongId is updated before the report is launched, so another emission
                        // for the same song that arrives before the coroutine runs is not reported
                        // twice.
                        vm.lastSongId = songId
                        val songs = MusicQueue.currentSongs()
                        // Position is null when the song is not in the current queue; total is the
                        // queue size either way. Example: queue [a, b, c] with song b gives pos 1
                        // and total 3.
                        val pos = songs.indexOfFirst { it.id == songId }.takeIf { it >= 0 }
                        val total = songs.size
                        // The report runs in a new coroutine on the main dispatcher in the view
                        // model's scope, so this collector does not wait for it.
                        vm.scope.launch(Dispatchers.Main) {
                            vm.reportSongChange(song, pos, total)
                        }
                    }
                }
            }

            // Selector 10 stores the emitted number, converted to float, in the product options
            // progress state.
            10 -> {
                (flow as ProductOptionsViewModel).progress.floatValue = (value as Number).toFloat()
            }

            // ── Branch 11: seed the form with prefilled values ───────────
            11 -> {
                // Selector 11 fills the address form. On success, prefill values and their origins
                // are written before the form state turns to success.
                val state = value as DownloadState<*>
                val screen = flow as AddressFormViewModel
                val imageMap = screen.formState
                val prefill = screen.prefillValues
                when (state) {
                    is ApiStateSuccess<*> -> {
                        val selectedImages = state.data as TeltazaAddressFormResponse
                        val fullName = screen.fullName
                        val imageSuggestions = selectedImages.prefill
                        // Each field looks up its prefillKey, or its id when it has no key, in the
                        // response's prefill map. Blank or missing values are skipped, and results
                        // are stored under the field id. Example: field id f1 with prefillKey city
                        // and prefill {city=X} yields {f1=X}.
                        val derivedValues =
                            if (imageSuggestions.isEmpty()) emptyMap()
                            else selectedImages.fields.mapNotNull { field ->
                                val key = field.prefillKey ?: field.id
                                val resolved = imageSuggestions[key]
                                    ?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                                field.id to resolved
                            }.toMap()
                        // The screen's full name is added under full_name only when it is
                        // non-blank and no field id already produced that key; an existing value
                        // is kept.
                        val seeded = if (fullName.isNotBlank() && "full_name" !in derivedValues)
                            derivedValues + ("full_name" to fullName)
                        else derivedValues
                        prefill.value = seeded
                        // Every seeded key is marked auto, so the origins map has exactly the keys
                        // of the prefill.
                        val origins = prefill.value.keys.associateWith { "auto" }
                        screen.fieldOrigins.value = origins
                        imageMap.value = ApiStateSuccess(selectedImages, true)
                    }

                    is BackendError<*> -> {
                        // Failure copies code, body, reason and details into the form state;
                        // loading leaves the state untouched.
                        imageMap.value = BackendError(state.code, state.body, state.reason, state.details)
                    }

                    is LoadingState -> Unit
                }
            }

            12 -> {
                // Selector 12 publishes the cart nudge and clears the loading flag on both success
                // and failure. A nudge exists only when the response carries a cart.
                val state = value as DownloadState<*>
                val screen = flow as ProductViewModel
                val isLoading = screen.isLoading
                val l = screen.cartNudge
                when (state) {
                    is ApiStateSuccess<*> -> {
                        val productDetail = state.data as ApiPayload
                        val cart = productDetail.cart
                        l.value = if (cart != null) CartNudge(cart, productDetail.eyebrow) else null
                        // The response's cart is passed to save on every success, including when
                        // it is null.
                        screen.cartDataStore.save(productDetail.cart)
                        isLoading.value = false
                    }

                    is BackendError<*> -> {
                        // A failure clears any nudge left by an earlier success.
                        l.value = null
                        isLoading.value = false
                    }

                    is LoadingState -> Unit
                }
            }

            13 -> {
                val state = value as DownloadState<*>
                // Selector 13 stores the member list on success. The loading flag, held here in
                // totalSlots, is cleared on both success and failure.
                val screen = flow as StoreSelectViewModel
                val totalSlots = screen.isLoading
                when (state) {
                    is LoadingState -> Unit
                    is ApiStateSuccess<*> -> {
                        screen.members.value = (state.data as TeltazaMembersData).members
                        totalSlots.value = false
                    }

                    is BackendError<*> -> {
                        totalSlots.value = false
                    }
                }
            }

            // ── Branch 14: prefill ritual fields from the selected members ──
            14 -> {
                val state = value as DownloadState<*>
                // Selector 14 sets the ritual title first, then maps the member selection onto
                // form fields, and publishes the form last.
                val screen = flow as PitruFormViewModel
                val sheetLabels = screen.formState
                when (state) {
                    is ApiStateSuccess<*> -> {
                        val assemblerResponse = state.data as TeltazaPitruFormResponse
                        screen.ritualTitle.value = assemblerResponse.title
                        val memberSelection = screen.memberRepository.selection.state.value
                        // A null selection means nothing is prefilled, so hasPrefill becomes
                        // false.
                        val groupSelectionEntries = if (memberSelection == null) {
                            emptyMap()
                        } else {
                            val singlePerson = memberSelection.singleMembers
                            val crossProduct = memberSelection.ancestors
                            // Ancestor sections, whose type starts with ancestor in any case, fill
                            // field i from ancestor i and leave the running offset alone.
                            // Single-mode sections fill each fillable field from the next single
                            // member. All other sections fill only fillable fields, keyed by each
                            // field's position in its section, and also draw from the running
                            // offset.
                            buildMap {
                                // one running index into the single members, shared by all non-ancestor sections
                                var crossOffset = 0
                                for (ritualMember in assemblerResponse.sections) {
                                    val isAncestor =
                                        ritualMember.type.startsWith("ancestor", ignoreCase = true)
                                    val groupField = ritualMember.type
                                    val selections = ritualMember.fields
                                    if (isAncestor) {
                                        // Ancestor keys use the field's index within the section;
                                        // fields beyond the end of the ancestor list stay unset.
                                        selections.forEachIndexed { ancestorIdx, selection ->
                                            val availableMember = crossProduct.getOrNull(ancestorIdx)
                                            if (availableMember != null) {
                                                put(
                                                    com.bumptech.glide.d_2.M(ancestorIdx, groupField, selection.id),
                                                    availableMember.name
                                                )
                                            }
                                        }
                                        continue
                                    }
                                    if (ritualMember.mode == "single") {
                                        // Only fillable fields consume a member, and keys in
                                        // single mode carry no index.
                                        val eligible = selections.filter { LorviRelUtils.isFillable(it) }
                                        for (selection in eligible) {
                                            val availableMember = singlePerson.getOrNull(crossOffset)
                                            if (availableMember != null) {
                                                put(
                                                    com.bumptech.glide.d_2.Y(groupField, selection.id),
                                                    availableMember.name
                                                )
                                            }
                                            // The offset advances even when no member is left, so
                                            // once the single members run out, every later
                                            // fillable field stays unset. Example: two single
                                            // members and a single section with three fillable
                                            // fields fill the first two fields, and a later
                                            // section gets nothing.
                                            crossOffset++
                                        }
                                        continue
                                    }
                                    // memberIdx counts every field, fillable or not, so keys keep
                                    // the field's position, while the offset counts only fillable
                                    // fields. Example: fields [x, y, z] with y not fillable and
                                    // members [A, B] put A at index 0 and B at index 2.
                                    selections.forEachIndexed { memberIdx, selection ->
                                        if (LorviRelUtils.isFillable(selection)) {
                                            val availableMember = singlePerson.getOrNull(crossOffset)
                                            if (availableMember != null) {
                                                put(
                                                    com.bumptech.glide.d_2.M(memberIdx, groupField, selection.id),
                                                    availableMember.name
                                                )
                                            }
                                            crossOffset++
                                        }
                                    }
                                }
                            }
                        }
                        // hasPrefill reflects whether any field was filled, not whether a
                        // selection existed.
                        screen.hasPrefill.value = groupSelectionEntries.isNotEmpty()
                        screen.prefillValues.value = groupSelectionEntries
                        sheetLabels.value = ApiStateSuccess(assemblerResponse, true)
                    }

                    is BackendError<*> -> {
                        // Failure copies code, body and reason into the form state.
                        sheetLabels.value = BackendError(state.code, state.body, state.reason)
                    }

                    is LoadingState -> Unit
                }
            }

            15 -> {
                // Selector 15 ignores the value and attaches the helper to the host's window and
                // anchor view only on API 34 and above; on older devices it does nothing.
                val host = flow as MultiStepCoroutine
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ViewHelper34.attach(host.hostWindow(), host.anchorView as View)
                }
            }

            // Selector 16 writes the emitted number, converted to float, into the float state
            // target.
            16 -> {
                (flow as MutableFloatState).floatValue = (value as Number).toFloat()
            }

            // Selector 17 passes each emitted string to the tracker's input handler.
            17 -> {
                (flow as FestivalSetupTracker).onInputChanged(value as String)
            }

            // ── Branch 18: settle the pager back onto its current page ───
            18 -> {
                // Selector 18 ignores the value. If the pager rests between pages, it animates
                // back to currentPage over 600 ms; when already aligned, nothing happens. The
                // animation suspends, so later emissions wait until it finishes or is cancelled.
                val pagerState = flow as PagerState
                if (pagerState.currentPageOffsetFraction != 0.0f) {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage,
                        animationSpec = tween(600, easing = j1.y_2.c)
                    )
                }
            }

            // Selector 19 only ever sets ready to true; a false value leaves ready unchanged.
            19 -> {
                if (value as Boolean) {
                    (flow as LorsanixDetailViewModel).ready.value = true
                }
            }

            20 -> {
                // Selector 20 forwards through forwardIndexed, which emits before calling w.
                forwardIndexed(value as IndexedValue<*>)
            }

            // Selector 21, also chosen by the channel constructor, sends values unchanged, nulls
            // included.
            21 -> {
                (flow as SendChannel<Any?>).send(value)
            }

            22 -> {
                // Selector 22 goes through collectSafely, which drops values once the channel is
                // closed.
                collectSafely(value as na.m0_2)
            }

            // Selector 23 uses trySend, which never suspends. When the channel is full or closed,
            // the Unit is not delivered and the failed result is ignored.
            23 -> {
                (flow as Channel<Unit>).trySend(value as Unit)
            }

            24 -> {
                // Selector 24 stores the request before any reset, so reset and load both see the
                // new request. needsReset is cleared before reset() is called, so one raised flag
                // causes one reset.
                val msg = value as LoadRequest
                val holder = flow as ScreenLoader
                holder.currentRequest = msg
                if (holder.needsReset) {
                    holder.needsReset = false
                    holder.reset()
                }
                // Every request is loaded by its config key with the general reason.
                holder.load(msg.config.key, LoadReason.GENERAL)
            }

            // ── Branch 25: bump the reload counter atomically ────────────
            25 -> {
                // Selector 25 ignores the value and retries compare-and-set until no other writer
                // has changed the state between the read and the write. Example: reloadCount 4
                // becomes 5. If another writer stored 5 first, the compare fails, and the loop
                // reads 5 and writes 6.
                val ownSession = flow as SessionCounter
                while (true) {
                    val session = ownSession.state.value
                    val updatedSession = SessionState(session.reloadCount + 1)
                    if (ownSession.state.compareAndSet(session, updatedSession)) break
                }
            }

            26 -> {
                // Selector 26 replaces the widget items only on success; loading and error states
                // keep the current list.
                val state = value as DownloadState<*>
                if (state is ApiStateSuccess<*>) {
                    (flow as TeltazaRecommendationsData).widgetItems.value =
                        (state.data as MusicSongWidget).items
                }
            }

            // ── Branch 27: pick the initial category once data is loaded ─
            27 -> {
                // Selector 27 always publishes the load state. It chooses a category only on a
                // success while nothing is selected, so an existing selection is never
                // overwritten.
                val vm = flow as PlaylistDetailViewModel
                val loadState = value as DownloadState<*>
                vm.loadState.value = loadState
                if (loadState !is ApiStateSuccess<*> || vm.selectedId.value != null) return
                val categories = (loadState.data as SongCategoriesData).categories
                val requested = vm.requestedId
                // The requested id wins when it is in the list; otherwise the first category's id
                // is used. Example: requested b with categories [a, b] selects b, and requested c
                // selects a. An empty list leaves the selection null.
                val matched = if (requested != null) categories.find { it.id == requested } else null
                vm.selectedId.value =
                    matched?.takeIf { it.id != null }?.id
                        ?: categories.firstOrNull()?.id
            }

            // Selector 28 ignores the value and increments the int state by one on each emission.
            28 -> {
                (flow as MutableIntState).intValue += 1
            }

            else -> {
                // Any selector not matched above reads the selected ids and mode from the emitted
                // preferences. A missing id set becomes an empty set, and the mode string, which
                // may be null, is passed to resolveMode.
                val preferences = value as v6.a_2
                val store = flow as PreferenceStore
                val selected = preferences.c(PreferenceStore.SELECTED_IDS_KEY) as Set<String>?
                store.selectedIds.value = selected ?: emptySet()
                store.selectedMode.value =
                    store.resolveMode(preferences.c(PreferenceStore.MODE_KEY) as String?)
            }
        }
    }
}
