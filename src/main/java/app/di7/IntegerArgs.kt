/*
 * Builds objects and runs small calls for a caller that supplies a numeric kind, with every branch
 * sitting behind one two-argument function. In cases 0 to 18, the first argument is cast to
 * zc0.a_2, and each dependency is fetched with b(SomeClass::class, null) and cast back to that
 * class. Some of those cases also read positional values from a vc0.a_2 second argument with
 * a(index, SomeClass::class). Several kinds request types that other kinds construct: 0 makes
 * PanchangamApiCaller, which 1 asks for; 4 makes PaywallClient, which 5 asks for; and 5 makes
 * PushApiClient, which 6 asks for. Kinds 19 to 28 and the fallback branch read properties or
 * forward an Int index instead.
 */
package app.di7

import app.api.wrappers.ApiHolderA
import app.audio.ProgramViewModel
import app.bottomsheet.ApiClient
import app.bottomsheet.BottomSheetApi
import app.continuation.PanchangamApiCaller
import app.coroutines2.CoroutineTask
import app.flow12.PagedRepository
import app.flow12.StoreActivityChecker
import app.flow12.SuggestionsCache
import app.flow12.SuggestionsRepository
import app.flow2.PackageSelectionViewModel
import app.flow2.PujaViewModel
import app.language.LanguageManager
import app.lastviewed.CartStore
import app.lastviewed.LanguageEvents
import app.lastviewed.LastViewedPujaRepository
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.network.paywall.PaywallClient
import network.pitru.SheetRepository
import app.network3.ApiClientHolder
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.push.api.PushApiClient
import app.ui6.ApplicationHolder
import app.ui6.ExternalMediaFileSaver
import app.ui6.VideoDownloader
import analytics.puja.PdfScreenTracker
import analytics4.AnalyticsTracker
import api.OrderApi
import com.fennevia.common.navigation.CtaMetaData
import app.compose.lambdas.w0
import g50.c_2
import kotlin.collections.c0_2
import kotlin.coroutines.e_2
import kotlin.jvm.functions.Function2
import app.compose3.o5_2
import app.compose3.p5_2
import app.compose3.q1_2
import app.compose3.r1_2
import app.compose3.z8_2
import payment.emit.UserProfileStore
import paywall3.PaywallViewModel
import paywall3.PaywallViewModel2
import app.compose4.i_2
import androidx.compose.runtime.Composer as o_2
import app.coroutine2.d0_2
import app.coroutine2.n0_2
import z90.d_2

/**
 * The kind is fixed at construction and selects the branch for every later invoke call. The Byte
 * parameter is accepted but never read.
 */
