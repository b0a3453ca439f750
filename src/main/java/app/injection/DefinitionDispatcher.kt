/*
 * Acts as a single two-argument function whose job is fixed at construction by typeId and chosen
 * by the when in invoke. Most branches cast p1 to a scope and build a notification, permission or
 * wallpaper object from values fetched from it by class. Several of those objects are built by
 * other branches here: 6 takes the API from 5, 12 takes the manager from 14, and 14 takes the
 * bridge from 13. Branches 7 and 16 take a composer and a change mask, 19 and 22 return
 * two-element lists from state, and 23 and 24 assemble serializers from a class and a type list.
 */
package app.injection

import android.content.Context
import analytics4.AnalyticsTracker
import app.analytics5.KeyValuePair
import app.cache.SplashFallbackScreen
import app.events.EventEmitter
import payment.flow.FcmTokenHandler
import app.flow11.M3u8Resolver
import app.icons.AppContextUtils
import notification.NotificationChannels
import app.notification2.BillingInfo
import app.notification2.NotificationDisplayer
import app.pages.PagedPageRepository
import app.paywall2.titleColor
import app.permission.tracker.NotificationPermissionManager
import app.permission.tracker.OnboardingPermissionRequester
import app.status.ValueSupplier
import app.strings.getSecondaryDescriptor
import app.mandir.sync.NotificationPermissionApi
import app.mandir.sync.NotificationPermissionRepository
import app.wallpaper.BridgeContext
import app.wallpaper.WallpaperStateManager
import app.wallpaper.WallpaperVideoSharer
import app.wallpaper.network.WallpaperHttpService as WallpaperApi
import wallpaper2.WallpaperPrefs
import app.wallpaper2.WallpaperScreenViewModel
import app.wallpaper2.WallpaperViewModel
import com.fennevia.common.navigation.DeeplinkHandler
import app.music.util.f_2
import app.coroutine.state.m_2
import m3.g0_2
import app.compose3.y1_2
import r1.e_2
import r1.m2
import r1.q_2
import app.compose4.i_2
import app.compose4.s_2
import xb.p_2

