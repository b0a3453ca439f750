/*
 * Bundles many unrelated one-argument callbacks behind one Function1 type, with the integer kind
 * choosing which body runs when invoke is called. Each instance holds one target object and one
 * kind, both fixed at construction. invoke casts target and its argument to the types that kind
 * expects, then updates state, registers definitions, builds descriptors or reports analytics. The
 * casts are unchecked, so a mismatched target or argument for the given kind fails with a
 * ClassCastException at call time.
 */
package app.dispatch7

import address.AddressViewModel
import app.story.chrome.DisposeAdapter
import app.analytics7.AnalyticsReporter
import app.analytics7.AttributionReporter
import app.analytics7.CamConfiguration
import app.analytics7.CamInitResult
import app.analytics7.ModuleFactory
import app.analytics7.MqttClientHolder
import app.analytics7.OfflineEventBuffer
import app.analytics7.ProviderWrapper
import app.analytics7.ServiceDefinitions
import android.content.IntentFilter
import app.webbridge.BridgeFactory
import app.webbridge.BridgeFactoryHolder
import app.navigation2.BannerComponent as CardItem
import com.a4b.cam.CAM
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.MainApplication
import com.fennevia.common.navigation.RouteParams
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.state.UserStateNotifier
import deeplink.DeeplinkExecutorCallback
import app.ui.CleanupAction
import app.experiment.CacheEntryMarker
import app.experiment.ExperimentRepository
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.collections.w0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Reflection
import app.json.LiveStreamViewModel
import app.ui.customwidget.ModuleDefinition
import app.auth.otp.SmsOtpReceiver
import app.permission.WebPermissionManager
import network.pitru.PitruPakshaSheetData
import app.flow2.BaseAction
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import analytics.puja.PujaEventTracker
import app.puja2.PujaScreensKt
import app.components.ReadinessCheck
import app.broadcast.DispatchingReceiver
import app.reels.ui.ReactionBurstItem
import app.reels.ui.ReactionViews
import app.reels.ui.ReelsPlayerPool
import app.timer.ReelsAnalytics
import app.sync2.ReelsViewModel
import app.reels3.ReelsSlot
import app.reels3.ReelsUiState
import routing.DeeplinkDispatcher
import analytics.screens.SettingsTracker
import app.ringtone2.SoundState
import app.playback2.StreamPlayer
import ui.typography.Typography
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker

/**
 * Pairs a captured target with a kind selector; the kind must match the types of target and
 * argument, because invoke casts both without checking.
 */
class DispatchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds the kind-17 dispatcher, passing handler through as the target that branch casts back
     * to w1.i0_2.
     */
    constructor(handler: w1.i0_2, scope: n1.b3_2) : this(handler, 17)

    /**
     * The return value depends on the kind: Unit for most side-effect branches, a Boolean for
     * kinds 11 and 22, and a freshly built object for kinds such as 5, 6, 8 and 19.
     */
    override fun invoke(p1: Any?): Any? {
        // Each kind from 0 to 28 has its own branch, and every other value, including negatives,
        // falls through to the analytics branch at the end.
        return when (kind) {
            0 -> {
                UserStateNotifier.e(target as Map<*, *>, p1 as Data)
            }
            1 -> {
                UserStateNotifier.t(target as UserSession, p1 as Data)
            }
            2 -> {
                // Adds two elements named "type" and "value", then copies factory.b into
                // builder.b.
                val factory = target as u90.e_2<Any>
                val builder = p1 as w90.a_2
                na0.g.R(String.Companion)
                builder.a(
                    "type",
                    y90.s1_2.b,
                    emptyList(),
                )
                // The value element's name embeds the simple class name, so a class named Foo
                // gives "kotlinx.serialization.Polymorphic<Foo>".
                val argument = android.support.v4.media.session.b_2.X(
                    "kotlinx.serialization.Polymorphic<" + factory.a.simpleName + ">",
                    w90.i_2.f,
                    arrayOf<w90.g>(),
                )
                builder.a(
                    "value",
                    argument,
                    emptyList(),
                )
                builder.b = factory.b
                Unit
            }
            3 -> {
                (target as WebPermissionManager).permissionResults = p1 as Map<*, *>
                // Resumes any waiting receiver with Unit only after the results are stored, so the
                // resumed code can read permissionResults.
                val receiver = target.pendingResult
                if (receiver != null) receiver.U(Unit)
                // Clearing pendingResult means a later result cannot resume the same receiver a
                // second time.
                target.pendingResult = null
                Unit
            }
            4 -> {
                val receiver = target as j0.m_2
                receiver.b(p1 as Array<String>)
                Unit
            }
            5 -> {
                CleanupAction(target as ReelsPlayerPool, 17)
            }
            6 -> {
                val receiver = target as ReactionBurstItem
                // Centres the burst horizontally above the position and packs x and y into one offset
                val location = ((k80.c_2.b(java.lang.Float.intBitsToFloat((receiver.position shr 32).toInt()).toFloat() - (p1 as e5.c_2).j0(ReactionViews.burstWidth) / 2).toLong() shl 32) or (k80.c_2.b(java.lang.Float.intBitsToFloat((receiver.position and 0xffffffffL).toInt()).toFloat() - p1.j0(ReactionViews.burstHeight)).toLong() and 0xffffffffL))
                e5.j_2(location)
            }
            7 -> {
                val receiver = target as w1.b_2
                val animatedSlider = (p1 as m3.t0_2)
                // The progress from h() is divided by 0.1 before being passed with bounds 0 and 1,
                // so a progress of 0.05 becomes 0.5.
                val positionProgress = (receiver.d.d as r2.e1_2).h()
                animatedSlider.c(
                    n80.q_2.d(
                        positionProgress / 0.1f,
                        0.0f,
                        1.0f
                    )
                )
                Unit
            }
            8 -> {
                val receiver = target as ReelsAnalytics
                // The ReadinessCheck is stored in the static field na0.g.c before it is wrapped,
                // so it stays reachable from there after this call returns.
                val disposable = ReadinessCheck(receiver, 7)
                na0.g.c = disposable
                DisposeAdapter(2, disposable, receiver)
            }
            9 -> {
                CleanupAction(target as v1.g0_2, 18)
            }
            10 -> {
                CleanupAction(target as v1.q0, 20)
            }
            11 -> {
                // A null target makes this branch return true without calling anything.
                val receiver = target as c3.f_2<Any?>?
                if (receiver != null) receiver.a(p1) else true
            }
            12 -> {
                // Copies fields b to e of the incoming scope into a new instance whose first
                // argument is null, and returns the value field of the lookup result.
                val readerScope = p1 as v4.b0_2
                (target as v4.i_2).a(
                    v4.b0_2(
                        null,
                        readerScope.b,
                        readerScope.c,
                        readerScope.d,
                        readerScope.e,
                    )
                ).value
            }
            13 -> {
                // Registers ten definitions in a fixed order, each for one Kotlin class and each
                // marked Singleton. Each builds its instance through a ModuleFactory or a
                // ModuleDefinition.
                val receiver = target as CamConfiguration
                val registry = p1 as tc0.a_2
                // ModuleFactory instances 0, 1 and 2 capture this configuration, while the
                // ModuleDefinition factories take only a numeric code.
                val instanceFactory = ModuleFactory(receiver, 0)
                val beanDefinition =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(CamConfiguration::class.java),
                        null,
                        instanceFactory,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition),
                )
                val instanceFactory2 = ModuleDefinition(10)
                val beanDefinition2 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(OfflineEventBuffer::class.java),
                        null,
                        instanceFactory2,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition2),
                )
                val instanceFactory3 = ModuleFactory(receiver, 1)
                val beanDefinition3 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(CamInitResult::class.java),
                        null,
                        instanceFactory3,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition3),
                )
                val instanceFactory4 = ModuleDefinition(11)
                val beanDefinition4 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(CAM::class.java),
                        null,
                        instanceFactory4,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition4),
                )
                val instanceFactory5 = ModuleDefinition(12)
                val beanDefinition5 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(MqttClientHolder::class.java),
                        null,
                        instanceFactory5,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition5),
                )
                val instanceFactory6 = ModuleDefinition(13)
                val beanDefinition6 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(CamAnalyticsTracker::class.java),
                        null,
                        instanceFactory6,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition6),
                )
                val instanceFactory7 = ModuleDefinition(14)
                val beanDefinition7 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java),
                        null,
                        instanceFactory7,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition7),
                )
                val instanceFactory8 = ModuleDefinition(15)
                val beanDefinition8 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(ProviderWrapper::class.java),
                        null,
                        instanceFactory8,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition8),
                )
                val instanceFactory9 = ModuleFactory(receiver, 2)
                val beanDefinition9 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(AnalyticsReporter::class.java),
                        null,
                        instanceFactory9,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition9),
                )
                val instanceFactory10 = ModuleDefinition(9)
                val beanDefinition10 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(AttributionReporter::class.java),
                        null,
                        instanceFactory10,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                registry.a(
                    rc0.d_2(beanDefinition10),
                )
                Unit
            }
            14 -> {
                // Registers two Singleton definitions: BridgeFactory is built from the
                // application, and BridgeFactoryHolder from ModuleDefinition code 16.
                val application = target as MainApplication
                val receiver = p1 as tc0.a_2
                val instanceFactory = ServiceDefinitions(application, 0)
                val beanDefinition =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(BridgeFactory::class.java),
                        null,
                        instanceFactory,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                receiver.a(
                    rc0.d_2(beanDefinition),
                )
                val instanceFactory2 = ModuleDefinition(16)
                val beanDefinition2 =
                    pc0.a_2(
                        xc0.a_2.e,
                        Reflection.getOrCreateKotlinClass(BridgeFactoryHolder::class.java),
                        null,
                        instanceFactory2,
                        pc0.b_2.Singleton,
                        emptyList(),
                    )
                receiver.a(
                    rc0.d_2(beanDefinition2),
                )
                Unit
            }
            15 -> {
                val receiver = target as CacheEntryMarker
                val serviceId = (p1 as String)
                (receiver as ExperimentRepository).lookup(serviceId)
            }
            16 -> {
                val row = target as AddressViewModel
                // parentSize is only written when O() yields a value, so a null selection leaves
                // the previous size in place.
                val selected = (p1 as e4.a0_2).O()
                if (selected != null) {
                    row.parentSize.value = l3.e_2(
                        gb0.c_2.P(
                            selected.t(),
                        )
                    )
                }
                Unit
            }
            17 -> {
                val paging = target as w1.i0_2
                val delta = p1 as Float
                val flingState = paging.b
                // Pages to move by, with a zero page size counting as no movement
                val targetPage =
                    k80.c_2.b(if (flingState.p() != 0) delta / flingState.p() else 0.0f) + (flingState.d.c as r2.f1_2).h()
                // The target page is passed through k() before being handed to s.i.
                flingState.s.i(flingState.k(targetPage))
                Unit
            }
            18 -> {
                (target as SettingsTracker).track(
                    if (p1 as Boolean) {
                        "checkbox_select"
                    } else {
                        "checkbox_deselect"
                    },
                )
                Unit
            }
            19 -> {
                val viewModel = target as ReelsViewModel
                val cached = (p1 as ReelsUiState)
                // The slot id chosen by B0 then e0 over slotBuffer.slots replaces only
                // currentSlotId; copy keeps every other field of the incoming state.
                val slide = (CollectionsKt.e0(
                    CollectionsKt.B0(
                        viewModel.slotBuffer.slots as ArrayList<*>
                    )
                ) as ReelsSlot).id
                cached.copy(currentSlotId = slide)
            }
            20 -> {
                val receiver = target as t3.j0_2
                val paging = (p1 as g4.p0_2)
                // The same 1.125 value is converted twice through j0, so both shift components are
                // equal.
                val translation = 1.125f
                val offset = paging.j0(translation)
                val index = paging.j0(translation)
                val condition = paging.a
                val flingState = (condition.b.b as o1.c_2)
                // Draws the shadow copy shifted, then restores the translation
                flingState.y(offset, index)
                // The finally block applies the opposite shift even if g throws, so the canvas is
                // never left translated.
                try {
                    val decay = condition.d()
                    val from = m3.p_2(m3.w_2.b, 5)
                    receiver.g(paging, decay, 0.15f, from)
                } finally {
                    (condition.b.b as o1.c_2).y(-offset, -index)
                }
                // Runs after the translation has been undone, so it draws unshifted.
                paging.a()
                Unit
            }
            21 -> {
                val consentListener = target as SmsOtpReceiver
                val callback = p1 as Void?
                if (consentListener.smsReceiver == null) {
                    consentListener.smsReceiver = DispatchingReceiver(consentListener, 7)
                    // Listens for the SMS_RETRIEVED broadcast action from Google Play services,
                    // and requires its sender to hold the SEND permission passed with the filter.
                    val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    u5.a_2.registerReceiver(
                        consentListener.context,
                        consentListener.smsReceiver,
                        filter,
                        "com.google.android.gms.auth.api.phone.permission.SEND",
                        null,
                        2,
                    )
                }
                Unit
            }
            22 -> {
                val state = target as SoundState
                val dispatcher = p1 as o2.p5_2
                // A Hidden value increments hideCount; any other value clears neverShown. Both
                // paths return true.
                if (dispatcher == o2.p5_2.Hidden) {
                    state.hideCount++
                } else {
                    state.neverShown = false
                }
                true
            }
            23 -> {
                val factory = target as y90.a0_2<Any>
                (p1 as w90.a_2).b = factory.c as List<Annotation>
                Unit
            }
            24 -> {
                val codec = target as y90.t1_2<*, *, *>
                val serializer = p1 as w90.a_2
                // Adds three elements named first, second and third, taking their descriptors from
                // the codec's a, b and c serializers in that order.
                serializer.a(
                    "first",
                    codec.a.descriptor,
                    emptyList(),
                )
                serializer.a(
                    "second",
                    codec.b.descriptor,
                    emptyList(),
                )
                serializer.a(
                    "third",
                    codec.c.descriptor,
                    emptyList(),
                )
                Unit
            }
            25 -> {
                val receiver = target as StreamPlayer
                val formUiState = (p1 as fa.y_2)
                // Hands the stream player's player to the given state through f.
                formUiState.f(receiver.player)
                Unit
            }
            26 -> {
                CleanupAction(target as LiveStreamViewModel, 23)
            }
            27 -> {
                // Returns whatever handle yields for the callback and the typography argument.
                DeeplinkDispatcher.handle(
                    target as DeeplinkExecutorCallback,
                    p1 as Typography,
                )
            }
            28 -> {
                val receiver = target as PujaViewModel
                val action = p1 as Map<*, *>
                val stateFlow = receiver.uiState
                // Retries until the compare-and-set accepts the updated state
                do {
                    val old = stateFlow.value
                    var update = old as BaseAction
                    // Only a CheckoutSuccessState gets the new filters; any other state is written
                    // back unchanged.
                    if (update is CheckoutSuccessState) {
                        update = update.copy(filters = action)
                    }
                } while (!stateFlow.j(old, update))
                // The flag is set before applyFilters runs, and the filters passed there combine
                // the route's filter map with the incoming map through w0.l.
                receiver.filtersApplied = true
                receiver.applyFilters(w0.l(RouteParams.toFilterMap(receiver.route), action), true)
                Unit
            }
            else -> {
                // Sends an impression event for the bottom sheet, describing its BannerComponent
                // cards as JSON.
                val receiver = target as PujaEventTracker
                val sheet = (p1 as PitruPakshaSheetData).items
                val properties = LinkedHashMap<String, kotlinx.serialization.json.JsonElement>()
                val list = ArrayList<kotlinx.serialization.json.JsonElement>()
                // Indexes count only BannerComponent items, so items [card, other, card] give the
                // cards indexes 0 and 1.
                sheet.filterIsInstance<CardItem>().forEachIndexed { index, card ->
                    list.add(
                        PujaScreensKt.cardToJson(card, index)
                    )
                }
                properties.put(
                    "cards",
                    kotlinx.serialization.json.JsonArray(list),
                )
                // The JSON object holds one key, "cards", and goes into the event as the element
                // details.
                val field = kotlinx.serialization.json.JsonObject(properties)
                val tracker = receiver.analyticsTracker
                val name = ScreenName.PUJA_L1
                val widget = Widget.BOTTOMSHEET
                val action = Action.IMPRESSION
                // buildMap keeps insertion order, so the properties reach trackEvent in the order
                // they are put here.
                val eventProperties = buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                    put(EventProperty.ELEMENT_NAME, "Pitru_paksha_bottomsheet")
                    put(EventProperty.SECTION_NAME, "Pitru_section")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    put(EventProperty.ELEMENT_DETAILS, field)
                }
                (tracker as CamAnalyticsTracker).trackEvent(
                    name,
                    widget,
                    action,
                    eventProperties,
                )
                Unit
            }
        }
    }
}
