/*
 * Serves two unrelated roles over the same five untyped fields, and each role casts them to its
 * own types. The constructor arguments therefore decide which method can run without a
 * ClassCastException. As a continuation, it checks the installation ID task and the auth token
 * task, then fetches with the results; for a status 0 response, it stores the fetched config
 * before resolving. As a completer resolver, it queues a SwitchingListener, built from its fields
 * and the completer, on the given executor.
 */
package app.remoteconfig

import androidx.lifecycle.k0_2
import app.continuations.ResultContinuation
import app.dispatch2.ConfigFetchException
import app.dispatch2.RemoteConfigException
import app.dispatch8.SwitchingListener
import app.installations.InstallationToken
import app.util5.AppInstance
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import coroutines.future.CallbackHolder
import coroutines.future.CompleterResolver
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor

class FetchInstallationContinuation(
    val executor: Any,
    val fetchTask: Any,
    val authTask: Any,
    val fetchTime: Any,
    val cachedConfig: Any
) : Continuation<Any?, Task<*>>, CompleterResolver {
    override fun then(taskFid: Task<Any?>): Task<*> {
        var config = this.executor as ConfigSettings
        var instanceID = this.fetchTask as Task<*>
        var authToken = this.authTask as Task<*>
        var fetchTime = this.fetchTime as Date
        var cachedConfig = this.cachedConfig as HashMap<String, String>

        // Both tasks are read directly, so they must be complete; when both have failed, the
        // installation ID failure is the one reported.
        if (!instanceID.isSuccessful) {
            return Tasks.forException(
                RemoteConfigException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    instanceID.exception
                )
            )
        }

        if (!authToken.isSuccessful) {
            return Tasks.forException(
                RemoteConfigException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    authToken.exception
                )
            )
        }

        val fid = instanceID.result as String
        val token = (authToken.result as InstallationToken).token

        // Only ConfigFetchException becomes a failed task; any other exception thrown by fetch
        // propagates out of then.
        try {
            val fetchResponse2 = config.fetch(
                fid,
                token,
                fetchTime,
                cachedConfig
            )
            // A nonzero status resolves straight to the response; status 0 resolves only after the
            // put into fetchedConfigsCache succeeds, chained on config.executor through a
            // ResultContinuation built from the response.
            return if (fetchResponse2.status != 0) {
                Tasks.forResult(fetchResponse2)
            } else config.fetchedConfigsCache.put(fetchResponse2.config)
                .onSuccessTask(config.executor, ResultContinuation(fetchResponse2, 9))
        } catch (fetchException: ConfigFetchException) {
            return Tasks.forException(fetchException)
        }
    }

    override fun attachCompleter(completer: CallbackHolder): Any {
        var executor = this.executor as Executor
        var configStorageClient = this.fetchTask as AppInstance
        var toExclude = this.authTask as String
        var date = this.fetchTime as Function0<*>
        var cachedConfig = this.cachedConfig as k0_2<*>
        executor.execute(
            SwitchingListener(
                configStorageClient,
                toExclude,
                date,
                cachedConfig,
                completer,
                8
            )
        )
        // The completer is handed to the queued SwitchingListener and is not used here.
        return Unit
    }
}
