/*
 * Dispatches on an integer kind fixed at construction, so one Function1 class can stand in for
 * many distinct callbacks. Each branch casts its argument to the type that branch expects, and a
 * wrong type throws ClassCastException. A branch then either changes the argument and returns
 * Unit, returns one of its properties, or returns a newly built value. Several branches read a
 * configuration object from a p50.b_2 receiver and register handlers built from it, and kind 6
 * fills in the o50.q_2 configuration that kind 9 later reads. Two branches declare Koin singletons
 * and factories on a Module, and others pick a Typography style.
 */
package app.compose3

import app.compose.lambdas.ComposeEvent
import app.core2.ScreenEvent
import app.darshan.DarshanPagingRepository
import app.flow10.ConfigFetcher
import app.flow10.MandirApiService
import app.flow10.StreakRepository
import app.flow10.SyncFetcher
import app.gesture.NudgeCoordinator
import app.mandir.sync2.MandirSyncScheduler
import app.task2.AttributionRepository
import app.task2.GodsRepository
import app.task2.TaskStore
import app.dorretro.DorreTroQueueStore
import app.dorretro.DorreTroStateHolder
import cache.CardsCache
import cache.DarshanCardsDao
import cache.GodsCacheRepository
import cache.RoomCardStore
import com.fennevia.features.mandir.local.MandirDatabase
import flow.OnboardingPrefs
import mandir.GodFilterViewModel
import mandir.GodViewModel
import mandir.GodsViewModel
import mandir.MandirViewModel
import mandir.TaskGodViewModel
import paywall.model.SkuListItem
import ui.typography.Typography
import app.wallpaper.network.WallpaperFilter
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import org.koin.core.module.dsl.singleOf

/**
 * kind is a val, so the branch is chosen once per instance. Any value outside 0 to 28 falls
 * through to the else branch, which returns the same style as kind 22.
 */
class DefaultFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        // Sets a to 6000, then calls a with eight (Int, Float) pairs whose Int values rise from
        // 300 to 6000. Each Float value of 90, 180, 270 and 360 appears twice, 1200 apart in Int;
        // consecutive Float values are 300 apart, for example 1500 to 1800.
        0 -> { val it = input as j1.m0_2
                        it.a = 6000
                        // Only the result of the first a call gets b assigned; the later calls
                        // discard their results.
                        it.a(300, 90f).b = q2.u_2.b
                        it.a(1500, 90f)
                        it.a(1800, 180f)
                        it.a(3000, 180f)
                        it.a(3300, 270f)
                        it.a(4500, 270f)
                        it.a(4800, 360f)
                        it.a(6000, 360f)
                        Unit
                    }
        1 -> { val it = input as o4.e0_2
                        it.a(o4.z_2.l, true)
                        Unit
                    }
        // Kinds 2 and 3 do nothing beyond the cast, so a wrong event type still fails.
        2 -> { input as ComposeEvent
                        Unit
                        }
        3 -> { input as ScreenEvent
                        Unit
                    }
        // Needs at least three elements or get throws IndexOutOfBoundsException. Each element may
        // be any Number: listOf(0, 0.5, 1) becomes ColorStop(0f, 0.5f, 1f).
        4 -> { val it = input as List<*>
                        ColorStop((it[0] as Number).toFloat(), (it[1] as Number).toFloat(), (it[2] as Number).toFloat())
                    }
        5 -> { val it = input as p50.b_2
                        it.a(o50.a_2.c, dw.p_2(3, 3, null))
                        it.a(o50.a_2.b, mn.j_2(2, 5, null))
                        Unit
                    }
        6 -> { val it = input as o50.q_2
                        // Writes the same o50.q_2 fields that kind 9 reads: c becomes its
                        // expectSuccess value and a gains one handler.
                        it.c = false
                        it.a.add(o50.h(2, null))
                        Unit
                    }
        7 -> { val it = input as p50.b_2
                        it.a.h_2.g(w50.b_2.f, a90.o0_2(3, null))
                        Unit
                    }
        8 -> { val it = input as p50.b_2
                        // The cast result is unused; it only makes a config of another type throw
                        // before the message is logged. No handler is registered here.
                        it.b as o50.h1_2
                        o50.p_2.a().i("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now saved in memory by default for all non-streaming responses.")
                        Unit
                    }
        9 -> { val it = input as p50.b_2
                        // reversed puts the most recently added handler first; the exception
                        // handlers on the next lines are reversed the same way.
                        val handlers = (it.b as o50.q_2).a.reversed()
                        val config = it.b as o50.q_2
                        val exceptionHandlers = config.b.reversed()
                        val expectSuccess = config.c
                        it.a(p50.g.d, o50.s_2(expectSuccess, null, 0))
                        it.a(p50.g.c, ax.m2(handlers, null, 1))
                        it.a(o50.a_2.f, o50.t_2(exceptionHandlers, null, 0))
                        it.a(o50.a_2.d, o50.t_2(exceptionHandlers, null, 1))
                        Unit
                    }
        10 -> { val it = input as p50.b_2
                        // Quality entries become (charset, quality) pairs sorted by comparator
                        // e0_2(1); charsets without a quality are sorted separately with e0_2(0).
                        val qSortedCharsets = (it.b as o50.a0_2).b.toList().sortedWith(o50.e0_2(1))
                        val config = it.b as o50.a0_2
                        val default = config.c
                        val qualities = config.b
                        val charsets = config.a
                        val nonQCharsets = charsets.filter { charset -> !qualities.containsKey(charset) }.sortedWith(o50.e0_2(0))
                        // Accept-Charset value is only sent when something other than UTF-8 is configured
                        val headerValue = if (charsets.any { charset -> charset != Charsets.UTF_8 } ||
                            qualities.keys.any { charset -> charset != Charsets.UTF_8 }) {
                            // Charsets without a quality come first, with no q parameter; quality
                            // entries follow, each with ";q=". Example: charsets {ISO_8859_1} and
                            // qualities {UTF_8 to 0.8} give z(ISO_8859_1) + "," + z(UTF_8) +
                            // ";q=0.8".
                            buildString {
                                nonQCharsets.forEach { charset ->
                                    if (isNotEmpty()) append(",")
                                    append(xb.p_2.z(charset))
                                }

                                qSortedCharsets.forEach { (charset, quality) ->
                                    if (isNotEmpty()) append(",")
                                    // A quality below 0 or above 1 throws IllegalStateException
                                    // and aborts the whole install.
                                    check(quality in 0f..1f)
                                    // Rounds to two decimals: 0.876 gives 87.6, which rounds to 88
                                    // and then becomes 0.88; 0.5 stays 0.5.
                                    val roundedQuality = (100 * quality).roundToInt() / 100.0
                                    append("${xb.p_2.z(charset)};q=$roundedQuality")
                                }
                            }
                        } else {
                            // Empty settings, or settings naming only UTF-8, send no header.
                            null
                        }
                        // Prefers the first unweighted charset, then the first pair in the quality
                        // sort order, and falls back to UTF-8 when both are empty.
                        val acceptedCharset = nonQCharsets.firstOrNull()
                            ?: qSortedCharsets.firstOrNull()?.first
                            ?: Charsets.UTF_8

                        it.a(o50.a_2.e, o50.c0_2(headerValue, acceptedCharset, null))
                        it.a(p50.g.f, o50.d0_2(default, null))
                        Unit
                    }
        11 -> { val it = input as p50.b_2
                        // Both casts discard their results and only reject a config of another
                        // type; the receiver itself is passed on.
                        it.b as o50.g0_2
                        it.b as o50.g0_2
                        it.a(p50.g.c, a90.o0_2(it, null, 14))
                        Unit
                    }
        12 -> { val it = input as p50.b_2
                        it.a(o50.a_2.g_2, ax.m2(it, null, 2))
                        Unit
                    }
        13 -> { val it = input as p50.b_2
                        // The three required values are checked before anything is registered, so
                        // a config missing any of them throws and installs no handler.
                        val config = it.b as o50.n0_2
                        val shouldRetry = config.a
                            ?: throw UninitializedPropertyAccessException("lateinit property shouldRetry has not been initialized")
                        val shouldExceptionRetry = config.b
                            ?: throw UninitializedPropertyAccessException("lateinit property shouldRetryOnException has not been initialized")
                        val delayMillis = config.c
                            ?: throw UninitializedPropertyAccessException("lateinit property delayMillis has not been initialized")
                        val modifyRequest = config.d
                        val maxRetries = config.f
                        val delay = config.e
                        // maxRetries is registered on its own at g.b and again, with all retry
                        // settings and the receiver, at g.c.
                        it.a(p50.g.b, o50.p0_2(maxRetries, null))
                        it.a(p50.g.c, o50.q0(shouldRetry, shouldExceptionRetry, maxRetries, delayMillis, delay, it, modifyRequest, null))
                        Unit
                    }
        14 -> { val it = input as p50.b_2
                        val config = it.b as o50.d1_2
                        val requestTimeoutMillis = config.a
                        val connectTimeoutMillis = config.b
                        val socketTimeoutMillis = config.c
                        // The three timeouts are passed through unchanged, in request, connect,
                        // socket order.
                        it.a(p50.g.c, ax.w1_2(requestTimeoutMillis, connectTimeoutMillis, socketTimeoutMillis, null, 2))
                        Unit
                    }
        15 -> { val it = input as Module
                        // The module built from ua0.w0(29) is included before this module's own
                        // declarations.
                        it.includes(module(moduleDeclaration = ua0.w0(29) as ModuleDeclaration))

                        // singleOf definitions give one shared instance per Koin container; the
                        // factoryOf definitions below build a new instance on every lookup.
                        it.singleOf(::MandirApiService)

                        it.singleOf(::ConfigFetcher)

                        it.singleOf(::StreakRepository)

                        it.singleOf(::NudgeCoordinator)

                        it.singleOf(::DorreTroQueueStore)

                        it.singleOf(::DorreTroStateHolder)

                        // This function can only be looked up with named("mandirOnLogout"); an
                        // unqualified Function1 request will not find it.
                        it.single(named("mandirOnLogout"), definition = o50.l0_2(5) as Definition<Function1<Any?, Any?>>)

                        it.singleOf(::TaskStore)

                        it.singleOf(::DarshanPagingRepository)

                        it.singleOf(::GodsRepository)

                        it.singleOf(::AttributionRepository)


                        it.factoryOf(::OnboardingPrefs)

                        it.factoryOf(::MandirViewModel)

                        it.factoryOf(::GodFilterViewModel)

                        it.factoryOf(::GodViewModel)

                        it.factoryOf(::GodsViewModel)

                        it.factoryOf(::TaskGodViewModel)
                        Unit
                    }
        // Kinds 16 and 18 accept a list and ignore it; kinds 17 and 19 return their string
        // unchanged.
        16 -> { input as List<*>
                        Unit
                    }
        17 -> { val it = input as String
                        it
                    }
        18 -> { input as List<*>
                        Unit
                    }
        19 -> { val it = input as String
                        it
                    }
        20 -> { val it = input as Module

                        // Kind 20 declares the database, DAO, cache repository, card store,
                        // fetcher, scheduler and named functions as singletons.
                        it.singleOf(::MandirDatabase)

                        it.singleOf(::DarshanCardsDao)

                        it.singleOf(::GodsCacheRepository)

                        // The card store is also resolvable as CardsCache: a lookup of CardsCache
                        // returns the same singleton as RoomCardStore.
                        it.singleOf(::RoomCardStore) bind CardsCache::class

                        it.singleOf(::SyncFetcher)

                        // createdAtStart makes Koin build the scheduler when the container starts
                        // instead of on first lookup.
                        it.single(createdAtStart = true, definition = o50.l0_2(24) as Definition<MandirSyncScheduler>)

                        // Each named function is registered under its own qualifier and function
                        // arity, and a lookup must match both.
                        it.single(named("mandirScheduleSync"), definition = o50.l0_2(25) as Definition<Function0<Any?>>)

                        it.single(named("mandirWarmRiveCache"), definition = o50.l0_2(26) as Definition<Function1<Any?, Any?>>)

                        it.single(named("mandirPreloadRiveUrls"), definition = o50.l0_2(27) as Definition<Function2<Any?, Any?, Any?>>)

                        it.single(named("mandirResolveOfflineUrl"), definition = o50.l0_2(18) as Definition<Function1<Any?, Any?>>)
                        Unit
                    }
        // Returns the SKU id, and kind 28 below returns the filter id.
        21 -> { val it = input as SkuListItem
                        it.id
                    }
        22 -> { val it = input as Typography
                        it.size12Weight3
                    }
        23 -> { val it = input as o4.e0_2
                        // Passes the argument with 0 to o4.b0_2.f and discards the result.
                        o4.b0_2.f(it, 0)
                        Unit
                    }
        // Kinds 24 and 26 return the same style, size14Weight3, while kind 25 returns
        // size14Weight1.
        24 -> { val it = input as Typography
                        it.size14Weight3
                    }
        25 -> { val it = input as Typography
                        it.size14Weight1
                    }
        26 -> { val it = input as Typography
                        it.size14Weight3
                    }
        // The Long is checked by the cast and otherwise unused.
        27 -> { input as Long
                        Unit
                        }
        28 -> { val it = input as WallpaperFilter
                        it.filterId
                    }
        else -> { val it = input as Typography
                        it.size12Weight3
                    }
    }

    /**
     * Always yields the kind-6 branch; the client argument is neither stored nor read, so this
     * gives the same function as DefaultFactory(6).
     */
    constructor(client: g50.d_2) : this(6)
}
