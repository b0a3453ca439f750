/*
 * Keeps the selected god ids as a comma-joined string in preferences under "gods_selected".
 * addSingleGod appends an id, asks the remote store to sync, then notifies the mandir view model's
 * listener.
 */
package com.fennevia.helper

import android.content.Context

import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel

import app.preferences.AppPreferences
import preferences.DefaultValues

import remote.GodSelectionStore

class GodSelectionHelper(val context: Context, val prefs: AppPreferences, val remoteDBInstance: GodSelectionStore) {

    /**
     * Mutates the shared DefaultValues.godIds: it drops every saved id and the new one, so
     * defaults appended on a first add repeat none of them.
     */
    private fun removeDuplicateGodIds(list: MutableList<String>, id: String) {
        list.forEach {x ->
            DefaultValues.godIds.remove(x)
        }
        if (DefaultValues.godIds.contains(id)){
            DefaultValues.godIds.remove(id)
        }
    }

    private fun saveGodsLocally(key: String, value: String) {
        prefs.putString(key, value)
    }

    //call this method to add single god
    fun addSingleGod(id: String): Boolean {
        val godsSeq = prefs.getString("gods_selected", "")
        var idsList = godsSeq?.split(",")
        removeDuplicateGodIds(idsList as MutableList<String>, id)
        if (!idsList.contains(id)){
            // With nothing saved, the result is the id followed by the remaining defaults.
            // Otherwise the id is appended, e.g. "a,b" becomes "a,b,c".
            val updateSeq = if(godsSeq == null || godsSeq.isEmpty()){
                id + "," + DefaultValues.godIds.joinToString(",")
            }else{
                godsSeq + "," + id
            }
            saveGodsLocally("gods_selected", updateSeq)
            remoteDBInstance.syncGods(false)
            try {
                MainMandirViewModel.godSelectionListener?.invoke()
            }catch (e: Exception){

            }
            return true
        }else return false
    }
}
