/*
 * Lazily builds and caches two vector icons, and adds byte, bit and float helpers, an SDK start-up
 * routine, platform error matchers and a few map and preference utilities. Each icon getter first
 * checks its nullable top-level field, which holds the icon built earlier. On a miss, the getter
 * feeds clip lists and path data into one builder, finishes it and stores the result in that
 * field. The bit helpers go together: doubleMantissaBits checks isNormalValue, and subtractVectors
 * reads both halves of each Long with highFloat and lowFloat. initSdk must run its steps in order,
 * because the store is cleared before it is filled.
 */
package com.bumptech.glide

import app.dispatch2.y0_2
import android.os.Build
import app.config.InitException
import app.environment.PhonePeEnvironment
import app.lambda.ErrorCallback
import app.logging2.Logger2
import app.media.WebPHeaderParser
import app.navigation.LanvomexUserContext
import app.preferences.AppPreferences
import app.sdk.ObjectFactory
import app.sdk.PhonePeHelper
import bridge.RedirectCallback
import com.fennevia.MainApplication
import kotlin.text.Regex
import app.graphics2.g0_2
import app.graphics2.w_2
import app.graphics2.z0_2
import paths.PathSegments
import t3.a0_2
import t3.e_2
import t3.f_2
import t3.j_2
import t3.k_2
import t3.l_2
import t3.m_2
import t3.n_2
import t3.t_2
import t3.z_2
import app.coroutine2.d0_2
import app.text.split.r_2

@JvmField
var chevronRightIcon: f_2? = null

@JvmField
var primaryFontFamily: f_2? = null

/**
 * Cache behind Mandir; it stays null until the first read, and setting it back to null makes the
 * next read rebuild the icon.
 */
@JvmField
var defaultIcon: f_2? = null

/**
 * Cache behind BasketShoppingCart, with the same rule as defaultIcon: null means the next read
 * rebuilds it.
 */
@JvmField
var fallbackIcon: f_2? = null

/**
 * The "MandirFilled" vector icon, built once and cached.
 */
