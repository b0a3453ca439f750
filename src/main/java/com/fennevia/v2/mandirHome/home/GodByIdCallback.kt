/*
 * Retrofit callback that hands the god id of a successful response to the function it was built
 * with; on failure, a non-success status or any null along that path it does nothing.
 */
package com.fennevia.v2.mandirHome.home

import com.fennevia.model.GodModel
import com.fennevia.v2.common.api.ResponseWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GodByIdCallback(private val function: (String) -> Unit) :
    Callback<ResponseWrapper<GodModel>> {
    override fun onFailure(call: Call<ResponseWrapper<GodModel>>, t: Throwable) {
    }

    override fun onResponse(
        call: Call<ResponseWrapper<GodModel>>,
        response: Response<ResponseWrapper<GodModel>>
    ) {
        if (response.isSuccessful) {
            response.body()?.data?.god?.id?.let { function(it) }
        }
    }
}
