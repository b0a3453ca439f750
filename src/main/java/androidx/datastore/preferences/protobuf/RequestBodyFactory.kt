package androidx.datastore.preferences.protobuf

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds the birth-place search's request body: the search text as JSON {"q": text}. */
object RequestBodyFactory {
    fun createBody(text: String): RequestBody =
        JsonObject().apply { addProperty("q", text) }.toString().toRequestBody("application/json".toMediaType())
}
