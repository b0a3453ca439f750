package com.fennevia.v2.locationservice.viewmodel

import androidx.datastore.preferences.protobuf.RequestBodyFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fn.AvatarRepository
import network.Resource
import kotlinx.coroutines.launch

class SearchLocalityCommonViewModel constructor(
    private val repo: AvatarRepository,
) : ViewModel() {
    var localities: LiveData<Resource<Any?>> = MutableLiveData()

    fun getLocalitiesSuggestions(searchText: String = "") = viewModelScope.launch {
        // Each call replaces the LiveData instance, so observers attached to the earlier one never
        // see this result; observe after the call.
        localities = repo.request(
            AvatarRepository.RequestType.LocalitiesSuggestions,
            listOf(RequestBodyFactory.createBody(searchText))
        )
    }
}
