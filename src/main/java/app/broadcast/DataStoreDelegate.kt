/*
 * Builds one DataStore per delegate on first read and returns that same instance on every later
 * read. Creation uses double-checked locking on a private lock object and a volatile field. The
 * first constructor stores what the DataStore factory needs. The second constructor fills the same
 * fields with different things: a settings object, a list, a handler on a newly started background
 * thread, and a single-thread executor.
 */
package app.broadcast

import app.io.continuations.Scope
import app.download.WorkerHandler
import app.util.FlagService
import android.content.Context
import android.os.HandlerThread
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.work2.CloseableUtils
import androidx.datastore.core.CorruptionHandler
import app.heartbeat.FlagsSettings
import o80.KTypeProjection2
import widget.SwitchLambda
import androidx.datastore.core.DataStore
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Executors

class DataStoreDelegate {

    /**
     * Guards creation. Each delegate has its own lock, so separate delegates never block each
     * other.
     */
    val lock: Any

    /**
     * Volatile, so a reader that skips the lock still sees an instance another thread has fully
     * stored.
     */
    @Volatile
    var instance: Any? = null

    var scope: Any?
    val name: Any?
    val config: Any?
    val produceMigrations: Any?

    constructor(
        name: String,
        config: CorruptionHandler?,
        produceMigrations: (Context) -> Any?,
        scope: Scope
    ) {
        this.name = name
        this.config = config
        this.produceMigrations = produceMigrations
        this.scope = scope
        lock = Any()
    }

    /**
     * The fast path returns the cached instance without locking. Only a null instance enters the
     * lock, where the second check makes concurrent first reads build the store once.
     */
    operator fun getValue(thisRef: Context, property: KTypeProjection2): DataStore =
        instance as DataStore? ?: synchronized(lock) {
            if (instance as DataStore? == null) {
                // The migrations and the callback get the application context, whatever context
                // the property is read through.
                val applicationContext = thisRef.applicationContext
                @Suppress("UNCHECKED_CAST")
                instance = CloseableUtils.createDataStore(
                    config as CorruptionHandler?,
                    (produceMigrations as (Context) -> Any?)(applicationContext) as List<*>,
                    scope as Scope?,
                    SwitchLambda(8, applicationContext, this@DataStoreDelegate)
                )
            }
            // This is either the store just built or one another thread stored before this thread
            // got the lock. The !! throws if the factory produced null.
            val mInstance = instance as DataStore?
            mInstance!!
        }

    constructor(api: MixpanelAPI, service: FlagService?, settings: FlagsSettings?) {
        lock = Any()
        instance = null
        HashSet<Any>()
        scope = ArrayList<Any>()
        WeakReference(api)
        val configValue: String? = api.c.l
        name = settings
        // The thread must be started before its looper is read, because the looper is not ready
        // before start.
        val thread = HandlerThread("com.mixpanel.android.FeatureFlagManagerWorker", 1)
        thread.start()
        config = WorkerHandler(this, thread.looper, 2)
        produceMigrations = Executors.newSingleThreadExecutor()
    }
}