val Mandir: f_2
    get() {
        // The field is read once into a local, so the null check and the returned value refer to
        // the same object.
        val cached = defaultIcon
        if (cached != null) {
            return cached
        }
        val size = 32f
        val builder = e_2("MandirFilled", size, size, 32.0f, 32.0f, 0L, 0, false, 224)

        // Path 1
        val clip1 = ArrayList<Any>(32)
        clip1.add(n_2(8.427f, 20.8f))
        clip1.add(t_2(15.467f))
        clip1.add(z_2(9.28f))
        clip1.add(t_2(-15.467f))
        // This one instance ends every clip and path list in this icon, including paths 4 and 5.
        val close = j_2.c
        clip1.add(close)
        // Paths 1 to 3 each follow the same order: builder.a with the clip list, then e_2.d with
        // the path, then builder.f.
        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clip1)
        // All five fills wrap this same color value, each in its own z0_2.
        val fillColor = w_2.d
        val fill1 = z0_2(fillColor)
        val path1 = PathSegments.startPath(16.16f, 8.427f)
        path1.e(20.907f, 10.856f, 23.894f, 15.74f, 23.894f, 21.072f)
        PathSegments.appendSegments(path1, 30.08f, 19.081f, 25.037f)
        path1.e(19.081f, 23.5f, 17.836f, 22.255f, 16.299f, 22.255f)
        path1.e(14.609f, 22.255f, 13.238f, 23.625f, 13.238f, 25.315f)
        PathSegments.appendSegments(path1, 30.08f, 8.427f, 21.072f)
        path1.e(8.427f, 15.74f, 11.413f, 10.856f, 16.16f, 8.427f)
        path1.d()
        e_2.d(builder, path1.b, 0, fill1, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
        builder.f()

        // Path 2
        val clip2 = ArrayList<Any>(32)
        clip2.add(n_2(8.24f, 7.904f))
        clip2.add(t_2(15.84f))
        clip2.add(z_2(9.504f))
        clip2.add(t_2(-15.84f))
        clip2.add(close)
        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clip2)
        val fill2 = z0_2(fillColor)
        val path2 = PathSegments.startPath(16.16f, 7.904f)
        path2.e(21.022f, 10.392f, 24.08f, 15.394f, 24.08f, 20.855f)
        PathSegments.appendSegments(path2, 30.08f, 19.152f, 24.915f)
        path2.e(19.152f, 23.341f, 17.876f, 22.066f, 16.303f, 22.065f)
        path2.e(14.572f, 22.065f, 13.168f, 23.469f, 13.168f, 25.2f)
        PathSegments.appendSegments(path2, 30.08f, 8.24f, 20.855f)
        path2.e(8.24f, 15.394f, 11.299f, 10.393f, 16.16f, 7.904f)
        path2.d()
        e_2.d(builder, path2.b, 0, fill2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
        builder.f()

        // Path 3
        val clip3 = ArrayList<Any>(32)
        clip3.add(n_2(25.03f, 19.379f))
        clip3.add(k_2(25.03f, 18.819f, 24.576f, 18.365f, 24.017f, 18.365f))
        clip3.add(l_2(8.303f))
        clip3.add(k_2(7.743f, 18.365f, 7.289f, 18.819f, 7.289f, 19.379f))
        clip3.add(a0_2(19.886f))
        clip3.add(l_2(25.03f))
        clip3.add(a0_2(19.379f))
        clip3.add(close)
        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clip3)
        val fill3 = z0_2(fillColor)
        // Path 3 is built through method calls instead of a list, and e_2.d receives its b list.
        val path3 = ee.d_2(6)
        path3.n(7.289f, 19.886f)
        path3.p(20.9f)
        path3.j(6.276f)
        path3.p(19.886f)
        path3.j(7.289f)
        path3.d()
        path3.n(25.03f, 19.886f)
        path3.j(26.044f)
        path3.p(20.9f)
        path3.j(25.03f)
        path3.p(19.886f)
        path3.d()
        path3.n(24.017f, 18.365f)
        path3.p(19.379f)
        path3.j(8.303f)
        path3.p(18.365f)
        path3.p(17.351f)
        path3.j(24.017f)
        path3.p(18.365f)
        path3.d()
        PathSegments.startSubpath(path3, 7.289f, 19.379f, 8.303f, 19.886f)
        path3.j(7.289f)
        path3.j(6.276f)
        path3.p(19.379f)
        path3.j(7.289f)
        path3.d()
        path3.n(7.289f, 19.886f)
        path3.p(18.872f)
        path3.j(25.03f)
        path3.p(19.886f)
        path3.p(20.9f)
        path3.j(7.289f)
        path3.p(19.886f)
        path3.d()
        PathSegments.startSubpath(path3, 25.03f, 19.886f, 24.017f, 19.379f)
        path3.j(25.03f)
        path3.j(26.044f)
        path3.p(19.886f)
        path3.j(25.03f)
        path3.d()
        path3.n(8.303f, 18.365f)
        path3.p(19.379f)
        path3.l(8.303f, 19.379f)
        path3.j(7.289f)
        path3.j(6.276f)
        path3.e(6.276f, 18.259f, 7.183f, 17.351f, 8.303f, 17.351f)
        path3.p(18.365f)
        path3.d()
        path3.n(24.017f, 18.365f)
        path3.p(17.351f)
        path3.e(25.136f, 17.351f, 26.044f, 18.259f, 26.044f, 19.379f)
        path3.j(25.03f)
        path3.j(24.017f)
        path3.p(19.379f)
        path3.p(18.365f)
        path3.d()
        e_2.d(builder, path3.b, 0, fill3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)
        builder.f()

        // Path 4
        val fill4 = z0_2(fillColor)
        // Paths 4 and 5 go to e_2.d as raw lists, without the builder.a / builder.f bracket used
        // for paths 1 to 3.
        val path4 = ArrayList<Any>(32)
        path4.add(n_2(15.632f, 2.8f))
        path4.add(k_2(15.632f, 2.508f, 15.868f, 2.272f, 16.16f, 2.272f))
        path4.add(k_2(16.451f, 2.272f, 16.688f, 2.508f, 16.688f, 2.8f))
        path4.add(a0_2(8.96f))
        path4.add(l_2(15.632f))
        path4.add(a0_2(2.8f))
        path4.add(close)
        e_2.d(builder, path4, 0, fill4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)

        // Path 5
        val fill5 = z0_2(fillColor)
        val path5 = ArrayList<Any>(32)
        path5.add(n_2(16.336f, 2.624f))
        path5.add(m_2(21.105f, 4.622f))
        path5.add(k_2(21.279f, 4.695f, 21.267f, 4.946f, 21.087f, 5.003f))
        path5.add(m_2(16.336f, 6.496f))
        path5.add(a0_2(2.624f))
        path5.add(close)
        e_2.d(builder, path5, 0, fill5, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f, 14336)

        // The finished icon is stored before it is returned, so every later read takes the early
        // return above.
        val icon = builder.e()
        defaultIcon = icon
        return icon
    }

/**
 * The "BasketShoppingCart" vector icon, built once and cached.
 */
