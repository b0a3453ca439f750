/*
 * Deferred lookup of an AvatarRepository through Koin, for places that expect a no-argument
 * producer.
 */
package com.fennevia.helper

import fn.AvatarRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class UtilsSpecialInjectLambda1(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // A KoinScopeComponent resolves from its own scope, and any other component resolves from
        // the root scope. Both pass the qualifier and parameters through unchanged.
        return (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get<AvatarRepository>(AvatarRepository::class, qualifier, parameters)
    }
}
