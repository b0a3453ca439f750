/*
 * Groups small static helpers that build strings, check arguments for null, copy maps and run
 * two-call sequences in a fixed order.
 */
package app.auth.otp

import f3.o_2
import ga.k_2
import i1.l_2
import java.util.Collections
import jk.a_2
import kotlin.jvm.internal.Intrinsics
import r1.e_2
import r1.m2
import app.compose4.s_2
import app.keys.c_2
import app.text.split.f0_2
import z90.c0_2

// Shared helpers for string building, argument checks and small layout steps.
object LoginUtils {
    @JvmStatic
    fun appendWithLong(builder: StringBuilder, s1: String, l: Long, s2: String) {
        builder.append(s1)
        builder.append(l)
        builder.append(s2)
    }
    @JvmStatic
    fun applyPaddingAndFlag(modifier: o_2, f: Float, composer: s_2, flag: Boolean) {
        // Makes the same two calls as setFlagAndApply, but in the opposite order: the m2.h result
        // is passed to e_2.e before q(flag) runs.
        e_2.e(m2.h(modifier, f), composer)
        composer.q(flag)
    }
    @JvmStatic
    fun setFlagAndApply(composer: s_2, flag: Boolean, modifier: o_2, f: Float, spacerComposer: s_2) {
        composer.q(flag)
        e_2.e(m2.h(modifier, f), spacerComposer)
    }
    @JvmStatic
    fun requireNonNullArgs(first: Int?, second: l_2?, secondName: String, third: k_2?, thirdName: String) {
        // Fails on the first null, checked in the order first, second, third.
        // checkNotNullParameter reports the name it is given.
        first!!
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
    }
    @JvmStatic
    fun concatWithInts(s1: String, i1: Int, i2: Int, s2: String): String {
        // The two ints are separated by s2: ("a", 1, 2, "-") gives "a1-2".
        return StringBuilder(s1).append(i1).append(s2).append(i2).toString()
    }
    @JvmStatic
    fun concatStrings(s1: String, s2: String): String {
        return s1 + s2
    }
    @JvmStatic
    fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        c_2.a(first)
        c_2.a(second)
        c_2.a(third)
        c_2.a(fourth)
        c_2.a(fifth)
    }
    @JvmStatic
    fun appendToBuilder(s1: String, s2: String, builder: StringBuilder): String {
        builder.append(s1)
        builder.append(s2)
        // Appends to the caller's builder and returns all of its content, including anything it
        // held before.
        return builder.toString()
    }
    @JvmStatic
    fun concatAndCheck(s1: String, s2: String, s3: String, value: String?, paramName: String): String {
        val result = StringBuilder(s1).append(s2).append(s3).toString()
        // The null check runs after the string is built, so a null value throws and the built
        // result is dropped.
        Intrinsics.checkNotNullParameter(value, paramName)
        return result
    }
    @JvmStatic
    fun <K, V> unmodifiableCopy(hashMap: HashMap<K, V>): Map<K, V> {
        // Copies first, so later changes to hashMap are not seen; the returned view throws
        // UnsupportedOperationException on writes.
        return Collections.unmodifiableMap(HashMap(hashMap))
    }
    @JvmStatic
    fun appendLong(l: Long, s: String): String {
        // The number goes after s: (5, "id=") gives "id=5".
        return StringBuilder(s).append(l).toString()
    }
    @JvmStatic
    fun newWithPair(s1: String, s2: String): c0_2 {
        val builder = c0_2()
        f0_2.f(builder, s1, s2)
        return builder
    }
    @JvmStatic
    fun singletonMap(c: Class<*>, value: a_2): HashMap<Class<*>, a_2> {
        val map = HashMap<Class<*>, a_2>()
        // Returns a mutable HashMap, so callers can add more entries.
        map.put(c, value)
        return map
    }
}
