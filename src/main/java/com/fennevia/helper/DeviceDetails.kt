/*
 * Static helpers for display metrics and connectivity, all but getDensity exposed to Java through
 * @JvmStatic. Unit conversions read the context's DisplayMetrics and truncate toward zero. Both
 * connectivity checks count only Wi-Fi or cellular links, using NetworkInfo before API 23 and
 * NetworkCapabilities from API 23.
 */
package com.fennevia.helper

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.TypedValue

class DeviceDetails {
    companion object {
        /**
         * Picks the highest bucket whose lower bound the density reaches; example: 2.75 gives
         * "xhdpi" and 0.75 gives "ldpi".
         */
        fun getDensity(context: Context): String {
            val density = context.resources.displayMetrics.density.toDouble()
            return when {
                density >= 4.0 -> "xxxhdpi"
                density >= 3.0 -> "xxhdpi"
                density >= 2.0 -> "xhdpi"
                density >= 1.5 -> "hdpi"
                density >= 1.0 -> "mdpi"
                else -> "ldpi"
            }
        }

        @JvmStatic
        fun getDeviceHeight(context: Context) = context.resources.displayMetrics.heightPixels

        @JvmStatic
        fun getDeviceWidth(context: Context) = context.resources.displayMetrics.widthPixels

        /**
         * Any other transport, such as Ethernet, gives false; before API 23 only TYPE_WIFI and
         * TYPE_MOBILE count.
         */
        @JvmStatic
        fun isNetConnectedInt(context: Context): Boolean {
            var isConnected = false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    isConnected = (networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                            networkInfo.type == ConnectivityManager.TYPE_MOBILE)
                }
            } else {
                val networkInfo = connectivityManager.activeNetwork
                if (networkInfo != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(networkInfo)
                    // Null capabilities for the active network count as not connected; unlike
                    // isNetConnected, no catch is applied here.
                    isConnected = capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                }
            }
            return isConnected
        }

        /**
         * Fractional pixels are truncated: 10 dp at density 2.625 gives 26.25 and returns 26.
         */
        @JvmStatic
        fun dpToPx(context: Context, dps: Int): Int {
            val r = context.resources
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(),
                r.displayMetrics
            )
            return px.toInt()
        }

        /**
         * The float dp is truncated to Int before conversion, then divided by scaledDensity;
         * example: 14.7 at density 3 and scale 3 gives 14 dp, 42 px and returns 14.
         */
        @JvmStatic
        fun dpToSp(context: Context, dp: Float): Int {
            return (dpToPx(context, dp.toInt()) / context.resources.displayMetrics.scaledDensity).toInt()
        }

        /**
         * Same checks as isNetConnectedInt, but null capabilities throw at the !!, and that or any
         * other exception here ends in false.
         */
        @JvmStatic
        fun isNetConnected(context: Context): Boolean {
            try {
                var isConnected = false
                val manager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    val networkInfo: NetworkInfo? = manager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        isConnected = (networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                                networkInfo.type == ConnectivityManager.TYPE_MOBILE)
                    }
                } else {
                    val network = manager.activeNetwork
                    if (network != null) {
                        val type = manager.getNetworkCapabilities(network)
                        isConnected =
                            type!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    type.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    }
                }
                return isConnected
            } catch (e: Exception) {

            }
            return false
        }

        /**
         * Truncates toward zero: 100 px at density 3 gives 33.
         */
        @JvmStatic
        fun pxToDp(context: Context, px: Int) =
            (px / context.resources.displayMetrics.density).toInt()

        /**
         * Reports whether the package named in the call can be looked up, returning false on
         * NameNotFoundException.
         */
        @JvmStatic
        fun isTruecallerInstalled(packageManager: PackageManager?): Boolean {
            try {
                packageManager?.getPackageInfo("com.truecaller", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            return true
        }
    }
}
