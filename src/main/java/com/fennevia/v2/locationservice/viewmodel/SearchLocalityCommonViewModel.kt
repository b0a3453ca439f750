/*
 * Turns a locality search string into suggestion results. Each call asks the repository for a new
 * LiveData and swaps it in as the only source of one MediatorLiveData. The public localities
 * property exposes that MediatorLiveData, so observers never need to resubscribe.
 */
package com.fennevia.v2.locationservice.viewmodel

import androidx.datastore.preferences.protobuf.RequestBodyFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fn.AvatarRepository
import network.Resource
import kotlinx.coroutines.launch

class SearchLocalityCommonViewModel constructor(
    private val repo: AvatarRepository,
) : ViewModel() {
    private val localitiesResult = MediatorLiveData<Resource<Any?>>()
    private var localitiesSource: LiveData<Resource<Any?>>? = null
    var localities: LiveData<Resource<Any?>> = localitiesResult

    fun getLocalitiesSuggestions(searchText: String = "") = viewModelScope.launch {
        // Each call feeds its result into the same LiveData instance, so existing observers see it.
        val source = repo.request(
            AvatarRepository.RequestType.LocalitiesSuggestions,
            listOf(RequestBodyFactory.createBody(searchText))
        )
        // Detaching the previous request means an older response that arrives late cannot
        // overwrite the newer one.
        localitiesSource?.let { localitiesResult.removeSource(it) }
        localitiesSource = source
        localitiesResult.addSource(source) { localitiesResult.value = it }
    }
}
