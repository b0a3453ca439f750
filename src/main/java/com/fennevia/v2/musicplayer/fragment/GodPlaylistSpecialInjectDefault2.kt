/*
 * Works like the AppPreferences supplier but yields a RemoteMusicSource, forwarding the stored
 * component callbacks, qualifier and parameter factory with RemoteMusicSource::class.
 */
package com.fennevia.v2.musicplayer.fragment

import android.content.ComponentCallbacks
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier as a_2

class GodPlaylistSpecialInjectDefault2 constructor(
    private val thisInject: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> RemoteMusicSource {
    /**
     * Nothing is cached here, so the result is whatever the call returns on each invoke.
     */
    override operator fun invoke(): RemoteMusicSource {
        // Resolves the instance from the component's scope.
        return i_2.B(thisInject).a(parameters, RemoteMusicSource::class, qualifier)
    }
}
