package app.coroutines5

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

// The three SDK starts SdkInitializer runs side by side; each reports its failure as a Result
// instead of throwing, so one failed SDK does not stop the others.

internal fun initializeFirebaseAsync(context: Context): Result<Unit> =
    runCatching { FirebaseApp.initializeApp(context); Unit }

internal fun initializeAnalyticsAsync(context: Context): Result<Unit> =
    runCatching { FirebaseAnalytics.getInstance(context); Unit }

/** Crashlytics needs the default FirebaseApp; without it getInstance throws and this fails. */
internal fun initializeCrashlyticsAsync(context: Context): Result<Unit> =
    runCatching { FirebaseCrashlytics.getInstance(); Unit }
