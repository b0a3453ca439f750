/*
 * Deferred resolution of AppPreferences through an injection component, for places that expect a
 * no-argument producer.
 */
package com.fennevia.helper

import app.preferences.AppPreferences
import qualifier.DependencyQualifier

import kotlin.jvm.internal.Lambda

import injection.InjectionComponent
import injection.ScopedComponent

class UtilsSpecialInjectLambda2(
    private val thisInject: InjectionComponent,
    private val qualifier: DependencyQualifier?,
    private val parameters: (() -> Any)?
): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Scoped components resolve from their own scope, and others resolve from the registry's
        // root scope.
        return (if (thisInject is ScopedComponent) thisInject.scope else thisInject.getKoin().registry.rootScope).resolve(parameters,AppPreferences::class,qualifier)
    }
}
