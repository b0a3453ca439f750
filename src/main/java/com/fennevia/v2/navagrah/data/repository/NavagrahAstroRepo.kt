/*
 * Declares how a NavagrahAstroBioModel for one astroProfileId is exposed, as LiveData emitting
 * Resource states.
 */
package com.fennevia.v2.navagrah.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel
import network.Resource

interface NavagrahAstroRepo {

    fun getDetails(astroProfileId: String): LiveData<Resource<NavagrahAstroBioModel>>

}
