/*
 * Supplies a kotlinx serializer for the SerializerProvider singleton, built lazily on the first
 * request and reused after that.
 */
package com.fennevia.common.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class SerializerProvider {
    @NotNull
    public static final SerializerProvider INSTANCE = new SerializerProvider();
    /**
     * In PUBLICATION mode, threads that race on first access may each build an ObjectSerializer,
     * but only one value is kept and returned from then on.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("com.fennevia.common.navigation.SerializerProvider", INSTANCE));

    @NotNull
    public final KSerializer serializer() {
        // The field is declared as Object, so it is cast back to Lazy before its value is read.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
