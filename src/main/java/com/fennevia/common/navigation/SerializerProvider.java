package com.fennevia.common.navigation;

import kotlin.Lazy;

import lambdas.LazyInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;
import serialization.WithSerializer;

@WithSerializer
public final class SerializerProvider {
    @NotNull
    public static final SerializerProvider INSTANCE = new SerializerProvider();
    /**
     * Created once, on the first serializer() call; PUBLICATION mode lets racing threads each
     * build a value, but all readers see the one that is published first.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(10));

    @NotNull
    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }
}
