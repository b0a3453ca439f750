// Stand-in for Chucker (com.github.chuckerteam.chucker, not served by the registry): like Chucker's
// own "library-no-op" artifact, the interceptor passes every call through unrecorded.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

public class ChuckerInterceptor private constructor(builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    public class Builder(private val context: Context) {
        private var collector: ChuckerCollector? = null
        private var alwaysReadResponseBody: Boolean = false

        public fun collector(collector: ChuckerCollector): Builder = apply { this.collector = collector }

        public fun alwaysReadResponseBody(enable: Boolean): Builder = apply { alwaysReadResponseBody = enable }

        public fun build(): ChuckerInterceptor = ChuckerInterceptor(this)
    }
}
