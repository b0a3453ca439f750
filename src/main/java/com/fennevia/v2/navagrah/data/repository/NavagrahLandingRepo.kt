/*
 * Declares the lookup of a NavagrahModel by astroProfileId, delivered as LiveData of Resource
 * states.
 */
package com.fennevia.v2.navagrah.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.navagrah.data.model.NavagrahModel
import network.Resource

interface NavagrahLandingRepo {

    fun getNavagrah(astroProfileId: String): LiveData<Resource<NavagrahModel>>

}
