/*
 * A zero-argument function object that captures a ComponentCallbacks, an optional Koin qualifier
 * and an optional parameter supplier, and passes them on whenever it is invoked.
 */
package com.fennevia.v2.musicplayer.fragment

import android.content.ComponentCallbacks
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import function.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the [RemoteMusicSource] dependency of the favourite playlist screen.
 */
public class RemoteMusicSourceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?) : Lambda<RemoteMusicSource>(0), ZeroArgFunction<RemoteMusicSource > {

    /**
     * Each call repeats the lookup because nothing is cached; the captured values reach i_2.B and
     * a unchanged, nulls included, together with the KClass of RemoteMusicSource.
     */
    public override fun invoke(): RemoteMusicSource  = i_2.B(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(RemoteMusicSource ::class.java), qualifier)
}