val BasketShoppingCart: f_2
    get() {
        val cached = fallbackIcon
        if (cached != null) {
            return cached
        }
        val size = 24f
        val builder = e_2("BasketShoppingCart", size, size, 24.0f, 24.0f, 0L, 0, false, 224)

        // Path 1 - Basket
        val stroke1 = z0_2(g0_2.e(4293276282L))
        val path1 = ee.d_2(6)
        path1.n(19.6f, 6.467f)
        path1.l(17.9f, 4.2f)
        path1.e(17.333f, 3.445f, 16.444f, 3.0f, 15.5f, 3.0f)
        path1.j(8.5f)
        path1.e(7.556f, 3.0f, 6.667f, 3.445f, 6.1f, 4.2f)
        path1.l(4.4f, 6.467f)
        path1.e(4.14f, 6.813f, 4.0f, 7.234f, 4.0f, 7.667f)
        path1.p(18.0f)
        path1.e(4.0f, 19.657f, 5.343f, 21.0f, 7.0f, 21.0f)
        path1.j(17.0f)
        path1.e(18.657f, 21.0f, 20.0f, 19.657f, 20.0f, 18.0f)
        path1.p(7.667f)
        path1.e(20.0f, 7.234f, 19.86f, 6.813f, 19.6f, 6.467f)
        path1.d()
        // Only this path passes 1 as the first integer argument; paths 2 and 3 pass 0.
        e_2.d(builder, path1.b, 1, null, 1.0f, stroke1, 1.0f, 1.5f, 1, 1, 4.0f, 14336)

        // Path 2
        val stroke2 = z0_2(g0_2.e(4293276282L))
        val path2 = ArrayList<Any>(32)
        path2.add(n_2(15.0f, 10.0f))
        path2.add(k_2(15.0f, 11.657f, 13.657f, 13.0f, 12.0f, 13.0f))
        path2.add(k_2(10.343f, 13.0f, 9.0f, 11.657f, 9.0f, 10.0f))
        e_2.d(builder, path2, 0, null, 1.0f, stroke2, 1.0f, 1.5f, 1, 1, 4.0f, 14336)

        // Path 3 - Handle line
        val stroke3 = z0_2(g0_2.e(4293276282L))
        val path3 = ArrayList<Any>(32)
        path3.add(n_2(19.88f, 7.0f))
        path3.add(l_2(4.12f))
        e_2.d(builder, path3, 0, null, 1.0f, stroke3, 1.0f, 1.5f, 1, 1, 4.0f, 14336)

        // The result is stored in fallbackIcon so that later reads return it at once.
        val icon = builder.e()
        fallbackIcon = icon
        return icon
    }

/**
 * Combines eight bytes, most significant first; indices start..start+7 must exist, or indexing
 * throws. Each byte is masked with 0xFF, so a byte of -1 adds just 0xFF instead of sign-extending
 * over the higher bytes. For example, the bytes 00 00 00 00 00 00 01 02 give 258.
 */
internal fun ByteArray.readBigEndianLong(start: Int): Long =
    ((this[start].toLong() and 0xFF) shl 56) or
            ((this[start + 1].toLong() and 0xFF) shl 48) or
            ((this[start + 2].toLong() and 0xFF) shl 40) or
            ((this[start + 3].toLong() and 0xFF) shl 32) or
            ((this[start + 4].toLong() and 0xFF) shl 24) or
            ((this[start + 5].toLong() and 0xFF) shl 16) or
            ((this[start + 6].toLong() and 0xFF) shl 8) or
            (this[start + 7].toLong() and 0xFF)

/**
 * Returns the significand bits of this finite [Double] as a [Long].
 */
internal fun Double.doubleMantissaBits(): Long {
    r_2.h(this.isNormalValue(), "not a normal value")
    val exponent = Math.getExponent(this)
    // The mask keeps the low 52 stored fraction bits. For 1.0 the exponent is 0 and the bits are
    // 0, so the result is 0x10000000000000, which is 2^52. Math.getExponent returns -1023 for zero
    // and subnormals, and those take the shift branch instead.
    val bits = this.toRawBits() and 0xfffffffffffffL
    // Subnormal values have no implicit leading bit; normal values get it added
    return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
}

/**
 * Reads the high 32 bits of this [Long] as a Float.
 */
internal fun Long.highFloat(): Float = Float.fromBits((this shr 32).toInt())

/**
 * Reads the low 32 bits of this [Long] as a Float.
 */
internal fun Long.lowFloat(): Float = Float.fromBits((this and 0xFFFFFFFFL).toInt())

/**
 * Initialize the SDK with the provided parameters.
 *
 * @param context Application context
 * @param flowId Flow identifier
 * @param env Environment of the SDK
 * @param enableLogging Whether to enable SDK logging
 * @return true if initialization was successful, false otherwise
 */
