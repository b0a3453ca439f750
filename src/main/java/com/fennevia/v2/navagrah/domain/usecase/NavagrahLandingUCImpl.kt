/*
 * Reads the saved astro profile id from preferences and passes it to the landing repository,
 * returning its LiveData of Navagrah data as is.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahModel
import com.fennevia.v2.navagrah.data.repository.NavagrahLandingRepo

import app.preferences.AppPreferences

import network.Resource

class NavagrahLandingUCImpl (
    private val navagrahLandingRepo: NavagrahLandingRepo,
    private val prefs: AppPreferences
): NavagrahLandingUseCase{
    override fun getNavagrah(): LiveData<Resource<NavagrahModel>> {
        val id = prefs.getString("astroProfileId", "")
        // A null id is replaced by an empty string, so the repository always gets a non-null
        // value.
        return navagrahLandingRepo.getNavagrah(id?:"")
    }
}
