package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.h;

import v70.n_2;
import v70.o_2;

@h
public abstract class MediaPayload {
    
    public abstract String title();
    
    @NotNull
    public static final SerializerCompanion Companion = new SerializerCompanion();
    // Serializer created on first access
    public static final Object lazySerializer = n_2.a(o_2.PUBLICATION, new com.moengage.inapp.internal.engine.o_2(14));
}