// Koin definitions, composable bodies and saver/serializer lambdas, selected by typeId.
class DefinitionDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Set once per instance, so every call to invoke on one instance runs the same branch.
     */
    @JvmField
    val typeId: Int

    // This overload always selects the composable at index 20.
    constructor(i: Int) {
        typeId = 20
    }

    /**
     * The Byte parameter only tells this overload apart from the single-Int one. i is stored
     * unchanged, so a value with no branch makes invoke return Unit.
     */
    constructor(i: Int, b: Byte) {
        typeId = i
    }

    /**
     * Each branch casts p1 and p2 to the types it expects, so arguments of other types make the
     * cast throw instead of falling through to another branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (typeId) {
        0 -> {
            val scope = p1 as zc0.a_2
            NotificationChannels(p_2.l(scope))
        }

        1 -> {
            val scope = p1 as zc0.a_2
            // The small icon is fetched with a named qualifier and cast to Number before toInt, so
            // a Long or other numeric value is accepted, while a non-number fails the cast.
            NotificationDisplayer(
                p_2.l(scope),
                scope.b(BillingInfo::class, null) as BillingInfo,
                scope.b(EventEmitter::class, null) as EventEmitter,
                scope.b(AnalyticsTracker::class, null) as AnalyticsTracker,
                (scope.b(Int::class, f_2.O("notificationSmallIcon")) as Number).toInt()
            )
        }

        2 -> {
            val scope = p1 as zc0.a_2
            NotificationPermissionManager(p_2.l(scope), scope.b(r6.g::class, null) as r6.g)
        }

        3 -> {
            val scope = p1 as zc0.a_2
            FcmTokenHandler(p_2.l(scope), scope.b(r6.g::class, null) as r6.g)
        }

        4 -> {
            val scope = p1 as zc0.a_2
            // The scope must already be able to supply the objects built by branches 2 and 3,
            // since both are passed in here alongside the tracker.
            OnboardingPermissionRequester(
                p_2.l(scope),
                scope.b(NotificationPermissionManager::class, null) as NotificationPermissionManager,
                scope.b(AnalyticsTracker::class, null) as AnalyticsTracker,
                scope.b(FcmTokenHandler::class, null) as FcmTokenHandler
            )
        }

        5 -> {
            val scope = p1 as zc0.a_2
            NotificationPermissionApi(scope.b(g50.c_2::class, null) as g50.c_2)
        }

        6 -> {
            val scope = p1 as zc0.a_2
            NotificationPermissionRepository(
                scope.b(NotificationPermissionApi::class, null) as NotificationPermissionApi
            )
        }

        7 -> {
            // changedParams is false only when the low two bits of changed equal 2. For example,
            // changed = 2 gives false, while 0 or 3 gives true. When composer.U returns false, the
            // else branch calls X instead of building content.
            val changed = p2 as Int
            val changedParams =
                (changed and 3) != 2
            val composer = p1 as s_2
            if (composer.U(changed and 1, changedParams)) {
                q_2.a(
                    m_2.g(
                        j3.g.c(
                            m2.q(
                                e_2.z(f3.o_2.b, 0.0f, 12, 1),
                                40,
                                4
                            ),
                            z1.h.a
                        ),
                        g0_2.e(4292927712L),
                        g0_2.b
                    ),
                    composer,
                    0
                )
            } else {
                composer.X()
            }
            Unit
        }

        8 -> {
            val scope = p1 as zc0.a_2
            WallpaperApi(scope.b(g50.c_2::class, null) as g50.c_2)
        }

        9 -> {
            val scope = p1 as zc0.a_2
            WallpaperPrefs(scope.b(r6.g::class, null) as r6.g)
        }

        10 -> {
            KeyValuePair()
        }

        11 -> {
            val scope = p1 as zc0.a_2
            // Parameters are read by index and class: 0 must be a String, and 1 and 2 must be
            // Booleans, so callers have to supply them in that order or the cast fails.
            val params = p2 as vc0.a_2
            val id = params.a(0, String::class) as String
            val firstFlag = params.a(1, Boolean::class) as Boolean
            val secondFlag = params.a(2, Boolean::class) as Boolean
            WallpaperScreenViewModel(
                scope.b(WallpaperApi::class, null) as WallpaperApi,
                id,
                firstFlag,
                secondFlag,
                scope.b(DeeplinkHandler::class, null) as DeeplinkHandler
            )
        }

        12 -> {
            val scope = p1 as zc0.a_2
            WallpaperViewModel(
                scope.b(WallpaperApi::class, null) as WallpaperApi,
                scope.b(WallpaperStateManager::class, null) as WallpaperStateManager
            )
        }

        13 -> {
            val scope = p1 as zc0.a_2
            BridgeContext(
                scope.b(Context::class, null) as Context,
                scope.b(M3u8Resolver::class, null) as M3u8Resolver
            )
        }

        14 -> {
            val scope = p1 as zc0.a_2
            // BridgeContext comes from branch 13, which needs an M3u8Resolver, so this manager
            // depends on the resolver indirectly, and WallpaperViewModel in branch 12 depends on
            // this manager.
            WallpaperStateManager(
                scope.b(Context::class, null) as Context,
                scope.b(BridgeContext::class, null) as BridgeContext
            )
        }

        15 -> {
            val scope = p1 as zc0.a_2
            WallpaperVideoSharer(scope.b(Context::class, null) as Context)
        }

        16 -> {
            val changed = p2 as Int
            val changedParams =
                (changed and 3) != 2
            val composer = p1 as s_2
            if (composer.U(changed and 1, changedParams)) {
                y1_2.b(
                    AppContextUtils.icon(),
                    p_2.L(getSecondaryDescriptor(), composer),
                    m2.p(f3.o_2.b, 24),
                    titleColor,
                    composer,
                    3456,
                    0,
                )
            } else {
                composer.X()
            }
            Unit
        }

        // Branches 17, 18 and 25 to 28 do nothing and return Unit, the same result as a typeId
        // with no branch.
        17 -> Unit

        18 -> Unit

        19 -> {
            val state = p2 as t1.w_2
            // Returns exactly two elements, from the b and c members of state.e, and ignores p1.
            listOf(
                state.e.b.h(),
                state.e.c.h()
            )
        }

        20 -> {
            // Ignores p2, and the branch yields Unit whatever SplashFallbackScreen returns.
            SplashFallbackScreen(p1 as r2.o_2, i_2.N(1))
            Unit
        }

        // Ignores both arguments and returns a new u1.b_2 built with 1 on every call.
        21 -> u1.b_2(1)

        22 -> {
            // Same shape as branch 19 for another state type, reading state.d instead of state.e.
            val state = p2 as u1.w_2
            listOf(
                state.d.b.h(),
                state.d.c.h()
            )
        }

        23 -> {
            val clazz = p1 as o80.c_2
            val types = p2 as List<*>
            // The non-null assertion throws when Y returns null for these types, so the failure
            // happens here instead of reaching O.
            val serializers =
                com.bumptech.glide.b_2.Y(
                    ba0.h.a,
                    types,
                    true
                )!!
            // Differs from branch 24 only in ValueSupplier's second argument, 10 here versus 11,
            // and in how the result is returned.
            com.bumptech.glide.b_2.O(clazz, serializers, ValueSupplier(types, 10))
        }

        24 -> {
            val clazz = p1 as o80.c_2
            val types = p2 as List<*>
            val serializers =
                com.bumptech.glide.b_2.Y(
                    ba0.h.a,
                    types,
                    true
                )!!
            // The safe call returns null unchanged when O yields null. Otherwise the value goes
            // through na0.g::B, and that result is returned.
            com.bumptech.glide.b_2.O(clazz, serializers, ValueSupplier(types, 11))
                ?.let(na0.g::B)
        }

        25 -> Unit

        26 -> Unit

        27 -> Unit

        28 -> Unit

        else -> Unit
    }
}
