/*
 * Abstract payload base that requires title() and keeps its serializer in a lazy value, which
 * SerializerCompanion.serializer() unwraps and casts when asked.
 */
package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.h;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@h
public abstract class MediaPayload {
    
    public abstract String title();
    
    @NotNull
    public static final SerializerCompanion Companion = new SerializerCompanion();
    // Serializer created on first access
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new com.moengage.inapp.internal.engine.o_2(14));
}
