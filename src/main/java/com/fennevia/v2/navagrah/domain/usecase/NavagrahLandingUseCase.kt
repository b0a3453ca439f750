/*
 * Declares one call that yields Navagrah landing data as LiveData of a Resource.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahModel

import network.Resource

interface NavagrahLandingUseCase {
    fun getNavagrah(): LiveData<Resource<NavagrahModel>>
}
