/*
 * Reads the saved astro profile id from preferences and passes it to the timeline repository,
 * returning its LiveData of the timeline unchanged.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.TimeLineModel
import com.fennevia.v2.navagrah.data.repository.NavagrahTimeLineRepo

import app.preferences.AppPreferences

import network.Resource

class NavagrahTimeLineUCImpl(
    private val navagrahTimeLineRepo: NavagrahTimeLineRepo,
    private val prefs: AppPreferences
): NavagrahTimeLineUseCase {

    override fun getNavagrahTimeLine(): LiveData<Resource<TimeLineModel>> {
        val id = prefs.getString("astroProfileId", "")
        // A null id is replaced by an empty string before the call.
        return navagrahTimeLineRepo.getNavagrahTimeLine(id?:"")
    }
}
