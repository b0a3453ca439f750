package app.localities.di

import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports to Crashlytics that a district lookup fell back to the default district (New Delhi). */
object DistrictFallbackReport {

    /** A district lookup that fell back to the default district. */
    class DistrictFallbackException(message: String) : Exception(message)

    /**
     * Reports [reason] with the lookup [method] and [query]: an error [result] adds its type, code
     * and message, a successful one the number of localities it returned.
     */
    fun reportDistrictFallback(reason: String, method: String, query: String, result: ApiState<*>?) {
        val keys = buildMap<String, String> {
            put("reason", reason)
            put("method", method)
            put("query", query)
            when (result) {
                is BackendError -> {
                    put("error_type", result.type.name)
                    put("error_code", result.code.toString())
                    put("error_message", result.message)
                }
                is ApiStateSuccess<*> -> {
                    val localities = result.data as? LocalityListResponse
                    if (localities != null) put("localities_returned", localities.localities.size.toString())
                }
                else -> {}
            }
        }
        val crashlytics = FirebaseCrashlytics.getInstance()
        for ((key, value) in keys) {
            crashlytics.setCustomKey(key, value)
        }
        crashlytics.recordException(DistrictFallbackException("District slug fallback to New Delhi: $reason"))
    }
}
