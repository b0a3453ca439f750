/*
 * Picks one of four preference edits by variant number and applies it to host.dataStore through
 * editPreferences.
 */
package app.ui2

import app.datastore.editPreferences
import app.lastviewed.CartSuspendLambda
import app.preferences.AppPreferences
import app.preferences.FlagUpdateAction

// Each variant applies a different edit block to the preferences store.
suspend fun warmupTask(variant: Int, host: AppPreferences): Unit {
  // Variants 0 and 1 use FlagUpdateAction and 2 uses CartSuspendLambda. Any other value, negatives
  // included, takes the last branch.
  when {
    variant == 0 -> editPreferences(host.dataStore, FlagUpdateAction(2, 2, null))
    variant == 1 -> editPreferences(host.dataStore, FlagUpdateAction(2, 1, null))
    variant == 2 -> editPreferences(host.dataStore, CartSuspendLambda(2, 21, null))
    else -> editPreferences(host.dataStore, CartSuspendLambda(2, 17, null))
  }
}
