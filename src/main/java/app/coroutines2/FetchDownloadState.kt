package app.coroutines2

import app.api4.ApiHolder
import app.ralmeto.model.RalmetoDataWrapper
import app.ui6.ApiState
import app.ui6.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Loads one ralmeto page (POST mahabhandar/[fileName]): emits loading, then the answer. The query
 * parameters pass through [assistedActionReceiver] first (the view model adds the home page's
 * date and place) and go out with the request.
 */
fun fetchDownloadState(
    fileName: String,
    repository: ApiHolder,
    jsonHandler: Json,
    assistedActionReceiver: suspend (Map<String, String>) -> Map<String, String>,
    queryParams: Map<String, String>,
    requestBody: JsonObject,
): Flow<ApiState<RalmetoDataWrapper>> = flow {
    emit(LoadingState)
    emit(repository.api.fetchMahabhandar(fileName, requestBody, assistedActionReceiver(queryParams)))
}
