package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.content.ComponentCallbacks
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import org.koin.core.qualifier.Qualifier

class InjectRemoteConfigDatabaseProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Looks up RemoteConfigDatabaseProvider on each invocation. The result is returned as
        // Any?, so callers must cast.
        return kotlin.jvm.internal.i_2.B(thisInject).a(parameters, RemoteConfigDatabaseProvider::class, qualifier)
    }
}
