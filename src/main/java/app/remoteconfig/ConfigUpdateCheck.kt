/*
 * Runs as a task continuation after a fetch task and an activation task have both finished, and
 * works out which config keys differ between the activated and fetched configs. If either task
 * failed, it returns a failed task that wraps that task's exception. If the fetched template is
 * older than fetchTime, it schedules a retry through configManager instead. Keys are compared by
 * value, variants and parameters, and every fetched key not shown to be unchanged is also added.
 * When any key changed, each listener registration of a nonzero kind is started. In every case
 * except the two failures, the returned task resolves to null.
 */
package app.remoteconfig

import app.dispatch2.ConfigUpdate
import app.dispatch2.ConfigUpdateRegistration
import app.dispatch2.RemoteConfigException
import app.listeners.CompletionListener
import app.realtime.ConfigUpdateManager
import app.tabs.AppExecutors
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.HashSet
import org.json.JSONObject

class ConfigUpdateCheck(
    val configManager: ConfigUpdateManager,
    val fetchTask: Task<*>,
    val activateTask: Task<*>,
    val fetchTime: Long,
    val retryCount: Int,
) : Continuation<Any?, Task<*>> {
    /**
     * The argument is never read; both fetchTask and activateTask must already be complete,
     * because their isSuccessful and result are read directly.
     */
    override fun then(fetchedConfigsTask: Task<Any?>): Task<*> {

        if (!fetchTask.isSuccessful) {
            return Tasks.forException(
                RemoteConfigException("Failed to auto-fetch config update.", fetchTask.exception)
            )
        }

        if (!activateTask.isSuccessful) {
            return Tasks.forException(
                RemoteConfigException(
                    "Failed to get activated config for auto-fetch",
                    activateTask.exception,
                )
            )
        }

        val fetchedConfigs = fetchTask.result as LanvomexContent
        var activatedConfigs = activateTask.result as PackageRibbon?
        val fetchedContainer = fetchedConfigs.config
        // With a container, the fetch counts only if templateVersion is at least fetchTime, so
        // version 120 against fetchTime 100 passes and 90 does not; without a container, status 1
        // alone decides.
        val activationSucceeded =
            if (fetchedContainer != null)
                fetchedContainer.templateVersion >= fetchTime
            else
                fetchedConfigs.status == 1

        if (!activationSucceeded) {
            // No keys are computed on this path; the same retryCount and fetchTime are handed to
            // the manager.
            configManager.scheduleRetry(retryCount, fetchTime)
            return Tasks.forResult(null)
        }

        // A status-1 result with no container passes the check above but has nothing to compare,
        // so it ends here with a null result.
        val updatedContainer = fetchedConfigs.config ?: return Tasks.forResult(null)
        if (activatedConfigs == null) {
            // With an empty activated set, the loop below finds no keys, so every fetched key ends
            // up counted as updated.
            activatedConfigs = PackageRibbon.builder().build()
        }

        val activatedVariants = activatedConfigs.variants
        val fetchedJson = updatedContainer.containerJson
        val fetchedDefaults = updatedContainer.configs
        val fetchedVariants = updatedContainer.variants
        // Working copy of the fetched configs; unchanged keys are removed from it below.
        val updatedConfigsJSONObject =
            PackageRibbon.fromJson(JSONObject(fetchedJson.toString())).configs
        val oldParameters = activatedConfigs.parameters()
        val fetchedParameters = updatedContainer.parameters()

        val updatedKeys: MutableSet<String> = HashSet()
        val oldDefaultConfigs = activatedConfigs.configs
        // Only keys present in the activated configs are examined here; keys that are new in the
        // fetch are picked up afterwards from whatever remains in the working copy.
        val defaultKeys = oldDefaultConfigs.keys()

        // Add updated keys from the activated configs.
        while (defaultKeys.hasNext()) {
            val key = defaultKeys.next()

            if (!fetchedDefaults.has(key)) {
                // Key was removed from the fetched configs.
                updatedKeys.add(key)
            } else if (oldDefaultConfigs.get(key) != fetchedDefaults.get(key)) {
                // New or updated config value.
                updatedKeys.add(key)
            } else if (
                activatedVariants.has(key) and !fetchedVariants.has(key) ||
                !activatedVariants.has(key) and fetchedVariants.has(key)
            ) {
                // Key is present in only one of the variant sets.
                updatedKeys.add(key)
            } else if (
                activatedVariants.has(key) &&
                fetchedVariants.has(key) &&
                (activatedVariants.getJSONObject(key).toString() !=
                    fetchedVariants.getJSONObject(key).toString())
            ) {
                // There is a new/updated value in the available variants.
                updatedKeys.add(key)
            } else if (oldParameters.containsKey(key) != fetchedParameters.containsKey(key)) {
                // Key is present in only one of the parameter maps.
                updatedKeys.add(key)
            } else if (
                oldParameters.containsKey(key) &&
                fetchedParameters.containsKey(key) &&
                oldParameters.get(key) != fetchedParameters.get(key)
            ) {
                // Parameter entry changed.
                updatedKeys.add(key)
            } else {
                // Value remained the same after fetch + activate.
                updatedConfigsJSONObject.remove(key)
            }
        }

        // Add the remaining keys of the fetched configs.
        val fetchedConfigKeys = updatedConfigsJSONObject.keys()
        // Example: activated {a, b} and fetched {a, c} with a unchanged; b was added above as
        // removed, a was dropped from the copy, and c is added here, giving {b, c}.
        while (fetchedConfigKeys.hasNext()) {
            updatedKeys.add(fetchedConfigKeys.next())
        }

        // Notify listeners if there are updates.
        if (!updatedKeys.isEmpty()) {
            val configUpdate =
                ConfigUpdate(
                    updatedKeys,
                )
            // The listeners are walked while holding configManager's monitor; each started task
            // completes later on AppExecutors.executor.
            synchronized(configManager) {
                for (listenerRegistrationWrapper in configManager.listeners) {
                    // Registrations of kind 0 are skipped; any other kind has its owner cast to
                    // ConfigUpdateRegistration and started.
                    if (listenerRegistrationWrapper.kind != 0) {
                        (listenerRegistrationWrapper.owner as ConfigUpdateRegistration).start()
                            .addOnCompleteListener(AppExecutors.executor, CompletionListener(26))
                    }
                }
            }
        }

        return Tasks.forResult(null)
    }
}
