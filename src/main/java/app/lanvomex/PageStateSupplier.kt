/*
 * Computes one value from a LazyListState each time it is invoked, with kind choosing the formula.
 * Most kinds take the list h().k, pick one record with CollectionsKt.f0 and compare its a field
 * with h().n, returning a near-end flag, a percentage, a pair or a summary. Others map every
 * record to its a or k field, parse numbers out of k, or return e.b.h() or i.a(). Nothing is
 * cached, so each result reflects the state at the moment of the call.
 */
package app.lanvomex

import kotlin.collections.ArrayList
import kotlin.collections.CollectionsKt
import kotlin.collections.d0_2
import kotlin.jvm.functions.Function0
import kotlin.text.StringsKt
import n80.q_2
import paging.ListStateSummary
import androidx.compose.foundation.lazy.LazyListState as w_2
import wallpaper.ThumbnailSpacingKt

/**
 * Any kind above 28 falls to the else branch, which returns a Pair.
 */
class PageStateSupplier(@JvmField val valueProvider: w_2, @JvmField val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return valueProvider.h().k
            1 -> {
                // A missing record counts as -1, so the check then holds only when n is 2 or less;
                // otherwise, with n = 20, an a of 17 gives true and 16 gives false.
                val record = CollectionsKt.f0(valueProvider.h().k) as t1.n_2?
                val page = valueProvider.h()
                return (record?.a ?: -1) >= page.n - 3
            }
            2 -> {
                return ((CollectionsKt.f0(valueProvider.h().k) as t1.n_2?)?.a ?: -1)
            }
            3 -> {
                // Unlike kind 1, a missing record counts as 0, so the flag is then true whenever n
                // is 3 or less.
                val record = CollectionsKt.f0(valueProvider.h().k) as t1.n_2?
                val page = valueProvider.h()
                return (record?.a ?: 0) >= page.n - 3
            }
            4 -> {
                // Returns a Pair of the record's a, or 0 when there is no record, together with n.
                var mapRating = 0
                val record = CollectionsKt.f0(valueProvider.h().k) as t1.n_2?
                if (record != null) {
                    mapRating = record.a
                }
                val n = valueProvider.h().n
                return Pair(mapRating, n)
            }
            5 -> {
                // Int remainder keeps the sign: 0 or 1 for a non-negative value, -1 for a negative
                // odd one.
                return valueProvider.e.b.h() % 2
            }
            6, 7, 8, 9 -> {
                return valueProvider.e.b.h()
            }
            10, 13 -> {
                val page = valueProvider.h()
                val n = page.n
                val record = CollectionsKt.f0(page.k) as t1.n_2?
                val a = record?.a ?: -1
                // The percentage is given only when c() or b() is true. With n = 20 and a = 9 the
                // result is 10 / 20 * 100 = 50; a = 29 gives 150, which is capped to 100.
                val scrollable = valueProvider.c() || valueProvider.b()
                // Share of the list reached by the last visible item, capped at 100; -1 when unknown
                val rating = if (n > 0 && a >= 0 && scrollable) minOf(((a + 1).toFloat() / n * 100).toInt(), 100) else -1
                return rating
            }
            11 -> {
                return valueProvider.i.a()
            }
            12 -> {
                var z = false
                val record = CollectionsKt.f0(valueProvider.h().k) as t1.n_2?
                val index = record?.a ?: 0
                val n = valueProvider.h().n
                // With n = 0 the flag stays false; otherwise a missing record counts as index 0.
                if (n > 0) {
                    z = index >= n - 3
                }
                return z
            }
            14 -> {
                val page = valueProvider.h()
                val n = page.n
                val record = CollectionsKt.f0(page.k) as t1.n_2?
                val mapRating = record?.a ?: -1
                // Same ratio as kinds 10 and 13, but without the c() or b() condition, and it
                // returns 0 instead of -1 when n or the record is missing.
                return if (n <= 0 || mapRating < 0) 0 else minOf(((mapRating + 1).toFloat() / n * 100).toInt(), 100)
            }
            15 -> {
                val list = valueProvider.h().k
                // Keeps list order with one entry per record; every element must be a t1.n_2 or
                // the cast throws.
                val payload = ArrayList<Int>(d0_2.s(list, 10))
                for (record in list) {
                    payload.add((record as t1.n_2).a)
                }
                return payload
            }
            16 -> {
                return valueProvider.h()
            }
            17 -> {
                var mapRating = 0
                val page = valueProvider.h()
                val n = page.n
                // Uses integer arithmetic: a = 9 with n = 20 gives 10 * 100 / 20 = 50 before q_2.e
                // is applied with 0 and 100. An n of 0 returns 0 without dividing.
                if (n > 0) {
                    val record = CollectionsKt.f0(page.k) as t1.n_2?
                    mapRating = q_2.e(((record?.a ?: 0) + 1) * 100 / n, 0, 100)
                }
                return mapRating
            }
            18 -> {
                val page = valueProvider.h()
                // True as soon as any record's k equals "landing_banner"; an empty list gives
                // false.
                return page.k.any { (it as t1.n_2).k == "landing_banner" }
            }
            19 -> {
                val page = valueProvider.h()
                val n = page.n
                val record = CollectionsKt.f0(page.k) as t1.n_2?
                val threshold = record?.a ?: -1
                // The near-end window here is four items, not three: with n = 20, an a of 16 or
                // more sets near, and a missing record never does.
                val near = threshold >= 0 && threshold >= n - 4
                // Repeats the same f0 lookup, so its k belongs to the same record as threshold.
                val latest = CollectionsKt.f0(page.k) as t1.n_2?
                return ListStateSummary(n, latest?.k, near)
            }
            20 -> {
                return ((CollectionsKt.f0(valueProvider.h().k) as t1.n_2?)?.a ?: -1)
            }
            21 -> {
                val list = valueProvider.h().k
                val payload = ArrayList<Any?>(d0_2.s(list, 10))
                for (record in list) {
                    payload.add((record as t1.n_2).k)
                }
                return payload
            }
            22 -> {
                var mapRating = 0
                val page = valueProvider.h()
                val record = CollectionsKt.f0(page.k) as t1.n_2?
                if (record != null) {
                    val baseCount = record.a
                    val n = page.n
                    if (n != 0) {
                        // No cap is applied here: a = 29 with n = 20 yields 150, and n = 0 or a
                        // missing record gives 0.
                        mapRating = (baseCount + 1) * 100 / n
                    }
                }
                return mapRating
            }
            23, 24, 28 -> {
                return valueProvider.i.a()
            }
            25 -> {
                return valueProvider.e.b.h()
            }
            26 -> {
                // Returns null rather than -1 when there is no record, unlike kinds 2 and 20.
                return (CollectionsKt.f0(valueProvider.h().k) as t1.n_2?)?.a
            }
            27 -> {
                val list = valueProvider.h().k
                val values = ArrayList<Int>()
                for (record in list) {
                    // A record is skipped when its k is not a String or when the StringsKt.l0
                    // result fails toIntOrNull.
                    val raw = (record as t1.n_2).k
                    // Keys end in "_<number>"; collect the numeric suffixes
                    val rating = (raw as? String)?.let {
                        val spacing = ThumbnailSpacingKt.thumbnailSpacing
                        StringsKt.l0(it, '_').toIntOrNull()
                    }
                    if (rating != null) {
                        values.add(rating)
                    }
                }
                // The collected ints are passed to CollectionsKt.F0 and its result is returned; an
                // empty list still reaches this call.
                return CollectionsKt.F0(values)
            }
            else -> {
                // Returns a Pair of the record's a, which may be null, and n.
                val page = valueProvider.h()
                val record = CollectionsKt.f0(page.k) as t1.n_2?
                return Pair(record?.a, page.n)
            }
        }
    }
}
