/*
 * Implements the experiment-config use case by handing the call straight to the repository, with
 * no filtering, mapping or caching of its own.
 */
package com.fennevia.v2.splash.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.splash.data.model.ExperimentConfig
import com.fennevia.v2.splash.data.repository.GetExperimentConfigRepo

import network.Resource

class GetGetExperimentConfigUCImpl(val experimentConfigRepo: GetExperimentConfigRepo) :
    GetExperimentConfigUseCase {
    override fun getExperimentConfig(): LiveData<Resource<List<ExperimentConfig>>> {
        return experimentConfigRepo.getExperimentConfig()
    }
}
