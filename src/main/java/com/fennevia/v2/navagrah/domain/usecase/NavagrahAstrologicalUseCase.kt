/*
 * Declares a single read of astrological details, delivered as LiveData wrapping a Resource
 * result.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel

import network.Resource

interface NavagrahAstrologicalUseCase {
    fun getDetails(): LiveData<Resource<NavagrahAstroBioModel>>
}
