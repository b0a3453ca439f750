/*
 * Returns the shared CtaMetaDataSerializer instance from every call to serializer.
 */
package com.fennevia.common.navigation;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return CtaMetaDataSerializer.INSTANCE;
    }
}
