/*
 * Holds an SDK instance that callers must assign before use, plus helpers that depend on it. The
 * helpers fetch the instance or fail, read the merchant environment and sync configuration. They
 * also start app communication with analytics events, list apps that handle a UPI pay intent,
 * compare an installed UPI app's signing-certificate hash with fixed values, and flag test
 * environments. getSdk, and every helper that calls it, throws SdkNotInitializedException until
 * sdk is set.
 */
package app.sdk

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import app.api.ProviderMap
import app.util.BooleanSource
import app.config.AppInfo
import app.config.SdkNotInitializedException
import app.environment.MerchantEnv
import app.environment.PlatformType
import app.form.summary.ExecutorObjectFactoryStrategy
import app.form.summary.UpiConstants
import app.form.summary.UpiQueryHelper
import app.logging2.Logger2
import app.ui.MultiStepSuspendLambda
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PhonePeHelper {
    /**
     * Null until assigned; getSdk throws while it is null.
     */
    var sdk: InitRequest? = null
    val platform = PlatformType.NATIVE

    fun getSdk(): InitRequest {
        return sdk
            ?: throw SdkNotInitializedException(
                "PhonePe SDK is not initialized, have you " +
                    "called PhonePeKt.init(...) method before?"
            )
    }

    /**
     * Reads the "merchantSdkEnv" config value and falls back to RELEASE when it is null.
     */
    fun getMerchantEnv(objectFactory: InitRequest): MerchantEnv =
        InitRequest.getConfigValue("merchantSdkEnv") as MerchantEnv? ?: MerchantEnv.RELEASE


    /**
     * Any exception, including the not-initialized one, is caught and only logged, so callers
     * never see a failure.
     */
    suspend fun executeSyncSdkConfig() {
        try {
            Logger2.debug("PpeInternal", "syncing config", null)
            val objectFactory = getSdk()
            Logger2.debug("APIHelperV2", "starting sync sdk config api call", null)
            ProviderMap.instance.syncSdkConfig(objectFactory)
        } catch (ex: Exception) {
            Logger2.debug("PpeInternal", "failure in sync config api", ex)
        }
    }

    fun startAppComm(
        sdkObjectFactory: InitRequest?, method: BooleanSource,
        callback: (Any?) -> Unit
    ) {
        // A null factory records an SDK_EXCEPTION event and calls back with null, without
        // launching any work.
        if (sdkObjectFactory == null) {
            val eventData = mapOf("sdkExceptionType" to "NULL_OBJECT_FACTORY")
            try {
                // If tracking fails, including when getSdk throws, the error is logged and the
                // callback still runs.
                val tracker = getSdk().getService(EventTracker::class.java)
                val event = tracker.createEvent("SDK_EXCEPTION")
                for ((key, value) in eventData) {
                    event.addProperty(value, key)
                }
                tracker.track(event)
            } catch (ex: Exception) {
                Logger2.error("EventDebug", "error in send event")
            }
            callback.invoke(null)
        } else {
            // The source value must be a String, or this throws ClassCastException before any
            // event is sent.
            val request = method.value as String
            val eventData = mapOf("request" to request)
            try {
                val tracker = getSdk().getService(EventTracker::class.java)
                val event = tracker.createEvent("APP_COMM_STARTED")
                for ((key, value) in eventData) {
                    event.addProperty(value, key)
                }
                tracker.track(event)
            } catch (ex: Exception) {
                Logger2.error("EventDebug", "error in send event")
            }
            // The request runs on the IO dispatcher in a new scope created for each call, and the
            // callback is passed into that work.
            CoroutineScope(Dispatchers.IO).launch(
                block = MultiStepSuspendLambda(sdkObjectFactory, method, callback, null, 13)
            )
        }
        return
    }

    fun queryUpiApps(objectFactory: InitRequest): ArrayList<AppInfo> {
        val paymentIntent = Intent().apply {
            data = UpiConstants.upiPayUri
        }

        // Finds activities that resolve an intent whose data is the UPI pay URI.
        val primaryApps = UpiQueryHelper.queryIntentActivities(objectFactory, paymentIntent)

        val result = ArrayList<AppInfo>()
        val context = InitRequest.context
        // A null context or a null query result returns an empty list.
        if (context != null && primaryApps != null) {
            val pm = context.packageManager
            for (resolveInfo in primaryApps) {
                val activityInfo = resolveInfo.activityInfo
                val packageName = activityInfo.packageName
                val appName = pm.getApplicationLabel(activityInfo.applicationInfo).toString()
                // Each entry holds the package name, the user-visible label and the version code
                // from UpiQueryHelper.
                val versionCode = UpiQueryHelper.getVersionCode(objectFactory, packageName)
                result.add(AppInfo(packageName, appName, versionCode))
            }
        }
        return result
    }

    /**
     * Any failure, such as a missing package, null signing info or an empty signer array, is
     * caught and returns false.
     */
    fun isSignatureValid(objectFactory: InitRequest): Boolean {
        return try {
            val packageName = UpiQueryHelper.getUpiPackageName(objectFactory)

            // Signing certificate of the installed UPI app
            val signature: Signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = InitRequest.context!!.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                // Only the first signer is checked.
                packageInfo.signingInfo!!.apkContentsSigners[0]
            } else {
                @Suppress("DEPRECATION")
                InitRequest.context!!.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures!![0]
            }
            // Calculate and compare SHA-1 hash
            val md = MessageDigest.getInstance("SHA-1")
            md.update(signature.toByteArray())
            // Base64 without line wrapping, so the text can be compared exactly with the stored
            // strings.
            val currentSignatureSHA1Hash = Base64.encodeToString(md.digest(), Base64.NO_WRAP)

            objectFactory.getService(ExecutorObjectFactoryStrategy::class.java)
            // True only when the hash equals one of four fixed values.
            currentSignatureSHA1Hash == "0aYrwn6Wrr67g9zdoDq/ImCVAys=" ||
                currentSignatureSHA1Hash == "TlC27Rq6uUWXaL/A2RDdGlMWuX8=" ||
                currentSignatureSHA1Hash == "su9lJtCZUUoHLz+lpRyGVNv/paA=" ||
                currentSignatureSHA1Hash == "tnXmXKRRgFpqurI+dt7L6nrkogw="
        } catch (e: Exception) {
            false
        }
    }
    /**
     * SANDBOX and STAGE_SIMULATOR count as test. Every other environment, including the RELEASE
     * default, does not.
     */
    fun isTestEnvironment(objectFactory: InitRequest): Boolean {
        return when (getMerchantEnv(objectFactory)) {
            MerchantEnv.SANDBOX, MerchantEnv.STAGE_SIMULATOR -> true
            else -> false
        }
    }
}
