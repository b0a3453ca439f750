/*
 * Reads the saved astro profile id from preferences and passes it to the repository, returning the
 * repository's LiveData of details unchanged.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel
import com.fennevia.v2.navagrah.data.repository.NavagrahAstroRepo

import app.preferences.AppPreferences

import network.Resource

class NavagrahAstroUCImpl(
    private val navagrahAstroRepo: NavagrahAstroRepo,
    private val prefs: AppPreferences
): NavagrahAstrologicalUseCase {
    override fun getDetails(): LiveData<Resource<NavagrahAstroBioModel>> {
        val id = prefs.getString("astroProfileId", "")
        // A null id becomes an empty string before the repository call.
        return navagrahAstroRepo.getDetails(id?:"")
    }
}