class IntegerArgs(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") b: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * The set argument is discarded, so every instance made this way runs kind 3.
     */
    constructor(set: Int) : this(3, 0.toByte())

    /**
     * A wrong argument type for the chosen kind fails at the cast with ClassCastException, before
     * any object is built. Apart from case 11, every branch returns its result directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when(kind){
            0 -> {
                val module = first as zc0.a_2
                return PanchangamApiCaller(module.b(c_2::class, null)  as c_2)
            }
            1 -> {
                val module = first as zc0.a_2
                return ApiHolderA(module.b(PanchangamApiCaller::class, null) as PanchangamApiCaller)
            }

            // Values from the second argument are fetched by position. Index 0 must hold the
            // String that becomes ProgramViewModel's first constructor argument.
            2 -> {
                val module = first as zc0.a_2
                val holder = second as vc0.a_2
                return ProgramViewModel(holder.a(0, String::class
                ) as String,
                    module.b(ApiHolderA::class, null) as ApiHolderA,
                    module.b(d_2::class, null) as d_2
                )
            }

            // The second argument is cast to Int and then dropped, so a non-Int value still throws
            // here. The result is always Unit.
            3 -> {
                val c = first as o_2
                (second as Int).javaClass
                b1.a_2.e(c, i_2.N(1))
                return Unit
            }
            4 -> {
                val module = first as zc0.a_2
                return PaywallClient(
                    module.b( c_2::class,null) as c_2
                )
            }
            5 -> {
                return PushApiClient(
                    (first as zc0.a_2).b(PaywallClient::class,null) as PaywallClient
                )
            }
            // The first argument is cast once per parameter. All five lookups go to the same
            // object.
            6 -> {
                return PaywallViewModel2(
                    (first as zc0.a_2).b(PushApiClient::class,null) as PushApiClient,
                    (first as zc0.a_2).b(TokenManager::class,null) as TokenManager,
                    (first as zc0.a_2).b(AppPreferences::class,null) as AppPreferences,
                    (first as zc0.a_2).b(UserProfileStore::class,null) as UserProfileStore,
                    (first as zc0.a_2).b(OrderApi::class,null) as OrderApi
                )
            }
            7 -> {
                return PaywallViewModel(
                    (first as zc0.a_2).b(MembershipApiClient::class,null) as MembershipApiClient,
                    (first as zc0.a_2).b(CampaignManager::class,null) as CampaignManager
                )
            }
            // The positions must line up in this order: 0 String, 1 CtaMetaData, 2 String, 3 Map.
            // The map's key and value types are not checked.
            8 -> {
                val module = first as zc0.a_2
                val holder = second as vc0.a_2
                return PackageSelectionViewModel(holder.a(0,
                    String::class
                )
                            as String, holder.a(1, CtaMetaData::class) as CtaMetaData, holder.a(2, String::class) as String, holder.a(
                        3, Map::class) as Map<*, *>
                    ,module.b( SuggestionsCache::class,null) as SuggestionsCache,
                    module.b( d_2::class,null) as d_2
                )
            }
            9 -> {
                return CartStore(
                    (first as zc0.a_2).b(r6.g::class,null) as r6.g
                )
            }
            10 -> {
                return LastViewedPujaRepository(
                    (first as zc0.a_2).b(r6.g::class,null) as r6.g
                )
            }
            // The LanguageEvents instance is returned right after the coroutine is started. A
            // caller may receive it before CoroutineTask kind 26 has used the LanguageManager and
            // the bus.
            11 -> {
                val module = first as zc0.a_2
                val it=
                    module.b(LanguageManager::class, null) as LanguageManager
                val bus= LanguageEvents()
                // Fire-and-forget load on a fresh scope with its own job and dispatcher
                d0_2.B(
                    d0_2.c(e_2.c(d0_2.f(), n0_2.a)),
                    null,
                    null,
                    CoroutineTask<Unit>(26, it, bus, null),
                    3
                )
                return bus
            }
            // Only position 0 of the second argument is read, and it becomes PdfScreenTracker's
            // second constructor argument.
            12 -> {
                val holder = second as vc0.a_2
                val id = holder.a(0, String::class) as String
                return PdfScreenTracker(
                    (first as zc0.a_2).b(AnalyticsTracker::class,null) as AnalyticsTracker,
                    id,
                    ""
                )
            }
            13 -> {
                return VideoDownloader(
                    (first as zc0.a_2).b(ExternalMediaFileSaver::class,null) as ExternalMediaFileSaver,
                    (first as zc0.a_2).b(ApplicationHolder::class,null) as ApplicationHolder,
                )
            }
            14 -> {
                val module = first as zc0.a_2
                return ApiClient(
                    module.b(c_2::class,null) as c_2,
                    module.b( d_2::class,null) as d_2
                )
            }
            15 -> {
                return StoreActivityChecker(
                    (first as zc0.a_2).b(PagedRepository::class,null) as PagedRepository
                )
            }
            // PujaViewModel looks up LanguageEvents, which is the type that case 11 returns. It
            // also reads positions 0 and 1 of the second argument, in the same order as case 8.
            16 -> {
                val module = first as zc0.a_2
                val holder = second as vc0.a_2
                return PujaViewModel(holder.a(
                    0,
                    String::class
                ) as String, holder.a(1, CtaMetaData::class) as CtaMetaData,
                    module.b( PagedRepository::class,null) as PagedRepository,
                    module.b(SuggestionsCache::class,null)  as SuggestionsCache,
                    module.b(d_2::class,null) as d_2,
                    module.b( SheetRepository::class,null) as SheetRepository,
                    module.b( SuggestionsRepository::class,null) as SuggestionsRepository,
                    module.b( LanguageEvents::class,null) as LanguageEvents
                )
            }
            17 -> {
                return BottomSheetApi(
                    (first as zc0.a_2).b(c_2::class,null) as c_2,
                    (first as zc0.a_2).b(d_2::class,null) as d_2
                )
            }
            18 -> {
                return ApiClientHolder(
                    (first as zc0.a_2).b(c_2::class,null) as c_2,
                )
            }

            // Within run, the block's result comes from the second argument, so the first argument
            // is only type-checked by its cast. The value read is b.g.value on the q1_2, cast to
            // r1_2.
            19 -> {
                return (((first as c3.b_2).run { (second as q1_2).b }.g.value)) as r1_2
            }
            // Kinds 20 to 23 each call a different w0 method with the Int second argument: 20
            // calls a0, 21 calls C, 22 calls c and 23 calls x.
            20 -> {
                val real = (first as w0)
                return  real.a0(second as Int)
            }
            21 -> {
                val real = (first as w0)
                return  real.C(second as Int)
            }
            22 -> {
                val real = (first as w0)
                return  real.c(second as Int)
            }
            23 -> {
                val real = (first as w0)
                return  real.x(second as Int)
            }
            // This follows the same pattern as kind 19, but reads d.c.value from an o5_2 and casts
            // the result to p5_2.
            24 -> {
                return ((((first as c3.b_2).run { (second as o5_2).d }.c.value))) as p5_2
            }

            // Kinds 25 to 28 repeat the calls of 20 to 23 in a different order: 25 calls x, 26
            // calls C, 27 calls a0 and 28 calls c.
            25 -> {
                val real = (first as w0)
                return  real.x(second as Int)
            }
            26 -> {
                val real = (first as w0)
                return  real.C(second as Int)
            }
            27 -> {
                val real = (first as w0)
                return  real.a0(second as Int)
            }
            28 -> {
                val real = (first as w0)
                return  real.c(second as Int)
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here. The first
                // argument is ignored, and c0_2.k receives the z8_2's a unchanged, along with the
                // results of calling h() on its c and b.
                val s = ((second as z8_2))
                return s.run {c0_2.k(
                    a,c.h(),b.h())}
            }
        }
    }
}
