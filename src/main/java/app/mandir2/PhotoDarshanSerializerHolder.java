/*
 * Returns PhotoDarshanSerializer.instance, one shared serializer, each time serializer() is
 * called.
 */
package app.mandir2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PhotoDarshanSerializerHolder {

    @NotNull
    public final Serializer serializer() {
        return PhotoDarshanSerializer.instance;
    }
}
