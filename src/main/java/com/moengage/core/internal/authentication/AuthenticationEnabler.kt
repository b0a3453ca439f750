/*
 * Decides whether network requests use JWT authorization and adds the matching interceptors, each
 * bound to the instance's AuthenticationHandler. The pre-processing list gets
 * AuthorizationInterceptor and the post-processing list gets AuthorizationFailureInterceptor. Both
 * adders change the given list and return that same list.
 */
package com.moengage.core.internal.authentication

import android.content.Context
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.data.isUserIdentified
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.interceptor.AuthorizationFailureInterceptor
import com.moengage.core.internal.rest.interceptor.AuthorizationInterceptor
import com.moengage.core.internal.rest.interceptor.Interceptor

@JvmSynthetic
internal fun addPostProcessorAuthenticationInterceptor(
    instance: SdkInstance,
    shouldEnable: Boolean,
    interceptors: MutableList<Interceptor>
): MutableList<Interceptor> = interceptors.apply {
    if (shouldEnable) {
        add(AuthorizationFailureInterceptor(AuthenticationHandler.getInstance(instance)))
    }
}

@JvmSynthetic
internal fun addPreProcessorAuthenticationInterceptor(
    instance: SdkInstance,
    shouldEnable: Boolean,
    interceptors: MutableList<Interceptor>
): MutableList<Interceptor> = interceptors.apply {
    if (shouldEnable) {
        add(AuthorizationInterceptor(AuthenticationHandler.getInstance(instance)))
    }
}

/**
 * True only when JWT is enabled and the caller asks for it; after that, either every user
 * qualifies or only identified users do. Example: JWT on, request flag true, all-users off and an
 * unidentified user gives false.
 */
internal fun shouldEnableAuthenticationForRequest(
    context: Context,
    sdkInstance: SdkInstance,
    shouldEnableAuthenticationForRequest: Boolean
): Boolean {
    return with(sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig) {
        if (!isJwtEnabled || !shouldEnableAuthenticationForRequest)
            return false

        if (shouldEnableForAllUsers)
            return true

        // Otherwise authentication is enabled only for users identified to the SDK.
        isUserIdentified(context, sdkInstance)
    }
}