fun initSdk(
    context: MainApplication,
    flowId: String,
    env: PhonePeEnvironment,
    enableLogging: Boolean
): Boolean {
    // Only InitException becomes false; any other exception thrown below leaves this function.
    return try {
        // The logger config is set first, so every log call after it uses this enableLogging
        // value.
        Logger2.config = WebPHeaderParser(enableLogging)
        Logger2.log(
            "InitHandler", "initializing SDK with mid = YOUR_MERCHANT_ID, env = $env", null
        )
        val objectFactory = ObjectFactory(context)
        PhonePeHelper.objectFactory = objectFactory
        // The store is cleared before the puts, so values from an earlier call cannot stay behind.
        ObjectFactory.store.items.clear()
        // All characters outside A-Z, a-z and 0-9 are removed before the value goes to z_2.G with
        // 64. For example, "ab-c_1" becomes "abc1".
        ObjectFactory.put(kotlin.text.z_2.G(64, Regex("[^A-Za-z0-9]").replace(flowId, "")), "flowId")
        ObjectFactory.put("YOUR_MERCHANT_ID", "com.valdano.android.sdk.MerchantId")
        ObjectFactory.put(env, "merchantSdkEnv")
        // The app id key is stored with a null value.
        ObjectFactory.put(null, "com.valdano.android.sdk.AppId")
        // The flow id is read back from the store only to log it; a missing value logs an empty
        // string.
        val flow = ObjectFactory.get("flowId") as String?

        Logger2.log("InitHandler", "SDK initialized, flow id = ".plus(flow ?: ""), null)

        d_2.q()
        d0_2.B(d0_2.c(f90.e_2.c), null, null, y0_2(2, 1, null), 3)

        // The same ObjectFactory that was assigned to the helper's objectFactory is passed here,
        // after all keys are stored.
        PhonePeHelper.startAppComm(objectFactory, RedirectCallback.DEFAULT, ErrorCallback.DEFAULT)

        Logger2.log("InitHandler", "not syncing events in init", null)
        // True is reached only when every step above finishes without throwing.
        true
    } catch (e: InitException) {
        Logger2.logError("InitHandler", "unable to init sdk : ${e.message}")
        false
    }
}

/**
 * Returns true for a [NoSuchMethodError] on SDK 34 whose message names the
 * `ResourceBusyException` constructor.
 */
internal fun isResourceBusyError(throwable: Throwable): Boolean =
    Build.VERSION.SDK_INT == 34 &&
            throwable is NoSuchMethodError &&
            (throwable.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true)

/**
 * Returns true for a [NoSuchMethodError] on SDK 34 whose message names the
 * `NotProvisionedException` constructor.
 */
internal fun isNotProvisionedError(throwable: Throwable): Boolean =
    Build.VERSION.SDK_INT == 34 &&
            throwable is NoSuchMethodError &&
            (throwable.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true)

/** Returns true if the value is finite (neither NaN nor infinite). */
internal fun Double.isNormalValue(): Boolean = Math.getExponent(this) <= 1023

/**
 * True only when e's two 32-bit halves are equal and f, g and h all equal e. For example, e =
 * 0x0000000500000005 with the same value in f, g and h gives true, while e = 0x0000000500000006
 * gives false.
 */
fun l3.d_2.isUniformRect(): Boolean {
    val topLeft = this.e
    // The first corner must have equal halves and match the three other corners
    return topLeft ushr 32 == (topLeft and 0xFFFFFFFFL) &&
            topLeft == this.f &&
            topLeft == this.g &&
            topLeft == this.h
}

public fun Long.subtractVectors(other: Long): Long {
    // The high halves and the low halves are subtracted separately. For example, (high 3f, low 5f)
    // minus (high 1f, low 2f) passes 2f and 3f to g1.i_2.a.
    return g1.i_2.a(this.highFloat() - other.highFloat(), this.lowFloat() - other.lowFloat())
}

internal fun Map<String, ga.i_2>.collectMissingArguments(isArgumentMissing: (String) -> Boolean): ArrayList<String> {
    // Keeps the keys whose values have both b and c false, then keeps those that isArgumentMissing
    // accepts. A null map value makes !! throw a NullPointerException, and the output follows the
    // map's iteration order.
    return this.filterValues { !it?.b!! && !it.c }
        .keys
        .filterTo(ArrayList()) { isArgumentMissing(it) }
}

suspend fun loadUserContext(prefs: AppPreferences): LanvomexUserContext {
    // Each of the three preference values goes through the same a90.t_2.r call, in the order date
    // of birth, gender, then additional data.
    val dob: String = a90.t_2.r(prefs.dateOfBirth)
    val gender: String = a90.t_2.r(prefs.gender)
    val additionalData: String = a90.t_2.r(prefs.additionalData)

    return LanvomexUserContext(
        dateOfBirth = dob,
        gender = gender,
        additionalData = additionalData
    )
}
