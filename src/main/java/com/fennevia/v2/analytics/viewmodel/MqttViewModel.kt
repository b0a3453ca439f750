/*
 * Hands the UI the ETL configuration as the repository's own LiveData, with no caching or
 * transformation in the view model.
 */
package com.fennevia.v2.analytics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.analytics.model.EtlConfigModel
import com.fennevia.v2.analytics.repository.MqttRepository
import network.Resource

class MqttViewModel(private val mqttRepository: MqttRepository) : ViewModel() {
    fun getEtlConfig(): LiveData<Resource<EtlConfigModel>> {
        return  mqttRepository.getEtlConfig()
    }
}
