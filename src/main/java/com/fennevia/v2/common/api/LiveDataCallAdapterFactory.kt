/*
 * Adapts Retrofit calls so ApiService methods can return LiveData<ApiResponse<T>>. The factory
 * checks the declared return type and hands the inner body type to LiveDataCallAdapter. That
 * adapter's LiveData enqueues the call the first time it becomes active and posts a single
 * ApiResponse.
 */
package com.fennevia.v2.common.api

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets ApiService methods return LiveData<ApiResponse<T>>, the form NetworkBoundResource.createCall
 * hands back: the call is sent when the LiveData first gets an observer, and its outcome is posted
 * once as an [ApiResponse].
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null for any non-LiveData type lets Retrofit try its other adapter factories.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "LiveData type must be ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        // For example, LiveData<ApiResponse<ResponseWrapper<X>>> yields ResponseWrapper<X> as the
        // body type Retrofit converts.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            // Only the first activation sends the call, since a Retrofit Call can run once; later
            // observers see the value already posted.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        postValue(ApiResponse.create(response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        // A network failure becomes an ApiErrorResponse with code -1 and the
                        // throwable's message.
                        postValue(ApiResponse.create(throwable))
                    }
                })
            }
        }
    }
}
